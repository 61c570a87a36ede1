/*
 * Exercises BottomNavigationActivity: switching tabs, opening and leaving the details screen, the
 * settings layout, the factory that builds each screen's root fragment, and the Screen types'
 * routes, equality and parcel round trips. Every navigation step waits until the expected fragment
 * is shown and then calls passGuardInterval. A navigation that comes too soon after the previous
 * one is dropped, so skipping that call would make the next step a no-op.
 */
package com.zalvira.chimetime

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.taskdetails.ui.TaskDetailsFragment
import app.ui.screens.Screen
import app.ui.screens.SettingsScreen
import app.ui.screens.TaskDetailsScreen
import app.ui.screens.TasksScreen
import app.ui.settings.SettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalvira.chimetime.TestSupport.find
import com.zalvira.chimetime.TestSupport.passGuardInterval
import com.zalvira.chimetime.TestSupport.shownScreen
import com.zalvira.chimetime.TestSupport.waitUntil
import com.zalvira.chimetime.ui.common.navigation.BottomNavigationActivity
import com.zalvira.chimetime.ui.tasks.TasksFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs 12, 13 and 17: the bottom navigation activity, the settings screen and the screens. */
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    /**
     * Waits for the tasks tab as the first screen, then passes the guard interval so the test's
     * first navigation is accepted.
     */
    private fun launch(): BottomNavigationActivity {
        val activity = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        waitUntil { shownScreen(activity) is TasksFragment }
        passGuardInterval()
        return activity
    }

    @Test
    fun bottomBarSwitchesScreensAndBackButtonGoesBack() {
        val activity = launch()
        val bar = activity.find<BottomNavigationView>(R.id.bottom_navigation)

        bar.selectedItemId = R.id.nav_settings
        waitUntil { shownScreen(activity) is SettingsFragment }
        passGuardInterval()
        bar.selectedItemId = R.id.nav_tasks
        // Also waits for the add button to be visible, since clicking it is the next step.
        waitUntil { shownScreen(activity) is TasksFragment && activity.findViewById<View>(R.id.tasks_add_fab)?.visibility == View.VISIBLE }
        passGuardInterval()

        activity.find<View>(R.id.tasks_add_fab).performClick()
        waitUntil { shownScreen(activity) is TaskDetailsFragment }
        passGuardInterval()
        // The app bar's back button must return to the tasks screen.
        activity.find<View>(R.id.appbar_back).performClick()
        waitUntil { shownScreen(activity) is TasksFragment }
    }

    @Test
    fun settingsTabShowsTheSettingsLayout() {
        val activity = launch()
        activity.find<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_settings
        waitUntil { shownScreen(activity) is SettingsFragment }

        // The settings root must be a FrameLayout whose only visible text is "Settings".
        val view = (shownScreen(activity) as SettingsFragment).requireView()
        assertTrue(view is FrameLayout)
        assertEquals(listOf("Settings"), TestSupport.visibleTexts(view))
    }

    @Test
    fun factoryBuildsEachScreensRoot() {
        val activity = launch()
        // The factory is called directly, without navigating. TaskDetailsScreen passes its id into
        // the fragment's arguments under KEY_TASK_ID, so "42" comes back as "42".
        assertTrue(activity.createRootFragment(TasksScreen.INSTANCE) is TasksFragment)
        assertTrue(activity.createRootFragment(SettingsScreen.INSTANCE) is SettingsFragment)
        val details: Fragment = activity.createRootFragment(TaskDetailsScreen("42"))
        assertEquals("42", (details as TaskDetailsFragment).requireArguments().getString("KEY_TASK_ID"))
    }

    /**
     * Writes the value, rewinds to 0, reads it through the given CREATOR and recycles the parcel
     * after reading.
     */
    private fun <T : Parcelable> roundTrip(screen: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        screen.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun screensKeepRoutesEqualityAndParcels() {
        // Each screen type has a fixed route string. TaskDetailsScreen compares, hashes and prints
        // by its id.
        assertEquals(listOf("tasks", "settings", "task_details"),
            listOf<Screen>(TasksScreen.INSTANCE, SettingsScreen.INSTANCE, TaskDetailsScreen("1")).map { it.route })
        assertEquals(TaskDetailsScreen("1"), TaskDetailsScreen("1"))
        assertEquals(TaskDetailsScreen("1").hashCode(), TaskDetailsScreen("1").hashCode())
        assertNotEquals(TaskDetailsScreen("1"), TaskDetailsScreen("2"))
        assertEquals("TaskDetailsScreen(id=1)", TaskDetailsScreen("1").toString())

        assertEquals(TaskDetailsScreen("7"), roundTrip(TaskDetailsScreen("7"), TaskDetailsScreen.CREATOR))
        // Reading TasksScreen or SettingsScreen from a parcel yields the shared INSTANCE, even
        // when a new instance was written.
        assertSame(TasksScreen.INSTANCE, roundTrip(TasksScreen(), TasksScreen.CREATOR))
        assertSame(SettingsScreen.INSTANCE, roundTrip(SettingsScreen(), SettingsScreen.CREATOR))
    }
}
