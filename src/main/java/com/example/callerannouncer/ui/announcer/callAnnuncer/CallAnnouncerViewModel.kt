/*
 * Hilt-injected view model holding the call announcer's SharedPreferences and writing its master
 * on/off flag.
 */
package com.example.callerannouncer.ui.announcer.callAnnuncer

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.preferences.PreferenceWriter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CallAnnouncerViewModel @Inject constructor(
    val sharedPreferences: SharedPreferences
) : ViewModel() {

    /**
     * Stores isActive under the same key the activity reads to restore its enabled switch.
     */
    fun setAnnouncerActive(isActive: Boolean) =
        PreferenceWriter.putBoolean(
            sharedPreferences,
            "callannounceractive",
            isActive
        )
}
