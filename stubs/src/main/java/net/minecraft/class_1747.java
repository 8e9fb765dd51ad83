// Stand-in for Minecraft's BlockItem: the item of a block; placing it sets the block, loads its saved data and calls onPlaced.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
        block.item = this;
    }

    public void place(class_1937 world, class_2338 pos, class_1657 player, class_1799 stack) {
        class_2680 state = block.getDefaultState();
        world.method_8652(pos, state, 11);
        class_9279 data = stack.method_58694(class_9334.field_49611);
        class_2586 blockEntity = world.method_8321(pos);
        if (data != null && blockEntity != null) {
            blockEntity.load(data.method_57461());
        }
        block.method_9567(world, pos, state, player, stack);
        if (!player.method_68878()) {
            stack.method_7934(1);
        }
    }
}
