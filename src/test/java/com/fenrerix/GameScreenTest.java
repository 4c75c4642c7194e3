/*
 * Plays GameScreen headlessly through taps and renders: a seeded run that scores three and then
 * hits, jump and double jump landings, a roll under a top obstacle, and a roll queued in the air.
 */
package com.fenrerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.math.MathUtils;

public class GameScreenTest extends HeadlessTest {
	public GameScreen run;
	public Player player;

	public void startRun() {
		game.setScreen(ForestGame.game_screen);
		run = ForestGame.game_screen;
		player = run.player;
	}

	/**
	 * Stops at the ground y of 46 or after 200 frames, so a player that never lands fails the next
	 * assertion instead of hanging.
	 */
	public void renderWhileInTheAir() {
		for (int frame = 0; frame < 200 && player.y > 46; frame++) {
			game.render();
		}
	}

	@Test
	public void jumpsAndRollsScoreUntilAHitEndsTheRun() {
		// The fixed seed makes the obstacle sequence repeatable, with a "bot" first.
		MathUtils.random.setSeed(1);
		startRun();
		game.render();
		assertEquals("bot", run.obstacles.first().obstacle_name);
		for (int frame = 0; frame < 2000 && GameScreen.score < 3; frame++) {
			Obstacle next = run.obstacles.first();
			// Each tap also renders that frame, in the upper half to jump a "bot" and in the lower
			// half to roll under a "top".
			if (player.state == player.RUNNING && next.x > 0 && next.x < 150) {
				tap(400, next.obstacle_name == "bot" ? 400 : 100);
			} else {
				game.render();
			}
		}
		assertEquals(3, GameScreen.score);
		// With no more taps, the next obstacle must end the run.
		for (int frame = 0; frame < 1000 && game.getScreen() == run; frame++) {
			game.render();
		}
		assertSame(ForestGame.gameover_screen, game.getScreen());
		assertEquals(3, GameScreen.score);
	}

	@Test
	public void jumpAndDoubleJumpLandRunning() {
		startRun();
		tap(400, 400);
		assertEquals(player.JUMPING, player.state);
		renderWhileInTheAir();
		assertEquals(player.RUNNING, player.state);

		tap(400, 400);
		for (int frame = 0; frame < 10; frame++) {
			game.render();
		}
		float before = player.velocity;
		// Ten frames into the first jump, the double jump must raise the velocity again.
		tap(400, 400);
		assertEquals(player.DOUBLE_JUMPING, player.state);
		assertTrue(player.velocity > before);
		renderWhileInTheAir();
		assertEquals(player.RUNNING, player.state);
		assertEquals(46f, player.y, 0);
	}

	@Test
	public void rollingPassesUnderATopObstacleThatHitsARunningPlayer() {
		startRun();
		// Kept out of the screen's list, so renders never move it.
		Obstacle top = new Obstacle(game.atlas.findRegion("top"), "top");
		top.x = player.x;
		top.update(0);
		player.update();
		assertTrue(top.bounds.overlaps(player.bounds));
		tap(400, 100);
		assertEquals(player.ROLLING, player.state);
		assertFalse(top.bounds.overlaps(player.bounds));
	}

	@Test
	public void rollTappedInTheAirStartsOnLanding() {
		startRun();
		// The second tap comes while jumping, so it only queues the roll.
		tap(400, 400);
		tap(400, 100);
		assertEquals(player.JUMPING, player.state);
		renderWhileInTheAir();
		// The landing frame checked the queue before the player landed, so the roll starts one
		// render later.
		game.render();
		assertEquals(player.ROLLING, player.state);
		for (int frame = 0; frame < 60; frame++) {
			game.render();
		}
		assertEquals(player.RUNNING, player.state);
	}
}
