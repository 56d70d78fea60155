/*
 * A mutable 2D point; add changes it in place and returns it for chaining.
 */
package com.valnelin.snow.framework;

public class Vector2 {

	public float x, y;

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 add(float x, float y) {
		this.x += x;
		this.y += y;
		return this;
	}
}
