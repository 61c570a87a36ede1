package com.zalvira.chimetime

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcel
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.components.Dependency
import app.version.info.AutoValue_LibraryVersion
import app.version.info.LibraryVersion
import app.version.info.LibraryVersionComponent
import app.version.info.LibraryVersionRegistry
import app.version.info.VersionInfoComponent
import app.version.info.VersionInfoSource
import d.a.e.a_2
import d.a.e.b_2
import d.a.e.d_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Jobs 15 and 16: version info from a component container, and the activity result registry. */
@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {
    private val contract = object : d.a.e.f.a_2<String, String>() {
        override fun a(resultCode: Int, intent: Intent?) = "$resultCode:${intent?.action}"
    }

    @Test
    fun describeGivesTheContainersVersionsThenTheRegistered() {
        val context = RuntimeEnvironment.getApplication()
        fun version(factory: LibraryVersionComponent) = Component.intoSetBuilder(LibraryVersion::class.java)
            .add(Dependency.required(Context::class.java)).factory(factory as ComponentFactory<LibraryVersion>).build()
        val container = ComponentRuntime({ it.run() }, emptyList(), Component.of(context, Context::class.java),
            version(LibraryVersionComponent("kotlin") { "1.9" }), version(LibraryVersionComponent("app") { it.packageName }))
        val source = VersionInfoComponent.INSTANCE.create(container) as VersionInfoSource
        val described = source.describe()
        assertEquals(setOf("kotlin/1.9", "app/com.zalvira.chimetime"), described.split(" ").toSet())

        val registry = LibraryVersionRegistry.instance
        registry.versions.add(AutoValue_LibraryVersion("room", "2.4"))
        try {
            assertEquals("$described room/2.4", source.describe())
        } finally {
            registry.versions.clear()
        }
    }

    @Test
    fun registryDeliversParsedResultsOrKeepsThemUntilACallbackRegisters() {
        val registry = object : d_2() {}
        val received = mutableListOf<String>()
        val callback = b_2<String> { received.add(it) }

        registry.b("now", contract, callback)
        assertTrue(registry.a(registry.c["now"]!!, Activity.RESULT_OK, Intent("done")))
        assertEquals(listOf("-1:done"), received)
        assertFalse(registry.a(42, Activity.RESULT_OK, null))

        val launcher = registry.b("later", contract, b_2 { })
        launcher.a()
        registry.b("later", contract, b_2 { })
        val code = registry.c["later"]!!
        registry.f.remove("later")
        assertTrue(registry.a(code, Activity.RESULT_CANCELED, null))
        registry.b("later", contract, callback)
        assertEquals(listOf("-1:done", "0:null"), received)

        registry.b("dropped", contract, callback).a()
        assertNull(registry.c["dropped"])
        assertFalse(registry.f.containsKey("dropped"))
    }

    @Test
    fun activityResultSurvivesAParcel() {
        val parcel = Parcel.obtain()
        a_2(Activity.RESULT_OK, Intent("done")).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = a_2.CREATOR.createFromParcel(parcel)
        assertEquals(Activity.RESULT_OK, copy.o)
        assertEquals("done", copy.p!!.action)
        assertEquals("ActivityResult{resultCode=RESULT_OK, data=Intent { act=done }}", copy.toString())
    }
}
