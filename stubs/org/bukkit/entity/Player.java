// Stand-in for Bukkit's Player: a sender that is a player, not the console.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
}
