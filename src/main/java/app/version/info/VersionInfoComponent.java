package app.version.info;

import e.b.d.k.e0;
import e.b.d.k.o;
import e.b.d.k.p;

import java.util.Set;

public final class VersionInfoComponent implements p {
  public static final VersionInfoComponent INSTANCE = new VersionInfoComponent();

  @Override
  public final Object a(o container) {
    Set set = ((e0) container).b(LibraryVersion.class);
    LibraryVersionRegistry registry = LibraryVersionRegistry.instance;
    // Lazily create the shared registry (double-checked locking)
    if (registry == null) {
      synchronized (LibraryVersionRegistry.class) {
        // Re-read under the lock: another thread may have set it after the first check, and
        // skipping this could create a second registry.
        registry = LibraryVersionRegistry.instance;
        if (registry == null) {
          registry = new LibraryVersionRegistry();
          LibraryVersionRegistry.instance = registry;
        }
      }
    }
    // Every call returns a new combiner, and all of them share that one registry.
    return new VersionInfoCombiner(set, registry);
  }
}
