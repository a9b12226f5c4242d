// Minecraft stand-in.
package net.minecraft.client.renderer

/**
 * The real interface hands out vertex buffers per render type rather than taking drawn objects.
 */
fun interface MultiBufferSource {
    fun draw(thing: Any)
}
