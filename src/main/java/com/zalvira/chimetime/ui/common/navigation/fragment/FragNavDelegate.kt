package com.zalvira.chimetime.ui.common.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.ui.callback.DelayedActionGuard
import app.ui.nav.FragNavController
import app.ui.nav.ShowFragmentAction

/**
 * The stack of screens behind a HostFragment. The top one is shown in containerId; a screen is
 * shown through the activity's DelayedActionGuard when there is one, so a second navigation
 * inside its interval is dropped.
 */
class FragNavDelegate {
    lateinit var fragmentManager: FragmentManager

    @JvmField
    var containerId = 0

    private var guard: DelayedActionGuard? = null

    private val stack = ArrayList<Fragment>()

    fun init(
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        containerId: Int,
        fragmentFactory: FragNavController.FragmentFactory?,
        tabListener: FragNavController.TabListener?,
        guard: DelayedActionGuard?
    ) {
        this.fragmentManager = fragmentManager
        this.containerId = containerId
        this.guard = guard
    }

    fun addFragment(fragment: Fragment) {
        if (show(fragment)) {
            stack.add(fragment)
        }
    }

    fun removeFragment(fragment: Fragment) {
        val wasShown = stack.lastOrNull() === fragment
        stack.remove(fragment)
        if (wasShown) {
            stack.lastOrNull()?.let { show(it) }
        }
    }

    fun previous() {
        if (stack.size > 1 && show(stack[stack.size - 2])) {
            stack.removeAt(stack.size - 1)
        }
    }

    /**
     * Returns false when only the root screen is left, so the caller handles back itself.
     */
    fun handleBackPress(): Boolean {
        if (stack.size <= 1) {
            return false
        }
        previous()
        return true
    }

    fun resetStack() {
        stack.clear()
    }

    private fun show(fragment: Fragment): Boolean {
        val action = ShowFragmentAction(this, fragment)
        return guard?.runIfAllowed(GUARD_INTERVAL_MS, action) ?: action().let { true }
    }

    companion object {
        const val GUARD_INTERVAL_MS = 500L
    }
}
