package com.syrozo.parking

import com.mixpanel.android.mpmetrics.MixpanelAPI
import io.flutter.plugin.common.MethodChannel.Companion.NOT_IMPLEMENTED
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val engine = controller.get().flutterEngine

    private fun call(channel: String, method: String, vararg arguments: Pair<String, Any?>) =
        engine.dartExecutor.invokeMethod(channel, method, mapOf(*arguments))

    @Test
    fun mixpanelPeopleChannel() {
        val channel = "com.syrozo.wsp_mixpanel_people/WspMixpanelPeople"
        assertEquals(true, call(channel, "init"))
        call(channel, "identifyPeople", "userId" to "driver-7")
        call(channel, "identifyPeople", "userId" to null)
        val people = MixpanelAPI.getInstance(controller.get().application, "YOUR_MIXPANEL_TOKEN").people
        assertEquals("driver-7", people.distinctId)
        assertEquals(true, call(channel, "reset"))
        assertNull(people.distinctId)
        assertSame(NOT_IMPLEMENTED, call(channel, "track"))
        controller.destroy()
        assertFalse(channel in engine.dartExecutor.handlers)
    }
}
