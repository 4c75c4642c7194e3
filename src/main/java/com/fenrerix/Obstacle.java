/*
 * A poolable obstacle that moves left by the given speed on each update. Its name, "bot" or "top",
 * picks the start height and how far the collision box is inset from the sprite.
 */
package com.fenrerix;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Pool;

public class Obstacle implements Pool.Poolable{
	public float x, y;
	public TextureRegion rgn;
	public Rectangle bounds;
	public String obstacle_name;
	
	public Obstacle(TextureRegion texture, String name) {
		obstacle_name = name;
		rgn = texture;
		bounds = new Rectangle();
		if (obstacle_name == "bot") {
			x = 800;
			y = 20f;
		}
		if (obstacle_name == "top") {
			x = 800;
			y = 140f;
		}
	}

	public void update(float speed) {
		x = x - speed;
		if (obstacle_name == "bot") {
			// The box is narrower than the sprite; a 100-wide region gives a 30-wide box starting
			// at x + 25.
			bounds.set(x + 25, y, (rgn.getRegionWidth() - 70), (rgn.getRegionHeight() - 15));
		}
		if (obstacle_name == "top") {
			bounds.set(x + 20, y + 10, (rgn.getRegionWidth() - 40), (rgn.getRegionHeight()));
		}
	}

	@Override
	public void reset() {
		// Only bounds and x are cleared; y, name and region keep their values for reuse.
		bounds.set(0, 0, 0, 0);
		x = 0;
	}

}
