// Stand-in for the Flutter host's plugin interface (no registry serves it).
package io.flutter.embedding.engine.plugins

interface FlutterPlugin {
    fun onAttachedToEngine(binding: FlutterPluginBinding)
    fun onDetachedFromEngine(binding: FlutterPluginBinding)

    /**
     * Holds only a context and a messenger, unlike Flutter's fuller binding.
     */
    class FlutterPluginBinding(val applicationContext: android.content.Context, val binaryMessenger: io.flutter.plugin.common.BinaryMessenger)
}
