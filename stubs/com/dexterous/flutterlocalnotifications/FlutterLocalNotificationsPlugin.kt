// Stand-in for the flutter_local_notifications plugin (outside code): show only.
package com.dexterous.flutterlocalnotifications

import android.app.*
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

object FlutterLocalNotificationsPlugin {
    fun registerWith(registrar: PluginRegistry.Registrar) {
        val context = registrar.context()
        // Handles only "show", with a fixed channel and icon; the real plugin also answers
        // initialize, cancel and others.
        MethodChannel(registrar.messenger(), "dexterous.com/flutter/local_notifications").setMethodCallHandler { call, result ->
            if (call.method == "show") {
                val manager = context.getSystemService(NotificationManager::class.java)!!
                manager.createNotificationChannel(NotificationChannel("app", "App", NotificationManager.IMPORTANCE_DEFAULT))
                manager.notify(call.argument<Int>("id")!!, Notification.Builder(context, "app").setSmallIcon(android.R.drawable.ic_dialog_info)
                    .setContentTitle(call.argument<String>("title")).setContentText(call.argument<String>("body")).build())
                result.success(null)
            } else result.notImplemented()
        }
    }
}
