/*
 * Runs the call announcer settings screen: onCreate restores every seek bar, switch and text field
 * from SharedPreferences, re-checks that an enabled announcer still has its permissions and call
 * screening role, attaches listeners, then decides whether to show a native ad and a banner ad.
 * showPermissionDialog builds a dialog kept in the shared DialogHolder so its listeners can reach
 * it. A granted result for request code 218 leads, on Android Q and later, to the call screening
 * role request, whose outcome goes to the callback registered with roleRequestLauncher.
 */
package com.example.callerannouncer.ui.announcer.callAnnuncer

import android.app.Activity
import android.app.Dialog
import android.app.role.RoleManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelLazy
import app.ads.BannerAds
import app.ads.NativeAds
import app.feature.AppHelper
import app.permission.PermissionDialogDismissListener
import app.permission.PermissionGrantClickListener
import app.permission.PermissionUtils
import app.ui.dialog.DialogHolder
import app.ui.listeners.ClickActionListener
import app.ui.listeners.RoleResultCallback
import app.ui.listeners2.ActionClickListener
import app.ui.listeners2.AdLoadCallback
import app.ui.listeners2.GrantPermissionAction
import app.ui.listeners2.PreferenceSwitchListener
import app.ui.listeners2.SeekBarListener
import com.example.callerannouncer.R
import com.example.callerannouncer.databinding.ActivityCallAnnouncerBinding
import dagger.hilt.android.AndroidEntryPoint
import listeners.AnnouncerSwitchListener

