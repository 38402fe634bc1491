package callbacks

/** The splash screen's name for the billing connection callback: SplashCallback, index 1. */
typealias ConnectionListener = app.util.async.SplashCallback
