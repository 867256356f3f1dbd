// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {
	private final Player player;
	public String message;

	public PlayerEvent(Player player, String message) { this.player = player; this.message = message; }

	public Player getPlayer() { return player; }
}
