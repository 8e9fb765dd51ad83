// Stand-in for Minecraft's BundleItem: puts stacks into its contents and takes the selected one out on slot clicks.
package net.minecraft;

public class class_5537 extends class_1792 {
    public class_5537(class_1792.class_1793 settings) {
        super(settings);
    }

    public boolean method_31565(class_1799 stack, class_1735 slot, class_5536 clickType, class_1657 player) {
        class_9276 contents = stack.method_58694(class_9334.field_49650);
        if (contents == null) {
            return false;
        }
        class_9276.class_9277 builder = new class_9276.class_9277(contents);
        class_1799 slotStack = slot.method_7677();
        if (clickType == class_5536.field_27013 && !slotStack.method_7960()) {
            playSound(player, builder.method_57431(slot, player) > 0 ? class_3417.field_34376 : class_3417.field_52372);
        } else if (clickType == class_5536.field_27014 && slotStack.method_7960()) {
            class_1799 removed = builder.method_57430();
            if (removed != null) {
                class_1799 rest = slot.insertStack(removed, removed.method_7947());
                // The rest is added back even when empty, and the remove sound plays either way.
                // Minecraft adds back only a non-empty rest and plays the sound only when nothing
                // is left over.
                builder.method_57432(rest);
                playSound(player, class_3417.field_34377);
            }
        } else {
            return false;
        }
        stack.method_57379(class_9334.field_49650, builder.method_57435());
        method_64502(player);
        return true;
    }

    public boolean method_31566(class_1799 stack, class_1799 otherStack, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorStackReference) {
        class_9276 contents = stack.method_58694(class_9334.field_49650);
        if (contents == null) {
            return false;
        }
        class_9276.class_9277 builder = new class_9276.class_9277(contents);
        if (clickType == class_5536.field_27013 && !otherStack.method_7960()) {
            playSound(player, slot.method_32754(player) && builder.method_57432(otherStack) > 0 ? class_3417.field_34376 : class_3417.field_52372);
        } else if (clickType == class_5536.field_27014 && otherStack.method_7960() && slot.method_32754(player)) {
            class_1799 removed = builder.method_57430();
            if (removed != null) {
                playSound(player, class_3417.field_34377);
                cursorStackReference.method_32332(removed);
            }
        } else {
            return false;
        }
        stack.method_57379(class_9334.field_49650, builder.method_57435());
        method_64502(player);
        return true;
    }

    private static void playSound(class_1657 player, class_3414 sound) {
        player.method_5783(sound, 0.8f, 0.8f + player.method_73183().method_8409().method_43057() * 0.4f);
    }

    protected void method_64502(class_1657 user) {
        if (user.field_7512 != null) {
            user.field_7512.method_7609(user.method_31548());
        }
    }
}
