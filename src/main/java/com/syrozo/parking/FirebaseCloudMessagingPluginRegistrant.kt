/*
 * Registers this object's own canonical class name in a plugin registry. Only the first call
 * obtains a registrar, so later calls find the name already present. A null registry throws at the
 * `!!`.
 */
package com.syrozo.parking

import io.flutter.plugin.common.PluginRegistry

object FirebaseCloudMessagingPluginRegistrant {

    fun registerWith(registry:PluginRegistry?)  {
        if (alreadyRegisteredWith(registry)) {
            return
        }
    }

    private fun alreadyRegisteredWith(registry :PluginRegistry?):Boolean {
        val canonical=FirebaseCloudMessagingPluginRegistrant::class.java.canonicalName
        if (!registry!!.hasPlugin(canonical)) {
            registry.registrarFor(canonical)
            return false

        }
        return true
    }


}
