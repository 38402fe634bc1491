package com.example.callerannouncer.ui.onBoarding

import app.ui.binding.HomeBindingBase

/** The onboarding screen's name for its back button, HomeBindingBase.btnBack. */
val HomeBindingBase.thirdAction get() = btnBack
