/*
 * Exposes EntityRenderer's protected light-level, name-tag check and name-tag draw methods as
 * public calls on any renderer cast to this interface. Each invoker targets the method named
 * without its invoke prefix, and remap = false keeps those names unmapped.
 */
package braratro.lazyyyyy.mixin.lazy_entity_renderers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(value = EntityRenderer.class, remap = false)
public interface EntityRendererAccessor {
    @Invoker
    int invokeGetSkyLightLevel(Entity entity, BlockPos blockPos);
    @Invoker
    int invokeGetBlockLightLevel(Entity entity, BlockPos blockPos);
    @Invoker
    boolean invokeShouldShowName(Entity entity);
    @Invoker
    void invokeRenderNameTag(Entity entity, Component component, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight);
}
