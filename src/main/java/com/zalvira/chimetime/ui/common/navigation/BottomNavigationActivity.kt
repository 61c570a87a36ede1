/*
 * The main screen. It puts an app bar over a single HostFragment, and a bottom bar chooses which
 * root screen that host shows. Each tab selection resets the host's stack and adds a fresh root
 * fragment built by createRootFragment. A back press goes to the host first, and reaches the
 * activity only when the host does not consume it.
 */
package com.zalvira.chimetime.ui.common.navigation

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.taskdetails.ui.TaskDetailsFragment
import app.ui.base.activity.BaseActivity
import app.ui.binding.AppBarBinding
import app.ui.binding.MainBinding
import app.ui.nav.FragNavController
import app.ui.nav.HostFragment
import app.ui.screens.BackButtonClickListener
import app.ui.screens.Screen
import app.ui.screens.SettingsScreen
import app.ui.screens.TaskDetailsScreen
import app.ui.screens.TasksScreen
import app.ui.settings.SettingsFragment
import com.zalvira.chimetime.R
import com.zalvira.chimetime.ui.tasks.TasksFragment

/**
 * The app bar over one HostFragment, with a bottom bar that switches between the Tasks and
 * Settings screens.
 */
class BottomNavigationActivity : BaseActivity(), FragNavController.FragmentFactory {
    lateinit var binding: MainBinding

    private val hostFragment = HostFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with no parent gives a root without container layout params. The cast fails
        // unless the layout's root is a LinearLayout.
        val root = layoutInflater.inflate(R.layout.activity_bottom_navigation, null) as LinearLayout
        binding = MainBinding(
            root,
            AppBarBinding.bind(root.findViewById(R.id.app_bar)),
            root.findViewById(R.id.bottom_navigation),
            root.findViewById(R.id.container)
        )
        setContentView(root)
        binding.appBar.backButton.setOnClickListener(BackButtonClickListener(this))
        // commitNow adds the host synchronously, so it is already attached when showScreen below
        // adds its first fragment.
        supportFragmentManager.beginTransaction().replace(R.id.container, hostFragment).commitNow()
        // Any item other than nav_settings shows Tasks. Returning true marks the tapped item as
        // selected.
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            showScreen(if (item.itemId == R.id.nav_settings) SettingsScreen.INSTANCE else TasksScreen.INSTANCE)
            true
        }
        // This runs on every onCreate, including recreation with saved state, so the Tasks screen
        // is always shown first.
        showScreen(TasksScreen.INSTANCE)
    }

    private fun showScreen(screen: Screen) {
        // Resetting before adding makes the new fragment the only entry, so a tab switch leaves no
        // earlier screens to go back to.
        hostFragment.resetStack()
        hostFragment.addFragment(createRootFragment(screen))
    }

    /**
     * Only a TaskDetailsScreen gets arguments: its id goes under "KEY_TASK_ID", the key
     * TaskDetailsFragment reads. Any screen type not matched here gets a TasksFragment.
     */
    override fun createRootFragment(screen: Screen): Fragment = when (screen) {
        is SettingsScreen -> SettingsFragment()
        is TaskDetailsScreen -> TaskDetailsFragment().apply { arguments = bundleOf("KEY_TASK_ID" to screen.id) }
        else -> TasksFragment()
    }

    override fun onBackPressed() {
        // When the host has nothing to pop, the default back behaviour of the activity runs.
        if (!hostFragment.handleBackPress()) {
            super.onBackPressed()
        }
    }
}
