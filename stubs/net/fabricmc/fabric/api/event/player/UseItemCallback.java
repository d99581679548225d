// Stand-in for Fabric API's UseItemCallback: fired before the item in hand is used; the first
// result that is not a pass stops the use.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public interface UseItemCallback {
    Event<UseItemCallback> EVENT = new Event<>(handlers -> (player, world, hand) -> {
        for (UseItemCallback handler : handlers) {
            class_1271<class_1799> result = handler.interact(player, world, hand);
            if (result.kind() != class_1271.Kind.PASS) return result;
        }
        return class_1271.method_22430(class_1799.field_8037);
    });

    class_1271<class_1799> interact(class_1657 player, class_1937 world, class_1268 hand);
}
