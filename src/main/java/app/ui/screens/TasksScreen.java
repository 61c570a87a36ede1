/*
 * The tasks list navigation screen, shared as a single INSTANCE under the route "tasks" and
 * parcelled as a single int.
 */
package app.ui.screens;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "Tasks" screen.
 * */
public final class TasksScreen extends Screen {

    public static final TasksScreen INSTANCE = new TasksScreen();
    public static final Parcelable.Creator<TasksScreen> CREATOR = new Parcelable.Creator<TasksScreen>() {
        @Override
        public TasksScreen createFromParcel(Parcel parcel) {
            // Discards the int that writeToParcel stored and returns INSTANCE, so unparcelling
            // never creates a second object.
            parcel.readInt();
            return TasksScreen.INSTANCE;
        }

        @Override
        public TasksScreen[] newArray(int size) {
            return new TasksScreen[size];
        }
    };

    public TasksScreen() {
        super("tasks", null, 2);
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
