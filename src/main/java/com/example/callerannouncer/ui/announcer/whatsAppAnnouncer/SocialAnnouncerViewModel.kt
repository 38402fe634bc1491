/*
 * Hilt-built view model that takes the injected SharedPreferences and exposes it unchanged as
 * preferences for the social announcer screen.
 */
package com.example.callerannouncer.ui.announcer.whatsAppAnnouncer

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SocialAnnouncerViewModel @Inject constructor(
    sharedPreferences: SharedPreferences
) : ViewModel() {
    val preferences: SharedPreferences = sharedPreferences
}
