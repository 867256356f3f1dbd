/*
 * Keeps the shared USERS map in step with who is online: entries are added on join and removed on
 * quit or kick. The server's join and leave messages are replaced with config templates in which
 * %player% becomes the display name. On join it can also show a notice to operators or holders of
 * the notify permission. It teleports the player to the saved spawn when tponjoin is true.
 */
package me.welrelin.simplyaspawn.Events;

import me.welrelin.simplyaspawn.SimplyASpawn;
import me.welrelin.simplyaspawn.Utils.User;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;

public class OnJoinLeave implements Listener {
	
	public static Boolean tpOnJoin;
	private Plugin plugin = SimplyASpawn.getPlugin(SimplyASpawn.class);
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player player = e.getPlayer();
		// The entry is added before any config read, so it exists even if a later lookup throws.
		SimplyASpawn.USERS.put(player.getUniqueId(), new User(player));
		try {
			FileConfiguration config = plugin.getConfig();
			// For example, a JoinMessage of "&e%player% joined" with display name Steve becomes
			// "Steve joined" in yellow. Both templates are built, and hasPlayedBefore picks which
			// one is shown.
			SimplyASpawn.JoinMessage = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("JoinMessage").replace("%player%", player.getDisplayName()));
			SimplyASpawn.FirstJoinMessage = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("FirstJoinMessage").replace("%player%", player.getDisplayName()));
			if (!player.hasPlayedBefore()) {
			    e.setJoinMessage(SimplyASpawn.FirstJoinMessage);
			} else {
			    e.setJoinMessage(SimplyASpawn.JoinMessage);
			}
			// The node checked here is simplyspawn.notify, and joinad must be exactly the
			// lowercase string true.
			if (player.hasPermission("simplyspawn.notify") || player.isOp()) {
				if (config.getString("joinad").equals("true")) {
					player.sendMessage(ChatColor.DARK_GREEN + "Thank you for downloading SimplyASpawn, please be sure to check out my GitHub for some cool stuff! https://git.example/plugin-author");
				}
			}
		} catch (Exception ex) { player.sendMessage("Null!"); }
		// This sits in its own try, so a failed message lookup above does not stop the teleport.
		try {
			if (plugin.getConfig().getBoolean("tponjoin")) {
				try {
					player.teleport((Location) plugin.getConfig().get("SpawnLocation"));
				} catch (Exception ex) {
					player.sendMessage("Null");
				}
			}
		} catch (Exception ex) { player.sendMessage("Null"); }
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		try {
			Player p = e.getPlayer();
			// The quit message is set before the map entry is removed. Any exception in this block
			// is dropped and skips the steps after it.
			SimplyASpawn.LeaveMessage = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LeaveMessage").replace("%player%", p.getDisplayName()));
			e.setQuitMessage(SimplyASpawn.LeaveMessage);
				SimplyASpawn.USERS.remove(e.getPlayer().getUniqueId()); 
		} catch (Exception e1) {}
	}
	
	@EventHandler
	public void onKick(PlayerKickEvent e) {
			Player p = e.getPlayer();
			// Unlike onQuit, nothing here is caught, so an exception leaves this handler.
			SimplyASpawn.LeaveMessage = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("LeaveMessage").replace("%player%", p.getDisplayName()));
			e.setLeaveMessage(SimplyASpawn.LeaveMessage);
			SimplyASpawn.USERS.remove(e.getPlayer().getUniqueId());
	}
	

}
