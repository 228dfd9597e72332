// Stand-in for Bukkit's ChatColor: each prints as the chat code § and its character.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GOLD('6'), DARK_AQUA('3'), RED('c'), BOLD('l'), DARK_PURPLE('5'), BLUE('9'), GREEN('a'), LIGHT_PURPLE('d');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
