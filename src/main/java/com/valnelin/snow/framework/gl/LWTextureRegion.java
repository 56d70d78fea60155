package com.valnelin.snow.framework.gl;

/**
 * A rectangle of a texture in pixels, kept as texture coordinates.
 */
public class LWTextureRegion {

	public final float u1, v1, u2, v2;
	public final LWTexture texture;

	public LWTextureRegion(LWTexture texture, float x, float y, float width, float height) {
		this.texture = texture;
		u1 = x / texture.width;
		v1 = y / texture.height;
		u2 = u1 + width / texture.width;
		v2 = v1 + height / texture.height;
	}
}
