// Minecraft stand-in.
package net.minecraft.network.chat

data class Component(val text: String)
