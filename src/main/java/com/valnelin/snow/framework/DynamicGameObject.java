package com.valnelin.snow.framework;

/**
 * An object that moves; position is its centre.
 */
public class DynamicGameObject {

	public final Vector2 position;

	public DynamicGameObject(float x, float y, float width, float height) {
		position = new Vector2(x, y);
	}
}
