/*
 * Before each test, builds a fresh ForestGame on one shared headless application, with Gdx.gl,
 * Gdx.graphics and Gdx.input replaced by mocks. The handler is a Mockito spy, so its own code runs
 * and its calls can be verified.
 */
package com.fenrerix;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import org.junit.Before;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;

/**
 * Starts the game on libGDX's headless backend with a mocked GL20 and an 800x480 screen, with no
 * stored best; taps are given in camera coordinates.
 */
public abstract class HeadlessTest {
	public Input input;
	public Preferences prefs;
	public DesktopGoogleInterface handler;
	public ForestGame game;

	@Before
	public void createGame() {
		// Gdx.app is static, so the application is made once per JVM and later tests reuse it.
		if (Gdx.app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// A negative value means the headless loop never calls render; tests drive every frame
			// themselves.
			config.updatesPerSecond = -1;
			config.preferencesDirectory = ".prefs-test/";
			new HeadlessApplication(new ApplicationAdapter() {}, config);
		}
		// Mocked GL calls return 0 by default. Here shader and program handles become 1, and
		// compile and link status queries write 1 into their buffer, so SpriteBatch's shader is
		// accepted.
		GL20 gl = mock(GL20.class);
		Answer<Void> ok = call -> {
			call.getArgument(2, IntBuffer.class).put(0, 1);
			return null;
		};
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(800);
		when(Gdx.graphics.getHeight()).thenReturn(480);
		// 1/60 s per frame, as at the launcher's 60 FPS.
		when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.input = input = mock(Input.class);
		prefs = Gdx.app.getPreferences("score");
		// Cleared and flushed so a best score from an earlier test can't carry over.
		prefs.clear();
		prefs.flush();
		handler = spy(new DesktopGoogleInterface());
		game = new ForestGame(handler);
		game.create();
	}

	public void tap(int x, int y) {
		when(input.justTouched()).thenReturn(true);
		when(input.getX()).thenReturn(x);
		// Test y counts up from the bottom, while input reports y down from the top; unproject
		// flips it back.
		when(input.getY()).thenReturn(480 - y);
		game.render();
		// Reset so the tap lasts exactly one render.
		when(input.justTouched()).thenReturn(false);
	}
}
