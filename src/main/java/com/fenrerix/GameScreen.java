/*
 * Each render turns a tap into a jump, double jump or queued roll, runs the roll timer and updates
 * the player. It then spawns obstacles and moves them by SPEED, ending the run on an overlap and
 * scoring each one as it leaves. After a hit, input and obstacles freeze until the player has
 * dropped out of view, and then the game over screen shows. show resets everything for a new run.
 */
package com.fenrerix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

/**
 * The run. A tap on the upper half jumps (and double jumps while jumping), a tap on the lower half
 * rolls (on landing, when tapped in the air). "bot" obstacles are jumped and "top" ones rolled
 * under; each one passed scores 1, and a hit ends the run on the game over screen.
 */
public class GameScreen implements Screen {
	/**
	 * Static so the game over screen and tests can read the last run's score.
	 */
	public static int score;
	/**
	 * Pixels per frame, not per second.
	 */
	public final float SPEED = 6f;
	public final float ROLL_TIME = 1f;
	private final ForestGame game;
	private OrthographicCamera camera;
	private Vector3 touch_pos;
	public Player player;
	public Array<Obstacle> obstacles;
	private Pool<Obstacle> bot_pool;
	private Pool<Obstacle> top_pool;
	private float next_obstacle;
	private float roll_time;

	public GameScreen(final ForestGame game) {
		this.game = game;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800f, 480f);
		touch_pos = new Vector3();
		player = new Player(game.atlas.findRegion("player"), 14f, 0.7f);
		obstacles = new Array<Obstacle>();
		bot_pool = newPool("bot");
		top_pool = newPool("top");
	}

	private Pool<Obstacle> newPool(final String name) {
		return new Pool<Obstacle>() {
			@Override
			protected Obstacle newObject() {
				return new Obstacle(game.atlas.findRegion(name), name);
			}
		};
	}

	private void free(Obstacle obstacle) {
		(obstacle.obstacle_name == "bot" ? bot_pool : top_pool).free(obstacle);
	}

	@Override
	public void show() {
		score = 0;
		player.initialize(player.rgn, player.max_jmp, player.accel);
		player.rotation = 0;
		player.nextRoll = false;
		// Freed before the clear, or these objects would be lost to the pools.
		for (Obstacle obstacle : obstacles) {
			free(obstacle);
		}
		obstacles.clear();
		// So the first render spawns at once, as 0 - 6 is already <= 0.
		next_obstacle = 0;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.6117647059f, 0.5764705882f, 0.5803921569f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);

		if (Gdx.input.justTouched() && player.state != player.GAME_OVER) {
			touch_pos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touch_pos);
			// After unproject, y counts up in the 480-high view, so above 240 is the upper half.
			if (touch_pos.y > 240) {
				if (player.state == player.RUNNING) {
					player.state = player.JUMPING;
				} else if (player.state == player.JUMPING) {
					player.state = player.DOUBLE_JUMPING;
					// Resets the climb to max_jmp; upper taps while double jumping or rolling do
					// nothing.
					player.velocity = player.max_jmp;
				}
			} else if (player.state != player.ROLLING) {
				// Starts below at once when running, else as soon as the player lands.
				player.nextRoll = true;
			}
		}
		// Runs before the countdown, so a roll loses a delta on its first frame and lasts about 60
		// frames at 1/60 s.
		if (player.nextRoll && player.state == player.RUNNING) {
			player.nextRoll = false;
			player.state = player.ROLLING;
			roll_time = ROLL_TIME;
		}
		if (player.state == player.ROLLING) {
			roll_time -= delta;
			if (roll_time <= 0) {
				player.state = player.RUNNING;
			}
		}
		player.update();

		if (player.state != player.GAME_OVER) {
			// Obstacles are 450 to 750 apart, room for a roll or a jump between them.
			next_obstacle -= SPEED;
			if (next_obstacle <= 0) {
				Obstacle obstacle = (MathUtils.randomBoolean() ? bot_pool : top_pool).obtain();
				obstacle.x = 800;
				obstacles.add(obstacle);
				next_obstacle = 450 + MathUtils.random(300);
			}
			// Backwards, so removeIndex never skips an item.
			for (int i = obstacles.size - 1; i >= 0; i--) {
				Obstacle obstacle = obstacles.get(i);
				obstacle.update(SPEED);
				if (obstacle.bounds.overlaps(player.bounds)) {
					// While the state stays GAME_OVER, later frames move no obstacle, so the score
					// stays.
					player.state = player.GAME_OVER;
				}
				// Its right edge is past x 0; each obstacle scores once, on leaving.
				if (obstacle.x < -obstacle.rgn.getRegionWidth()) {
					obstacles.removeIndex(i);
					free(obstacle);
					score++;
				}
			}
		} else if (player.y <= -player.rgn.getRegionHeight()) {
			// Only once the player's y is its own height below 0, so the sprite is out of view.
			game.setScreen(ForestGame.gameover_screen);
		}

		game.batch.begin();
		// Drawn back to front: wall, furniture, floor, ceiling, then obstacles, player and score.
		game.batch.draw(game.atlas.findRegion("wall"), 0, game.atlas.findRegion("floor").getRegionHeight() + 100);
		game.batch.draw(game.atlas.findRegion("bot_furniture"), 0, game.atlas.findRegion("floor").getRegionHeight());
		game.batch.draw(game.atlas.findRegion("floor"), 0, 0);
		game.batch.draw(game.atlas.findRegion("ceiling"), 0, 480 - game.atlas.findRegion("ceiling").getRegionHeight());
		for (Obstacle obstacle : obstacles) {
			game.batch.draw(obstacle.rgn, obstacle.x, obstacle.y);
		}
		float width = player.rgn.getRegionWidth();
		float height = player.rgn.getRegionHeight();
		game.batch.draw(player.rgn, player.x, player.y, width / 2, height / 2, width, height, 1, 1, player.rotation);
		game.font.draw(game.batch, "SCORE: " + score, 20, 470);
		game.batch.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
