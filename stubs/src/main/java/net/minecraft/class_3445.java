// Stand-in for Minecraft's Stat: a stat type and a value, equal by value so players can count them.
package net.minecraft;

public record class_3445<T>(class_3448<T> type, T value) {
}
