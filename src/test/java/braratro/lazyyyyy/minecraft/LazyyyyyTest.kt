/*
 * Tests ObservableMap and the lazy player renderer. The map test shows that the lookup function's
 * answer comes before the copied entries, and that a null answer falls back to them. The renderer
 * test shows that a LazyPlayerRenderer first answers with the missing texture. Once loading
 * completes, it matches the built renderer, is replaced by it in the dispatcher and emits the
 * model name, context and renderer on onAddLayer.
 */
package braratro.lazyyyyy.minecraft

import braratro.lazyyyyy.mixin.lazy_entity_renderers.EntityRendererAccessor
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.first
import net.minecraft.client.Minecraft
import net.minecraft.client.player.AbstractClientPlayer
import net.minecraft.client.renderer.texture.MissingTextureAtlasSprite
import kotlin.test.*

class LazyyyyyTest {
    @Test
    fun observableMapAsksOnGetBeforeTheCopiedEntries() {
        val map = ObservableMap(mapOf("a" to 1, "b" to 2)) { if (it == "a") 10 else null }
        assertEquals(10, map["a"])
        assertEquals(2, map["b"])
    }

    @Test(timeout = 5000)
    fun lazyPlayerRendererBuildsOnFirstUseThenStandsAside() = runBlocking {
        val alex = AbstractClientPlayer("Alex", "slim")
        val dispatcher = Minecraft.getInstance().entityRenderDispatcher
        dispatcher.onResourceManagerReload()
        val lazy = dispatcher.getRenderer(alex) as LazyPlayerRenderer
        // Starting undispatched subscribes to onAddLayer before the renderer is first used, so an
        // emission from the build cannot be missed.
        val added = async(start = CoroutineStart.UNDISPATCHED) { LazyPlayerRenderer.onAddLayer.first() }
        assertEquals(MissingTextureAtlasSprite.getLocation(), lazy.getTextureLocation(alex))
        val built = lazy.loading.await()
        assertEquals(built.getTextureLocation(alex), lazy.getTextureLocation(alex))
        assertSame(built, dispatcher.getRenderer(alex))
        assertEquals(Triple("slim", lazy.context, built), added.await())
        assertTrue((lazy as EntityRendererAccessor).invokeShouldShowName(alex))
    }
}
