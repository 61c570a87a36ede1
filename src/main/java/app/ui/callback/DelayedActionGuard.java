package app.ui.callback;

import h.g_2;
import h.k.a.a_2;

/**
 * HostFragment forwards this only when its activity implements it.
 */
public interface DelayedActionGuard {
  boolean runIfAllowed(long interval_ms, a_2<g_2> block);
}
