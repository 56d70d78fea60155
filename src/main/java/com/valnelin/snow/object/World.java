/*
 * Builds 30 snowflakes on a 3-by-10 grid of 160-unit cells and advances them all each frame. It
 * can also push a changed speed setting onto existing flakes, since each Snow reads the speed only
 * when it is constructed.
 */
package com.valnelin.snow.object;

import com.valnelin.snow.Settings;

import java.util.ArrayList;
import java.util.List;

public class World {
	private  final int SNOW_WIDTH1 = 100;
	private  final int SNOW_HEIGHT1 = 100;
	private  final int SNOW_WIDTH2 = 80;
	private  final int SNOW_HEIGHT2 = 80;
	private  final int SNOW_WIDTH3 = 60;
	private  final int SNOW_HEIGHT3 = 60;
	private  final int SNOW_WIDTH4 = 40;
	private  final int SNOW_HEIGHT4 = 40;
	private  final int WORLD_SNOW_WIDHT = 3;
	private  final int WORLD_SNOW_HEIGHT = 10;
	public final int LIMIT_SNOW  = WORLD_SNOW_HEIGHT*WORLD_SNOW_WIDHT;
	
	public List<Snow> snow_list;
	
	public World() {

		snow_list = new ArrayList<Snow>(LIMIT_SNOW);
		setSnowObject();
		
		
	}

	// places one snowflake of random size in each 160x160 cell of the grid
	private void setSnowObject() {
		float snow_width, snow_height;
		float ran;
		for (int i = 0; i < WORLD_SNOW_HEIGHT; i++) {
			for (int j = 0; j < WORLD_SNOW_WIDHT; j++) {
				ran = Settings.rnd.nextFloat();
				// ran below 0.2 gives size 100, below 0.4 gives 80, below 0.7 gives 60, else 40,
				// so the odds are 20/20/30/30 percent; e.g. ran 0.55 picks 60.
				if(ran < 0.2){
					snow_width = SNOW_WIDTH1;
					snow_height = SNOW_HEIGHT1;
				}
				else if(ran < 0.4){
					snow_width = SNOW_WIDTH2;
					snow_height = SNOW_HEIGHT2;
				}
				else if(ran < 0.7){
					snow_width = SNOW_WIDTH3;
					snow_height = SNOW_HEIGHT3;
				}
				else{
					snow_width = SNOW_WIDTH4;
					snow_height = SNOW_HEIGHT4;
				}
				
				// Column j spans x from 160j to 160j+159 and row i spans y the same way, so flakes
				// fill 0..479 by 0..1599; stageType is a random 0..9.
				snow_list.add(new Snow(Settings.rnd.nextInt(160) + 160*j, Settings.rnd.nextInt(160) + 160*i, snow_width, snow_height, Settings.rnd.nextInt(10)));
			}
		}
	}
	
	public void update(float deltaTime){
		for(int i = 0 ; i < snow_list.size() ; i++){
			snow_list.get(i).update(deltaTime);
		}
	}
	
	public void snowVelocityUpdate(){
		int len = snow_list.size();
		for(int i = 0 ; i < len; i++){
			snow_list.get(i).velocity = Settings.snow_speed;
		}
	}
}
