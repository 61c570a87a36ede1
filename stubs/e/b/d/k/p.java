package e.b.d.k;

/**
 * Stand-in under a shrunk name for a component factory: builds one instance from a container.
 */
public interface p {
    Object a(o container);
}
