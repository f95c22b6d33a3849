/*
 * Robolectric tests that build MainActivity and call its engine's channel handlers directly
 * through invokeMethod. One test runs the Mixpanel people channel from init to teardown, and the
 * other registers the background plugins and calls their channels.
 */
package com.syrozo.parking

import android.app.NotificationManager
import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.flutter.plugin.common.MethodChannel.Companion.NOT_IMPLEMENTED
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * setup() runs create, start and resume, so onCreate has already built the engine that the
     * next line reads; JUnit builds a new activity for each test.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val engine = controller.get().flutterEngine

    /**
     * The pairs are packed into a map because MethodCall.argument casts its arguments to a map;
     * with no pairs the map is empty, so every argument reads as null.
     */
    private fun call(channel: String, method: String, vararg arguments: Pair<String, Any?>) =
        engine.dartExecutor.invokeMethod(channel, method, mapOf(*arguments))

    @Test
    fun mixpanelPeopleChannel() {
        val channel = "com.syrozo.wsp_mixpanel_people/WspMixpanelPeople"
        assertEquals(true, call(channel, "init"))
        call(channel, "identifyPeople", "userId" to "driver-7")
        // A null userId is expected to keep the earlier id, as the assertion two lines down
        // checks.
        call(channel, "identifyPeople", "userId" to null)
        val people = MixpanelAPI.getInstance(controller.get().application, "YOUR_MIXPANEL_TOKEN").people
        assertEquals("driver-7", people.distinctId)
        assertEquals(true, call(channel, "reset"))
        assertNull(people.distinctId)
        assertSame(NOT_IMPLEMENTED, call(channel, "track"))
        // With the package's manifest metadata cleared, a second init must answer false.
        shadowOf(controller.get().packageManager).getInternalMutablePackageInfo("com.syrozo.parking").applicationInfo!!.metaData = null
        assertEquals(false, call(channel, "init"))
        // Destroying the activity runs onDestroy, which detaches every plugin, so the channel
        // handler must be gone afterwards.
        controller.destroy()
        assertFalse(channel in engine.dartExecutor.handlers)
    }

    @Test
    fun backgroundRegistrant() {
        (controller.get().application as MainApplication).registerWith(engine)
        val preferences = "com.syrozo.wsp_shared_preferences/WspSharedPreferences"
        assertNull(call(preferences, "getString", "key" to "zone"))
        assertEquals(true, call(preferences, "setString", "key" to "zone", "value" to "B4"))
        assertEquals("B4", call(preferences, "getString", "key" to "zone"))
        assertSame(NOT_IMPLEMENTED, call(preferences, "remove"))
        assertEquals(controller.get().cacheDir.path, call("plugins.flutter.io/path_provider", "getTemporaryDirectory"))
        call("dexterous.com/flutter/local_notifications", "show", "id" to 3, "title" to "Parking", "body" to "Ends soon")
        assertNotNull(shadowOf(controller.get().getSystemService(NotificationManager::class.java)).getNotification(3))
        // hasPlugin only sees keys passed to registrarFor, so this checks that a registrar was
        // requested under that name.
        assertTrue(engine.hasPlugin(FirebaseCloudMessagingPluginRegistrant::class.java.canonicalName))
    }
}
