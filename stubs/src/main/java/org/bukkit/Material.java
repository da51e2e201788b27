// Stand-in
package org.bukkit;

public enum Material {
	/**
	 * Only three constants exist here, while Bukkit's Material lists every block and item type.
	 */
	CHEST, TRAPPED_CHEST, FURNACE
}
