/*
 * Holds mutable process-wide switches and ids. Each ad placement pairs a Boolean switch with a
 * String ad unit id, and an empty id is what remains while no value has been assigned.
 */
package app.feature

/**
 * Values that the splash screen reads from remote config (ResultHandler.onComplete). Until a
 * fetch succeeds every field keeps its default: ads off, no ad ids, no slider, and an
 * interstitial counter that is never zero.
 */
object AppUtil {
    /**
     * Native ad switches, one per screen; each pairs with the NativeAdID of the same screen below.
     */
    var onBoarding1Native: Boolean = false
    var onBoarding2Native: Boolean = false
    var onBoarding3Native: Boolean = false
    var onBoarding4Native: Boolean = false
    var mainNative: Boolean = false
    var callAnnouncerNative: Boolean = false
    var smsAnnouncerNative: Boolean = false
    var socialAnnouncerNative: Boolean = false
    var flashAlertNative: Boolean = false
    var onBoarding1NativeAdID: String = ""
    var onBoarding2NativeAdID: String = ""
    var onBoarding3NativeAdID: String = ""
    var onBoarding4NativeAdID: String = ""
    var mainNativeAdID: String = ""
    var callAnnouncerNativeAdID: String = ""
    var smsAnnouncerNativeAdID: String = ""
    var socialAnnouncerNativeAdID: String = ""
    var flashAlertNativeAdID: String = ""
    /**
     * Banner switches for the four announcer screens, each paired with its BannerAdID.
     */
    var callAnnouncerBanner: Boolean = false
    var smsAnnouncerBanner: Boolean = false
    var socialAnnouncerBanner: Boolean = false
    var flashAlertBanner: Boolean = false
    var callAnnouncerBannerAdID: String = ""
    var smsAnnouncerBannerAdID: String = ""
    var socialAnnouncerBannerAdID: String = ""
    var flashAlertBannerAdID: String = ""
    /**
     * Interstitial switch and ad id for the main screen.
     */
    var mainIntertitail: Boolean = false
    var mainIntertitailAdID: String = ""
    /**
     * The counter and its initial value both start at 3, so the counter begins equal to its
     * initial value.
     */
    var intertitialCounter: Long = 3L
    var intertitialCounterInitial: Long = 3L
    /**
     * App-open ad switch and id for the splash screen.
     */
    var splashAppOpen: Boolean = false
    var splashAppOpenAdID: String = ""
    var showPremiumScreen: Boolean = false
    var rewardedAdID: String = ""
    /**
     * Slider switch, its raw value string and its entry list; the list starts empty and its
     * element type allows nulls.
     */
    var showSlider: Boolean = false
    var sliderValue: String = ""
    var sliderList: ArrayList<Int?> = ArrayList()
}
