// Stand-in for Minecraft's GameEvent: a vibration-producing world event, with its emitter.
package net.minecraft;

public class class_5712 {
    public static final class_5712 field_28733 = new class_5712();

    public record class_7397(class_1297 sourceEntity, class_2680 affectedState) {
        public static class_7397 method_43286(class_1297 entity, class_2680 state) {
            return new class_7397(entity, state);
        }

        public static class_7397 method_43287(class_2680 state) {
            return new class_7397(null, state);
        }
    }
}
