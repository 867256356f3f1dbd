/*
 * Teleports a player with the simplyaspawn.spawn permission to the Location stored under
 * SpawnLocation when no arguments are given. Before the permission check, the Teleported,
 * IncorrectUsage and NoPermission texts are read from the live config. They are colour-translated
 * into the shared static fields of the main class, and the replies are sent from those fields.
 */
package me.welrelin.simplyaspawn.Commands;

import me.welrelin.simplyaspawn.SimplyASpawn;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class SpawnCommand implements CommandExecutor {
	
	public Plugin plugin = SimplyASpawn.getPlugin(SimplyASpawn.class);
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof Player)) {
	        sender.sendMessage("§cYou have you be a user to use this command!");
	    } else {
	        Player p = (Player) sender;
	        if(command.getName().equalsIgnoreCase("Spawn")) {
	        	// Teleported is refreshed only when the command name matches Spawn in any letter
	        	// case. The other two texts are refreshed on every call.
	        	SimplyASpawn.Teleported = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Teleported"));
	        }
	        SimplyASpawn.IncorrectUsage = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("IncorrectUsage"));
			SimplyASpawn.NoPermission = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("NoPermission"));
	       if (p.hasPermission("simplyaspawn.spawn")) {
	    	   if (args.length == 0) {
	    		   // Any exception from the cast or the teleport is swallowed, and the Teleported
	    		   // message is sent only after a teleport.
	    		   try {
	    			   p.teleport((Location) plugin.getConfig().get("SpawnLocation"));
	    			   sender.sendMessage(SimplyASpawn.Teleported);
	    		   } catch (Exception e) {}
	    	   } else if (args.length >= 1) {
	    		   // Any arguments give the usage text instead of a teleport.
	    		   p.sendMessage(SimplyASpawn.IncorrectUsage);
	    	   }
	       } else {
	    	   p.sendMessage(SimplyASpawn.NoPermission);
	       }
	    }
		
		return true;
	}
}
