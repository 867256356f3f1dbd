// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.event.player;

import java.util.Objects;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
	public Location location;

	public PlayerRespawnEvent(Player player, Location location) { super(player, null); this.location = location; }

	public void setRespawnLocation(Location location) { this.location = Objects.requireNonNull(location); }
}
