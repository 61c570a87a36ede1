package app.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alarm.model.ActiveTaskModel;

/**
 * A receiver for scheduled alarm executions of the task.
 * */
public final class TaskAlarmReceiver extends BroadcastReceiver {

    /**
     * Interface to listen for alarms, triggered every time the message is received.
     * */
    public interface OnAlarmListener {

        /**
         * Executed by the receiver, if listener is present.
         *
         * @param repeatIndex Index of repeat (starts with 1).
         * */
        void onAlarm(ActiveTaskModel task, long repeatIndex);
    }

    /**
     * Scheduled task for this alarm.
     * */
    public final ActiveTaskModel activeTask;

    /**
     * Optional listener for alarms.
     * */
    public OnAlarmListener listener;

    /**
     * Index of the current repeat.
     * */
    public long receivedCount;


    /**
     * The listener may be null; onReceive then still counts the repeat but notifies nobody.
     */
    public TaskAlarmReceiver(ActiveTaskModel activeTask, OnAlarmListener listener) {
        this.activeTask = activeTask;
        this.listener = listener;
    }


    /**
     * Handles the received broadcast.
     * */
    @Override
    public void onReceive(Context context, Intent intent) {
        // New repeat received
        receivedCount++;

        // Copy to prevent nullify elsewhere
        final OnAlarmListener localListener = listener;
        // receivedCount is incremented before this check, so repeats are numbered even with no
        // listener: after three unobserved broadcasts, a newly attached listener next sees 4.
        if (localListener != null) {
            localListener.onAlarm(activeTask, receivedCount);
        }
    }
}
