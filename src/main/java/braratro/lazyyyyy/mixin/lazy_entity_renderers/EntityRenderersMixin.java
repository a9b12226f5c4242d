/*
 * Swaps the player renderer map that EntityRenderers builds for the one lazyPlayerRenderers
 * returns from the same context.
 */
package braratro.lazyyyyy.mixin.lazy_entity_renderers;

import braratro.lazyyyyy.minecraft.LazyPlayerRendererKt;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = EntityRenderers.class, remap = false)
public class EntityRenderersMixin {
    @Inject(method = "createPlayerRenderers", at = @At("HEAD"), cancellable = true)
    private static void lazyPlayerRenderers(EntityRendererProvider.Context context, CallbackInfoReturnable<Object> info) {
        // Setting a return value at HEAD cancels the original body, which needs cancellable =
        // true, so the normal player providers never build.
        info.setReturnValue(LazyPlayerRendererKt.lazyPlayerRenderers(context));
    }
}
