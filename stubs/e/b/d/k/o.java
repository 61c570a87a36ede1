package e.b.d.k;

/**
 * Stand-in under a shrunk name for a component container: what a component factory builds from.
 */
public interface o {}
