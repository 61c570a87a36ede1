/*
 * Launches MainActivity with the manifest's application, waits for loading to end and checks the
 * empty task screen: its title, TasksFragment shown, the no-items text and add button visible, and
 * the stop button hidden. NATIVE graphics mode lets the decor view draw into a real bitmap. That
 * bitmap is saved as a PNG, and the visible texts are printed to standard output.
 */
package com.zalvira.chimetime

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import com.zalvira.chimetime.TestSupport.find
import com.zalvira.chimetime.TestSupport.visibleTexts
import com.zalvira.chimetime.TestSupport.waitUntil
import com.zalvira.chimetime.ui.main.MainActivity
import com.zalvira.chimetime.ui.tasks.TasksFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Job 1, and the README's start command: the launcher activity with the App from the manifest. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {
    @Test
    fun launcherShowsTasksScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.application is App)
        // The ?. lets the wait keep polling while the progress bar is not yet in the hierarchy.
        waitUntil { activity.findViewById<View>(R.id.tasks_loading_pb)?.visibility == View.GONE }

        assertEquals("Tasks", activity.find<TextView>(R.id.appbar_title).text.toString())
        assertTrue(TestSupport.shownScreen(activity) is TasksFragment)
        assertEquals(View.VISIBLE, activity.find<View>(R.id.tasks_no_items_tv).visibility)
        assertEquals(View.VISIBLE, activity.find<View>(R.id.tasks_add_fab).visibility)
        assertEquals(View.GONE, activity.find<View>(R.id.tasks_stop_active_fab).visibility)

        val root = activity.window.decorView
        println("Screen texts: " + visibleTexts(root))
        // Uses the decor view's laid-out size; a zero width or height would make createBitmap
        // throw. The target directory must already exist under the working directory, since
        // outputStream does not create it.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
