package d.a.e;

/**
 * Handle of a registered callback; unregister() unregisters it.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void unregister();
}
