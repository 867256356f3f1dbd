// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.*;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final boolean playedBefore;
	private final Set<String> ops;
	private final PrintStream out;
	private Location location;

	public Player(String name, boolean playedBefore, Set<String> ops, PrintStream out, Location location) {
		this.name = name;
		this.playedBefore = playedBefore;
		this.ops = ops;
		this.out = out;
		this.location = location;
	}

	public String getDisplayName() { return name; }

	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

	public boolean hasPlayedBefore() { return playedBefore; }

	public boolean isOp() { return ops.contains(name); }

	public boolean hasPermission(String node) { return isOp(); }

	public void sendMessage(String text) { out.println("[" + name + "] " + text); }

	public Location getLocation() { return location; }

	/**
	 * Returns nothing and never refuses the move in this stub, unlike Bukkit's teleport, which
	 * returns whether it happened.
	 */
	public void teleport(Location to) { location = Objects.requireNonNull(to); }
}
