/*
 * Plug-in entry point whose only startup step is having StatsAPI create its stats file.
 */
package de.nordavia.main;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		StatsAPI.createFile();
	}
}
