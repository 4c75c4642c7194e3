/*
 * Shows the end-of-run screen: it draws the room background, a centred panel, the title, the
 * buttons and the run's score against the stored best, and it saves a new best. Each visit, show()
 * reads the stored best into last_record. Every frame, render then compares GameScreen.score with
 * it and, when the score is not lower, writes it to the "score" preferences. When signed in, it
 * also submits the score through ForestGame.myHandler, once per visit. Button hit boxes are
 * recomputed while drawing, so each touch is tested against the positions from the previous frame.
 * Sign-in state also picks one of two button layouts.
 */
package com.fenrerix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

public class GameoverScreen implements Screen {
	private final ForestGame game;
	private Preferences prefs;
	private int last_record;
	/**
	 * Set once the score has been submitted. It is cleared only when play again is tapped, so the
	 * per-frame record branch submits and opens the leaderboard at most once per visit.
	 */
	private boolean alreadyEntered;

	private TextureRegion floor;
	private TextureRegion ceiling;
	private TextureRegion bot_furniture;
	private TextureRegion wall;
	private TextureRegion game_over;
	private TextureRegion game_over_title;
	private TextureRegion play_again;

	//tweet and achievements buttons
	private TextureRegion tweet_button;
	private TextureRegion achievements_button;
	private float playagain_x;
	private float playagain_y;
	private float tweet_x;
	private float tweet_y;
	private float achievements_x;
	private float achievements_y;


