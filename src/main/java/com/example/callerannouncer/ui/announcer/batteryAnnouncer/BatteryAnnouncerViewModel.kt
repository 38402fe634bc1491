/*
 * Hilt-injected view model that only exposes the injected SharedPreferences for the battery
 * announcer screen to read.
 */
package com.example.callerannouncer.ui.announcer.batteryAnnouncer

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BatteryAnnouncerViewModel @Inject constructor(
    val sharedPreferences: SharedPreferences
) : ViewModel() {
}
