/*
 * One spinning snowflake: each update moves it vertically by velocity times the frame time and
 * turns it at a fixed rate, wrapping it to the top after the bottom edge.
 */
package com.valnelin.snow.object;

import com.valnelin.snow.Settings;
import com.valnelin.snow.framework.DynamicGameObject;

public class Snow  extends DynamicGameObject {

	public float angle = 0.0f;
	public float widht;
	public float height;
	public int stageType;
	public float velocity;
	public float angleVelocity;

	public Snow(float x, float y, float width, float height, int stageType) {
		super(x, y, width, height);
		this.widht = width;
		this.height = height;
		this.stageType = stageType;
		
		velocity = Settings.snow_speed;
		angleVelocity = (Settings.rnd.nextFloat() > 0.5) ?  -20 : 20;
	}
	
	public void update(float deltaTime){
		
		position.add(0, velocity*deltaTime);
		angle +=  angleVelocity*deltaTime;
		
		// once fully past the bottom edge, wrap back to the top
		if(position.y < (0-height/2)){
			// 1600 is the top of the 10-row grid of 160-unit cells that World fills.
			position.y = 800*2;
		}
		if(angle > 360){
			angle = 0;
		}
		if(angle < -360){
			angle = 0;
		}
	}

}
