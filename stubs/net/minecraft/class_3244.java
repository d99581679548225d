// Stand-in for Minecraft's ServerPlayNetworkHandler: carries out a player's actions on the server.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        field_14140 = player;
    }

    public void onPlayerAction(class_2846 packet) {
        switch (packet.method_12363()) {
            case field_12969 -> field_14140.swapHands();
            case field_12975 -> field_14140.dropSelectedItem(false);
            case field_12970 -> field_14140.dropSelectedItem(true);
        }
    }
}
