// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit;

public record Location(World getWorld, double getX, double getY, double getZ, float getYaw, float getPitch) {
	public int getBlockX() { return (int) Math.floor(getX); }

	public int getBlockZ() { return (int) Math.floor(getZ); }

	public String toString() { return getWorld.getName() + " " + getX + " " + getY + " " + getZ + " " + getYaw + " " + getPitch; }
}
