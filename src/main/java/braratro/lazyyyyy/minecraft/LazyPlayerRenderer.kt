/*
 * Stands in for each player-model renderer until the real one is built. Before then, calls are
 * answered by this object's own PlayerRenderer superclass. The first call that reaches handle runs
 * the wrapped factory once, on an IO-dispatcher coroutine. Its result replaces this proxy under
 * the same type key in the dispatcher's playerRenderers and is announced on onAddLayer. After
 * that, calls on the proxy are forwarded to the built renderer. lazyPlayerRenderers builds one
 * proxy per registered provider.
 */
package braratro.lazyyyyy.minecraft

import com.mojang.blaze3d.vertex.PoseStack
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.Font
import net.minecraft.client.player.AbstractClientPlayer
import net.minecraft.client.renderer.MultiBufferSource
import net.minecraft.client.renderer.culling.Frustum
import net.minecraft.client.renderer.entity.EntityRenderer
import net.minecraft.client.renderer.entity.EntityRendererProvider
import net.minecraft.client.renderer.entity.EntityRenderers
import net.minecraft.client.renderer.entity.player.PlayerRenderer
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite
import net.minecraft.core.BlockPos
import net.minecraft.network.chat.Component
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.phys.Vec3
import braratro.lazyyyyy.mixin.lazy_entity_renderers.EntityRendererAccessor

class LazyPlayerRenderer(val type: String, val context: EntityRendererProvider.Context, val wrapped: () -> EntityRenderer<AbstractClientPlayer>) : PlayerRenderer(context, false) {
    companion object {
        /**
         * Shared by all instances, it carries the type key, context and built renderer. It has no
         * replay, so an emission made while nothing collects is lost.
         */
        val onAddLayer = MutableSharedFlow<Triple<String, EntityRendererProvider.Context, EntityRenderer<AbstractClientPlayer>>>()
    }

    /**
     * CoroutineStart.LAZY keeps the factory from running at construction; handle starts it.
     */
    val loading: Deferred<EntityRenderer<AbstractClientPlayer>> = CoroutineScope(Dispatchers.IO + CoroutineName("Lazy Player Renderer $type")).async(start = CoroutineStart.LAZY) {
        wrapped().also {
            Minecraft.getInstance().entityRenderDispatcher.playerRenderers[type] = it
            // runBlocking holds this IO thread until every active collector has received the
            // triple.
            runBlocking {
                onAddLayer.emit(Triple(type, context, it))
            }
        }
    }

    /**
     * Each override below goes through handle. Protected members of the built renderer are reached
     * by casting to EntityRendererAccessor.
     */
    override fun getPackedLightCoords(entity: AbstractClientPlayer, partialTicks: Float): Int = handle({ it.getPackedLightCoords(entity, partialTicks) }, { super.getPackedLightCoords(entity, partialTicks) })

    protected override fun getSkyLightLevel(entity: AbstractClientPlayer, blockPos: BlockPos): Int = handle({ (it as EntityRendererAccessor).invokeGetSkyLightLevel(entity, blockPos) }, { super.getSkyLightLevel(entity, blockPos) })

    protected override fun getBlockLightLevel(entity: AbstractClientPlayer, blockPos: BlockPos): Int = handle({ (it as EntityRendererAccessor).invokeGetBlockLightLevel(entity, blockPos) }, { super.getBlockLightLevel(entity, blockPos) })

    override fun shouldRender(entity: AbstractClientPlayer, frustum: Frustum, camX: Double, camY: Double, camZ: Double): Boolean = handle({ it.shouldRender(entity, frustum, camX, camY, camZ) }, { super.shouldRender(entity, frustum, camX, camY, camZ) })

    override fun getRenderOffset(entity: AbstractClientPlayer, partialTicks: Float): Vec3 = handle({ it.getRenderOffset(entity, partialTicks) }, { super.getRenderOffset(entity, partialTicks) })

    override fun render(entity: AbstractClientPlayer, entityYaw: Float, partialTicks: Float, poseStack: PoseStack, multiBufferSource: MultiBufferSource, packedLight: Int) = handle({ it.render(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight) }, { super.render(entity, entityYaw, partialTicks, poseStack, multiBufferSource, packedLight) })

    override fun shouldShowName(entity: AbstractClientPlayer): Boolean = handle({ (it as EntityRendererAccessor).invokeShouldShowName(entity) }, { super.shouldShowName(entity) })

    /**
     * Before loading, this returns the missing-texture location rather than the superclass
     * texture.
     */
    override fun getTextureLocation(entity: AbstractClientPlayer): ResourceLocation = handle({ it.getTextureLocation(entity) }, { MissingTextureAtlasSprite.getLocation() })

    override fun getFont(): Font = handle({ it.font }, { super.getFont() })

    protected override fun renderNameTag(entity: AbstractClientPlayer, component: Component, poseStack: PoseStack, multiBufferSource: MultiBufferSource, packedLight: Int) = handle({ (it as EntityRendererAccessor).invokeRenderNameTag(entity, component, poseStack, multiBufferSource, packedLight) }, { super.renderNameTag(entity, component, poseStack, multiBufferSource, packedLight) })

    // Delegates to the wrapped renderer once loaded; otherwise starts loading and uses the fallback
    private fun <R> handle(loaded: (EntityRenderer<AbstractClientPlayer>) -> R, fallback: () -> R): R = if (this.loading.isCompleted) {
        loaded(this.loading.getCompleted())
    } else {
        // In this branch the job is not yet complete, so isActive is false only before start. The
        // job is therefore started once, and calls made while it runs go straight to the fallback.
        if (!this.loading.isActive) this.loading.start()
        fallback()
    }
}

/**
 * Keeps the provider map's type keys, and provider.create(context) waits until first use.
 */
fun lazyPlayerRenderers(context: EntityRendererProvider.Context) =
    EntityRenderers.PLAYER_PROVIDERS.mapValuesTo(HashMap<String, EntityRenderer<AbstractClientPlayer>>()) { (type, provider) -> LazyPlayerRenderer(type, context) { provider.create(context) } }
