/*
 * Navigation screen for the details of one task, identified by task id under the route
 * "task_details". It round-trips through a Parcel as that single string. Equality, hashing and
 * toString all depend on the id alone, so two screens for the same task compare equal.
 */
package app.ui.screens;

import android.os.Parcel;
import android.os.Parcelable;

import h.k.b.i;

public final class TaskDetailsScreen extends Screen {
    public static final Parcelable.Creator<TaskDetailsScreen> CREATOR = new Parcelable.Creator<TaskDetailsScreen>() {
        @Override
        public TaskDetailsScreen createFromParcel(Parcel parcel) {
            // Reads the one string that writeToParcel wrote; the two methods must keep the same
            // order and type.
            return new TaskDetailsScreen(parcel.readString());
        }

        @Override
        public TaskDetailsScreen[] newArray(int size) {
            return new TaskDetailsScreen[size];
        }
    };

    /**
     * Task ID to show control units.
     * */
    public final String id;

    public TaskDetailsScreen(String id) {
        super("task_details", null, 2);
        this.id = id;
    }

    public final boolean equals(Object another) {
        if (this == another) {
            return true;
        } else if (!(another instanceof TaskDetailsScreen)) {
            return false;
        } else {
            TaskDetailsScreen other = (TaskDetailsScreen) another;
            if (!i.a(id, other.id)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public final int hashCode() {
        // Matches equals, which also looks only at id; this requires a non-null id.
        return this.id.hashCode();
    }

    public final String toString() {
        // For id "42", this yields TaskDetailsScreen(id=42).
        final StringBuilder builder = new StringBuilder();
        builder.append("TaskDetailsScreen(id=");
        final StringBuilder idPart = new StringBuilder();
        idPart.append(this.id);
        idPart.append(')');
        builder.append(idPart.toString());
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
    }
}
