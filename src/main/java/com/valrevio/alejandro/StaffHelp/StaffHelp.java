/*
 * Runs a Bukkit plugin that lets staff toggle an on-duty state and lets anyone list who is on
 * duty. onEnable writes the config file only when it is absent, then loads it, so the messages
 * broadcast by the toggle come from that file. onCommand dispatches on the typed label. The list
 * staffon is the state shared between branches: ayudar adds or removes the sender's name, and
 * ayuda prints the list.
 */
package com.valrevio.alejandro.StaffHelp;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class StaffHelp extends JavaPlugin {
	/**
	 * Config also logs its save results through this logger.
	 */
	public static final Logger log = Logger.getLogger("Minecraft");

	/**
	 * This is one flag for the whole plugin, not one per member, so it reflects the last toggle by
	 * any staff member.
	 */
	public boolean EstaOn = false;

	/**
	 * Holds the names of on-duty staff in the order they went on duty; ayuda prints it through
	 * toString, for example [Steve, Alex].
	 */
	ArrayList<String> staffon = new ArrayList<String>();

	public void onEnable() {
		log.log(Level.INFO, "StaffHelp se Activo Correctamente");
		// Saving first writes the in-code defaults, so the load that follows reads them back
		// instead of finding no keys.
		if (!Config.configFile.exists()) {
			Config.save();
		}
		Config.load();
	}

	public void onDisable() {
		log.log(Level.INFO, "StaffHelp se Desactivo Correctamente");
	}

	private void adminOn(CommandSender sender) {
		EstaOn = true;
		Bukkit.broadcastMessage("");
		Bukkit.broadcastMessage("");
		Config.Boolean = true;
		Bukkit.broadcastMessage(Config.Mensaje);
		Bukkit.broadcastMessage(ChatColor.BOLD + "Utiliza " + ChatColor.DARK_PURPLE + ChatColor.BOLD + "/helpop <Texto> ");
		Bukkit.broadcastMessage("");
		Bukkit.broadcastMessage("");
		sender.sendMessage("§lPara ponerte fuera de servicio utiliza §e§l/ayudar");

		// Only called while the name is absent, so the list holds each name once.
		staffon.add(sender.getName());
	}

	private void adminOff(CommandSender sender) {
		EstaOn = false;
		Bukkit.broadcastMessage("");
		Bukkit.broadcastMessage("");
		Config.Boolean = true;
		Bukkit.broadcastMessage(Config.Mensajes);
		Bukkit.broadcastMessage("");
		Bukkit.broadcastMessage("");

		// Removes by name string; remove(Object) drops only the first match, which is enough
		// because adminOn never adds a duplicate.
		staffon.remove(sender.getName());
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Compares the alias the player typed rather than cmd.getName(), so a command typed under
		// a different alias matches no branch.
		if (label.equals("staffhelp")) {
			if (sender instanceof Player) {
				sender.sendMessage(ChatColor.AQUA + "======================== ");
				sender.sendMessage(ChatColor.GOLD + "StaffList v1.0 ");
				sender.sendMessage(ChatColor.GOLD + "Plugin echo por: " + ChatColor.DARK_AQUA + "PluginAutor");
				sender.sendMessage(ChatColor.AQUA + "======================== ");
			} else {

				sender.sendMessage(ChatColor.RED + "Este comando solo lo pueden usar los Jugadores");
			}
		}
		if (label.equals("ayudar")) {
			// Non-player senders such as the console get no reply from this branch.
			if (sender instanceof Player) {
				if (sender.hasPermission("staff.ayudar")) {
					// Each staff member is on duty while their own name is in the list.
					if (!staffon.contains(sender.getName())) {
						adminOn(sender);

					} else {
						adminOff(sender);
					}

				} else {
					sender.sendMessage(ChatColor.RED + "Tu no eres miembro del STAFF");
				}
			}
		}
		if (label.equals("ayuda")) {
			sender.sendMessage(ChatColor.BLUE + "====== STAFF ===== ");
			sender.sendMessage("");
			sender.sendMessage(ChatColor.AQUA + "Los STAFF disponibles son:");
			sender.sendMessage(ChatColor.GREEN + staffon.toString());
			sender.sendMessage("");
			sender.sendMessage(ChatColor.AQUA + "Para preguntarles algo utiliza el sig. Comando ");
			sender.sendMessage("");
			sender.sendMessage(ChatColor.LIGHT_PURPLE + "/helpop <duda o pregunta>");
			sender.sendMessage(ChatColor.AQUA + "y enseguida un miembro del Staff te respondera por chat privado");
			sender.sendMessage(ChatColor.BLUE + "====== STAFF ===== ");
		}

		// Returning true here means Bukkit never prints the command's usage text, even when no
		// branch matched.
		return true;
	}
}