@AndroidEntryPoint
class CallAnnouncerActivity : base.BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivityCallAnnouncerBinding
    /**
     * Both are set to this activity in onCreate; showPermissionDialog reads context for display
     * metrics, so it throws if called before onCreate.
     */
    lateinit var activity: Activity
    lateinit var context: Context

    /**
     * Stays null below Android Q; the !! uses in onCreate and onRequestPermissionsResult are
     * reached only on Q and later.
     */
    var roleManager: RoleManager? = null

    /**
     * The lambdas run on first access of viewModel, which first happens in onCreate after the
     * ViewModelStore exists.
     */
    private val viewModelLazy =
        ViewModelLazy(
            CallAnnouncerViewModel::class,
            {
                viewModelStore
            },
            {
                defaultViewModelProviderFactory
            },
            {
                defaultViewModelCreationExtras
            }
        )

    val viewModel: CallAnnouncerViewModel by viewModelLazy

    // seekbar maximums
    private val delayMax = 8
    private val repeatMax = 5


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; it is launched from onRequestPermissionsResult with the role
     * request intent.
     */
    val roleRequestLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RoleResultCallback(this, 2)
    )
    /**
     * Builds and shows the permission dialog only when PermissionUtils.pendingPermissions is
     * non-empty; with nothing pending it returns without touching DialogHolder. The new dialog
     * replaces whatever DialogHolder.dialog held before, so the dismiss and grant listeners act on
     * this one.
     */
    fun showPermissionDialog(activity: Activity){
        val pendingPermissions = PermissionUtils.pendingPermissions
        if (pendingPermissions.isNotEmpty()) {
            val grantAction = GrantPermissionAction(activity, 0)
            DialogHolder.dialog = Dialog(activity)
            DialogHolder.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            DialogHolder.dialog?.setContentView(R.layout.permission_dialog)
            DialogHolder.dialog?.window?.let { window ->
                val displayMetrics = context.resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels
                // Width is the screen width minus 16dp on each side; e.g. 1080 px at density 2.75
                // gives padding 44 and width 992, while the height wraps the content.
                val padding = (16 * displayMetrics.density).toInt()
                val dialogWidth = screenWidth - (2 * padding)

                window.setLayout(
                    dialogWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            DialogHolder.dialog?.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT))
            DialogHolder.dialog?.setCanceledOnTouchOutside(true)
            DialogHolder.dialog?.setCancelable(false)

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                DialogHolder.dialog?.findViewById<ConstraintLayout>(R.id.backLayout)?.visibility =
                    View.GONE
            }

            val cancelLayout =
                DialogHolder.dialog?.findViewById<LinearLayout>(R.id.permissionLayout)
            val grantButton =
                DialogHolder.dialog?.findViewById<AppCompatButton>(R.id.grantBtn)

            // cancelLayout holds the permissionLayout view and gets the dismiss listener, while
            // the grant button gets a listener wrapping grantAction.
            cancelLayout?.setOnClickListener(PermissionDialogDismissListener(activity, 0))

            grantButton?.setOnClickListener(PermissionGrantClickListener(grantAction, 0))

            // show() is skipped for a finishing or destroyed activity, and any exception it still
            // throws is logged under the tag Exception and dropped, so the dialog can silently
            // fail to appear.
            if (!activity.isFinishing && !activity.isDestroyed) {
                try {
                    DialogHolder.dialog?.show()
                } catch (e: Exception) {
                    Log.d("Exception", e.message.toString())
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_announcer)
        window.statusBarColor = ContextCompat.getColor(this, R.color.settings_status_color)
        activity = this
        context = this

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            roleManager = getSystemService(Context.ROLE_SERVICE) as RoleManager
        }
        binding.apply {
            // callInitialDelaySeekBar and callDelaySeekBar both use delayMax (8) and callRepeatSeekBar uses repeatMax (5). Maximums
            // are set before progress because of clamping.
            callInitialDelaySeekBar.max = delayMax
            callDelaySeekBar.max = delayMax
            callRepeatSeekBar.max = repeatMax

            callInitialDelaySeekBar.progress =
                viewModel.sharedPreferences.getInt("callinitialdelayforannounce", 3)
            callDelaySeekBar.progress =
                viewModel.sharedPreferences.getInt("calldelayannounce", 3)
            callRepeatSeekBar.progress =
                viewModel.sharedPreferences.getInt("callrepatedannounce", 3)

            // Delays and repeats default to 3 when nothing is stored; each label re-reads the same
            // key and default and adds a Sec or Times suffix.
            initialDelayValueText.setText(
                "${viewModel.sharedPreferences.getInt("callinitialdelayforannounce", 3)} Sec"
            )
            delayValueText.setText(
                "${viewModel.sharedPreferences.getInt("calldelayannounce", 3)} Sec"
            )

            repeatValueText.setText(
                "${viewModel.sharedPreferences.getInt("callrepatedannounce", 3)} Times"
            )

            // Switch states are restored before any listener is attached below, so these
            // assignments and the corrections in the check that follows do not trigger the
            // listeners.
            enabledSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("callannounceractive", false)

            callSavedContactSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("callsavecontactactive", true)

            callUnknownNumberSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("callunknownumberactive", true)

            ringtoneSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("call_ringtone_activate", true)

            vibrationSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("call_vibration_active", true)

            muteSwitch.isChecked =
                viewModel.sharedPreferences.getBoolean("call_mute_active", true)

            // beforeText and afterText fall back to Hello and is calling when no text is stored.
            beforeText.setText(
                "${viewModel.sharedPreferences.getString("call_before_text", "Hello")}"
            )

            afterText.setText(
                "${viewModel.sharedPreferences.getString("call_after_text", "is calling")}"
            )

            // keep the announcer active only while permissions (and, on Q+, the call screening role) are still held
            if(viewModel.sharedPreferences.getBoolean("callannounceractive", false)){

                // Below Q only permissions are checked; on Q and later the call screening role
                // must also be held. Either way the flag is rewritten and the switch set to match,
                // e.g. a stored true with one permission revoked becomes false in both places.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                    if (!PermissionUtils.hasAllPermissions(context)){
                        viewModel.setAnnouncerActive(false)
                        binding.enabledSwitch.isChecked = false
                    }else{
                        viewModel.setAnnouncerActive(true)
                        binding.enabledSwitch.isChecked = true
                    }
                }else{
                    if (!PermissionUtils.hasAllPermissions(context)) {
                        viewModel.setAnnouncerActive(false)
                        binding.enabledSwitch.isChecked = false
                    } else {
                        if(!roleManager!!.isRoleHeld(RoleManager.ROLE_CALL_SCREENING)){
                            viewModel.setAnnouncerActive(false)
                            binding.enabledSwitch.isChecked = false
                        }else{
                            viewModel.setAnnouncerActive(true)
                            binding.enabledSwitch.isChecked = true
                        }
                    }
                }
            }

            // The back, test and save buttons use listener types told apart by integer indexes;
            // the test and save listeners receive the binding rather than only the activity.
            backCard.setOnClickListener(ClickActionListener(this@CallAnnouncerActivity, 4))
            testButton.setOnClickListener(ClickActionListener(binding, 5))
            saveButton.setOnClickListener(
                ActionClickListener(0, binding,this@CallAnnouncerActivity
                ))

            // Seek bar listener indexes are 0 for the initial delay, 1 for the delay and 2 for the
            // repeat count.
            callInitialDelaySeekBar.setOnSeekBarChangeListener(
                SeekBarListener(binding, this@CallAnnouncerActivity, 0
                )
            )
            callDelaySeekBar.setOnSeekBarChangeListener(
                SeekBarListener(binding, this@CallAnnouncerActivity, 1
                )
            )

            callRepeatSeekBar.setOnSeekBarChangeListener(
                SeekBarListener(binding, this@CallAnnouncerActivity, 2
                )
            )

            enabledSwitch.setOnCheckedChangeListener(
                AnnouncerSwitchListener(this@CallAnnouncerActivity, binding, 1)
            )

            // PreferenceSwitchListener indexes are 0 ringtone, 1 vibration, 2 mute, 3 saved
            // contacts and 4 unknown numbers.
            callSavedContactSwitch.setOnCheckedChangeListener(
                PreferenceSwitchListener(this@CallAnnouncerActivity, 3)
            )
            callUnknownNumberSwitch.setOnCheckedChangeListener(
                PreferenceSwitchListener(this@CallAnnouncerActivity, 4)
            )

            ringtoneSwitch.setOnCheckedChangeListener(
                PreferenceSwitchListener(this@CallAnnouncerActivity, 0)
            )
            vibrationSwitch.setOnCheckedChangeListener(
                PreferenceSwitchListener(this@CallAnnouncerActivity, 1)
            )
            muteSwitch.setOnCheckedChangeListener(
                PreferenceSwitchListener(this@CallAnnouncerActivity, 2)
            )

            // Premium status is read once and used for both ad decisions below.
            val isPremiumUser = AppHelper.premiumUnlocked
            // The native ad needs a network, a non-premium user and the showInterstitial flag; a
            // cached NativeAds.callAnnouncerAd is inflated at once, otherwise a load starts with
            // AdLoadCallback index 1 and nativeAdLayout keeps its layout visibility here.
            if (AppHelper.isNetworkAvailable(context) &&
                !isPremiumUser
                && AppHelper.showInterstitial
            ) {
                val ad = NativeAds.callAnnouncerAd
                if(ad == null){
                    NativeAds.loadNativeAd(
                        this@CallAnnouncerActivity,
                        AppHelper.featureAd,
                        AdLoadCallback(this@CallAnnouncerActivity, 1)
                    )
                }else{
                    nativeAdLayout.visibility = View.VISIBLE
                    NativeAds.inflateCompactAd(
                        this@CallAnnouncerActivity,
                        ad,
                        nativeAdLayout)
                }
            }else{
                nativeAdLayout.visibility = View.GONE
            }

            // The banner depends on the showExit flag instead, reuses BannerAds.topBanner when one
            // exists and otherwise loads with callback index 0; the !! is covered by the null
            // check just above.
            if (AppHelper.isNetworkAvailable(context) &&
                !isPremiumUser
                && AppHelper.showExit) {
                if(BannerAds.topBanner == null){
                    BannerAds.loadBanner(
                        activity,
                        AppHelper.callAd,
                        AdLoadCallback(this@CallAnnouncerActivity, 0))
                }else{
                    bannerAdLayout.visibility = View.VISIBLE
                    BannerAds.attachBanner(
                        bannerAdLayout, BannerAds.topBanner!!)
                }
            }else{
                bannerAdLayout.visibility = View.GONE
            }
        }


    }

    /**
     * Handles only request code 218 and ignores every other code after the superclass call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 218) {
            // Only the first entry of grantResults decides granted; an empty array, as when the
            // request is interrupted, counts as not granted.
            val granted = grantResults.isNotEmpty() &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED

                // A grant on Q and later moves straight on to requesting the call screening role;
                // below Q or on denial nothing further happens here.
                if (granted && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val intent = roleManager!!
                        .createRequestRoleIntent(RoleManager.ROLE_CALL_SCREENING)
                    roleRequestLauncher.launch(intent)
                }
        }

    }
}
