// Stand-in for Minecraft's World: block states and block entities by position, time, entities, players; records neighbor updates.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1936 {
    public final class_5819 field_9229 = new class_5819();
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    protected final List<class_1657> players = new ArrayList<>();
    public final List<class_2338> neighborUpdates = new ArrayList<>();
    private long time;

    public abstract boolean method_8608();

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.AIR.getDefaultState());
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * The flags are ignored, and unlike Minecraft no neighbor updates, added-block hook or
     * listener calls happen. Only the old block's removal hook (on a server world) and the block
     * entity swap run.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        states.put(pos, state);
        class_2586 blockEntity = blockEntities.get(pos);
        if (old.method_26204() == state.method_26204()) {
            if (blockEntity != null) {
                blockEntity.setCachedState(state);
            }
            return true;
        }
        if (this instanceof class_3218 serverWorld) {
            old.method_26204().method_66388(old, serverWorld, pos, false);
        }
        if (blockEntity != null) {
            blockEntities.remove(pos);
            blockEntity.method_66473(pos, old);
        }
        if (state.method_26204() instanceof class_2237 provider) {
            class_2586 created = provider.method_10123(pos, state);
            created.method_31662(this);
            blockEntities.put(pos, created);
        }
        return true;
    }

    public void tick() {
        time++;
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            if (blockEntities.get(blockEntity.method_11016()) == blockEntity) {
                tickBlockEntity(blockEntity);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(T blockEntity) {
        class_2338 pos = blockEntity.method_11016();
        class_2680 state = method_8320(pos);
        class_5558<T> ticker = ((class_2237) state.method_26204()).method_31645(this, state, (class_2591<T>) blockEntity.method_11017());
        if (ticker != null) {
            ticker.tick(this, pos, state, blockEntity);
        }
    }

    public long method_8510() {
        return time;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public List<? extends class_1657> method_18456() {
        return players;
    }

    public void addPlayer(class_1657 player) {
        players.add(player);
    }

    /**
     * This only records the position; no neighbor block is told of the change.
     */
    public void method_8408(class_2338 pos, class_2248 block) {
        neighborUpdates.add(pos);
    }

    /**
     * This is empty here, where Minecraft updates nearby comparators.
     */
    public void method_8455(class_2338 pos, class_2248 block) {
    }

    public class_5819 method_8409() {
        return field_9229;
    }

    public void method_43276(class_5712 event, class_2338 pos, class_5712.class_7397 emitter) {
    }
}
