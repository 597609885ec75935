/*
 * Runs the plug-in end to end through the stub proxy. Each test feeds console-style login, chat
 * and quit lines, captures what they print and compares it with the expected text. One proxy
 * serves every test, so its player list and the plug-in's static state carry over between tests,
 * and each test quits every player it logs in.
 */
package VelneTro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import net.md_5.bungee.BungeeCord;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StaffChatTest {
	
	private static BungeeCord proxy;
	
	@BeforeAll
	static void start() {
		proxy = new BungeeCord(new File("target"));
	}
	
	/**
	 * Swaps standard output for an auto-flushing buffer while the lines run, because the stub
	 * prints every delivered message there; the real stream is put back before returning.
	 */
	private static String run(String... lines) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		for (String line : lines) {
			proxy.handle(line);
		}
		System.setOut(out);
		return printed.toString();
	}
	
	@Test
	void scToggles() {
		assertEquals("Al <- Staff-Chat enabled.\nAl <- Staff-Chat disabled.\n",
				run("login Al hub Staff.Private", "Al: /sc", "Al: /sc", "quit Al"));
	}
	
	@Test
	void staffChatTogglesForStaffInGameOnly() {
		// Ci lacks Staff.Private, so Ci is refused and Ci's chat goes to hub as usual; the console
		// is refused because it is not a player.
		assertEquals("Bo <- Staff-Chat enabled.\nCi <- no_permission\nhub <- Ci: hi\n"
				+ "CONSOLE <- This command can only be preformed in-game.\nBo <- Staff-Chat disabled.\n",
				run("login Bo hub Staff.Private", "login Ci hub", "Bo: /staffchat", "Ci: /staffchat", "Ci: hi",
						"/staffchat", "Bo: /staffchat", "quit Bo", "quit Ci"));
	}
	
	@Test
	void toggledLinesReachOtherStaffOnly() {
		// Da's toggled line reaches Ed on hub, prefixed with Da's own server, but not Fi, who
		// lacks the permission; after the second toggle Da's chat goes to lobby normally.
		assertEquals("Da <- Staff-Chat enabled.\nEd <- [lobby] Da - hello\nDa <- Staff-Chat disabled.\nlobby <- Da: back\n",
				run("login Da lobby Staff.Private", "login Ed hub Staff.Private", "login Fi hub", "Da: /sc",
						"Da: hello", "Da: /sc", "Da: back", "quit Da", "quit Ed", "quit Fi"));
	}
	
	@Test
	void quitDropsTheUser() throws Exception {
		run("login Gu lobby Staff.Private", "Gu: /sc", "quit Gu");
		// An empty map prints as {}, so quitting has removed the user; the second run shows the
		// toggle does not survive a fresh login.
		assertEquals("{}", proxy.getPluginManager().getPlugin("StaffChat").getClass().getField("USERS").get(null).toString());
		assertEquals("lobby <- Gu: again\n", run("login Gu lobby Staff.Private", "Gu: again", "quit Gu"));
	}
	
}
