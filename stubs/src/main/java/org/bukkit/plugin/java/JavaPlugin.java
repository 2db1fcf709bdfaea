package org.bukkit.plugin.java;

/**
 * Plain stand-in for the Bukkit API class: the server creates a plug-in's main class and calls
 * onEnable().
 */
public class JavaPlugin {

	public JavaPlugin() {
	}

	public void onEnable() {
	}
}
