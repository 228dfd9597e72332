// Stand-in for Bukkit's CommandSender: only the members the plug-in calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();

	boolean hasPermission(String name);
}
