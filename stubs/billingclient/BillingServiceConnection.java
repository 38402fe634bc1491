// Stand-in for Play Billing (internal): the ServiceConnection that the client binds to the Play
// Store's billing service. No billing service exists here (PurchaseHelper finds none and reports
// billing unavailable itself), so nothing binds and neither callback runs.
package billingclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class BillingServiceConnection implements ServiceConnection {

    public BillingServiceConnection(PlayBillingClient client, Object setupListener) {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
