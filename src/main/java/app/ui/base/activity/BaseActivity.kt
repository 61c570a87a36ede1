/*
 * Lets activities throttle actions so only one guarded action runs per delay window.
 */
package app.ui.base.activity

import androidx.lifecycle.lifecycleScope
import app.ui.callback.DelayedActionGuard
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseActivity : InjectableActivity(), DelayedActionGuard {
    val throttling: AtomicBoolean = AtomicBoolean(false)
    override fun runIfAllowed(delayMs: Long, action: () -> Unit): Boolean {
        // Only the first caller wins compareAndSet; others get false and their action is dropped
        // until the delayed reset.
        if (throttling.compareAndSet(false, true)) {
            lifecycleScope.launch {
                delay(delayMs)
                throttling.set(false)
            }
            action()
            return true
        }
        return false
    }
}
