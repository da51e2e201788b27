// Stand-in
package org.bukkit;

import java.util.logging.Logger;

public final class Bukkit {
	public static Logger getLogger() {
		// Gives the JDK global logger, unlike Bukkit, which returns the server's logger.
		return Logger.getGlobal();
	}
}
