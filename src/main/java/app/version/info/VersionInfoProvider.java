package app.version.info;

import android.content.Context;

/**
 * Reads one library's version from the context.
 */
public interface VersionInfoProvider {
    String getVersion(Context context);
}
