// Stand-in for a Minecraft server, which no reachable registry serves: runs the plug-in from console lines.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> online = new HashMap<>();
	private final Set<String> seen = new HashSet<>(), ops = new HashSet<>();
	/**
	 * The default respawn point is fixed at world 0.5 64 0.5 in this stub, unlike Bukkit, where it
	 * comes from the world's own spawn.
	 */
	private final Location spawn = new Location(new World("world"), 0.5, 64, 0.5, 0, 0);
	private final PrintStream out;
	private final JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String text) { out.println("[CONSOLE] " + text); }

		public boolean hasPermission(String node) { return true; }
	};

	/** Loads the plug-in that plugin.yml names and enables it, in a server running in the given folder. */
	public Server(File folder, PrintStream out) throws Exception {
		this.out = out;
		plugin = JavaPlugin.load(this, folder);
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args.length > 0 ? args[0] : "."), System.out);
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).trim().equals("stop"); ) {
			server.run(line);
		}
		server.stop();
	}

	public PluginManager getPluginManager() { return pluginManager; }

	public void stop() { plugin.onDisable(); }

	/** Runs one console line; see the README for the lines it takes. */
	public void run(String line) {
		String[] w = line.trim().split("\\s+");
		try {
			if (w[0].startsWith("/")) {
				dispatch(console, w, 0);
				return;
			}
			switch (w.length > 1 && w[1].startsWith("/") ? "/" : w[0]) {
				case "/" -> dispatch(player(w[0]), w, 1);
				// Whether a player has played before is kept only in memory here, so a new Server
				// forgets it. Bukkit keeps it in the world's player data across restarts.
				case "join" -> show(new PlayerJoinEvent(new Player(w[1], !seen.add(w[1]), ops, out, spawn), w[1] + " joined the game"));
				case "quit" -> show(new PlayerQuitEvent(player(w[1]), w[1] + " left the game"));
				case "kick" -> show(new PlayerKickEvent(player(w[1]), w[1] + " left the game"));
				case "op" -> ops.add(w[1]);
				case "tp" -> player(w[1]).teleport(new Location(new World(w[2]), Double.parseDouble(w[3]),
						Double.parseDouble(w[4]), Double.parseDouble(w[5]), Float.parseFloat(w[6]), Float.parseFloat(w[7])));
				case "respawn" -> {
					PlayerRespawnEvent e = new PlayerRespawnEvent(player(w[1]), spawn);
					pluginManager.callEvent(e);
					e.getPlayer().teleport(e.location);
					out.println(w[1] + " respawns at " + e.location);
				}
				case "where" -> out.println(w[1] + " is at " + player(w[1]).getLocation());
				default -> out.println("Unknown line: " + line);
			}
		} catch (Exception e) {
			out.println("Error: " + (e.getCause() != null ? e.getCause() : e));
		}
	}

	private void show(PlayerEvent event) throws Exception {
		if (event instanceof PlayerJoinEvent) {
			online.put(event.getPlayer().getDisplayName(), event.getPlayer());
		} else {
			online.remove(event.getPlayer().getDisplayName());
		}
		pluginManager.callEvent(event);
		if (event.message != null) {
			out.println(event.message);
		}
	}

	private Player player(String name) { return Objects.requireNonNull(online.get(name), name + " is not online"); }

	private void dispatch(CommandSender sender, String[] w, int at) {
		String label = w[at].substring(1);
		Objects.requireNonNull(plugin.getCommand(label), "unknown command").execute(sender, label, Arrays.copyOfRange(w, at + 1, w.length));
	}
}
