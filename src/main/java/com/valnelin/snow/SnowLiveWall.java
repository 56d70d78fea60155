/*
 * Live wallpaper service that loads Settings when it is created and gives every new engine a
 * SnowRender, passing the engine as Live and the service as Context.
 */
package com.valnelin.snow;

import android.service.wallpaper.WallpaperService;

import com.valnelin.snow.framework.BaseWallpaperService;

public class SnowLiveWall extends BaseWallpaperService {
	
	@Override
    public void onCreate() {
        super.onCreate();
        Settings.load(this);
        
    }
	
	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new LWEngine();
	}
	
	class LWEngine extends BaseGLEngine {

		@Override
		public void initRenderer() {
			renderer = new SnowRender(this, SnowLiveWall.this);
		}

	}
}
