/*
 * Exposes Mixpanel People identify and reset to Dart over a method channel. An instance is wired
 * up either by the v2 embedding in onAttachedToEngine or by one of the companion registerWith
 * functions; each path sets the context and then creates the channel through register. Dart must
 * call init first, because it fills the lateinit mMixpanel and people fields. Calling
 * identifyPeople or reset before a successful init throws UninitializedPropertyAccessException.
 */
package com.syrozo.wsp_mixpanel_people

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import com.mixpanel.android.mpmetrics.MixpanelAPI

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

class WspMixpanelPeoplePlugin : FlutterPlugin, MethodChannel.MethodCallHandler {
    private lateinit var people: MixpanelAPI.People
    private var instance: WspMixpanelPeoplePlugin? = null
    // Channel between Flutter and native Android; its handler is cleared when detached from the engine
    private lateinit var methodChannel: MethodChannel
    private val MESSAGES_CHANNEL = "com.syrozo.wsp_mixpanel_people/WspMixpanelPeople"
    private lateinit var context: Context
    private lateinit var mMixpanel: MixpanelAPI
    internal var mixpanelInitPushHandlingKey: String? = null




    /**
     * Each handled method reports true once the call returns, init false when it fails.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {

        // A missing or null userId is skipped, yet the call still reports true.
        if (call.method == "identifyPeople") {
            identifyPeople(call.argument<String?>("userId"))
            result.success(true);
        } else if (call.method == "init") {
            result.success(init());
        } else if (call.method == "reset") {
            reset()
            result.success(true);
        } else {
            result.notImplemented()
        }


    }

    /**
     * Reads the token from manifest meta-data; any exception, such as missing meta-data, is logged
     * and gives false.
     */
    private fun init(): Boolean {
        try {
            val ai = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle = ai.metaData
            // A null meta-data bundle throws here and is caught below, so init returns false.
            val token = bundle.getString("com.syrozo.analytics.mixpanel.TOKEN")
            mMixpanel = MixpanelAPI.getInstance(context, token)
            // people is only assigned once getInstance has succeeded, so a failed init leaves both
            // fields unset.
            people = mMixpanel.people
        } catch (e: Exception) {
            Log.e("WspMixpanelPeoplePlugin", e.message.toString())
            return false
        }
        return true
    }

    private fun reset() {
        mMixpanel.reset()
    }

    private fun identifyPeople(userId: String?) {
        if (userId != null) {
            people.identify(userId)
        }
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        // The context is set before register so it is ready when the first call arrives.
        register(binding.binaryMessenger, this)

    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Relies on register having already created methodChannel; otherwise this line throws.
        methodChannel.setMethodCallHandler(null)
    }

    companion object {

        fun registerWith(context: Context, flutterView: BinaryMessenger) {

            // Each call builds a separate instance that holds its own context and channel.
            val instance = WspMixpanelPeoplePlugin()
            instance.context = context
            instance.register(flutterView, instance)
        }

        fun registerWith(pluginRegistry: PluginRegistry) {
            val registrar = pluginRegistry.registrarFor("com.syrozo.wsp_mixpanel_people.WspMixpanelPeoplePlugin")
            val instance = WspMixpanelPeoplePlugin()
            // This path uses the registrar's activity as the context, whereas onAttachedToEngine
            // uses the application context.
            instance.context = registrar.activity()
            instance.register(registrar.messenger(), instance)

        }
    }


    private fun register(messenger: BinaryMessenger, instance: WspMixpanelPeoplePlugin) {
        // Assigning methodChannel here is what lets onDetachedFromEngine clear the handler later.
        methodChannel = MethodChannel(messenger, MESSAGES_CHANNEL)
        methodChannel.setMethodCallHandler(instance)
    }
}
