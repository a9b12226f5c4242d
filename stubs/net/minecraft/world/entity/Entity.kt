// Minecraft stand-in.
package net.minecraft.world.entity

import net.minecraft.core.BlockPos

open class Entity(val name: String) {
    /**
     * Fixed at y 64, while Minecraft's follows the entity.
     */
    val blockPosition = BlockPos(64)
}
