/*
 * Covers two groups of library code, plus a parcel round trip of ActivityResult. The first is a
 * version-info source built from a component container: describe joins name/version pairs with
 * spaces and appends entries added to the shared LibraryVersionRegistry. The second is an activity
 * result registry, driven directly through register, dispatchResult and unregister with no
 * activity involved.
 */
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
import d.a.e.ActivityResult
import d.a.e.ActivityResultCallback
import d.a.e.ActivityResultRegistry
import d.a.e.f.ActivityResultContract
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
    /**
     * Turns a result into "code:action". RESULT_OK (-1) with action done gives "-1:done", and
     * RESULT_CANCELED with no intent gives "0:null".
     */
    private val contract = object : ActivityResultContract<String, String>() {
        override fun parseResult(resultCode: Int, intent: Intent?) = "$resultCode:${intent?.action}"
    }

    @Test
    fun describeGivesTheContainersVersionsThenTheRegistered() {
        val context = RuntimeEnvironment.getApplication()
        // Wraps a LibraryVersionComponent as a set component that requires Context. The runtime's
        // executor is { it.run() }, so its work runs on the calling thread.
        fun version(factory: LibraryVersionComponent) = Component.intoSetBuilder(LibraryVersion::class.java)
            .add(Dependency.required(Context::class.java)).factory(factory as ComponentFactory<LibraryVersion>).build()
        val container = ComponentRuntime({ it.run() }, emptyList(), Component.of(context, Context::class.java),
            version(LibraryVersionComponent("kotlin") { "1.9" }), version(LibraryVersionComponent("app") { it.packageName }))
        val source = VersionInfoComponent.INSTANCE.create(container) as VersionInfoSource
        val described = source.describe()
        // Compared as sets, since the test does not fix the order in which the container yields
        // the two versions.
        assertEquals(setOf("kotlin/1.9", "app/com.zalvira.chimetime"), described.split(" ").toSet())

        // The registry is shared, so the added entry is cleared in finally to keep it out of other
        // tests. Meanwhile describe must return the container's text followed by " room/2.4".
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
        val registry = object : ActivityResultRegistry() {}
        val received = mutableListOf<String>()
        val callback = ActivityResultCallback<String> { received.add(it) }

        // With a callback registered, dispatchResult delivers at once and returns true. The
        // unknown code 42 returns false.
        registry.register("now", contract, callback)
        assertTrue(registry.dispatchResult(registry.c["now"]!!, Activity.RESULT_OK, Intent("done")))
        assertEquals(listOf("-1:done"), received)
        assertFalse(registry.dispatchResult(42, Activity.RESULT_OK, null))

        // "later" is registered, unregistered and registered again, and its key is removed from f.
        // Dispatch still returns true, and the parsed result is held until "later" registers with
        // callback, which then receives "0:null".
        val launcher = registry.register("later", contract, ActivityResultCallback { })
        launcher.unregister()
        registry.register("later", contract, ActivityResultCallback { })
        val code = registry.c["later"]!!
        registry.f.remove("later")
        assertTrue(registry.dispatchResult(code, Activity.RESULT_CANCELED, null))
        registry.register("later", contract, callback)
        assertEquals(listOf("-1:done", "0:null"), received)

        // Registering and at once unregistering leaves no entry for the key in either c or f.
        registry.register("dropped", contract, callback).unregister()
        assertNull(registry.c["dropped"])
        assertFalse(registry.f.containsKey("dropped"))
    }

    @Test
    fun activityResultSurvivesAParcel() {
        // Writes a result, rewinds the parcel to 0 and reads it back through CREATOR. The copy
        // must keep the code and the intent action and print the code by its name, RESULT_OK.
        val parcel = Parcel.obtain()
        ActivityResult(Activity.RESULT_OK, Intent("done")).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = ActivityResult.CREATOR.createFromParcel(parcel)
        assertEquals(Activity.RESULT_OK, copy.o)
        assertEquals("done", copy.p!!.action)
        assertEquals("ActivityResult{resultCode=RESULT_OK, data=Intent { act=done }}", copy.toString())
    }
}
