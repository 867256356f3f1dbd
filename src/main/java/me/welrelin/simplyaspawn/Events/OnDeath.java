/*
 * When SpawnOnDeath reads True in any letter case, the respawn point is replaced with the saved
 * spawn Location. Any other value leaves the point the server chose.
 */
package me.welrelin.simplyaspawn.Events;

import me.welrelin.simplyaspawn.SimplyASpawn;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.Plugin;

public class OnDeath implements Listener {
	
	private Plugin plugin = SimplyASpawn.getPlugin(SimplyASpawn.class);
	
	@EventHandler
	public void onDeath(PlayerRespawnEvent e) {
		Player player = e.getPlayer();
		FileConfiguration config = plugin.getConfig();
		try {
			// A missing key ends in the catch.
			if (config.getString("SpawnOnDeath").equalsIgnoreCase("True")) {
				e.setRespawnLocation((Location) plugin.getConfig().get("SpawnLocation"));
			}
		} catch (Exception ex) {
			// A failed read or cast leaves the server's respawn point unchanged, and the player
			// only gets this notice.
			player.sendMessage("Failed to teleport to spawn on death! Please report this to the author or check your config!");
		}
	}
}
