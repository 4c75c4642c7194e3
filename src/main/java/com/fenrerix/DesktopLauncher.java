/*
 * Opens an 800x480 desktop window and runs ForestGame with the desktop service handler; the size
 * matches the run's 800x480 camera.
 */
package com.fenrerix;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("RUN Tomato, RUN!");
		config.setWindowedMode(800, 480);
		// The run moves a fixed step each frame.
		config.setForegroundFPS(60);
		new Lwjgl3Application(new ForestGame(new DesktopGoogleInterface()), config);
	}
}
