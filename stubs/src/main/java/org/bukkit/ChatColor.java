// Stand-in
package org.bukkit;

public enum ChatColor {
	/**
	 * Only YELLOW is defined here, while Bukkit's ChatColor also has the other colors and the
	 * formatting codes.
	 */
	YELLOW
}
