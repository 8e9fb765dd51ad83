// Stand-in for Minecraft's NoteBlockInstrument: the instrument a block gives a note block.
package net.minecraft;

public enum class_2766 {
    field_12651
}
