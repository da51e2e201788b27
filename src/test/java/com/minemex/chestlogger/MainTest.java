/*
 * Drives the plugin through StandInServer in a temporary folder, sending click lines and checking
 * the log and config files it writes.
 */
package com.minemex.chestlogger;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.plugin.java.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Enables a fresh server on each call, so the config is read again; each line gives player,
	 * world, x, y, z and material, optionally followed by an action.
	 */
	private String enableAndClick(String... lines) throws Exception {
		StandInServer server = new StandInServer();
		server.enable(folder.getRoot());
		for (String line : lines) server.click(line);
		return Files.readString(new File(folder.getRoot(), "ChestLogger/log.txt").toPath());
	}

	@Test
	public void logsRightClickedChestsBelowTheLevel() throws Exception {
		String stamp = new SimpleDateFormat("[dd.MM.yy  HH:mm] ").format(new Date());
		// Only the first two clicks are logged: y 20 is not below the default 20, a furnace is
		// skipped, and a left click is ignored.
		assertEquals(stamp + "Steve world: world x: 1 y: 19 z: -4\n" + stamp + "Alex world: nether x: 1 y: 2 z: 3\n",
				enableAndClick("Steve world 1 19 -4 CHEST", "Alex nether 1 2 3 TRAPPED_CHEST", "Steve world 1 20 3 CHEST", "Steve world 1 2 3 FURNACE", "Steve world 1 2 3 CHEST LEFT_CLICK_BLOCK"));
	}

	@Test
	public void writesThenReadsTheConfig() throws Exception {
		File config = new File(folder.getRoot(), "ChestLogger/config.yml");
		enableAndClick();
		assertEquals("# Set a coordinate of Y to search all chest opened under that level\nsearchUnderY: 20\n", Files.readString(config.toPath()));
		Files.writeString(config.toPath(), "searchUnderY: 5\n");
		// With searchUnderY 5, a click at y 5 is not below it, so nothing is logged.
		assertEquals("", enableAndClick("Steve world 1 5 3 CHEST"));
		Files.writeString(config.toPath(), "searchUnderY:\n");
		assertEquals(false, enableAndClick("Steve world 1 19 3 CHEST").isEmpty());
	}
}
