/*
 * Declares an empty final class with no declared members.
 */
package app.ui.host;

public final class HostMarker {

}
