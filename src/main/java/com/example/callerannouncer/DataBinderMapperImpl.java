/*
 * Turns the root view of an inflated layout into its binding object. getDataBinder looks up the
 * layout id in layoutIdToCode and compares the root view's plain tag with the one string that case
 * accepts. It then builds the binding or throws, and unknown ids give null. Cases 7, 8, 10 and 18
 * gather child views with ViewDataBinding.mapBindings, pass them to the binding's constructor,
 * attach the binding to the root view and request a rebind. The other cases only call a
 * constructor with the view. collectDependencies adds the data binding library's base adapters
 * mapper.
 */
package com.example.callerannouncer;

import app.preferences.PreferenceWriter;

import binding.ActivityBatteryAnnouncerBinding;
import app.ui.binding.ActivitySettingBindingImpl;
import app.ui.binding.EditorBindingImpl;
import app.ui.binding.FormBindingImpl;
import app.ui.binding.FormSlimBindingImpl;
import app.ui.binding.ActivityOnBoardingBindingImpl;
import app.ui.binding.ItemSettingsBinding;
import app.ui.binding.ActivitySplashBinding;
import binding.Onboarding3Binding;
import binding.Onboarding4Binding;
import app.ui.binding.ActivityMainBindingImpl;
import binding.PremiumContentDialogBinding;
import app.ui.binding.PreferencesBindingImpl;
import binding.RateUsLayoutBinding;
import app.ui.binding.SettingsBindingImpl;
import binding.SlideItemBinding;
import app.ui.binding.Onboarding1BindingImpl;
import app.ui.binding.Onboarding2BindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a layout id to a binding object (getDataBinder) for one root view or for several. Each
 * layout id first goes through layoutIdToCode to get a case number, and each case accepts exactly
 * one tag string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the layoutId values passed to getDataBinder. Values are case numbers 1 to 18 used by
   * the switch of the single-view getDataBinder, so an entry added here also needs a matching case
   * there.
   */
  public static final SparseIntArray layoutIdToCode;
  static {
    // The capacity of 18 matches the number of puts below. It only sizes the first allocation,
    // because SparseIntArray grows when more keys are added.
    SparseIntArray intArray = new SparseIntArray(18);
    layoutIdToCode = intArray;
    // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key.
    // getDataBinder treats any value of 0 or less as a layout it does not know.
    layoutIdToCode.put(R.layout.activity_battery_announcer, 1);
    layoutIdToCode.put(R.layout.activity_call_announcer, 2);
    layoutIdToCode.put(R.layout.activity_flash_announcer, 3);
    layoutIdToCode.put(R.layout.activity_main, 4);
    layoutIdToCode.put(R.layout.activity_on_boarding, 5);
    layoutIdToCode.put(R.layout.activity_premium, 6);
    layoutIdToCode.put(R.layout.activity_setting, 7);
    layoutIdToCode.put(R.layout.activity_smsannouncer, 8);
    layoutIdToCode.put(R.layout.activity_splash, 9);
    layoutIdToCode.put(R.layout.activity_whats_app_announcer, 10);
    layoutIdToCode.put(R.layout.feedback_dialog_layout, 11);
    layoutIdToCode.put(R.layout.fragment_onboarding1, 12);
    layoutIdToCode.put(R.layout.fragment_onboarding2, 13);
    layoutIdToCode.put(R.layout.fragment_onboarding3, 14);
    layoutIdToCode.put(R.layout.fragment_onboarding4, 15);
    layoutIdToCode.put(R.layout.premium_content_dialog, 16);
    layoutIdToCode.put(R.layout.rate_us_layout, 17);
    layoutIdToCode.put(R.layout.slide_item, 18);
  }
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call. The list holds only the base adapters mapper from the data
    // binding library, which the runtime can consult alongside this one.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  /**
   * Single-root lookup. For example, R.layout.activity_main maps to 4, so a root tagged
   * "layout/activity_main_0" yields new ActivityMainBindingImpl(view). Any other tag throws
   * IllegalArgumentException, and so does a tag that is not a String, because equals then fails.
   * An id missing from layoutIdToCode returns null without reading the tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws RuntimeException for every known layout before any case runs. An unknown
      // layout never reads the tag at all.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The binding class does not always share the layout's name. activity_call_announcer builds
      // SettingsBindingImpl, activity_flash_announcer builds PreferencesBindingImpl and
      // activity_premium builds ItemSettingsBinding, so check the case body before changing which
      // class a layout gets.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_battery_announcer_0".equals(tag)) {
            return new ActivityBatteryAnnouncerBinding(view);
          }
          // The message is built by PreferenceWriter.formatMessage from the received tag and this
          // prefix. It is reached only when the tag differs from the expected string.
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for activity_battery_announcer is invalid. Received: "));
        }
        case  2: {
          if("layout/activity_call_announcer_0".equals(tag)) {
            return new SettingsBindingImpl(view);
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for activity_call_announcer is invalid. Received: "));
        }
        case  3: {
          if("layout/activity_flash_announcer_0".equals(tag)) {
            return new PreferencesBindingImpl(view);
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for activity_flash_announcer is invalid. Received: "));
        }
        case  4: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view);
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for activity_main is invalid. Received: "));
        }
        case  5: {
          if("layout/activity_on_boarding_0".equals(tag)) {
            return new ActivityOnBoardingBindingImpl(view);
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for activity_on_boarding is invalid. Received: "));
        }
        case  6: {
          if("layout/activity_premium_0".equals(tag)) {
            return new ItemSettingsBinding(view);
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for activity_premium is invalid. Received: "));
        }
        case  7: {
          if("layout/activity_setting_0".equals(tag)) {
            Object viewsWithIds = ActivitySettingBindingImpl.viewsWithIds;
            // mapBindings fills a 16-slot array from the view tree using
            // ActivitySettingBindingImpl.viewIdIndex, with the root at slot 0. Each cast below
            // assumes its slot holds exactly that widget type.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 16, null, ActivitySettingBindingImpl.viewIdIndex);
            // Every cast runs, including those for views never passed to the constructor. If the
            // layout changes the widget type at any slot, a ClassCastException is thrown here.
            TextView textView4 = (TextView) bindings[4];
            CardView cardView1 = (CardView) bindings[1];
            ImageView imageView6 = (ImageView) bindings[6];
            ImageView imageView8 = (ImageView) bindings[8];
            ImageView imageView14 = (ImageView) bindings[14];
            ImageView imageView11 = (ImageView) bindings[11];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            CardView cardView5 = (CardView) bindings[5];
            CardView cardView10 = (CardView) bindings[10];
            CardView cardView13 = (CardView) bindings[13];
            CardView cardView7 = (CardView) bindings[7];
            TextView textView9 = (TextView) bindings[9];
            TextView textView12 = (TextView) bindings[12];
            TextView textView2 = (TextView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TextView textView15 = (TextView) bindings[15];
            // Besides the root view, seven of the looked-up views are passed, in the order the
            // constructor declares its parameters.
            ActivitySettingBindingImpl binding = new ActivitySettingBindingImpl(view, textView4, cardView1, rootLayout, cardView5, cardView10, cardView13, cardView7);
            // All bits are set first, then replaced by 1 under the binding's lock before
            // requestRebind runs.
            // Keep this order if the setup steps are changed.
            binding.dirtyFlags = -1L;
            // Clears the plain tag on the root layout after the tag string has already been checked
            // above.
            binding.rootLayout.setTag(null);
            // Stores the binding on the root view under the R.id.dataBinding key, where the data
            // binding library looks for it later. This keyed tag is separate from the plain tag
            // just cleared.
            view.setTag(R.id.dataBinding, binding);
            // The value 1 is written while holding the binding's monitor, so it cannot interleave
            // with other code that synchronizes on the binding. requestRebind then runs after the
            // lock is released.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            // requestRebind only schedules pending bindings, so the binding is returned before its
            // values have been applied to the views.
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for activity_setting is invalid. Received: "));
        }
        case  8: {
          if("layout/activity_smsannouncer_0".equals(tag)) {
            Object viewsWithIds = FormBindingImpl.viewsWithIds;
            // Maps 47 slots through FormBindingImpl.viewIdIndex. The slot numbers below only mean
            // something together with that index.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 47, null, FormBindingImpl.viewIdIndex);
            AppCompatEditText editText43 = (AppCompatEditText) bindings[43];
            TextView textView42 = (TextView) bindings[42];
            TextView textView16 = (TextView) bindings[16];
            TextView textView25 = (TextView) bindings[25];
            CardView cardView1 = (CardView) bindings[1];
            LinearLayout linearLayout46 = (LinearLayout) bindings[46];
            AppCompatEditText editText41 = (AppCompatEditText) bindings[41];
            TextView textView40 = (TextView) bindings[40];
            CardView cardView5 = (CardView) bindings[5];
            CardView cardView8 = (CardView) bindings[8];
            CardView cardView17 = (CardView) bindings[17];
            CardView cardView26 = (CardView) bindings[26];
            CardView cardView38 = (CardView) bindings[38];
            ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
            ConstraintLayout constraintLayout18 = (ConstraintLayout) bindings[18];
            ConstraintLayout constraintLayout39 = (ConstraintLayout) bindings[39];
            ConstraintLayout constraintLayout27 = (ConstraintLayout) bindings[27];
            TextView textView11 = (TextView) bindings[11];
            TextView textView7 = (TextView) bindings[7];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView textView35 = (TextView) bindings[35];
            SwitchCompat switch36 = (SwitchCompat) bindings[36];
            TextView textView34 = (TextView) bindings[34];
            LinearLayout linearLayout4 = (LinearLayout) bindings[4];
            TextView textView14 = (TextView) bindings[14];
            TextView textView19 = (TextView) bindings[19];
            TextView textView29 = (TextView) bindings[29];
            TextView textView28 = (TextView) bindings[28];
            SwitchCompat switch30 = (SwitchCompat) bindings[30];
            AppCompatButton button45 = (AppCompatButton) bindings[45];
            SwitchCompat switch6 = (SwitchCompat) bindings[6];
            SwitchCompat switch24 = (SwitchCompat) bindings[24];
            AppCompatSeekBar seekBar12 = (AppCompatSeekBar) bindings[12];
            AppCompatSeekBar seekBar15 = (AppCompatSeekBar) bindings[15];
            SwitchCompat switch21 = (SwitchCompat) bindings[21];
            AppCompatButton button44 = (AppCompatButton) bindings[44];
            TextView textView37 = (TextView) bindings[37];
            TextView textView2 = (TextView) bindings[2];
            TextView textView10 = (TextView) bindings[10];
            TextView textView13 = (TextView) bindings[13];
            TextView textView3 = (TextView) bindings[3];
            TextView textView20 = (TextView) bindings[20];
            TextView textView23 = (TextView) bindings[23];
            TextView textView32 = (TextView) bindings[32];
            SwitchCompat switch33 = (SwitchCompat) bindings[33];
            TextView textView31 = (TextView) bindings[31];
            TextView textView22 = (TextView) bindings[22];
            // The switches are passed as switch36, switch30, switch6, switch24, switch21,
            // switch33. This order differs from case 10, so arguments cannot be copied between the
            // two cases unchanged.
            FormBindingImpl binding = new FormBindingImpl(view, linearLayout46, linearLayout4, textView11, textView14, button45, button44, editText43, editText41, seekBar12, seekBar15,
                switch36, switch30, switch6, switch24, switch21, switch33, cardView1, rootLayout);
            // Follows the same setup order as case 7: set all bits, clear the root's plain tag,
            // attach the binding under R.id.dataBinding, write 1 under the lock, then request a
            // rebind.
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          // Raised only when the root's tag is not exactly "layout/activity_smsannouncer_0".
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for activity_smsannouncer is invalid. Received: "));
        }
        case  9: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(view);
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for activity_splash is invalid. Received: "));
        }
        case  10: {
          if("layout/activity_whats_app_announcer_0".equals(tag)) {
            Object viewsWithIds = FormSlimBindingImpl.viewsWithIds;
            // Uses FormSlimBindingImpl.viewIdIndex. The casts match case 8 slot for slot with the
            // same widget types, only listed in a different order.
            Object[] bindings = ViewDataBinding.mapBindings(null, view, 47, null, FormSlimBindingImpl.viewIdIndex);
            AppCompatEditText editText43 = (AppCompatEditText) bindings[43];
            TextView textView42 = (TextView) bindings[42];
            TextView textView16 = (TextView) bindings[16];
            TextView textView25 = (TextView) bindings[25];
            CardView cardView1 = (CardView) bindings[1];
            LinearLayout linearLayout46 = (LinearLayout) bindings[46];
            AppCompatEditText editText41 = (AppCompatEditText) bindings[41];
            TextView textView40 = (TextView) bindings[40];
            CardView cardView5 = (CardView) bindings[5];
            CardView cardView8 = (CardView) bindings[8];
            CardView cardView17 = (CardView) bindings[17];
            CardView cardView26 = (CardView) bindings[26];
            CardView cardView38 = (CardView) bindings[38];
            ConstraintLayout constraintLayout9 = (ConstraintLayout) bindings[9];
            ConstraintLayout constraintLayout18 = (ConstraintLayout) bindings[18];
            ConstraintLayout constraintLayout39 = (ConstraintLayout) bindings[39];
            ConstraintLayout constraintLayout27 = (ConstraintLayout) bindings[27];
            TextView textView11 = (TextView) bindings[11];
            TextView textView7 = (TextView) bindings[7];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            TextView textView35 = (TextView) bindings[35];
            SwitchCompat switch36 = (SwitchCompat) bindings[36];
            TextView textView34 = (TextView) bindings[34];
            LinearLayout linearLayout4 = (LinearLayout) bindings[4];
            TextView textView14 = (TextView) bindings[14];
            TextView textView19 = (TextView) bindings[19];
            TextView textView29 = (TextView) bindings[29];
            TextView textView28 = (TextView) bindings[28];
            SwitchCompat switch30 = (SwitchCompat) bindings[30];
            AppCompatButton button45 = (AppCompatButton) bindings[45];
            AppCompatButton button44 = (AppCompatButton) bindings[44];
            TextView textView37 = (TextView) bindings[37];
            TextView textView2 = (TextView) bindings[2];
            TextView textView10 = (TextView) bindings[10];
            TextView textView13 = (TextView) bindings[13];
            TextView textView3 = (TextView) bindings[3];
            TextView textView20 = (TextView) bindings[20];
            TextView textView23 = (TextView) bindings[23];
            TextView textView32 = (TextView) bindings[32];
            SwitchCompat switch33 = (SwitchCompat) bindings[33];
            TextView textView31 = (TextView) bindings[31];
            TextView textView22 = (TextView) bindings[22];
            SwitchCompat switch6 = (SwitchCompat) bindings[6];
            SwitchCompat switch24 = (SwitchCompat) bindings[24];
            AppCompatSeekBar seekBar12 = (AppCompatSeekBar) bindings[12];
            AppCompatSeekBar seekBar15 = (AppCompatSeekBar) bindings[15];
            SwitchCompat switch21 = (SwitchCompat) bindings[21];
            // switch33 comes before switch6, switch24 and switch21 here, unlike the constructor
            // call in case 8.
            FormSlimBindingImpl binding = new FormSlimBindingImpl(view, linearLayout46, linearLayout4, textView11, textView14, button45, button44, editText43, editText41, seekBar12, seekBar15,
                switch36, switch30, switch33, switch6, switch24, switch21, cardView1, rootLayout);
            // Repeats the setup order of cases 7 and 8, with the binding attached before the
            // rebind request.
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for activity_whats_app_announcer is invalid. Received: "));
        }
        // For cases 11 to 17, the root view goes straight to a one-argument constructor. This
        // method does no child lookup, tag clearing or rebind request for them.
        case  11: {
          if("layout/feedback_dialog_layout_0".equals(tag)) {
            return new EditorBindingImpl(view);
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for feedback_dialog_layout is invalid. Received: "));
        }
        case  12: {
          if("layout/fragment_onboarding1_0".equals(tag)) {
            return new Onboarding1BindingImpl(view);
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for fragment_onboarding1 is invalid. Received: "));
        }
        case  13: {
          if("layout/fragment_onboarding2_0".equals(tag)) {
            return new Onboarding2BindingImpl(view);
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for fragment_onboarding2 is invalid. Received: "));
        }
        case  14: {
          if("layout/fragment_onboarding3_0".equals(tag)) {
            return new Onboarding3Binding(view);
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for fragment_onboarding3 is invalid. Received: "));
        }
        case  15: {
          if("layout/fragment_onboarding4_0".equals(tag)) {
            return new Onboarding4Binding(view);
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for fragment_onboarding4 is invalid. Received: "));
        }
        case  16: {
          if("layout/premium_content_dialog_0".equals(tag)) {
            return new PremiumContentDialogBinding(view);
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for premium_content_dialog is invalid. Received: "));
        }
        case  17: {
          if("layout/rate_us_layout_0".equals(tag)) {
            return new RateUsLayoutBinding(view);
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for rate_us_layout is invalid. Received: "));
        }
        case  18: {
          if("layout/slide_item_0".equals(tag)) {
            // With one slot and no id index, mapBindings returns just the root at index 0. The
            // slide_item root itself must therefore be an AppCompatImageView, or the cast throws.
            AppCompatImageView imageView = (AppCompatImageView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0];
            SlideItemBinding binding = new SlideItemBinding(view, imageView);
            binding.dirtyFlags = -1L;
            // Clears the plain tag on the view the binding holds as boundView. The check above has
            // already used that tag.
            binding.boundView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            // Scheduled after the binding is attached to the view, in the same order as the
            // multi-view cases.
            binding.requestRebind();
            return binding;
          }
          throw new IllegalArgumentException(PreferenceWriter.formatMessage(tag, "The tag for slide_item is invalid. Received: "));
        }
      }
    }
    // Reached only when layoutId is not in layoutIdToCode, because every case from 1 to 18 either
    // returns a binding or throws.
    return null;
  }

  /**
   * Multi-root lookup. An empty array returns null. A known layout whose first view has no tag
   * throws RuntimeException. Every other input also returns null, because this path never builds a
   * binding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToCode.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other roots are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
