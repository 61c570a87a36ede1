package d.a.e.f;

import android.content.Intent;

/**
 * Parses an activity's result code and data into the result its callback receives.
 */
public abstract class a_2<I, O> {
    public abstract O a(int resultCode, Intent intent);
}
