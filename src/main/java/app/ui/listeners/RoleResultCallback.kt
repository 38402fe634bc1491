package app.ui.listeners

/**
 * The name CallAnnouncerActivity gives to the call-screening role result callback: it is
 * CallbackDispatcher, whose onActivityResult handles the role request result.
 */
typealias RoleResultCallback = CallbackDispatcher
