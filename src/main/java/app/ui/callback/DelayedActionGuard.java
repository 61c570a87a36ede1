/*
 * Declares one method that takes a millisecond interval and a block and returns a boolean.
 */
package app.ui.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface DelayedActionGuard {
  boolean runIfAllowed(long interval_ms, Function0<Unit> block);
}
