/*
 * Attaches one WspMixpanelPeoplePlugin instance to the given engine, and adding it to the engine's
 * plugin list calls its onAttachedToEngine.
 */
package io.flutter.plugins

import com.syrozo.wsp_mixpanel_people.WspMixpanelPeoplePlugin

import io.flutter.embedding.engine.FlutterEngine

/**
 * Adds the app's plugins to the engine.
 */
object GeneratedPluginRegistrant {
    fun registerWith(flutterEngine: FlutterEngine) {
        flutterEngine.plugins.add(WspMixpanelPeoplePlugin())
    }
}
