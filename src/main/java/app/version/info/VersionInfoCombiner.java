/*
 * Formats the component versions once at construction as space-separated "name/version" text. Each
 * describe() call then appends whatever the shared registry currently holds.
 */
package app.version.info;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class VersionInfoCombiner implements VersionInfoSource {
  public final String versionsText;
  public final LibraryVersionRegistry registry;

  public VersionInfoCombiner(Set<LibraryVersion> componentVersions, LibraryVersionRegistry registry) {
    this.versionsText = joinVersions(componentVersions);
    this.registry = registry;
  }

  @Override
  public String describe() {
    LibraryVersionRegistry registry = this.registry;
    Set<LibraryVersion> registeredVersions;
    synchronized (registry.versions) {
      registeredVersions = Collections.unmodifiableSet(registry.versions);
    }
    // With an empty registry, the precomputed text is returned unchanged.
    if (registeredVersions.isEmpty()) {
      return versionsText;
    }

    StringBuilder builder = new StringBuilder().append(versionsText).append(' ');
    LibraryVersionRegistry currentRegistry = this.registry;
    Set<LibraryVersion> currentVersions;
    synchronized (currentRegistry.versions) {
      currentVersions = Collections.unmodifiableSet(currentRegistry.versions);
    }
    return builder.append(joinVersions(currentVersions)).toString();
  }

  /**
   * Example: a set holding (a, 1) and (b, 2) gives "a/1 b/2", in the set's iteration order; an
   * empty set gives "".
   */
  public static String joinVersions(Set<LibraryVersion> componentVersions) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<LibraryVersion> it = componentVersions.iterator(); it.hasNext(); ) {
      LibraryVersion version = it.next();
      builder.append(version.getLibraryName()).append('/').append(version.getVersion());
      // A space goes only between entries, so the result never ends with a space.
      if (it.hasNext()) {
        builder.append(' ');
      }
    }

    return builder.toString();
  }
}
