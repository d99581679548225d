// Stand-in for Minecraft's DataTracker: values of the keys registered by its Builder.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private final Map<class_2940<?>, Object> entries;

    private class_2945(Map<class_2940<?>, Object> entries) {
        this.entries = entries;
    }

    /**
     * Ignores owner and handler and gives a key with no id, unlike Minecraft, which numbers keys
     * per entity class.
     */
    public static <T> class_2940<T> method_12791(Class<? extends class_1297> owner, Class<T> handler) {
        return new class_2940<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> key) {
        return (T) entries.get(registered(key));
    }

    public <T> void method_12778(class_2940<T> key, T value) {
        entries.put(registered(key), value);
    }

    private class_2940<?> registered(class_2940<?> key) {
        if (!entries.containsKey(key)) throw new IllegalArgumentException("Tracked data not registered");
        return key;
    }

    public static class class_9222 {
        private final Map<class_2940<?>, Object> entries = new HashMap<>();

        public class_9222(class_1297 entity) {
        }

        public <T> class_9222 method_56912(class_2940<T> key, T value) {
            entries.put(key, value);
            return this;
        }

        public class_2945 build() {
            return new class_2945(entries);
        }
    }
}
