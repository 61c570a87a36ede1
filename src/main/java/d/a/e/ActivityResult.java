/*
 * Holds the result code and optional Intent returned by a finished activity. It can travel through
 * a Parcel, with a flag recording whether an Intent is present.
 */
package d.a.e;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Result code and optional data delivered by a finished activity.
 */
@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {
    /**
     * Result code.
     */
    public final int o;
    /**
     * Returned data; may be null.
     */
    public final Intent p;

    @Override
    public String toString() {
        // Maps the two standard codes to their names. For example, -1 prints as "RESULT_OK" and 5
        // prints as "resultCode=5".
        return "ActivityResult{" +
            "resultCode=" +
            switch(o) {
                case Activity.RESULT_OK -> "RESULT_OK";
                case Activity.RESULT_CANCELED -> "RESULT_CANCELED";
                default -> String.valueOf(o); } +
            ", data=" + p +
            '}';
    }

    public ActivityResult(int resultCode, Intent data) {
        this.o = resultCode;
        this.p = data;
    }

    /**
     * Reads fields in the order writeToParcel writes them. A flag of 0 means no Intent follows.
     */
    public ActivityResult(Parcel in) {
        this.o = in.readInt();
        this.p = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(o);
        // Writes 1 only when an Intent follows, so the reader knows whether to parse one.
        dest.writeInt(p == null ? 0 : 1);
        if(p != null) {
            p.writeToParcel(dest, flags);
        }
    }

    public static final Creator<ActivityResult> CREATOR = new Creator<>() {
        @Override
        public ActivityResult createFromParcel(Parcel in) {
            return new ActivityResult(in);
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };
}
