// Stand-in for Minecraft's Item: its mining speed, stack size and use.
package net.minecraft;

public class class_1792 {
    private final float miningSpeed;

    public class_1792() {
        this(1.0F);
    }

    public class_1792(float miningSpeed) {
        this.miningSpeed = miningSpeed;
    }

    public float getMiningSpeed() {
        return miningSpeed;
    }

    public int getMaxCount() {
        return 64;
    }

    public class_1271<class_1799> use(class_1937 world, class_1657 player, class_1268 hand) {
        return class_1271.method_22430(player.method_5998(hand));
    }
}
