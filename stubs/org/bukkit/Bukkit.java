// Stand-in for the Bukkit server: its main loads the plug-in from plugin.yml and routes typed commands.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static Map<String, CommandSender> online;

	private static List<String> operators;

	/**
	 * Bukkit's broadcastMessage returns the number of recipients, but this one returns nothing.
	 */
	public static void broadcastMessage(String message) {
		for (CommandSender sender : online.values()) {
			sender.sendMessage(message);
		}
	}

	// Arguments are the operators; each input line is NAME /COMMAND [ARGS...].
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		operators = Arrays.asList(args);
		online = new LinkedHashMap<String, CommandSender>();
		online.put("console", new Sender("console"));
		plugin.onEnable();
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split("\\s+");
			if (words.length < 2 || !words[1].startsWith("/")) {
				continue;
			}
			CommandSender sender = online.computeIfAbsent(words[0], OnlinePlayer::new);
			String label = words[1].substring(1);
			if (commands.containsKey(label)) {
				plugin.onCommand(sender, new Command(), label, Arrays.copyOfRange(words, 2, words.length));
			} else {
				sender.sendMessage("Unknown command: /" + label);
			}
		}
		plugin.onDisable();
	}

	// The console holds every permission, a player only as an operator.
	private static class Sender implements CommandSender {
		private final String name;

		Sender(String name) {
			this.name = name;
		}

		public void sendMessage(String message) {
			System.out.println("[" + name + "] " + message);
		}

		public String getName() {
			return name;
		}

		public boolean hasPermission(String permission) {
			return !(this instanceof Player) || operators.contains(name);
		}
	}

	private static class OnlinePlayer extends Sender implements Player {
		OnlinePlayer(String name) {
			super(name);
		}
	}
}
