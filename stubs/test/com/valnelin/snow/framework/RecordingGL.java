/*
 * Stand-in for the GL10 that GLSurfaceView's GL thread hands the renderer; that thread and the GPU
 * can't run under Robolectric. It draws nothing: it records the texture bound and each draw call
 * with its index count and vertices, and hands out ids for glGenTextures.
 */
package com.valnelin.snow.framework;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class RecordingGL implements InvocationHandler {

	/** One glDrawElements: the texture bound, the index count and each vertex as x, y, u, v. */
	public static class Draw {
		public int texture;
		public int count;
		public float[] vertices;

		public int sprites() {
			return count / 6;
		}

		/** The centre of sprite i: x, y. */
		public float[] centre(int i) {
			float x = 0, y = 0;
			for (int v = 0; v < 4; v++) {
				x += vertices[i * 16 + v * 4] / 4;
				y += vertices[i * 16 + v * 4 + 1] / 4;
			}
			return new float[] { x, y };
		}
	}

	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);
	public final List<Draw> draws = new ArrayList<Draw>();
	private int bound;
	private int nextId;
	private FloatBuffer vertexPointer;

	public Object invoke(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "glGenTextures":
			((int[]) args[1])[(Integer) args[2]] = ++nextId;
			break;
		case "glBindTexture":
			bound = (Integer) args[1];
			break;
		case "glVertexPointer":
			vertexPointer = ((FloatBuffer) args[3]).duplicate();
			break;
		case "glDrawElements":
			Draw draw = new Draw();
			draw.texture = bound;
			draw.count = (Integer) args[1];
			draw.vertices = new float[vertexPointer.remaining()];
			vertexPointer.get(draw.vertices);
			draws.add(draw);
			break;
		}
		return null;
	}
}
