// Stand-in for the Flutter host's activity (no registry serves it).
package io.flutter.embedding.android

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

open class FlutterActivity : android.app.Activity() {
    lateinit var flutterEngine: FlutterEngine

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        flutterEngine = FlutterEngine(this)
        configureFlutterEngine(flutterEngine)
    }

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) = GeneratedPluginRegistrant.registerWith(flutterEngine)

    override fun onDestroy() {
        // Always destroys the engine, unlike Flutter's activity, which keeps a cached engine
        // alive.
        flutterEngine.destroy()
        super.onDestroy()
    }
}
