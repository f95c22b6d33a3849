// Stand-in for the Flutter engine (no registry serves it).
package io.flutter.embedding.engine

import android.app.Activity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.PluginRegistry

class FlutterEngine(private val activity: Activity) : PluginRegistry, PluginRegistry.Registrar {
    val dartExecutor = io.flutter.plugin.common.BinaryMessenger()
    private val binding = FlutterPlugin.FlutterPluginBinding(activity.applicationContext, dartExecutor)
    private val keys = HashSet<String>()
    val plugins = object : ArrayList<FlutterPlugin>() {
        override fun add(element: FlutterPlugin) = super.add(element).also { element.onAttachedToEngine(binding) }
    }

    fun destroy() = plugins.onEach { it.onDetachedFromEngine(binding) }.clear()

    /**
     * The engine returns itself as every registrar and only records the key; Flutter's engine
     * implements no PluginRegistry.
     */
    override fun registrarFor(pluginKey: String) = also { keys += pluginKey }
    override fun hasPlugin(key: String) = key in keys
    override fun activity() = activity
    override fun context() = activity.applicationContext
    override fun messenger() = dartExecutor
}
