package app.version.info;

import android.content.Context;

import e.b.d.k.e0;
import e.b.d.k.o;
import e.b.d.k.p;

public final class LibraryVersionComponent implements p {
  public final String libraryName;
  public final VersionInfoProvider versionProvider;

  @Override
  public final Object a(o container) {
    String libraryName = this.libraryName;
    String version = versionProvider.getVersion((Context) ((e0) container).a(Context.class));

    // A null name, or a null version from the provider, makes this constructor throw
    // NullPointerException.
    return new AutoValue_LibraryVersion(libraryName, version);
  }

  public LibraryVersionComponent(String libraryName, VersionInfoProvider versionProvider) {
    this.libraryName = libraryName;
    this.versionProvider = versionProvider;
  }
}
