package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binds 31 slots: slot 0 is the root ConstraintLayout, 21 views go to the base class and the other
 * 9 are only cast. Every index from 0 to 30 is used; slots 5, 7 and 9 go to the base class and are
 * cast once more below.
 */
public final class ItemSettingsBinding extends DetailBindingBase {
  public static final SparseIntArray viewIdIndex;

  /**
   * -1L sets all 64 bits, but it takes effect only after the super constructor returns. The
   * constructor body then narrows it to 1L.
   */
  public long dirtyFlags = -1L;

  static {
    // actual view IDs
    viewIdIndex = new SparseIntArray();
    // Each key maps to one slot of the bindings array. Putting the same key again keeps only its
    // last index, so each key must appear once.
    viewIdIndex.put(2131296368, 1);
    viewIdIndex.put(2131296639, 2);
    viewIdIndex.put(2131296646, 3);
    viewIdIndex.put(2131296606, 4);
    viewIdIndex.put(2131296937, 5);
    viewIdIndex.put(2131296607, 6);
    viewIdIndex.put(2131296938, 7);
    viewIdIndex.put(2131296608, 8);
    viewIdIndex.put(2131296939, 9);
    viewIdIndex.put(2131296610, 10);
    viewIdIndex.put(2131296940, 11);
    viewIdIndex.put(2131296638, 12);
    viewIdIndex.put(2131296688, 13);
    viewIdIndex.put(2131296681, 14);
    viewIdIndex.put(2131296689, 15);
    viewIdIndex.put(2131296690, 16);
    viewIdIndex.put(2131296779, 17);
    viewIdIndex.put(2131297021, 18);
    viewIdIndex.put(2131297019, 19);
    viewIdIndex.put(2131297020, 20);
    viewIdIndex.put(2131297022, 21);
    viewIdIndex.put(2131296781, 22);
    viewIdIndex.put(2131296850, 23);
    viewIdIndex.put(2131296849, 24);
    viewIdIndex.put(2131296851, 25);
    viewIdIndex.put(2131296852, 26);
    viewIdIndex.put(2131296780, 27);
    viewIdIndex.put(2131296982, 28);
    viewIdIndex.put(2131297009, 29);
    viewIdIndex.put(2131296925, 30);
  }

  public ItemSettingsBinding(View root) {
    // 31 is one more than the highest index in viewIdIndex (30). Raise it whenever a higher index
    // is added.
    this(root, ViewDataBinding.mapBindings(null, root, 31, null, viewIdIndex));
  }

  private ItemSettingsBinding(View root, Object[] bindings) {
    // Slots are passed in the base-class parameter order, not index order. Change an index and its
    // cast here together.
    super(root
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.view.View) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[24]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[25]
        , (android.view.View) bindings[26]
        , (android.widget.LinearLayout) bindings[28]
        , (androidx.appcompat.widget.AppCompatButton) bindings[29]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.LinearLayout) bindings[18]
        , (android.view.View) bindings[21]
        );
    // views without a field are only type-checked
    ImageView firstIcon = (ImageView) bindings[4];
    ImageView secondIcon = (ImageView) bindings[6];
    ImageView thirdIcon = (ImageView) bindings[8];
    ImageView fourthIcon = (ImageView) bindings[10];
    LinearLayout iconRow = (LinearLayout) bindings[12];
    LinearLayoutCompat headerCompat = (LinearLayoutCompat) bindings[2];
    LottieAnimationView animationView = (LottieAnimationView) bindings[3];
    TextView footerText = (TextView) bindings[30];
    TextView firstLabel = (TextView) bindings[5];
    TextView secondLabel = (TextView) bindings[7];
    TextView thirdLabel = (TextView) bindings[9];
    TextView fourthLabel = (TextView) bindings[11];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root cast above throws if slot 0 is null or not a ConstraintLayout, so setRootTag runs only
    // after every cast has passed.
    setRootTag(root);
    synchronized(this) {
        // Written under the same lock that hasPendingBindings() and executeBindings() take, so
        // requestRebind() below runs with dirtyFlags already 1L.
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * True while any bit of dirtyFlags is set; the read happens under this object's lock.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Clears every bit under the same lock, so hasPendingBindings() returns false afterwards until a bit is set
   * again.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
}
