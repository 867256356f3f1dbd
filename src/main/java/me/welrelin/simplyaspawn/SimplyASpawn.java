/*
 * On enable, makes sure the data folder and default config exist and copies the config texts into
 * public static fields shared with the commands and listeners. It then registers the join/leave
 * and respawn listeners and binds the SetSpawn and Spawn commands. The handlers overwrite those
 * static fields from the live config before they send a message, so the values set here are only
 * starting values. The SimplyASpawn command reloads the config from disk.
 */
package me.welrelin.simplyaspawn;

import java.util.HashMap;
import java.util.UUID;

import me.welrelin.simplyaspawn.Commands.SetSpawnCommand;
import me.welrelin.simplyaspawn.Commands.SpawnCommand;
import me.welrelin.simplyaspawn.Events.OnDeath;
import me.welrelin.simplyaspawn.Events.OnJoinLeave;
import me.welrelin.simplyaspawn.Utils.User;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SimplyASpawn extends JavaPlugin {
	
	/**
	 * These hold raw config text until a handler stores a colour-translated copy.
	 */
	public static String Prefix, JoinMessage, LeaveMessage, Version, Teleported,
		IncorrectUsage, SetSpawnIncorrectUsage, SpawnSet, FirstJoinMessage, NoPermission;
	public static FileConfiguration configuration = null;
	/**
	 * Keyed by player UUID. OnJoinLeave fills it on join and empties it on quit or kick.
	 */
	public static HashMap<UUID, User> USERS = new HashMap<>();
	
	public void onEnable() {
		if (!getDataFolder().exists()) {
			getLogger().info("Error: No folder for SimplyASpawn was found! Creating...");
        	getDataFolder().mkdirs();
        	// The default config is copied only when the whole folder is missing.
        	saveDefaultConfig();
        	getLogger().info("the folder for SimplyASpawn was created successfully!");
        }
		
		Prefix = getConfig().getString("Prefix");
		NoPermission = getConfig().getString("NoPermission");
    	LeaveMessage = getConfig().getString("LeaveMessage");
		JoinMessage = getConfig().getString("JoinMessage");
		Version = getConfig().getString("Version");
		Teleported = getConfig().getString("Teleported");
		SetSpawnIncorrectUsage = getConfig().getString("SetSpawnIncorrectUsage");
		IncorrectUsage = getConfig().getString("IncorrectUsage");
		SpawnSet = getConfig().getString("SpawnSet");
		FirstJoinMessage = getConfig().getString("FirstJoinMessage");
		
		getServer().getPluginManager().registerEvents(new OnJoinLeave(), this);
		getServer().getPluginManager().registerEvents(new OnDeath(), this);
		// Both commands must be declared in the plugin description, or getCommand returns null.
		getCommand("SetSpawn").setExecutor(new SetSpawnCommand());
		getCommand("Spawn").setExecutor(new SpawnCommand());
		
		getLogger().info("SimplyASpawn " + Version + " Enabled");
		try {
			configuration = getConfig();
		} catch (Exception e) {}
	}
	
	public void onDisable() {
		getLogger().info("SimplyASpawn " + Version + " Disabled");
		reloadConfig();
	} 
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("SimplyASpawn")) {
			// Reloading reuses the setspawn permission. The confirmation is sent before the reload
			// runs.
			if (sender.hasPermission("simplyaspawn.setspawn")) {
				sender.sendMessage(ChatColor.AQUA + "SimplyASpawn" + ChatColor.GREEN + " Config reloaded!");
				reloadConfig();
			} else {
				sender.sendMessage("");
			}
		}
		return true;
	}
}
