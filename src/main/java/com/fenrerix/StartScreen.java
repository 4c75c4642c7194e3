/*
 * Shows the start menu: the background, a centred panel, the title, and play and tutorial buttons.
 * It also loads the shared StartScreen.atlas. Touches are unprojected into the 800x480 camera and
 * tested against the button rectangles. Play sends low scorers through the tutorial once, and
 * others straight to the game. The tutorial button always opens the tutorial.
 */
package com.fenrerix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

public class StartScreen implements Screen {
	private boolean tutorialSeen = false;
	private final ForestGame game;
	private TextureRegion start_image;
	private TextureRegion play_button;
	private TextureRegion tutorial_button;
	private TextureRegion title_image;
	private Vector3 touch_pos;
	private OrthographicCamera camera;
	/**
	 * Static, and filled by the constructor; TutorialScreen reads its regions in its own
	 * constructor, so a StartScreen must be built first.
	 */
	public static TextureAtlas atlas;
	private float play_button_x;
	private float play_button_y;
	private float tutorial_x;
	private float tutorial_y;

	public StartScreen(final ForestGame game) {
		this.game = game;
		atlas = new TextureAtlas(Gdx.files.internal("images/items.pack"));
		this.start_image = game.atlas.findRegion("menu_start");
		this.play_button = game.atlas.findRegion("btn_play");
		this.tutorial_button = game.atlas.findRegion("btn_tutorial");
		this.title_image = game.atlas.findRegion("title");
		touch_pos = new Vector3();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800f, 480f);
		// Centres play on the panel's quarter point and tutorial on its three-quarter point, both
		// 40 above the panel bottom; a 600-wide panel puts the play centre at x 250.
		play_button_x = 400 - start_image.getRegionWidth() / 2 + start_image.getRegionWidth() / 4 - play_button.getRegionWidth() / 2;
		play_button_y = 240 - start_image.getRegionHeight() / 2 + 40;
		tutorial_x = 400 - start_image.getRegionWidth() / 2 + (start_image.getRegionWidth() * 3) / 4 - tutorial_button.getRegionWidth() / 2;
		tutorial_y = 240 - start_image.getRegionHeight() / 2 + 40;
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.6117647059f, 0.5764705882f, 0.5803921569f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);

		if (Gdx.input.justTouched()) {
			touch_pos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			camera.unproject(touch_pos);
			if (touch_pos.x > play_button_x && touch_pos.x < play_button_x + play_button.getRegionWidth() && touch_pos.y > play_button_y && touch_pos.y < play_button_y + play_button.getRegionHeight()) {
				// show the tutorial once to players who have not yet scored 30
				if(!tutorialSeen){
					// On a first launch with no stored best, getInteger returns its default of 0,
					// so the tutorial is shown.
					Preferences prefs = Gdx.app.getPreferences("score");
					if(prefs.getInteger("highScore")<30){
						// The flag belongs to this instance and is set only in the low-score
						// branch, so the automatic tutorial appears at most once while this screen
						// object lives.
						tutorialSeen = true;
						game.setScreen(ForestGame.tutorial_screen);
					}else{
						game.setScreen(ForestGame.game_screen);
					}
				}else{
					game.setScreen(ForestGame.game_screen);
				}
				
				
			}
			// This is tested even after play has already switched screens on the same touch.
			if(touch_pos.x >tutorial_x && touch_pos.x < tutorial_x + tutorial_button.getRegionWidth() && touch_pos.y > tutorial_y && touch_pos.y < tutorial_y + tutorial_button.getRegionHeight()) {
				game.setScreen(ForestGame.tutorial_screen);
			}
		}

		game.batch.begin();
		// Regions are looked up by name on every frame rather than cached, unlike the panel and
		// buttons.
		game.batch.draw(game.atlas.findRegion("wall"), 0, game.atlas.findRegion("floor").getRegionHeight() + 100);
		game.batch.draw(game.atlas.findRegion("bot_furniture"), 0, game.atlas.findRegion("floor").getRegionHeight());
		game.batch.draw(game.atlas.findRegion("floor"), 0, 0);
		game.batch.draw(game.atlas.findRegion("ceiling"), 0, 480 - game.atlas.findRegion("ceiling").getRegionHeight());
		game.batch.draw(start_image, 400 - start_image.getRegionWidth() / 2, 240 - start_image.getRegionHeight() / 2);
		game.batch.draw(title_image, 400 - title_image.getRegionWidth() / 2, 240);
		game.batch.draw(play_button, play_button_x, play_button_y);
		game.batch.draw(tutorial_button, tutorial_x, tutorial_y);
		game.batch.end();

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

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
		// Disposes the static atlas, which also backs TutorialScreen's images.
		atlas.dispose();

	}
}
