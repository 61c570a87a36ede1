package d.a.e;

/**
 * Handle of a registered callback; a() unregisters it.
 */
public abstract class c_2<I> {
    public abstract void a();
}
