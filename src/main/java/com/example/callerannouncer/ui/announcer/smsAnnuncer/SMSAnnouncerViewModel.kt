/*
 * Hilt view model that only exposes the injected SharedPreferences holding the SMS announcer
 * settings.
 */
package com.example.callerannouncer.ui.announcer.smsAnnuncer

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SMSAnnouncerViewModel @Inject constructor(
    val sharedPreferences: SharedPreferences) :
    ViewModel() {
}