	private float gx;
	private float gy;
	private Vector3 touch_pos;
	private OrthographicCamera camera;
	public GameoverScreen(final ForestGame game) {
		this.game = game;
		prefs = Gdx.app.getPreferences("score");
		// Seeds a zero best without flushing, so a first launch reads 0 and any score counts as a
		// record.
		if(!prefs.contains("highScore")){
			prefs.putInteger("highScore", 0);
		}


		floor = game.atlas.findRegion("floor");
		ceiling = game.atlas.findRegion("ceiling");
		bot_furniture = game.atlas.findRegion("bot_furniture");
		wall = game.atlas.findRegion("wall");
		game_over = game.atlas.findRegion("menu_start");
		game_over_title = game.atlas.findRegion("game_over_title");
		play_again = game.atlas.findRegion("btn_play_again");

		tweet_button = game.atlas.findRegion("tweet-button");
		achievements_button = game.atlas.findRegion("btn_achievements");

		// Centres the panel in the 800x480 view with integer division; for example, a 600x300
		// panel gives gx = 100 and gy = 90.
		gx = 400 - game_over.getRegionWidth()/2;
		gy = 240 - game_over.getRegionHeight()/2;

		touch_pos = new Vector3();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 800f, 480f);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.6117647059f, 0.5764705882f, 0.5803921569f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);

		if (Gdx.input.justTouched()){
			touch_pos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			// Converts screen pixels, whose y runs downward, into the camera's 800x480 coordinates
			// with y upward, matching the draw positions.
			camera.unproject(touch_pos);
			if(touch_pos.x > playagain_x && touch_pos.x <playagain_x+play_again.getRegionWidth()
					&& touch_pos.y>playagain_y && touch_pos.y<playagain_y+play_again.getRegionHeight()){
				alreadyEntered = false;
				game.setScreen(ForestGame.game_screen);			
				// The run has reset the score: this frame must not store it as a record.
				return;
			}
			// Achievements coordinates are assigned only in the signed-in layout; strict
			// comparisons mean a touch exactly on an edge misses.
			if(touch_pos.x>achievements_x && touch_pos.x<achievements_x+achievements_button.getRegionWidth() &&
				touch_pos.y>achievements_y && touch_pos.y<achievements_y+achievements_button.getRegionHeight()){
				ForestGame.myHandler.getAchievementsGPGS();
			}
			if(touch_pos.x>tweet_x && touch_pos.x<tweet_x+tweet_button.getRegionWidth() &&
				touch_pos.y>tweet_y && touch_pos.y<tweet_y+tweet_button.getRegionHeight()){
				// last_record was read before this run's score was saved, so a new best still gets
				// the record wording here.
				if(GameScreen.score>last_record){
					ForestGame.myHandler.sendTweet("I just got "+GameScreen.score +" points in RUN Tomato, RUN!. And it is a new record!! ");
				}else{
					ForestGame.myHandler.sendTweet("I just got "+GameScreen.score +" points in RUN Tomato, RUN!");
				}
			}
		}

		game.batch.begin();
		game.batch.draw(wall, 0, floor.getRegionHeight()+100);
		game.batch.draw(bot_furniture, 0, floor.getRegionHeight());
		game.batch.draw(floor, 0, 0);
		game.batch.draw(ceiling, 0, 480 - ceiling.getRegionHeight());
		game.batch.draw(game_over, gx, gy);
		// Places the title at 55% of the panel width; with a 600-wide panel that is gx + 30 + 300.
		game.batch.draw(game_over_title, (float)(gx+game_over.getRegionWidth()*0.05+game_over.getRegionWidth()/2), 
						240);
		if(ForestGame.myHandler.getSignedInGPGS()){
			playagain_x = gx + game_over.getRegionWidth()/4 - play_again.getRegionWidth()/2;
			playagain_y = gy - play_again.getRegionHeight()/2+10;
			achievements_y = playagain_y;
			achievements_x = gx+game_over.getRegionWidth()*3/4
					-achievements_button.getRegionWidth()/2;		
			tweet_x = gx+game_over.getRegionWidth()/2-tweet_button.getRegionWidth()/2;
			// Puts the tweet button one button height plus 25 above the shared play-again and
			// achievements row.
			tweet_y=playagain_y+(tweet_button.getRegionHeight()+25);
			game.batch.draw(play_again, playagain_x, playagain_y);
			game.batch.draw(tweet_button, tweet_x, tweet_y);
			game.batch.draw(achievements_button, achievements_x, achievements_y);
		}else{
			playagain_x = gx + game_over.getRegionWidth()/4 - play_again.getRegionWidth()/2;
			playagain_y = gy - play_again.getRegionHeight()/2+10;
			// Without sign-in, tweet takes the three-quarter slot that achievements uses in the
			// other layout.
			tweet_x = gx+game_over.getRegionWidth()*3/4
					-tweet_button.getRegionWidth()/2;		
			tweet_y=gy - tweet_button.getRegionHeight()/2+10;
			game.batch.draw(play_again, playagain_x, playagain_y);
			game.batch.draw(tweet_button, tweet_x, tweet_y);
		}
		// A score equal to the stored best takes the record branch.
		if(GameScreen.score<last_record){
			game.font.draw(game.batch, "Your SCORE: "+GameScreen.score, gx+55, gy+200);
			game.font.draw(game.batch, "Your BEST SCORE: "+last_record, gx+55, gy+150);
		}else{
			game.font.draw(game.batch, "IT IS NEW RECORD!", gx + 55, gy+200);
			game.font.draw(game.batch, "Your SCORE: "+GameScreen.score, gx+55, gy+150);
			// Rewritten and flushed on every frame that stays in this branch, not only once.
			prefs.putInteger("highScore", GameScreen.score);
			prefs.flush();
			// Because render runs every frame, the flag keeps the leaderboard from being reopened
			// continuously.
			if(ForestGame.myHandler.getSignedInGPGS()&&!alreadyEntered){
				alreadyEntered = true;
				ForestGame.myHandler.submitScoreGPGS(GameScreen.score);
				ForestGame.myHandler.getLeaderboardGPGS();
			}
		}
		game.batch.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// Read once a visit, so it keeps the best as it stood before this run's score is saved.
		last_record = prefs.getInteger("highScore");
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
