/*
 * Accumulates sprites between beginBatch and endBatch in a float array, then copies them into a
 * direct buffer and issues one glDrawElements over a prebuilt index buffer. beginBatch binds the
 * texture and resets the counts, so every sprite in a batch must come from that texture. No batch
 * may hold more than maxSprites sprites.
 */
package com.valnelin.snow.framework.gl;

import com.valnelin.snow.framework.Graphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects textured quads, each centred on its x, y, and draws them all in one call at endBatch.
 * A vertex is x, y, u, v; a sprite has four vertices and six indices.
 */
public class LWSpriteBatcher {

	private static final int VERTEX_SIZE = 4;

	private final Graphics graphics;
	private final float[] verticesBuffer;
	private final FloatBuffer vertices;
	private final ShortBuffer indices;
	private int bufferIndex;
	private int numSprites;

	public LWSpriteBatcher(Graphics graphics, int maxSprites) {
		this.graphics = graphics;
		// Four vertices of four floats each: 100 sprites need 1600 floats, and the direct buffer
		// holds that many at 4 bytes a float.
		verticesBuffer = new float[maxSprites * 4 * VERTEX_SIZE];
		vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2)
				.order(ByteOrder.nativeOrder()).asShortBuffer();
		// Each quad is two triangles sharing a diagonal: sprite 1 uses vertices 4 to 7, with
		// indices 4, 5, 6, 6, 7, 4.
		for (int i = 0, j = 0; i < maxSprites; i++, j += 4) {
			indices.put(new short[] { (short) j, (short) (j + 1), (short) (j + 2),
					(short) (j + 2), (short) (j + 3), (short) j });
		}
		indices.flip();
	}

	public void beginBatch(LWTexture texture) {
		texture.bind();
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		GL10 gl = graphics.getGL();
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);
		vertices.flip();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		// Both pointers share one buffer with a 16-byte stride. Position 2 makes texture
		// coordinates start at the third float of each vertex, and resetting the position to 0
		// returns the buffer to its start.
		gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
		vertices.position(0);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	public void drawSprite(float x, float y, float width, float height, LWTextureRegion region) {
		drawSprite(x, y, width, height, 0, region);
	}

	public void drawSprite(float x, float y, float width, float height, float angle,
			LWTextureRegion region) {
		float halfWidth = width / 2;
		float halfHeight = height / 2;
		// Corners rotate about x, y by angle degrees; with angle 0, cos is 1 and sin is 0, so the
		// corners are just x ± halfWidth and y ± halfHeight.
		double rad = Math.toRadians(angle);
		float cos = (float) Math.cos(rad);
		float sin = (float) Math.sin(rad);
		// corners bottom left, bottom right, top right, top left; v grows downwards in the image
		vertex(x - halfWidth * cos + halfHeight * sin, y - halfWidth * sin - halfHeight * cos,
				region.u1, region.v2);
		vertex(x + halfWidth * cos + halfHeight * sin, y + halfWidth * sin - halfHeight * cos,
				region.u2, region.v2);
		vertex(x + halfWidth * cos - halfHeight * sin, y + halfWidth * sin + halfHeight * cos,
				region.u2, region.v1);
		vertex(x - halfWidth * cos - halfHeight * sin, y - halfWidth * sin + halfHeight * cos,
				region.u1, region.v1);
		numSprites++;
	}

	private void vertex(float x, float y, float u, float v) {
		verticesBuffer[bufferIndex++] = x;
		verticesBuffer[bufferIndex++] = y;
		verticesBuffer[bufferIndex++] = u;
		verticesBuffer[bufferIndex++] = v;
	}
}
