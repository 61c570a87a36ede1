/*
 * The settings navigation screen, shared as a single INSTANCE under the route "settings".
 */
package app.ui.screens;

import android.os.Parcel;
import android.os.Parcelable;

public final class SettingsScreen extends Screen {
    /**
     * Singleton object.
     * */
    public static final SettingsScreen INSTANCE = new SettingsScreen();
    public static final Parcelable.Creator<SettingsScreen> CREATOR = new Parcelable.Creator<SettingsScreen>() {
        @Override
        public SettingsScreen createFromParcel(Parcel parcel) {
            // The int that writeToParcel wrote is read and ignored; returning INSTANCE keeps a
            // single object after unparcelling.
            parcel.readInt();
            return SettingsScreen.INSTANCE;
        }

        @Override
        public SettingsScreen[] newArray(int size) {
            return new SettingsScreen[size];
        }
    };

    public SettingsScreen() {
        // Screen keeps only the route, so the null bundle and the flags value 2 have no effect
        // there.
        super("settings", null, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(1);
    }
}
