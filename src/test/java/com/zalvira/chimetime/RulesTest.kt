/*
 * Checks edge cases the screens rely on: starting an id that is not stored, the alarm receiver's
 * repeat count while no listener is set, how SingleLiveEvent delivers values, and MainActivity
 * running under a plain Application.
 */
package com.zalvira.chimetime

import android.app.Application
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import app.alarm.TaskAlarmReceiver
import app.alarm.model.ActiveTaskModel
import app.alarm.model.TaskModel
import app.task.db.model.ActiveTaskDbModel
import app.ui.common.SingleLiveEvent
import com.zalvira.chimetime.TestSupport.app
import com.zalvira.chimetime.TestSupport.repository
import com.zalvira.chimetime.TestSupport.task
import com.zalvira.chimetime.ui.main.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant

/** The rules and error paths the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @Test
    fun startingAnUnknownTaskLeavesTheActiveTaskAsItWas() = runBlocking {
        repository.tasksDao.updateTask(task("a", "Tea"))
        repository.insertActiveTask(ActiveTaskDbModel("a", 7))
        // "missing" has no row, so the stored active task a with 7 must be left as it was.
        app.component.chimeDelegateProvider.get().setActiveTask("missing")
        assertEquals(ActiveTaskDbModel("a", 7), repository.getActiveTask().first())
    }

    @Test
    fun receiverCountsEveryRepeatButCallsOnlyAnAttachedListener() {
        val active = ActiveTaskModel(TaskModel("a", "Tea", true, 60, true, 50), Instant.EPOCH)
        val heard = mutableListOf<Long>()
        // The receiver counts every broadcast even while its listener is null. After three silent
        // broadcasts, the fourth reaches the new listener with repeat 4 and the same
        // ActiveTaskModel.
        val receiver = TaskAlarmReceiver(active, null)
        repeat(3) { receiver.onReceive(app, Intent("chime_action")) }
        receiver.listener = TaskAlarmReceiver.OnAlarmListener { task, repeat -> assertEquals(active, task); heard.add(repeat) }
        receiver.onReceive(app, Intent("chime_action"))
        assertEquals(listOf(4L), heard)
    }

    @Test
    fun singleLiveEventDeliversEachValueOnce() {
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle() = registry
        }
        // The owner is already resumed, so each set delivers at once. Two values give only two
        // deliveries in total, the first being "saved", even though two observers watch the second
        // value.
        val event = SingleLiveEvent<String>()
        val seen = mutableListOf<String>()
        event.observe(owner, Observer { seen.add(it) })
        event.value = "saved"
        event.observe(owner, Observer { seen.add("second $it") })
        event.value = "again"
        assertEquals(2, seen.size)
        assertEquals("saved", seen[0])
    }

    @Test
    @Config(application = Application::class)
    fun activityFailsWithoutAnAppInjector() {
        assertThrows(RuntimeException::class.java) { Robolectric.buildActivity(MainActivity::class.java).setup() }
    }
}
