/*
 * Each test builds a Server over a fresh temporary folder, with everything it prints captured in
 * one buffer. It then feeds the server console and player lines through run and checks the printed
 * text and the config.yml that the plug-in keeps under plugins/SimplyASpawn. The buffer is cleared
 * only when start is called, so output from earlier steps in the same test stays in it.
 * SimplyASpawn.USERS is static, so it can also carry entries over from earlier tests.
 */
package me.welrelin.simplyaspawn;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the plug-in on the stand-in server in a fresh folder, as the README's start does, and
 * types console lines at it.
 */
public class SimplyASpawnTest {
	
	/**
	 * JUnit gives each test method its own empty folder, so every test's first start writes
	 * config.yml afresh, which the check on SpawnOnDeath relies on.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Output is read back as UTF-8 because the colour codes use the § character.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	
	private Server start() throws Exception {
		// Clearing here keeps output from before a restart out of the next checks. The print
		// stream flushes on each println, so run sees every line printed so far.
		out.reset();
		return new Server(folder.getRoot(), new PrintStream(out, true, UTF_8));
	}
	
	private String run(Server server, String... lines) {
		for (String line : lines) {
			server.run(line);
		}
		// Returns all output since the last start, not just the output of these lines. That is why
		// the final check in joinAndLeaveMessagesAndUsers still holds the welcome lines from its
		// first run.
		return out.toString(UTF_8);
	}
	
	private Path config() {
		return folder.getRoot().toPath().resolve("plugins/SimplyASpawn/config.yml");
	}
	
	private List<String> users() {
		// Sorted so that the check does not depend on the order of the map.
		return SimplyASpawn.USERS.values().stream().map(u -> u.getPlayer().getDisplayName()).sorted().toList();
	}
	
	@Test
	public void setSpawnIsUsedBySpawnAndRespawnAndKeptOverARestart() throws Exception {
		Server server = start();
		assertThat(Files.readString(config()), containsString("SpawnOnDeath: true"));
		// Steve first respawns before any spawn is set. He then sets the spawn at 10.2 70 -3.7,
		// which is stored block-centred: floor of 10.2 plus 0.5 gives 10.5, and floor of -3.7 plus
		// 0.5 gives -3.5. /spawn then brings him back from the nether to that point, and a later
		// respawn lands there too.
		String said = run(server, "op Steve", "join Steve", "respawn Steve", "tp Steve world 10.2 70 -3.7 90 15", "Steve /setspawn",
				"tp Steve world_nether 1 2 3 0 0", "Steve /spawn", "where Steve", "tp Steve world 1 2 3 0 0", "respawn Steve");
		// The first respawn reports this failure and falls back to the server's own spawn at world
		// 0.5 64 0.5, as the next check shows.
		assertThat(said, containsString("[Steve] Failed to teleport to spawn on death!"));
		assertThat(said, containsString("Steve respawns at world 0.5 64.0 0.5 0.0 0.0\n[Steve] §aSpawn set!\n[Steve] §aTeleported to spawn!\n"
				+ "Steve is at world 10.5 70.0 -3.5 90.0 15.0\nSteve respawns at world 10.5 70.0 -3.5 90.0 15.0\n"));
		// The saved location is written as a six-item list of world, x, y, z, yaw and pitch.
		assertThat(Files.readString(config()), containsString("SpawnLocation: [world, 10.5, 70.0, -3.5, 90.0, 15.0]"));
		server.stop();
		
		// A new Server on the same folder reads the saved SpawnLocation back, so Alex reaches it
		// without any /setspawn.
		said = run(start(), "op Alex", "join Alex", "Alex /spawn", "where Alex");
		assertThat(said, containsString("Alex is at world 10.5 70.0 -3.5 90.0 15.0"));
	}
	
	@Test
	public void refusesWithoutPermissionWithArgumentsAndFromTheConsole() throws Exception {
		// Alex is refused both commands until he is op, and gets usage lines once he is op but
		// passes arguments. Console lines, which start with a slash, are refused because the
		// console is not a player, even though its hasPermission is always true. Alex never moves
		// from the server's spawn.
		String said = run(start(), "join Alex", "Alex /setspawn", "Alex /spawn", "op Alex", "Alex /spawn x", "Alex /setspawn x",
				"/setspawn", "/spawn", "where Alex");
		// The console gets this line once for each of its two commands.
		String console = "[CONSOLE] §cYou have you be a user to use this command!\n";
		assertEquals("§dWelcome Alex to the server!\n[Alex] §cYou do not have permission to do that!\n"
				+ "[Alex] §cYou do not have permission to do that!\n[Alex] §cUsage: /spawn\n[Alex] §cUsage: /setspawn\n"
				+ console + console + "Alex is at world 0.5 64.0 0.5 0.0 0.0\n", said);
	}
	
	@Test
	public void joinAndLeaveMessagesAndUsers() throws Exception {
		// USERS outlives each Server, so entries left by earlier tests in the same JVM are cleared
		// first.
		SimplyASpawn.USERS.clear();
		Server server = start();
		run(server, "join Alex", "join Steve");
		assertEquals(List.of("Alex", "Steve"), users());
		run(server, "quit Alex");
		assertEquals(List.of("Steve"), users());
		// A kick drops the user just like a quit. Steve's rejoin gets the plain joined message
		// instead of the welcome, because he has played before.
		String said = run(server, "kick Steve", "join Steve");
		assertEquals(List.of("Steve"), users());
		assertEquals("§dWelcome Alex to the server!\n§dWelcome Steve to the server!\n§eAlex left the game\n"
				+ "§eSteve left the game\n§eSteve joined the game\n", said);
	}
	
	@Test
	public void reloadUsesTheConfigAsEditedOnDisk() throws Exception {
		Server server = start();
		// The spawn is set first so that this /spawn succeeds and prints the old message.
		run(server, "op Alex", "join Alex", "Alex /setspawn", "Alex /spawn");
		// Changes the teleport message only on disk. The plug-in keeps its loaded config until it
		// is reloaded.
		Files.writeString(config(), Files.readString(config()).replace("&aTeleported to spawn!", "&bOff to %player%"));
		String said = run(server, "/simplyaspawn", "Alex /spawn");
		// Only the reload applies the edit: &b becomes §b, and %player% is sent as written.
		assertThat(said, containsString("[Alex] §aTeleported to spawn!\n[CONSOLE] §bSimplyASpawn§a Config reloaded!\n"
				+ "[Alex] §bOff to %player%\n"));
	}
}
