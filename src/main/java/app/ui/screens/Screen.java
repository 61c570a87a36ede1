package app.ui.screens;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * A navigation screen.
 *
 * route: the route name, like "tasks".
 * */
public abstract class Screen implements Parcelable {
    public final String route;

    /**
     * Only route is stored; bundle and flags are accepted but not kept.
     */
    public Screen(String route, Bundle bundle, int flags) {
        this.route = route;
    }
}
