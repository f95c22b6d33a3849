// Stand-in for the Flutter host's plugin messaging (no registry serves it); invokeMethod plays the Dart side.
package io.flutter.plugin.common

import android.app.Activity
import android.content.Context

class BinaryMessenger {
    val handlers = HashMap<String, MethodChannel.MethodCallHandler>()

    /**
     * Runs the handler at once and returns its answer, while Flutter delivers messages
     * asynchronously; an unregistered channel throws here through getValue instead of getting an
     * empty reply.
     */
    fun invokeMethod(channel: String, method: String, arguments: Any? = null) =
        MethodChannel.Result().also { handlers.getValue(channel).onMethodCall(MethodCall(method, arguments), it) }.answer
}

class MethodCall(val method: String, private val arguments: Any?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String) = (arguments as Map<*, *>)[key] as T?
}

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    class Result {
        var answer: Any? = null
        fun success(result: Any?) { answer = result }
        fun notImplemented() { answer = NOT_IMPLEMENTED }
    }

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        if (handler == null) messenger.handlers.remove(name) else messenger.handlers[name] = handler
    }

    companion object { val NOT_IMPLEMENTED = Any() }
}

interface PluginRegistry {
    fun registrarFor(pluginKey: String): Registrar
    fun hasPlugin(key: String): Boolean

    interface Registrar {
        fun activity(): Activity
        fun context(): Context
        fun messenger(): BinaryMessenger
    }

    interface PluginRegistrantCallback {
        fun registerWith(registry: PluginRegistry)
    }
}
