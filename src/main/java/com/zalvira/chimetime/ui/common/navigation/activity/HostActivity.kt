/*
 * The base for activities that place an app bar above a HostFragment holding a stack of screens.
 * Screens are shown and popped through that host, and the app bar's back button gets a
 * HostCloseListener. Subclasses also get the screen callbacks for setting the title and sound
 * effects.
 */
package com.zalvira.chimetime.ui.common.navigation.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.ui.base.activity.BaseActivity
import app.ui.binding.AppBarBinding
import app.ui.binding.ContentBinding
import app.ui.host.HostCloseListener
import app.ui.nav.HostFragment
import app.ui.screens.ScreenCallbacks
import com.zalvira.chimetime.R

/**
 * An activity of the app bar over one HostFragment, which holds the stack of screens.
 */
abstract class HostActivity : BaseActivity(), ScreenCallbacks {
    lateinit var binding: ContentBinding

    private val hostFragment = HostFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_host, null) as LinearLayout
        binding = ContentBinding(root, AppBarBinding.bind(root.findViewById(R.id.app_bar)), root.findViewById(R.id.container))
        setContentView(root)
        binding.appBar.backButton.setOnClickListener(HostCloseListener(this))
        // commitNow attaches the host immediately, so showFragment can be called as soon as
        // onCreate returns.
        supportFragmentManager.beginTransaction().replace(R.id.container, hostFragment).commitNow()
    }

    fun showFragment(fragment: Fragment) = hostFragment.addFragment(fragment)

    /**
     * Returns whether the host consumed the back press; false falls through to the activity's
     * default.
     */
    fun handleBackPress() = hostFragment.handleBackPress()

    override fun onBackPressed() {
        if (!handleBackPress()) {
            super.onBackPressed()
        }
    }

    override fun showTitle(title: String?) {
        // A null title shows as empty text.
        binding.appBar.titleText.text = title
    }

    override fun setSoundEnabled(enabled: Boolean) {
        // This sets the flag on the root view only. Child views keep their own sound effect
        // settings.
        binding.root.isSoundEffectsEnabled = enabled
    }
}
