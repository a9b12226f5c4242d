// Minecraft stand-in.
package net.minecraft.client.renderer.texture

import net.minecraft.resources.ResourceLocation

object MissingTextureAtlasSprite {
    /**
     * Minecraft names this location missingno.
     */
    fun getLocation() = ResourceLocation("missing")
}
