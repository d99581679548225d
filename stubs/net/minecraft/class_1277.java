// Stand-in for Minecraft's SimpleInventory: a container's own inventory.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1277 implements class_1263 {
    private final List<class_1799> stacks;

    public class_1277(int size) {
        stacks = new ArrayList<>(Collections.nCopies(size, class_1799.field_8037));
    }

    @Override
    public class_1799 getStack(int index) {
        // Out of range this throws; SimpleInventory returns the empty stack.
        return stacks.get(index);
    }

    @Override
    public void setStack(int index, class_1799 stack) {
        stacks.set(index, stack);
    }
}
