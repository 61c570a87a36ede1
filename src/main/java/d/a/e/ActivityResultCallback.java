package d.a.e;

/**
 * Receives the parsed result of an activity.
 */
public interface b_2<O> {
    void a(O result);
}
