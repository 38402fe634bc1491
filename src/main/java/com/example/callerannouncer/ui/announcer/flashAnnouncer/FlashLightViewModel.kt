/*
 * Hilt view model whose only role is exposing the injected SharedPreferences to the flash settings
 * screen.
 */
package com.example.callerannouncer.ui.announcer.flashAnnouncer

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FlashLightViewModel @Inject constructor(
    val sharedPreferences: SharedPreferences) :
    ViewModel()
