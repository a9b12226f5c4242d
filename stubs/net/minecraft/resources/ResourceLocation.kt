// Minecraft stand-in.
package net.minecraft.resources

data class ResourceLocation(val path: String)
