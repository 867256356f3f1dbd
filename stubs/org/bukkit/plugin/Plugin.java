// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.plugin;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin extends CommandExecutor {
	void onEnable();

	void onDisable();

	FileConfiguration getConfig();

	void saveConfig() throws IOException;

	Logger getLogger();
}
