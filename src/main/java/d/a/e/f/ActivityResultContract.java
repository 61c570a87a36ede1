package d.a.e.f;

import android.content.Intent;

/**
 * Parses an activity's result code and data into the result its callback receives.
 */
public abstract class ActivityResultContract<I, O> {
    public abstract O parseResult(int resultCode, Intent intent);
}
