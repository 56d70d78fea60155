/*
 * Draws and animates the snow wallpaper: init loads textures and settings and builds the World,
 * camera and batcher, update advances the world each frame, and present draws the background and
 * then, when enabled, every snowflake. resume reloads assets and runs Settings.load again, so
 * choices saved in SettingActivity take effect when the wallpaper becomes visible again.
 */
package com.valnelin.snow;

import android.content.Context;

import com.valnelin.snow.framework.BaseRenderer;
import com.valnelin.snow.framework.Live;
import com.valnelin.snow.framework.gl.LWCamera2D;
import com.valnelin.snow.framework.gl.LWSpriteBatcher;
import com.valnelin.snow.framework.gl.LWTextureRegion;
import com.valnelin.snow.object.Snow;
import com.valnelin.snow.object.World;

import javax.microedition.khronos.opengles.GL10;

public class SnowRender extends BaseRenderer {

	private LWSpriteBatcher batcher;
	private LWCamera2D guiCam;		
	private World world;				
	private Context context;

	public SnowRender(Live live, Context context) {
		super(live, context);
		this.context = context;
	}

	@Override
	public void init(GL10 gl) {
		Assets.load(fileIO, gl);
		Settings.load(context);

		world = new World();
		batcher = new LWSpriteBatcher(graphics, 500);
		guiCam = new LWCamera2D(graphics, Settings.FRUSTUM_WIDTH,
				Settings.FRUSTUM_HEIGHT);
	}

	@Override
	public void resume() {
		Assets.reload();
		Settings.load(context);
	}

	@Override
	public void update(float deltaTime) {
		
		world.update(deltaTime);
		world.snowVelocityUpdate();
	}

	@Override
	public void present(float deltaTime) {
		
		GL10 gl = graphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);

			// Background types 1 and 2 live in the first texture, the rest in the second
			if (Settings.background_type == 1
					|| Settings.background_type == 2)
				batcher.beginBatch(Assets.background1);
			else
				batcher.beginBatch(Assets.background2);
			
			// A sprite centered at half the frustum size and as large as the frustum, at 240, 400
			// with size 480 by 800, covers the whole view.
			batcher.drawSprite(Settings.FRUSTUM_WIDTH / 2,
					Settings.FRUSTUM_HEIGHT / 2,
					Settings.FRUSTUM_WIDTH, Settings.FRUSTUM_HEIGHT,
					getBackgroundTexture(Settings.background_type));
			batcher.endBatch();

		// Source-alpha blending is enabled only for the snow, so the background shows through the
		// flakes' transparent edges.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		if (Settings.snow_enabled) {
			batcher.beginBatch(Assets.item);
			for (int i = 0; i < world.snow_list.size(); i++) {
				Snow snow = world.snow_list.get(i);
				batcher.drawSprite(snow.position.x, snow.position.y,
						snow.widht, snow.height, snow.angle,
						getSnowTexture(snow.stageType));
			}
			batcher.endBatch();
		}


		// Blending is switched off again so the next frame's background is drawn opaque.
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause() {

	}

	@Override
	public void release() {

	}

	private LWTextureRegion getBackgroundTexture(int num) {
		// Types 1 to 3 pick their own region; any other value, 0 included, uses the fourth.
		return num == 1 ? Assets.rg_background1 : (num == 2 ? Assets.rg_background2
				: (num == 3 ? Assets.rg_background3 : Assets.rg_background4));
	}

	private LWTextureRegion getSnowTexture(int num) {
		// Stage types 0 to 8 map to snow1 through snow9; any other value uses snow10.
		return ((num == 0) ? Assets.snow1
				: (num == 1) ? Assets.snow2
						: (num == 2) ? Assets.snow3
								: (num == 3) ? Assets.snow4
										: (num == 4) ? Assets.snow5
												: (num == 5) ? Assets.snow6
														: (num == 6) ? Assets.snow7
																: (num == 7) ? Assets.snow8
																		: (num == 8) ? Assets.snow9
																				: Assets.snow10);
	}
}
