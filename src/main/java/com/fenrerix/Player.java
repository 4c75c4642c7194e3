/*
 * Holds the runner's position, state and collision box. update advances one step: the jump states
 * add velocity to y and subtract accel, snapping back to the ground height of 46. GAME_OVER
 * applies the same fall while spinning 10 degrees per step. State constants are instance fields,
 * compared against state.
 */
package com.fenrerix;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Player {
	public float x, y;
	public TextureRegion rgn;
	public float accel;
	public float max_jmp;
	public float velocity;
	public float rotation;
	public boolean nextRoll;
	public final int RUNNING = 1;
	public final int JUMPING = 2;
	public final int DOUBLE_JUMPING = 3;
	public final int ROLLING = 4;
	public final int GAME_OVER = 5;
	public Rectangle bounds;
	public int state;

	public Player(TextureRegion region, float max_jump, float acceleration) {
		this.bounds = new Rectangle();
		initialize(region, max_jump, acceleration);
	}

	public void initialize(TextureRegion region, float max_jump, float acceleration) {
		this.state = RUNNING;
		this.accel = acceleration;
		this.max_jmp = max_jump;
		this.velocity = max_jmp;
		this.rgn = region;
		this.y = 46f;
		this.x = 10f;
	}

	public void update() {
		if (this.state == JUMPING) {
			this.y = this.y + this.velocity;
			this.velocity = this.velocity - this.accel;
			// After velocity is reduced, y + velocity is the next position, so this lands the
			// player one step early instead of sinking below 46. With y = 50 and velocity -5, 50 <
			// 51 lands.
			if (this.y < 46 - this.velocity) {
				this.state = RUNNING;
				this.velocity = this.max_jmp;
				this.y = 46f;
			}

		}
		if (this.state == DOUBLE_JUMPING) {
			this.y = this.y + this.velocity;
			this.velocity = this.velocity - this.accel;
			if (this.y < 46 - this.velocity) {
				this.state = RUNNING;
				this.velocity = this.max_jmp;
				this.y = 46f;
			}
		}
		if (this.state == GAME_OVER) {
			this.y = this.y + this.velocity;
			this.velocity = this.velocity - this.accel;
			this.rotation += 10f;
			// Once fully below the bottom edge, y is pinned there and velocity is reset to
			// max_jmp.
			if (this.y < -this.rgn.getRegionHeight()) {
				this.velocity = this.max_jmp;
				this.y = -this.rgn.getRegionHeight();
			}
		}
		if (state == ROLLING) {
			// The rolling box sits 15 below y and uses half the sprite height minus 30.
			this.bounds.set(this.x + 10, this.y - 15, this.rgn.getRegionWidth() - 20, this.rgn.getRegionHeight() / 2 - 30);
		} else {
			this.bounds.set(this.x + 15, this.y + 15, this.rgn.getRegionWidth() - 30, this.rgn.getRegionHeight() - 30);
		}
	}
}
