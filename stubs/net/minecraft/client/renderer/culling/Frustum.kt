// Minecraft stand-in.
package net.minecraft.client.renderer.culling

class Frustum
