// Minecraft stand-in.
package net.minecraft.client.renderer.entity.player

import net.minecraft.client.player.AbstractClientPlayer
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.resources.ResourceLocation

/**
 * Ignores slim, which picks Minecraft's slim-armed model.
 */
open class PlayerRenderer(context: EntityRendererProvider.Context, slim: Boolean) : EntityRenderer<AbstractClientPlayer>(context) {
    override fun getTextureLocation(entity: AbstractClientPlayer) = ResourceLocation("skins/${entity.name}")
}
