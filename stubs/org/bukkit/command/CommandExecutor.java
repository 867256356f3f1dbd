// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
