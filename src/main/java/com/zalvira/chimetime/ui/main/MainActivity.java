/*
 * Starts the app by running the host activity's setup in super.onCreate, then showing a new task
 * list fragment.
 */
package com.zalvira.chimetime.ui.main;

import android.os.Bundle;

import com.zalvira.chimetime.ui.common.navigation.activity.HostActivity;
import com.zalvira.chimetime.ui.tasks.TasksFragment;

final public class MainActivity extends HostActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(new TasksFragment());
    }
}
