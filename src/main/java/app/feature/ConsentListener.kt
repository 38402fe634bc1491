package app.feature

import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener

class ConsentListener(
    private val callback: (Any?) -> Unit
) : OnSuccessListener<Any?>, b3.d_2 {

    fun onPurchasesQueried(result: m1.d_2, list: List<*>) {
        // Sends true only when result.a is 0 and the list is non-empty.
        callback(if (result.a == 0) !list.isEmpty() else false)
    }

    override fun onConsentInfoUpdateFailure(error: b3.h) {
        Log.d("Form", error.a)
        Log.d("Form", "Concent Falier")
        // Failure still calls back, with false, so the caller gets an answer on this path too.
        callback(false)
    }

    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
