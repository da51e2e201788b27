// Stand-in for a Minecraft server
package org.bukkit.plugin.java;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
	private List<Listener> listeners = new ArrayList<>();

	private record ClickedBlock(Material getType, Location getLocation) implements Block {}

	public void enable(File pluginsFolder) throws Exception {
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		// The owning plugin is ignored here, while Bukkit ties each registered listener to its
		// plugin.
		plugin.server = () -> (listener, owner) -> listeners.add(listener);
		plugin.dataFolder = new File(pluginsFolder, description.get("name"));
		plugin.onEnable();
	}

	public void click(String line) throws Exception {
		String[] words = line.split(" +");
		PlayerInteractEvent event = new PlayerInteractEvent(() -> words[0], Action.valueOf(words.length > 6 ? words[6] : "RIGHT_CLICK_BLOCK"), new ClickedBlock(Material.valueOf(words[5]), new Location(() -> words[1], Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]))));
		for (Listener listener : listeners) {
			// Every method marked @EventHandler gets this event whatever its parameter type,
			// priority or ignoreCancelled, while Bukkit calls only handlers for the matching event
			// type, in priority order.
			for (var method : listener.getClass().getMethods()) if (method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
		}
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		server.enable(new File("plugins"));
		for (Scanner input = new Scanner(System.in); input.hasNextLine();) server.click(input.nextLine());
	}
}
