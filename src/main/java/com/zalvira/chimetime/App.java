/*
 * Runs once per process start. It builds the AppComponent, then builds the injector that maps each
 * injectable Android class to that component's injector factory. On API 26 and above it also
 * registers the two notification channels. Activities and the chime service are injected through
 * androidInjector(), which returns the dispatcher built here.
 */
package com.zalvira.chimetime;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import app.di.AppComponent;
import app.di.AppModule;

import com.zalvira.chimetime.data.service.ChimeService;
import com.zalvira.chimetime.ui.common.navigation.BottomNavigationActivity;
import com.zalvira.chimetime.ui.main.MainActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import dagger.internal.DaggerCollections;

import java.util.Collections;
import java.util.Map;

/**
 * Builds the object graph and injects the activities and the service from it.
 */
public final class App extends Application implements HasAndroidInjector {
    public AppComponent component;

    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component must exist before the map below, because the map reads its injector
        // factory providers.
        component = new AppComponent(new AppModule(), this, null);
        // The expected size of 3 matches the three classes put in. A class not in this map cannot
        // be injected through androidInjector.
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(3);
        map.put(MainActivity.class, component.mainActivityInjectorFactoryProvider);
        map.put(BottomNavigationActivity.class, component.bottomNavigationActivityInjectorFactoryProvider);
        map.put(ChimeService.class, component.chimeServiceInjectorFactoryProvider);
        // The second, empty map holds no string-keyed factories, so lookup is by class only.
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
        // Notification channels exist from Android O (API 26). On older versions nothing is
        // registered here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            // Both channels share the app name as their visible label but differ in importance:
            // high for the important channel, low for the default one. Registering an existing id
            // again on a later launch does not create a second channel.
            manager.createNotificationChannel(new NotificationChannel("ChimeImportantChannelId",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
            manager.createNotificationChannel(new NotificationChannel("ChimeDefaultChannelId",
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
