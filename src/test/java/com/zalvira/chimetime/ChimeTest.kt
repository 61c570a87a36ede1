/*
 * Drives the chime flow from end to end under Robolectric. Each test stores tasks through
 * TestSupport, launches MainActivity and presses a row's buttons. Because the work finishes on
 * background coroutines, each test then waits until three things agree: the active task in
 * storage, the registered "chime_action" receiver and the row's buttons. The shadow AlarmManager
 * and NotificationManager are fetched again by getters on each use. Checks on the next chime
 * compare the latest scheduled alarm with the system's next alarm clock and with the text of
 * notification 10, which must all name the same time.
 */
package com.zalvira.chimetime

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.SoundPool
import android.os.Vibrator
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.zalvira.chimetime.TestSupport.activeTaskId
import com.zalvira.chimetime.TestSupport.app
import com.zalvira.chimetime.TestSupport.find
import com.zalvira.chimetime.TestSupport.store
import com.zalvira.chimetime.TestSupport.task
import com.zalvira.chimetime.TestSupport.waitUntil
import com.zalvira.chimetime.data.service.ChimeService
import com.zalvira.chimetime.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSoundPool
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs

/** Jobs 6 to 9: start, chime, stop and the notification's tap, through the real graph and database. */
@RunWith(RobolectricTestRunner::class)
class ChimeTest {
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Waits until the list has at least one child, so callers store a task before launching; with
     * no stored task this wait is never met.
     */
    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { activity.find<RecyclerView>(R.id.tasks_rv).childCount > 0 }
        return activity
    }

    /**
     * Looks only at children the RecyclerView has laid out and takes the one whose title text
     * equals title; first throws if none matches.
     */
    private fun row(activity: MainActivity, title: String): View {
        val list = activity.find<RecyclerView>(R.id.tasks_rv)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<android.widget.TextView>(R.id.item_task_title_tv)!!.text == title }
    }

    private fun button(activity: MainActivity, title: String, id: Int) = row(activity, title).findViewById<Button>(id)!!

    private fun chimeReceiverRegistered() =
        shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction("chime_action") }

    /**
     * Waits for three effects of the click: storage names the task as active, a receiver for
     * chime_action is registered and the row shows its stop button. Checking only one could let
     * the next assertion race the other two.
     */
    private fun start(activity: MainActivity, title: String, id: String) {
        button(activity, title, R.id.item_task_start_btn).performClick()
        waitUntil { activeTaskId() == id && chimeReceiverRegistered() &&
            button(activity, title, R.id.item_task_stop_btn).visibility == View.VISIBLE }
    }

    /**
     * The latest scheduled alarm counts as the next chime and may differ from expected by at most
     * 2000 ms, the time spent between starting and checking. Its time must equal the system's next
     * alarm clock and, formatted as HH:mm in the default zone, end the notification text. For
     * example, a trigger at 14:45 local time gives "next at 14:45".
     */
    private fun assertNextChimeNear(expected: Instant) {
        val alarm = alarms.scheduledAlarms.maxByOrNull { it.triggerAtTime }!!
        assertTrue("alarm at ${Instant.ofEpochMilli(alarm.triggerAtTime)}, expected $expected",
            abs(alarm.triggerAtTime - expected.toEpochMilli()) <= 2000)
        assertEquals(alarm.triggerAtTime, (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).nextAlarmClock!!.triggerTime)
        val nextAt = DateTimeFormatter.ofPattern("HH:mm").format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(alarm.triggerAtTime), ZoneId.systemDefault()))
        assertTrue(notifications.getNotification(10).extras.getString("android.text")!!.endsWith("next at $nextAt"))
    }

    @Test
    fun startMakesTheTaskActiveArmsTheChimeAndStartsTheService() {
        // Tea counts from now every 900 s, while Stretch counts from the start of the hour every
        // 600 s, so the two expected next times follow different rules.
        store(task("a", "Tea", fromNow = true, intervalSeconds = 900), task("b", "Stretch", fromNow = false, intervalSeconds = 600))
        val activity = launch()

        start(activity, "Tea", "a")
        assertEquals(View.GONE, button(activity, "Tea", R.id.item_task_start_btn).visibility)
        assertEquals(View.GONE, button(activity, "Tea", R.id.item_task_edit_btn).visibility)
        assertEquals(View.VISIBLE, activity.find<View>(R.id.tasks_stop_active_fab).visibility)
        assertNextChimeNear(Instant.now().plusSeconds(900))
        assertTrue(notifications.getNotification(10).extras.getString("android.text")!!.startsWith("Chimes: 0. "))
        val serviceIntent = shadowOf(app).nextStartedService
        assertEquals(ChimeService::class.java.name, serviceIntent.component!!.className)

        // Builds the service from the intent the app asked to start, then checks that it runs in
        // the foreground with notification 10 and holds the same delegate the component's provider
        // returns.
        val service = Robolectric.buildService(ChimeService::class.java, serviceIntent).create().startCommand(0, 1).get()
        assertEquals(10, shadowOf(service).lastForegroundNotificationId)
        assertSame(app.component.chimeDelegateProvider.get(), service.chimeDelegate)

        // Starting a second task replaces the first, so Tea's start button shows again.
        start(activity, "Stretch", "b")
        assertEquals(View.VISIBLE, button(activity, "Tea", R.id.item_task_start_btn).visibility)
        // A task counted from the start of the hour chimes at the first whole multiple of its
        // interval after the hour that is later than now. At 10:23:20, passed is 1400 s and 1400 /
        // 600 = 2, so the expected time is hourStart plus 3 × 600 s, which is 10:30:00.
        val hourStart = ZonedDateTime.now().withMinute(0).withSecond(0).withNano(0).toInstant()
        val passed = Instant.now().epochSecond - hourStart.epochSecond
        assertNextChimeNear(hourStart.plusSeconds((passed / 600 + 1) * 600))
    }

    @Test
    fun chimeBeepsAtTheVolumeOrVibratesAndArmsTheNext() {
        store(task("a", "Tea", withSound = true, volumePercent = 40), task("b", "Stretch", withSound = false, volumePercent = 40))
        val activity = launch()
        start(activity, "Tea", "a")

        // Firing consumes the only alarm. The wait for the count to reach 1, followed by exactly
        // one scheduled alarm, shows that handling the chime armed the next one.
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        assertTrue(alarms.scheduledAlarms.isEmpty())
        waitUntil { notifications.getNotification(10).extras.getString("android.text")!!.startsWith("Chimes: 1. ") }
        val delegate = app.component.chimeDelegateProvider.get()
        // Reads the delegate's private soundPool and the shadow's private playedSounds by
        // reflection, so renaming either field breaks this test. The single playback must use 0.4
        // on both channels, which is volumePercent 40 divided by 100.
        val soundPool = delegate.javaClass.getDeclaredField("soundPool").apply { isAccessible = true }.get(delegate) as SoundPool
        val played = ShadowSoundPool::class.java.getDeclaredField("playedSounds").apply { isAccessible = true }
            .get(shadowOf(soundPool)) as List<ShadowSoundPool.Playback>
        assertEquals(listOf(0.4f, 0.4f), played.map { listOf(it.leftVolume, it.rightVolume) }.single())
        assertEquals(1, alarms.scheduledAlarms.size)

        start(activity, "Stretch", "b")
        // The broadcast reaches the registered receiver without any alarm. With sound off the
        // chime vibrates for 100 + 9 × 40 = 460 ms, and played still holds one entry, so no sound
        // was played.
        app.sendBroadcast(Intent("chime_action"))
        val vibrator = shadowOf(app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        waitUntil { vibrator.isVibrating }
        assertEquals(100L + 9 * 40, vibrator.milliseconds)
        assertEquals(1, played.size)
    }

    @Test
    fun eitherStopButtonLeavesNoActiveTask() {
        store(task("a", "Tea"))
        val activity = launch()

        // The row's stop button and the floating stop button must each clear the active task and
        // unregister the receiver. The row's button is also checked to stop ChimeService and hide
        // the floating button.
        start(activity, "Tea", "a")
        button(activity, "Tea", R.id.item_task_stop_btn).performClick()
        waitUntil { activeTaskId() == null && !chimeReceiverRegistered() &&
            button(activity, "Tea", R.id.item_task_start_btn).visibility == View.VISIBLE }
        assertEquals(ChimeService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(View.GONE, activity.find<View>(R.id.tasks_stop_active_fab).visibility)

        start(activity, "Tea", "a")
        activity.find<View>(R.id.tasks_stop_active_fab).performClick()
        waitUntil { activeTaskId() == null && !chimeReceiverRegistered() }
        assertNull(activeTaskId())
    }

    @Test
    fun notificationTapOpensMainActivity() {
        store(task("a", "Tea"))
        start(launch(), "Tea", "a")

        // Sending the notification's content intent must start MainActivity.
        notifications.getNotification(10).contentIntent.send()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
