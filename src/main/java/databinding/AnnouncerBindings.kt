/*
 * Only aliases and two extension getters are declared here, so each announcer name resolves at
 * compile time to a shared app.ui.binding class.
 */
package databinding

import binding.ActivityBatteryAnnouncerBinding

/**
 * The names the announcer screens and their listeners give to the binding classes that
 * DataBinderMapperImpl builds for their layouts (one class per layout). The SMS screen spells its
 * binding two ways; both name FormBinding.
 */
typealias ActivityCallAnnouncerBinding = app.ui.binding.SettingsBindingBase
typealias ActivityFlashAnnouncerBinding = app.ui.binding.PreferencesBindingBase
typealias ActivitySMSAnnouncerBinding = app.ui.binding.FormBinding
typealias ActivitySmsAnnouncerBinding = app.ui.binding.FormBinding
typealias ActivityWhatsAppAnnouncerBinding = app.ui.binding.FormSlimBinding
/**
 * The alias keeps the same simple name as the app.ui.binding class, so this package can use it
 * without qualifying it.
 */
typealias ActivityMainBinding = app.ui.binding.ActivityMainBinding

// The names AnnouncerSwitchListener gives to each screen's master switch.
val ActivityBatteryAnnouncerBinding.batteryAnnouncerSwitch get() = announcerSwitch
/**
 * The call screen's layout names its master switch enabledSwitch, and this getter returns that
 * same view.
 */
val ActivityCallAnnouncerBinding.callAnnouncerSwitch get() = enabledSwitch
