// Stand-in for Fabric API's ServerPlayerEvents: COPY_FROM is fired when a player is copied into a
// new player entity (alive false after death).
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3222;

public final class ServerPlayerEvents {
    public static final Event<CopyFrom> COPY_FROM = new Event<>(handlers -> (oldPlayer, newPlayer, alive) -> {
        for (CopyFrom handler : handlers) handler.copyFromPlayer(oldPlayer, newPlayer, alive);
    });

    public interface CopyFrom {
        void copyFromPlayer(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
    }
}
