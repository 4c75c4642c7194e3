/*
 * Walks through three tutorial pages, drawing a sprite and a hint over the room background. Each
 * tap advances screen_number from 1 to 3. A tap on page 3 returns to the start screen, and show()
 * resets to page 1 for the next visit.
 */
package com.fenrerix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TutorialScreen implements Screen {
	private final ForestGame game;
	private OrthographicCamera camera;
	private int screen_number;
	private TextureRegion jump_image;
	private TextureRegion roll_image;
	private TextureRegion double_jump;

	public TutorialScreen(final ForestGame game) {
		this.game = game;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800f, 480f);
		// Depends on StartScreen.atlas being loaded already.
		this.jump_image = StartScreen.atlas.findRegion("jump");
		this.roll_image = StartScreen.atlas.findRegion("roll");
		this.double_jump = StartScreen.atlas.findRegion("double-jump");
		screen_number = 1;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.6117647059f, 0.5764705882f, 0.5803921569f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		if (Gdx.input.justTouched()) {
			// After setScreen, the rest of this render still runs and draws page 3 for this frame.
			if (screen_number == 3) {
				game.setScreen(ForestGame.start_screen);
			} else {
				screen_number++;
			}
		}
		game.batch.begin();
		game.batch.draw(game.atlas.findRegion("wall"), 0, game.atlas.findRegion("floor").getRegionHeight() + 100);
		game.batch.draw(game.atlas.findRegion("bot_furniture"), 0, game.atlas.findRegion("floor").getRegionHeight());
		game.batch.draw(game.atlas.findRegion("floor"), 0, 0);
		game.batch.draw(game.atlas.findRegion("ceiling"), 0, 480 - game.atlas.findRegion("ceiling").getRegionHeight());
		// The font is shared through game, so it is switched to black here and restored to white
		// after the batch ends.
		game.font.setColor(Color.BLACK);
		if (screen_number == 1) {
			game.batch.draw(jump_image, 50, 20);
			game.font.draw(game.batch, "Tap upper part of screen to jump", 20, 260);
		}
		if (screen_number == 2) {
			game.batch.draw(double_jump, 50, 20);
			game.font.draw(game.batch, "Tap while jumping to make double jump", 20, 260);
		}
		if (screen_number == 3) {
			game.batch.draw(roll_image, 50, 20);
			game.font.draw(game.batch, "Tap bottom part of screen to roll", 20, 260);
		}
		game.batch.end();
		// Restores the white used by the other screens' score text.
		game.font.setColor(1f, 1f, 1f, 1f);
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		screen_number = 1;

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
