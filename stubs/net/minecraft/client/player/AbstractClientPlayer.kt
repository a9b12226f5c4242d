// Minecraft stand-in.
package net.minecraft.client.player

import net.minecraft.world.entity.Entity

/**
 * Model name is fixed here, while the real player reads it from its skin info.
 */
class AbstractClientPlayer(name: String, val modelName: String) : Entity(name)
