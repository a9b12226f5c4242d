// Minecraft stand-in; main is its game loop.
package net.minecraft.client

import com.mojang.blaze3d.vertex.PoseStack
import net.minecraft.client.player.AbstractClientPlayer
import net.minecraft.client.renderer.entity.EntityRenderDispatcher

object Minecraft {
    val entityRenderDispatcher = EntityRenderDispatcher()

    fun getInstance() = this
}

fun main(args: Array<String>) {
    val dispatcher = Minecraft.getInstance().entityRenderDispatcher
    dispatcher.onResourceManagerReload()
    val players = args.map { it.split(":").let { (name, model) -> AbstractClientPlayer(name, model) } }
    for (frame in 1..3) {
        for (player in players) {
            val renderer = dispatcher.getRenderer(player)
            // Yaw and partial tick stay zero, unlike the real render loop's live values.
            renderer.render(player, 0f, 0f, PoseStack(), { println("frame $frame ${renderer.javaClass.simpleName}: $it") }, renderer.getPackedLightCoords(player, 0f))
        }
        Thread.sleep(100)
    }
}
