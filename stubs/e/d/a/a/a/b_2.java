package e.d.a.a.a;

/**
 * Stand-in under a shrunk name for the list item type of the delegate adapter.
 */
public interface b_2 {}
