// Stand-in for Minecraft's NbtCompound, holding the lists put in it.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private static final int LIST_TYPE = 9;
    private final Map<String, class_2499> lists = new HashMap<>();

    public void method_10566(String key, class_2499 list) {
        lists.put(key, list);
    }

    public boolean method_10573(String key, int type) {
        return type == LIST_TYPE && lists.containsKey(key);
    }

    public class_2499 method_10554(String key, int elementType) {
        // Ignores elementType, unlike Minecraft, which gives an empty list when the element type
        // differs.
        return lists.getOrDefault(key, new class_2499());
    }
}
