// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    /**
     * Takes only the world; Minecraft's LivingEntity constructor also takes an entity type.
     */
    public class_1309(class_1937 world) {
        super(world);
    }

    public abstract class_1799 method_6118(class_1304 slot);

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? getMainHandStack() : getOffHandStack();
    }

    public class_1799 getMainHandStack() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 getOffHandStack() {
        return method_6118(class_1304.field_6171);
    }
}
