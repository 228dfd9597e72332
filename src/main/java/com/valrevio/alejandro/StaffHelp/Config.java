/*
 * Keeps the plugin's two broadcast messages and a flag in static fields, and moves them to and
 * from a YAML file under plugins/StaffHelp. save writes the current field values, so calling it
 * before load seeds a missing file with the defaults below. load then overwrites the fields from
 * the file.
 */
package com.valrevio.alejandro.StaffHelp;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.configuration.file.YamlConfiguration;

public class Config {
	public static String Mensaje = "\u00a7a\u00a7lEntro un miembro del STAFF para ayudarte con tus dudas";

	public static String Mensajes = "\u00a7c\u00a7lEl miembro del STAFF ya no esta en Servicio";

	public static boolean Boolean = true;

	public static File configFile = new File("plugins/StaffHelp/config.yml");

	public static void load() {
		YamlConfiguration config = YamlConfiguration.loadConfiguration(configFile);
		Mensaje = config.getString("Mensaje.StaffJoin");
		Mensajes = config.getString("Mensajes.StaffQuit");
		Boolean = config.getBoolean("boolean");
	}

	public static void save() {
		YamlConfiguration config = new YamlConfiguration();

		config.set("Mensaje.StaffJoin", Mensaje);

		config.set("Mensajes.StaffQuit", Mensajes);

		config.set("boolean", Boolean);
		try {
			config.save(configFile);
			StaffHelp.log.log(Level.INFO, "Configuracion Cargada");
		} catch (Exception e) {
			// A failed write is only logged: the fields keep their values and no exception reaches
			// the caller.
			StaffHelp.log.log(Level.WARNING, "La configuracion no se Cargo: {0}", e.getMessage());
		}
	}
}
