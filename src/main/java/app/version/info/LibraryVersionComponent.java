/*
 * Builds a LibraryVersion when the component container asks for one, pairing a fixed library name
 * with a version read from the container's Context.
 */
package app.version.info;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {
  public final String libraryName;
  public final VersionInfoProvider versionProvider;

  @Override
  public final Object create(ComponentContainer container) {
    String libraryName = this.libraryName;
    // The version is looked up at create time, not at construction; a null name or version makes
    // the AutoValue_LibraryVersion constructor throw.
    String version = versionProvider.getVersion(container.get(Context.class));

    return new AutoValue_LibraryVersion(libraryName, version);
  }

  public LibraryVersionComponent(String libraryName, VersionInfoProvider versionProvider) {
    this.libraryName = libraryName;
    this.versionProvider = versionProvider;
  }
}
