package d.a.e;

/**
 * Receives the parsed result of an activity.
 */
public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
