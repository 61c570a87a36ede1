/*
 * Drives the repeating chime for whichever task is active. A coroutine started at construction
 * watches the repository's active task: a new task gets a fresh receiver, an immediately scheduled
 * next chime and a started ChimeService, while a null task tears these down and stops the service.
 * onAlarm, the listener handed to that receiver, beeps or vibrates and then calls
 * scheduleNextChime again, so each chime arms the next. The receiver and startTimestamp are shared
 * between the collector and these callbacks.
 */
package app.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import app.alarm.model.ActiveTaskModel
import app.notify.ChimeNotificationFactory
import app.task.db.model.ActiveTaskDbModel
import app.task.repository.ActiveTaskFlatMapLambda
import app.task.repository.TasksRepository
import com.zalvira.chimetime.data.service.ChimeService
import java.time.Instant
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class ChimeDelegate(
    private val context: Context,
    private val tasksRepository: TasksRepository
) : TaskAlarmReceiver.OnAlarmListener {
    private val soundPool = SoundPool.Builder()
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build()
        ).build()

    /**
     * SoundPool.load is asynchronous, so a play issued before loading finishes stays silent.
     */
    private val beepSoundId =
        soundPool.load(context.assets.openFd("beep1.wav"), 1)

    /**
     * onAlarm acquires this with a one-second timeout, so it releases itself without an explicit
     * release call.
     */
    @Suppress("DEPRECATION")
    private val wakeLock = (context
        .getSystemService(Context.POWER_SERVICE) as PowerManager)
        .newWakeLock(
            PowerManager.FULL_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "chimetime:notificationlock"
        )

    private val notificationHelper = ChimeNotificationFactory(context)

    /**
     * The receiver for the current active task, or null when none is active.
     */
    private var receiver: TaskAlarmReceiver? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    /**
     * Epoch millis when the current task's chiming began; it is sent to ChimeService and passed
     * into each notification, and it is null while no task is active.
     */
    private var startTimestamp: Long? = null

    init {
        coroutineScope
            .launch {
                // transformLatest cancels work for an older emission when a new value arrives, so
                // only the latest task is handled.
                tasksRepository.getActiveTask()
                    .transformLatest(ActiveTaskFlatMapLambda(tasksRepository))
                    .collect { activeTask ->
                        if (activeTask != null) {
                            // The previous active task's receiver goes, so only this task chimes.
                            receiver?.let {
                                it.listener = null
                                context.unregisterReceiver(it)
                            }
                            val filter = IntentFilter()
                            filter.addAction("chime_action")
                            receiver = TaskAlarmReceiver(activeTask, this@ChimeDelegate)
                            context.registerReceiver(receiver, filter)
                            // fromMillis is 0 because no chime has fired yet; the returned
                            // next-chime time is passed on to the service.
                            val nextAt = scheduleNextChime(activeTask, 0L, true)
                            startTimestamp = Instant.now().toEpochMilli()

                            val serviceIntent = Intent(context, ChimeService::class.java)
                            serviceIntent.putExtra("extra_start_timestamp", startTimestamp)
                            serviceIntent.putExtra("extra_next_at", nextAt)
                            context.startService(serviceIntent)
                        } else {
                            receiver?.let {
                                it.listener = null
                                context.unregisterReceiver(it)
                                receiver = null
                            }

                            startTimestamp = null

                            val serviceIntent = Intent(context, ChimeService::class.java)
                            context.stopService(serviceIntent)
                        }
                    }
            }
    }

    override fun onAlarm(activeTask: ActiveTaskModel, fromMillis: Long) {
        val task = activeTask.task
        if (task.withSound) {
            // Maps percent to SoundPool's 0.0 to 1.0 volume, e.g. 40 gives 0.4 on both channels.
            val v = task.volumePercent.toFloat() / 100
            soundPool.play(beepSoundId, v, v, 0, 0, 1f)
        } else {
            wakeLock.acquire(1000)
            // Louder tasks vibrate longer: 0 percent gives 100 ms and 50 gives 550 ms. On O and
            // later the amplitude also scales, so 50 gives 1 + 127 = 128 within the 1 to 255
            // range.
            val duration = 100 + (9L * task.volumePercent.toLong())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                    .vibrate(
                        VibrationEffect.createOneShot(
                            duration,
                            (1 + 254 * task.volumePercent / 100f).toInt()
                        )
                    )
            } else {
                @Suppress("DEPRECATION")
                (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                    .vibrate(duration)
            }
        }

        // Re-arming here keeps the chain going; the notification is rebuilt on the default channel
        // instead of through the factory.
        scheduleNextChime(activeTask, fromMillis = fromMillis, useNotificationFactory = false)
    }

    /**
     * Returns the next chime's epoch millis, aligned to whole intervals from the task's start,
     * after posting the notification and arming the alarm.
     */
    fun scheduleNextChime(
        activeTask: ActiveTaskModel,
        fromMillis: Long,
        useNotificationFactory: Boolean
    ): Long {
        val task = activeTask.task
        val startTime = activeTask.startTime
        val intervalSeconds = task.intervalSeconds.toLong()
        // Seconds already spent in the current interval. With start 10:00:00, now 10:07:30 and
        // interval 300 s, 450 % 300 = 150, so the next chime is at 10:10:00. On a boundary a full
        // interval is waited, and an interval of 0 throws ArithmeticException.
        val passedIntervalsSeconds =
            (ZonedDateTime.now()
                .withNano(0)
                .toInstant()
                .epochSecond - startTime.epochSecond) % intervalSeconds
        val tillNextMillis = 1000 * (intervalSeconds - passedIntervalsSeconds)
        val nextAllowedChimeInstant = Instant.now().plusMillis(tillNextMillis)

        val summary = notificationHelper.formatSummary(fromMillis, nextAllowedChimeInstant.toEpochMilli())
        val notification = if (useNotificationFactory) {
            notificationHelper.buildNotification(summary, startTimestamp)
        } else {
            val builder = NotificationCompat.Builder(
                notificationHelper.context,
                "ChimeDefaultChannelId"
            )
            notificationHelper.updateBuilder(builder, summary, startTimestamp)
            builder.build()
        }
        val notificationManager =
            notificationHelper.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A fixed id means each call replaces the one chime notification.
        notificationManager.notify(10, notification)

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val alarmIntent = Intent("chime_action")
        // The same action and request code 0 yield the same PendingIntent each time, so a new
        // alarm replaces the previous one rather than stacking.
        val alarmPendingIntent = PendingIntent.getBroadcast(
            context, 0, alarmIntent, PendingIntent.FLAG_ONE_SHOT
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                nextAllowedChimeInstant.toEpochMilli(),
                alarmPendingIntent
            )
            val alarmClockInfo = AlarmManager.AlarmClockInfo(nextAllowedChimeInstant.toEpochMilli(), null)
            alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent)
        } else {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                nextAllowedChimeInstant.toEpochMilli(),
                alarmPendingIntent
            )
            val alarmClockInfo = AlarmManager.AlarmClockInfo(nextAllowedChimeInstant.toEpochMilli(), null)
            alarmManager.setAlarmClock(alarmClockInfo, alarmPendingIntent)
        }

        return nextAllowedChimeInstant.toEpochMilli()
    }

    suspend fun setActiveTask(taskId: String) {
        tasksRepository.taskById(taskId)?.let { task ->
            val startTime = if (task.fromNow) {
                ZonedDateTime.now()
            } else {
                // start from the beginning of the current hour
                ZonedDateTime.now().withMinute(0).withSecond(0)
            }.withNano(0).toInstant()
            tasksRepository.insertActiveTask(
                ActiveTaskDbModel(
                    taskId,
                    startTime.toEpochMilli()
                )
            )
        }
    }
}
