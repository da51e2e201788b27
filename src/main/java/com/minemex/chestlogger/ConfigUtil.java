/*
 * Loads config.yml from the plugin's data folder and exposes the Y level below which chest opens
 * get logged. The constructor loads the file and runs startup, which either writes a default file
 * or reads the stored value, falling back to 20 when the key is absent or blank.
 */
package com.minemex.chestlogger;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigUtil {

	private int searchUnderY = 20;
	private String searchUnderYPath = "searchUnderY";
	private File file;
	private YamlConfiguration yamlConfig;
	
	public ConfigUtil(Main instance) {
		file = new File(instance.getDataFolder(), "config.yml");
		yamlConfig = YamlConfiguration.loadConfiguration(file);
		startup();
	}
	
	public void startup() {
		if (!file.exists()) {
			Bukkit.getLogger().log(Level.WARNING, ChatColor.YELLOW + "[ChestLogger]... Starting config creation ...");
			createConfig();
		} else {
			// A missing key yields null, so both an absent and an empty entry take the fallback.
			if (yamlConfig.getString(searchUnderYPath) == null || yamlConfig.getString(searchUnderYPath).isEmpty()) {
				Bukkit.getLogger().log(Level.WARNING, "Some problems when loading config /searchUnderYPath/");
				searchUnderY = 20;
			} else searchUnderY = yamlConfig.getInt(searchUnderYPath);
		}
	}
	
	private void createConfig() {
		yamlConfig.options().header("Set a coordinate of Y to search all chest opened under that level");
		// Writes the default 20 still held in the field, so the new file matches what
		// getSearchUnderY returns.
		yamlConfig.set(searchUnderYPath, searchUnderY);
		try {
			yamlConfig.save(file);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}
	
	public int getSearchUnderY() {
		return searchUnderY;
	}
	
}
