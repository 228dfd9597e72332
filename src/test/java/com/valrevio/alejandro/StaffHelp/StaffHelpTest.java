/*
 * Runs the StaffHelp plug-in through the stub server and checks what it prints and what it writes
 * to its config file. serve feeds typed command lines to Bukkit.main on standard input and returns
 * everything printed, where each message appears as "[name] text". Each test first restores the
 * Config fields and points Config.configFile at a fresh temporary folder, so a config written by
 * one test never reaches the next.
 */
package com.valrevio.alejandro.StaffHelp;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StaffHelpTest {
	/**
	 * These capture the Config defaults when the class loads, because a test that reloads an
	 * edited file leaves Mensajes null.
	 */
	private static final String JOIN = Config.Mensaje, QUIT = Config.Mensajes;

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void resetConfig() {
		Config.Mensaje = JOIN;
		Config.Mensajes = QUIT;
		Config.configFile = new File(tmp.getRoot(), "StaffHelp/config.yml");
	}

	/**
	 * Each input line is "NAME /COMMAND", and the varargs become the operator list that decides
	 * who may go on duty.
	 */
	private String serve(String input, String... operators) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Bukkit.main(operators);
		} finally {
			// Standard output is restored even when main throws, so the test runner's own output
			// is not swallowed.
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	private String readConfig() throws Exception {
		return new String(Files.readAllBytes(Config.configFile.toPath()), "UTF-8");
	}

	@Test
	public void startWritesDefaultsOnlyWhenMissingAndNextStartBroadcastsTheEdit() throws Exception {
		new StaffHelp().onEnable();
		assertEquals("Mensaje:\n  StaffJoin: " + JOIN + "\nMensajes:\n  StaffQuit: " + QUIT + "\nboolean: true\n", readConfig());

		String edited = "Mensaje:\n  StaffJoin: editado\n";
		Files.write(Config.configFile.toPath(), edited.getBytes("UTF-8"));
		// The second start must leave the edited file as it is; keys missing from it load as null
		// and false.
		new StaffHelp().onEnable();
		assertEquals(edited, readConfig());
		assertNull(Config.Mensajes);
		assertFalse(Config.Boolean);
		// alice is an operator, so /ayudar broadcasts the edited join text to every online sender,
		// alice included.
		assertTrue(serve("alice /ayudar\n", "alice").contains("[alice] editado\n"));
	}

	@Test
	public void ayudarTogglesDutyAndAyudaListsStaff() throws Exception {
		// alice and carol go on duty, so console sees both. alice's second /ayudar then broadcasts
		// QUIT, and bob's later /ayuda lists only carol.
		String out = serve("bob /ayuda\nalice /ayudar\ncarol /ayudar\nconsole /ayuda\nalice /ayudar\nbob /ayuda\n", "alice", "carol");
		assertTrue(out.contains("[bob] " + JOIN + "\n") && out.contains("[console] " + JOIN + "\n") && out.contains("[bob] §lUtiliza §5§l/helpop <Texto> \n"));
		assertTrue(out.contains("[alice] §lPara ponerte fuera de servicio utiliza §e§l/ayudar\n"));
		int on = out.indexOf("[console] §a[alice, carol]\n"), off = out.indexOf("[bob] " + QUIT + "\n");
		assertTrue(on > 0 && off > on && out.lastIndexOf("[bob] §a[carol]\n") > off);
	}

	@Test
	public void ayudarRefusesPlayersWithoutPermission() throws Exception {
		assertEquals("[bob] §cTu no eres miembro del STAFF\n", serve("bob /ayudar\n", "alice"));
	}

	@Test
	public void staffhelpShowsBannerToPlayersOnly() throws Exception {
		String out = serve("bob /staffhelp\nconsole /staffhelp\n");
		assertTrue(out.contains("[bob] §6StaffList v1.0 \n"));
		// endsWith proves the console's refusal is the last line printed.
		assertTrue(out.endsWith("\n[console] §cEste comando solo lo pueden usar los Jugadores\n"));
	}
}
