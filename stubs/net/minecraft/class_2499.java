// Stand-in for Minecraft's NbtList, holding ints.
package net.minecraft;

import java.util.ArrayList;

public class class_2499 extends ArrayList<class_2497> {
    public int method_10600(int index) {
        return get(index).value();
    }
}
