package app.version.info;

/**
 * Describes the versions of the libraries in use.
 */
public interface VersionInfoSource {
    String describe();
}
