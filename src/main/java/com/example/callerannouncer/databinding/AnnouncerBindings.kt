/*
 * Aliases only, so these names and the binding classes they stand for are interchangeable in code.
 */
package com.example.callerannouncer.databinding

/**
 * The names the battery and call screens give to the binding classes of activity_battery_announcer
 * and activity_call_announcer.
 */
typealias ActivityBatteryAnnouncerBinding = binding.ActivityBatteryAnnouncerBinding
typealias ActivityCallAnnouncerBinding = app.ui.binding.SettingsBindingBase
