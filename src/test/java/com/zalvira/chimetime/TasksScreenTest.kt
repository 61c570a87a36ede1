/*
 * Drives MainActivity's task list and details screens through their views. It covers row texts
 * built from stored tasks, adding with defaults, saving edits, the empty title, deleting through a
 * confirm dialog, back handling and the navigation guard. Before each navigation click the tests
 * wait and call passGuardInterval, because a click too soon after the last navigation is dropped;
 * the final test relies on that drop. Saved values are read back with storedTasks.
 */
package com.zalvira.chimetime

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.taskdetails.ui.TaskDetailsFragment
import com.google.android.material.switchmaterial.SwitchMaterial
import com.zalvira.chimetime.TestSupport.find
import com.zalvira.chimetime.TestSupport.passGuardInterval
import com.zalvira.chimetime.TestSupport.shownScreen
import com.zalvira.chimetime.TestSupport.store
import com.zalvira.chimetime.TestSupport.storedTasks
import com.zalvira.chimetime.TestSupport.task
import com.zalvira.chimetime.TestSupport.waitUntil
import com.zalvira.chimetime.ui.main.MainActivity
import com.zalvira.chimetime.ui.tasks.TasksFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 2 to 5, 10 and 11: the task list, the details screen, back and the navigation guard. */
@RunWith(RobolectricTestRunner::class)
class TasksScreenTest {
    /**
     * The progress bar being gone shows that the first list state has arrived. Passing the guard
     * interval then lets the test's first click navigate.
     */
    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.findViewById<View>(R.id.tasks_loading_pb)?.visibility == View.GONE }
        passGuardInterval()
        return activity
    }

    /**
     * Returns only children the RecyclerView has laid out, which is enough for the short lists
     * used here.
     */
    private fun rows(activity: MainActivity): List<View> {
        val list = activity.find<RecyclerView>(R.id.tasks_rv)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rowTexts(activity: MainActivity) = rows(activity).map {
        it.find<TextView>(R.id.item_task_title_tv).text.toString() to
            it.find<TextView>(R.id.item_task_parameters_tv).text.toString()
    }

    /**
     * Local find for views inside a row; a missing id fails here with a NullPointerException from
     * the !!.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Waits until the details fragment holds its uiModel. The form then shows the task's values or
     * the defaults rather than an unfilled layout.
     */
    private fun openDetails(activity: MainActivity, click: () -> Unit): TaskDetailsFragment {
        click()
        waitUntil { (shownScreen(activity) as? TaskDetailsFragment)?.uiModel != null }
        return shownScreen(activity) as TaskDetailsFragment
    }

    /**
     * The save click also navigates back to the list, so the guard interval is passed first. The
     * wait ends once the list shows a row again.
     */
    private fun save(activity: MainActivity) {
        passGuardInterval()
        activity.find<Button>(R.id.task_details_save_btn).performClick()
        waitUntil { shownScreen(activity) is TasksFragment && rows(activity).isNotEmpty() }
    }

    @Test
    fun listShowsOneRowPerTaskWithItsParameters() {
        store(task("a", "Tea", intervalSeconds = 900, volumePercent = 50),
            task("b", "Stretch", fromNow = false, withSound = false, intervalSeconds = 60, volumePercent = 30))
        val activity = launch()
        waitUntil { rows(activity).size == 2 }

        // A row's parameter line joins the interval in words, the start mode, the sound mode and
        // the volume. For example, 900 s reads "Every 15 minutes" and 60 s reads "Every minute".
        // The rows are compared as a set, so their order is not checked.
        assertEquals(
            setOf("Tea" to "Every 15 minutes · from now · notification and sound · volume 50%",
                "Stretch" to "Every minute · from the start of the hour · notification only · volume 30%"),
            rowTexts(activity).toSet())
        assertEquals(View.GONE, activity.find<View>(R.id.tasks_no_items_tv).visibility)
        assertEquals(View.VISIBLE, activity.find<View>(R.id.tasks_content_layout).visibility)
    }

    @Test
    fun addOpensDefaultsAndSaveStoresTheEditedValues() {
        val activity = launch()
        openDetails(activity) { activity.find<View>(R.id.tasks_add_fab).performClick() }

        // A new task opens with the default title, 15 minutes, volume 50%, sound on and counting
        // from the start of the hour.
        assertEquals("New chime task", activity.find<EditText>(R.id.task_details_title_et).text.toString())
        assertEquals("Every 15 minutes", activity.find<TextView>(R.id.task_details_interval_tv).text.toString())
        assertEquals("Volume 50%", activity.find<TextView>(R.id.task_details_volume_tv).text.toString())
        assertTrue(activity.find<SwitchMaterial>(R.id.task_details_sound_switch).isChecked)
        assertFalse(activity.find<SwitchMaterial>(R.id.task_details_from_now_switch).isChecked)

        activity.find<EditText>(R.id.task_details_title_et).setText("Tea")
        // Interval progress 4 is saved as 300 s and shown as "Every 5 minutes", while volume
        // progress 80 is saved as 80. Each switch click flips its default, so fromNow becomes true
        // and withSound false.
        activity.find<SeekBar>(R.id.task_details_interval_sb).progress = 4
        activity.find<SeekBar>(R.id.task_details_volume_sb).progress = 80
        activity.find<SwitchMaterial>(R.id.task_details_from_now_switch).performClick()
        activity.find<SwitchMaterial>(R.id.task_details_sound_switch).performClick()
        save(activity)

        val saved = storedTasks().single()
        assertEquals(listOf("Tea", true, false, 300L, 80),
            listOf(saved.title, saved.fromNow, saved.withSound, saved.intervalSeconds, saved.volumePercent))
        assertEquals(listOf("Tea" to "Every 5 minutes · from now · notification only · volume 80%"), rowTexts(activity))
    }

    @Test
    fun emptyTitleSavesTheDefaultTitle() {
        val activity = launch()
        openDetails(activity) { activity.find<View>(R.id.tasks_add_fab).performClick() }
        // An empty title is not stored; the default title is saved in its place.
        activity.find<EditText>(R.id.task_details_title_et).setText("")
        save(activity)

        assertEquals("New chime task", storedTasks().single().title)
    }

    @Test
    fun editShowsTheTaskAndSaveReplacesIt() {
        store(task("a", "Tea", fromNow = false, withSound = false, intervalSeconds = 60, volumePercent = 20))
        val activity = launch()
        waitUntil { rows(activity).size == 1 }
        // Editing loads the task into the form. Saving keeps id "a", so the row is replaced and
        // storedTasks still holds exactly one task.
        openDetails(activity) { rows(activity)[0].find<Button>(R.id.item_task_edit_btn).performClick() }

        assertEquals("Tea", activity.find<EditText>(R.id.task_details_title_et).text.toString())
        assertEquals("Every minute", activity.find<TextView>(R.id.task_details_interval_tv).text.toString())
        assertEquals("Volume 20%", activity.find<TextView>(R.id.task_details_volume_tv).text.toString())
        assertFalse(activity.find<SwitchMaterial>(R.id.task_details_sound_switch).isChecked)

        activity.find<EditText>(R.id.task_details_title_et).setText("Green tea")
        save(activity)

        val saved = storedTasks().single()
        assertEquals(listOf("a", "Green tea", 60L, 20), listOf(saved.id, saved.title, saved.intervalSeconds, saved.volumePercent))
    }

    @Test
    fun deleteAsksThenYesDeletesAndNoKeeps() {
        store(task("a", "Tea"))
        val activity = launch()
        waitUntil { rows(activity).size == 1 }

        // The dialog shows the question, the task's title and both buttons. No closes it and keeps
        // the row, while Yes deletes the task and the list shows its empty text.
        rows(activity)[0].find<Button>(R.id.item_task_delete_btn).performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(TestSupport.visibleTexts(dialog.window!!.decorView).containsAll(listOf("Delete this task?", "Tea", "Yes", "No")))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { !dialog.isShowing }
        assertEquals(1, storedTasks().size)

        rows(activity)[0].find<Button>(R.id.item_task_delete_btn).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.find<View>(R.id.tasks_no_items_tv).visibility == View.VISIBLE }
        assertTrue(storedTasks().isEmpty())
    }

    @Test
    fun backReturnsToTheListAndThenFinishes() {
        val activity = launch()
        openDetails(activity) { activity.find<View>(R.id.tasks_add_fab).performClick() }
        passGuardInterval()
        activity.find<View>(R.id.appbar_back).performClick()
        waitUntil { shownScreen(activity) is TasksFragment }
        assertEquals("Tasks", activity.find<TextView>(R.id.appbar_title).text.toString())

        passGuardInterval()
        openDetails(activity) { activity.find<View>(R.id.tasks_add_fab).performClick() }
        passGuardInterval()
        // System back from details returns to the list without finishing the activity. A second
        // back, on the list, finishes it.
        activity.onBackPressed()
        waitUntil { shownScreen(activity) is TasksFragment }
        assertFalse(activity.isFinishing)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun secondNavigationInsideTheGuardIntervalIsDropped() {
        val activity = launch()
        val add = activity.find<View>(R.id.tasks_add_fab)
        // The two clicks come with no wait between them, so the second falls inside the guard
        // interval and is dropped. Only one details screen is stacked, so one back returns to the
        // list without finishing.
        add.performClick()
        add.performClick()
        waitUntil { shownScreen(activity) is TaskDetailsFragment }

        passGuardInterval()
        activity.onBackPressed()
        waitUntil { shownScreen(activity) is TasksFragment }
        assertFalse(activity.isFinishing)
    }
}
