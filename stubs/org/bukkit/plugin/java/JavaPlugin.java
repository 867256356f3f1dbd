// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private static JavaPlugin loaded;
	private final Map<String, Command> commands = new HashMap<>();
	private Server server;
	private File dataFolder;
	private FileConfiguration config;

	/** Creates the main class that plugin.yml on the classpath names, for a server running in the given folder. */
	public static JavaPlugin load(Server server, File folder) throws Exception {
		Map<String, Map<String, ?>> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		loaded = (JavaPlugin) Class.forName(String.valueOf(yml.get("main"))).getDeclaredConstructor().newInstance();
		loaded.server = server;
		loaded.dataFolder = new File(folder, "plugins/" + yml.get("name"));
		for (String name : yml.get("commands").keySet()) {
			loaded.commands.put(name.toLowerCase(), new Command(name, loaded));
		}
		return loaded;
	}

	/**
	 * One plug-in is held statically, so this casts the last loaded plug-in for any type, unlike
	 * Bukkit, which finds the plug-in whose class loader loaded the given class.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(loaded); }

	public Server getServer() { return server; }

	public File getDataFolder() { return dataFolder; }

	public Logger getLogger() { return Logger.getLogger(dataFolder.getName()); }

	public Command getCommand(String name) { return commands.get(name.toLowerCase()); }

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			if (!file.exists()) {
				Files.copy(JavaPlugin.class.getResourceAsStream("/config.yml"), file.toPath());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() { config = new FileConfiguration(new File(dataFolder, "config.yml")); }

	public void saveConfig() throws IOException { getConfig().save(); }
}
