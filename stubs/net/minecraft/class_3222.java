// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;

public class class_3222 extends class_1657 {
    public class_3222(class_1937 world) {
        super(world);
    }

    /** Copies an old player into this new one (respawn: alive false) and fires COPY_FROM. */
    public void copyFrom(class_3222 oldPlayer, boolean alive) {
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, this, alive);
    }
}
