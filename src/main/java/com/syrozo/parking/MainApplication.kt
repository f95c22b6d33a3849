/*
 * Application class for the v1 Flutter embedding. It installs MultiDex as soon as the base context
 * is attached. When the registrant callback runs, it registers the shared-preferences,
 * path-provider and local-notifications plugins, plus the Firebase messaging registrant, logging
 * the same marker before and after.
 */
package com.syrozo.parking

import android.content.Context
import android.util.Log

import androidx.multidex.MultiDex

import com.dexterous.flutterlocalnotifications.FlutterLocalNotificationsPlugin
import com.syrozo.wsp_shared_preferences.WspSharedPreferencesPlugin

import io.flutter.app.FlutterApplication
import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugins.pathprovider.PathProviderPlugin

class MainApplication :FlutterApplication(), PluginRegistry.PluginRegistrantCallback{

    override fun onCreate() {
        super.onCreate();
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here rather than in onCreate so that classes from secondary dex
        // files can be loaded before the application starts using them.
        MultiDex.install(this);
    }


    override fun registerWith(registry: PluginRegistry) {
        Log.i("WSP","application.registerWith")
        // Each registrar is keyed by the plugin's fully qualified class name.
        WspSharedPreferencesPlugin.registerWith(registry.registrarFor("com.syrozo.wsp_shared_preferences.WspSharedPreferencesPlugin"))
        PathProviderPlugin.registerWith(registry.registrarFor("io.flutter.plugins.pathprovider.PathProviderPlugin"))
        FlutterLocalNotificationsPlugin.registerWith(registry.registrarFor("com.dexterous.flutterlocalnotifications.FlutterLocalNotificationsPlugin"))
        FirebaseCloudMessagingPluginRegistrant.registerWith(registry)
        Log.i("WSP","application.registerWith")
    }
}
