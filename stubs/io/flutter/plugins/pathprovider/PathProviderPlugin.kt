// Stand-in for the path_provider plugin (outside code): getTemporaryDirectory only.
package io.flutter.plugins.pathprovider

import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

object PathProviderPlugin {
    fun registerWith(registrar: PluginRegistry.Registrar) {
        // Answers only getTemporaryDirectory, while path_provider also serves other directories.
        MethodChannel(registrar.messenger(), "plugins.flutter.io/path_provider").setMethodCallHandler { call, result ->
            if (call.method == "getTemporaryDirectory") result.success(registrar.context().cacheDir.path) else result.notImplemented()
        }
    }
}
