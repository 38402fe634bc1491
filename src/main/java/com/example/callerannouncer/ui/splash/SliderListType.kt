/*
 * Guava TypeToken that captures ArrayList<SliderModel> so the generic type is still known at
 * runtime.
 */
package com.example.callerannouncer.ui.splash

import com.example.callerannouncer.ui.main.slider.SliderModel
import com.google.common.reflect.TypeToken
import java.util.ArrayList

class SliderListType : TypeToken<ArrayList<SliderModel>>()
