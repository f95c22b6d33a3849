/*
 * Serves one channel backed by a private preferences file named WspSharedPreferences: setString
 * stores the value and answers true, getString answers the stored string or null, and any other
 * method answers not implemented.
 */
package com.syrozo.wsp_shared_preferences

import android.content.Context

import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

/**
 * Exposes the app's shared preferences to Flutter over one method channel.
 */
object WspSharedPreferencesPlugin {

    fun registerWith(registrar: PluginRegistry.Registrar) {
        val preferences = registrar.context().getSharedPreferences("WspSharedPreferences", Context.MODE_PRIVATE)
        MethodChannel(registrar.messenger(), "com.syrozo.wsp_shared_preferences/WspSharedPreferences").setMethodCallHandler { call, result ->
            if (call.method == "setString") {
                // apply() writes to disk in the background, so true is answered before the write
                // is saved; a null value removes the key.
                preferences.edit().putString(call.argument("key"), call.argument<String>("value")).apply()
                result.success(true)
            } else if (call.method == "getString") {
                result.success(preferences.getString(call.argument("key"), null))
            } else {
                result.notImplemented()
            }
        }
    }
}
