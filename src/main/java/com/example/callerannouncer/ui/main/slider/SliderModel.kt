/*
 * Immutable value holding a slider entry's name, image link and app id.
 */
package com.example.callerannouncer.ui.main.slider

data class SliderModel(val name: String, val imageLink: String, val appId: String)
