/*
 * Declares the platform services the shared game code calls: sign-in, score submission,
 * achievements, leaderboards, ads visibility and tweeting, reached through ForestGame.myHandler.
 */
package com.fenrerix;

public interface IGoogleInterface {
	public void signoutGPGS();
	public void loginGPGS();
	public boolean getSignedInGPGS();
	public void submitScoreGPGS(int score);
	public void unlockAchievementGPGS(String achievement_id);
	public void incrementAchievementGPGS(String achievement_id, int steps);
	public void getAchievementsGPGS();
	public void getLeaderboardGPGS();
	public void showAds(boolean show);
	public void sendTweet(String msg);
}
