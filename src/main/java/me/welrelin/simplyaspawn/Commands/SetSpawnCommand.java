/*
 * Handles the SetSpawn command. A player with the simplyaspawn.setspawn permission who gives no
 * arguments has their current position saved under SpawnLocation in the plugin config, and the
 * config is written to disk. Each reply text is read from the config and colour-translated when it
 * is sent, so a reloaded config takes effect at once.
 */
package me.welrelin.simplyaspawn.Commands;

import me.welrelin.simplyaspawn.SimplyASpawn;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class SetSpawnCommand implements CommandExecutor {
	
	/**
	 * The plugin is looked up through the main class, so it must already be loaded when this
	 * executor is built; onEnable builds it.
	 */
	public Plugin plugin = SimplyASpawn.getPlugin(SimplyASpawn.class);
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	    // Every path returns true, so the server never prints the command's usage text, whatever
	    // happened.
	    if(!(sender instanceof Player)) {
	        sender.sendMessage("§cYou have you be a user to use this command!");
	    } else {
	        Player player = (Player) sender;
			if(command.getName().equalsIgnoreCase("SetSpawn")) {
				if (player.hasPermission("simplyaspawn.setspawn")) {
					if (args.length == 0) {
						FileConfiguration data = plugin.getConfig();
						SimplyASpawn.SpawnSet = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("SpawnSet"));
						// Store the spawn centred on the player's block, keeping their facing
						data.set("SpawnLocation", new Location(player.getLocation().getWorld(), player.getLocation().getBlockX()+0.5,
								player.getLocation().getY(), player.getLocation().getBlockZ()+0.5, player.getLocation().getYaw(), player.getLocation().getPitch()));
						// If the save fails, it is only logged. The new location stays in the
						// in-memory config, so /spawn uses it until a reload reads the disk copy
						// back.
						try { plugin.saveConfig(); } catch (Exception e1) {
							plugin.getLogger().severe("Could not save the main data file!");
							e1.printStackTrace();
						}
						player.sendMessage(SimplyASpawn.SpawnSet);
					} else if (args.length >= 1) {
						// One or more arguments count as misuse, and nothing is stored.
						SimplyASpawn.SetSpawnIncorrectUsage = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("SetSpawnIncorrectUsage"));
						player.sendMessage(SimplyASpawn.SetSpawnIncorrectUsage);
					}
				} else {
					SimplyASpawn.NoPermission = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermission"));
					player.sendMessage(SimplyASpawn.NoPermission);
				}
			} 
	    }
	    return true;
	}
}
