package com.zalvira.chimetime.data.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.alarm.ChimeDelegate;
import app.notify.ChimeNotificationFactory;

import dagger.android.AndroidInjection;

/**
 * Keeps the chime notification (id 10) in the foreground while a task is active. ChimeDelegate
 * starts it with the task's start time and next chime, and stops it.
 */
public final class ChimeService extends Service {
    public ChimeDelegate chimeDelegate;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long startTimestamp = intent.getLongExtra("extra_start_timestamp", -1);
        long nextAt = intent.getLongExtra("extra_next_at", -1);
        ChimeNotificationFactory notificationFactory = new ChimeNotificationFactory(this);
        startForeground(10, notificationFactory.buildNotification(notificationFactory.formatSummary(0, nextAt),
                startTimestamp));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
