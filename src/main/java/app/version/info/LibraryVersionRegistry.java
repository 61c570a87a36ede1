package app.version.info;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Library versions registered outside the component container; one instance is shared.
 */
public final class LibraryVersionRegistry {
    public static volatile LibraryVersionRegistry instance;

    public final Set<LibraryVersion> versions = new LinkedHashSet<>();
}
