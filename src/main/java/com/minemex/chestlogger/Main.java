/*
 * Appends a line to log.txt whenever a player right-clicks a chest or trapped chest below the
 * configured Y level. onEnable registers the class as its own listener, builds ConfigUtil, makes
 * sure the log file exists and sets the timestamp format, and the handler depends on config and
 * sdf from that setup.
 */
package com.minemex.chestlogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	private File log;
	private SimpleDateFormat sdf;
	private ConfigUtil config;
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getLogger().log(Level.INFO, "[ChestLogger] Sucsessfully registered Listener");
		log = new File(getDataFolder() + File.separator + "log.txt");
		
		config = new ConfigUtil(this);
		// The constructor already ran startup, so this second run finds the file present and
		// rereads the value.
		config.startup();
		
		if (!log.exists()) {
			try {
				Bukkit.getLogger().log(Level.INFO, log.getAbsolutePath());
				// Creates the data folder first, since createNewFile fails when the parent
				// directory is missing.
				log.getParentFile().mkdirs();
				log.createNewFile();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
		sdf = new SimpleDateFormat ("[dd.MM.yy  HH:mm]");
		Bukkit.getLogger().log(Level.INFO, "[ChestLogger] Plugin is enabled");
	}
	
	/**
	 * With ignoreCancelled false, clicks that another plugin cancelled are still logged, so a line
	 * does not prove the chest opened.
	 */
	@EventHandler(priority = EventPriority.NORMAL, ignoreCancelled = false)
	public void onChestOpenEvent(PlayerInteractEvent event) {
		if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (event.getClickedBlock().getType() == Material.CHEST || event.getClickedBlock().getType() == Material.TRAPPED_CHEST) {
				// Strict comparison: with the default 20, a chest at y 19 is logged and one at y
				// 20 is not.
				if (event.getClickedBlock().getLocation().getBlockY() < config.getSearchUnderY()) {
					// Append mode keeps earlier entries, and the writer is opened and closed again
					// for every logged click.
					try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(log, true)))) {
						// Gives, for example, "[dd.MM.yy  HH:mm] Steve world: world x: 12 y: 8
						// z: -40".
						writer.write(sdf.format(new Date()) + " " + event.getPlayer().getName() + " world: " + event.getClickedBlock().getLocation().getWorld().getName() + " x: " + event.getClickedBlock().getLocation().getBlockX() + " y: " + event.getClickedBlock().getLocation().getBlockY() + " z: " + event.getClickedBlock().getLocation().getBlockZ());
						writer.newLine();
						writer.flush();
					} catch (IOException ioe) {
						ioe.printStackTrace();
					}
				}
			}
		}
	}
	
}
