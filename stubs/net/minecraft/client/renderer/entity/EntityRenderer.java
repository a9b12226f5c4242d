// Minecraft stand-in; implements EntityRendererAccessor as mixin weaving would.
package net.minecraft.client.renderer.entity;

import braratro.lazyyyyy.mixin.lazy_entity_renderers.EntityRendererAccessor;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public abstract class EntityRenderer<T extends Entity> implements EntityRendererAccessor {
    private final Font font;
    protected EntityRenderer(EntityRendererProvider.Context context) { font = context.getFont(); }
    public int getPackedLightCoords(T entity, float partialTicks) { return getBlockLightLevel(entity, entity.getBlockPosition()) << 4 | getSkyLightLevel(entity, entity.getBlockPosition()) << 20; }
    protected int getSkyLightLevel(T entity, BlockPos blockPos) { return Math.min(15, blockPos.getY()); }
    protected int getBlockLightLevel(T entity, BlockPos blockPos) { return 0; }
    /**
     * Never culls, unlike Minecraft's frustum check.
     */
    public boolean shouldRender(T entity, Frustum frustum, double camX, double camY, double camZ) { return true; }
    public Vec3 getRenderOffset(T entity, float partialTicks) { return new Vec3(); }
    public void render(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) {
        multiBufferSource.draw(getTextureLocation(entity));
        if (shouldShowName(entity)) renderNameTag(entity, new Component(entity.getName()), poseStack, multiBufferSource, packedLight);
    }
    /**
     * Any non-empty name shows here, while Minecraft needs the entity's own flag or a custom name
     * under the crosshair.
     */
    protected boolean shouldShowName(T entity) { return !entity.getName().isEmpty(); }
    public abstract ResourceLocation getTextureLocation(T entity);
    public Font getFont() { return font; }
    protected void renderNameTag(T entity, Component component, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) { multiBufferSource.draw(component); }
    public int invokeGetSkyLightLevel(Entity entity, BlockPos blockPos) { return getSkyLightLevel((T) entity, blockPos); }
    public int invokeGetBlockLightLevel(Entity entity, BlockPos blockPos) { return getBlockLightLevel((T) entity, blockPos); }
    public boolean invokeShouldShowName(Entity entity) { return shouldShowName((T) entity); }
    public void invokeRenderNameTag(Entity entity, Component component, PoseStack poseStack, MultiBufferSource multiBufferSource, int packedLight) { renderNameTag((T) entity, component, poseStack, multiBufferSource, packedLight); }
}
