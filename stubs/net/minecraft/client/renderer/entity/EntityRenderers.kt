// Minecraft stand-in; createPlayerRenderers is woven by EntityRenderersMixin.
package net.minecraft.client.renderer.entity

import braratro.lazyyyyy.minecraft.lazyPlayerRenderers
import net.minecraft.client.gui.Font
import net.minecraft.client.player.AbstractClientPlayer
import net.minecraft.client.renderer.entity.player.PlayerRenderer

fun interface EntityRendererProvider {
    fun create(context: Context): EntityRenderer<AbstractClientPlayer>

    class Context(val font: Font)
}

object EntityRenderers {
    val PLAYER_PROVIDERS = mapOf("default" to false, "slim" to true).mapValues { (_, slim) -> EntityRendererProvider { PlayerRenderer(it, slim) } }

    @JvmStatic
    fun createPlayerRenderers(context: EntityRendererProvider.Context) = lazyPlayerRenderers(context)
}

class EntityRenderDispatcher {
    var playerRenderers = mutableMapOf<String, EntityRenderer<AbstractClientPlayer>>()

    fun onResourceManagerReload() { playerRenderers = EntityRenderers.createPlayerRenderers(EntityRendererProvider.Context(Font())) }

    /**
     * An unknown model name throws here, where Minecraft falls back to the default renderer.
     */
    fun getRenderer(player: AbstractClientPlayer) = playerRenderers.getValue(player.modelName)
}
