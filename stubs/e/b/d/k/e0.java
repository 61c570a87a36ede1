package e.b.d.k;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in under a shrunk name for the component container the factories cast to: one instance by
 * class, and the set of what every factory registered for a class builds.
 */
public final class e0 implements o {
    public final Map<Class<?>, Object> instances;
    public final Map<Class<?>, List<p>> factories;

    public e0(Map<Class<?>, Object> instances, Map<Class<?>, List<p>> factories) {
        this.instances = instances;
        this.factories = factories;
    }

    public Object a(Class<?> type) {
        return instances.get(type);
    }

    public Set<Object> b(Class<?> type) {
        Set<Object> built = new LinkedHashSet<>();
        for (p factory : factories.getOrDefault(type, Collections.emptyList())) {
            built.add(factory.a(this));
        }
        return built;
    }
}
