/*
 * Records sign-in, submitted scores, unlocked achievement ids and summed achievement steps, and
 * reports the leaderboard and achievements only as log lines.
 */
package com.fenrerix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.ObjectIntMap;
import com.badlogic.gdx.utils.ObjectSet;

/**
 * Desktop stand-in for the platform services (Play Games sign-in, leaderboard, achievements, ads,
 * tweets), which can't be had here. It keeps its state in memory and logs each call.
 */
public class DesktopGoogleInterface implements IGoogleInterface {
	public boolean signed_in;
	public IntArray scores = new IntArray();
	public ObjectSet<String> unlocked = new ObjectSet<String>();
	public ObjectIntMap<String> steps = new ObjectIntMap<String>();

	private void log(String message) {
		Gdx.app.log("IGoogleInterface", message);
	}

	@Override
	public void signoutGPGS() {
		signed_in = false;
		log("signed out");
	}

	@Override
	public void loginGPGS() {
		signed_in = true;
		log("signed in");
	}

	@Override
	public boolean getSignedInGPGS() {
		return signed_in;
	}

	@Override
	public void submitScoreGPGS(int score) {
		scores.add(score);
		log("score submitted: " + score);
	}

	@Override
	public void unlockAchievementGPGS(String achievement_id) {
		unlocked.add(achievement_id);
		log("achievement unlocked: " + achievement_id);
	}

	@Override
	public void incrementAchievementGPGS(String achievement_id, int steps) {
		this.steps.getAndIncrement(achievement_id, 0, steps);
		log("achievement " + achievement_id + " incremented by " + steps);
	}

	@Override
	public void getAchievementsGPGS() {
		log("achievements: unlocked " + unlocked + ", steps " + steps);
	}

	@Override
	public void getLeaderboardGPGS() {
		IntArray best = new IntArray(scores);
		best.sort();
		best.reverse();
		log("leaderboard: " + best);
	}

	@Override
	public void showAds(boolean show) {
		log("ads shown: " + show);
	}

	@Override
	public void sendTweet(String msg) {
		log("tweet: " + msg);
	}
}
