/*
 * Application subclass that builds the Hilt application component at startup and keeps itself in a
 * static context field. It starts Firebase only when AppHelper reports a network, and creates the
 * shared SpeechEngine.tts whenever SpeechEngine.ttsInitialized is false.
 */
package com.example.callerannouncer;

import dagger.hilt.internal.GeneratedComponentManager;

import inject.AppComponent;

import factory.ComponentFactory;

import app.feature.AppHelper;
import feature.TtsInitListener;

import util.SpeechEngine;

import android.app.Application;
import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.google.firebase.FirebaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public final class MyApplication extends Application implements GeneratedComponentManager<Object> {
    public static Context appContext;
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentFactory(this, 8));

    /**
     * The injected flag makes the component request run only once, but super.onCreate runs on
     * every call.
     */
    public final void ensureInjected() {
        if (!injected) {
            this.injected = true;
            ((AppComponent) this.componentManager.generatedComponent()).getClass();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        ensureInjected();
        appContext = this;

        if (AppHelper.INSTANCE.isNetworkAvailable(this)) {
            FirebaseApp.initializeApp(this);
        }
        if (!SpeechEngine.ttsInitialized) {
            // Must come after the appContext assignment, because the TextToSpeech is built with
            // appContext. TtsInitListener receives the engine's init callback.
            SpeechEngine.tts = new TextToSpeech(appContext, new TtsInitListener());
        }
    }
}
