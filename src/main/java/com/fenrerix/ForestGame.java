/*
 * Builds the shared batch, font and atlas, then every screen, and shows the start screen; screens
 * move between each other by calling setScreen on this game with the static screen fields.
 */
package com.fenrerix;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

/**
 * The game: holds the batch, font and art the screens share, and the screens themselves.
 */
public class ForestGame extends Game {
	/**
	 * Static, so screens and tests reach the services and the screens through the class; each new
	 * ForestGame replaces the handler, and each create replaces the screens.
	 */
	public static IGoogleInterface myHandler;
	public static StartScreen start_screen;
	public static TutorialScreen tutorial_screen;
	public static GameScreen game_screen;
	public static GameoverScreen gameover_screen;
	public SpriteBatch batch;
	public BitmapFont font;
	public TextureAtlas atlas;

	public ForestGame(IGoogleInterface handler) {
		myHandler = handler;
	}

	@Override
	public void create() {
		myHandler.loginGPGS();
		batch = new SpriteBatch();
		font = new BitmapFont();
		// Loaded before the screens, since GameScreen's constructor takes its regions from it.
		atlas = new TextureAtlas(Gdx.files.internal("images/game.pack"));
		// StartScreen loads the atlas that TutorialScreen reads.
		start_screen = new StartScreen(this);
		tutorial_screen = new TutorialScreen(this);
		game_screen = new GameScreen(this);
		gameover_screen = new GameoverScreen(this);
		setScreen(start_screen);
	}

	@Override
	public void dispose() {
		// Game.dispose first hides the current screen, before the shared resources go.
		super.dispose();
		start_screen.dispose();
		batch.dispose();
		font.dispose();
		atlas.dispose();
	}
}
