// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN('2'), GREEN('a'), AQUA('b');

	private final char code;

	ChatColor(char code) { this.code = code; }

	public String toString() { return "§" + code; }

	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll("(?i)\\Q" + alt + "\\E([0-9a-fk-orx])", "§$1");
	}
}
