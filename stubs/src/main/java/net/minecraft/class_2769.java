// Stand-in for Minecraft's Property: a block state property and its possible values.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    public abstract List<T> getValues();
}
