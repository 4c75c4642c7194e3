/*
 * Checks the start screen's play and tutorial buttons and the three-page tutorial through headless
 * taps.
 */
package com.fenrerix;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class MenuTest extends HeadlessTest {
	@Test
	public void playShowsTheTutorialOnceWhileTheBestIsUnder30() {
		tap(275, 160);
		assertSame(ForestGame.tutorial_screen, game.getScreen());
		game.setScreen(ForestGame.start_screen);
		tap(275, 160);
		assertSame(ForestGame.game_screen, game.getScreen());

		prefs.putInteger("highScore", 30);
		// create rebuilds every screen, so the start screen is new while a best of 30 is stored.
		game.create();
		tap(275, 160);
		assertSame(ForestGame.game_screen, game.getScreen());
	}

	@Test
	public void tutorialGoesThroughThreePagesBackToTheMenu() {
		for (int visit = 0; visit < 2; visit++) {
			tap(525, 160);
			assertSame(ForestGame.tutorial_screen, game.getScreen());
			// Each tap at the centre turns one page, and the third returns to the menu.
			tap(400, 240);
			tap(400, 240);
			assertSame(ForestGame.tutorial_screen, game.getScreen());
			tap(400, 240);
			assertSame(ForestGame.start_screen, game.getScreen());
		}
	}
}
