/*
 * Checks the game over screen's stored best, score submission, tweet text and buttons, setting
 * GameScreen.score directly instead of playing a run.
 */
package com.fenrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import org.junit.Test;

public class GameoverScreenTest extends HeadlessTest {
	public void endRun(int score) {
		GameScreen.score = score;
		game.setScreen(ForestGame.gameover_screen);
		game.render();
	}

	@Test
	public void newBestIsStoredAndSubmittedOnceWhileSignedIn() {
		endRun(12);
		// A second render must not submit again.
		game.render();
		assertEquals(12, prefs.getInteger("highScore"));
		verify(handler, times(1)).submitScoreGPGS(12);
		verify(handler, times(1)).getLeaderboardGPGS();
	}

	@Test
	public void tweetTellsOfANewRecordOnlyWhenTheRunBeatTheBest() {
		prefs.putInteger("highScore", 10);
		endRun(12);
		tap(400, 185);
		verify(handler).sendTweet("I just got 12 points in RUN Tomato, RUN!. And it is a new record!! ");
		// 5 does not beat the best, so the tweet has no record text.
		endRun(5);
		tap(400, 185);
		verify(handler).sendTweet("I just got 5 points in RUN Tomato, RUN!");
	}

	@Test
	public void achievementsAndPlayAgainButtons() {
		endRun(3);
		tap(525, 100);
		verify(handler).getAchievementsGPGS();
		tap(275, 100);
		assertSame(ForestGame.game_screen, game.getScreen());
		// Play again shows GameScreen, whose show resets the score to 0.
		assertEquals(0, GameScreen.score);
		assertEquals(3, prefs.getInteger("highScore"));
	}
}
