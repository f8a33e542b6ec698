// Stand-in for com.google.firebase.components.ComponentRuntime: the components an app was built with.
package com.google.firebase.components;

import java.util.HashMap;
import java.util.Map;

public class ComponentRuntime {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public ComponentRuntime(Object... components) {
        for (Object component : components) {
            // Keyed by concrete class only; Firebase also resolves components by their registered
            // interfaces.
            this.components.put(component.getClass(), component);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getComponent(Class<T> type) {
        return (T) components.get(type);
    }
}
