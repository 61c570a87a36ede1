package com.zalvira.chimetime

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.task.db.model.TaskDbModel
import app.task.repository.TasksRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Helpers shared by the tests: the app's own graph, the main looper, and the screen's views. */
object TestSupport {
    val app: App get() = RuntimeEnvironment.getApplication() as App

    val repository: TasksRepository get() = app.component.tasksRepositoryProvider.get()

    fun task(id: String, title: String, fromNow: Boolean = true, withSound: Boolean = true,
             intervalSeconds: Long = 900, volumePercent: Int = 50) =
        TaskDbModel(id, title, fromNow, withSound, intervalSeconds, volumePercent, false)

    fun store(vararg tasks: TaskDbModel) = runBlocking { tasks.forEach { repository.tasksDao.updateTask(it) } }

    fun storedTasks(): List<TaskDbModel> = runBlocking { repository.tasksDao.tasksFlow().first() }

    fun activeTaskId(): String? = runBlocking { repository.getActiveTask().first()?.taskId }

    /** Runs the main looper, while the app's background threads work, until the condition holds. */
    fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met in time")
    }

    /** Lets the navigation guard's interval pass. */
    fun passGuardInterval() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** The screen shown in the activity's host: the top fragment with a view. */
    fun shownScreen(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.fragments.firstOrNull()
            ?.childFragmentManager?.fragments?.lastOrNull { it.view?.parent != null }

    fun <T : View> android.app.Activity.find(id: Int): T = findViewById<T>(id)!!

    fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
