// Minecraft stand-in.
package net.minecraft.core

class BlockPos(val y: Int)
