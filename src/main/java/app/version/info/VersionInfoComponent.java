/*
 * Creates the version-info source by collecting every LibraryVersion in the component container as
 * a set. It pairs that set with the process-wide LibraryVersionRegistry, which is created the
 * first time it is needed.
 */
package app.version.info;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class VersionInfoComponent implements ComponentFactory {
  public static final VersionInfoComponent INSTANCE = new VersionInfoComponent();

  @Override
  public final Object create(ComponentContainer container) {
    Set set = container.setOf(LibraryVersion.class);
    LibraryVersionRegistry registry = LibraryVersionRegistry.instance;
    // Lazily create the shared registry (double-checked locking)
    if (registry == null) {
      synchronized (LibraryVersionRegistry.class) {
        // The value is read again under the lock, so two threads that both saw null cannot each
        // install a separate registry.
        registry = LibraryVersionRegistry.instance;
        if (registry == null) {
          registry = new LibraryVersionRegistry();
          LibraryVersionRegistry.instance = registry;
        }
      }
    }
    return new VersionInfoCombiner(set, registry);
  }
}
