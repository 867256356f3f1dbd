/*
 * Wraps one Player reference, which is fixed at construction and read back through getPlayer.
 */
package me.welrelin.simplyaspawn.Utils;

import org.bukkit.entity.Player;

public class User {
	
	private final Player player;
	
	public User(Player pl) {
	    player = pl;
	}
	
	public Player getPlayer() {
	    return player;
	}
}
