// Stand-in
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	/**
	 * Set directly by StandInServer.enable rather than by a plugin loader.
	 */
	Server server;
	File dataFolder;

	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	public void onEnable() {}
}
