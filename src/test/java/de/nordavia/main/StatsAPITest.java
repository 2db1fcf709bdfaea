/*
 * Tests StatsAPI against the real file plugins/StatsAPI/Stats.yml rather than a temporary copy, so
 * each test first deletes that file and its folder. The top-level tests check file creation, both
 * directly and through the main class named in plugin.yml. The nested Counters tests create the
 * file before each test. They read and write the four counters through two helpers that share one
 * order: kills, deaths, wins, played games.
 */
package de.nordavia.main;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class StatsAPITest {

	static final Path FILE = Path.of("plugins", "StatsAPI", "Stats.yml");
	static final String A = "069a79f4-44e9-4726-a5be-fca90e38aaf5";
	static final String B = "853c80ef-3c37-49fd-aa49-938b674adae6";

	@BeforeEach
	void startWithoutFile() throws IOException {
		Files.deleteIfExists(FILE);
		// The folder can only be deleted once Stats.yml is gone, because deleteIfExists throws on
		// a non-empty directory.
		Files.deleteIfExists(FILE.getParent());
	}

	@Test
	void createFileMakesTheFolderAndFileAndKeepsAnExistingOne() throws IOException {
		StatsAPI.createFile();
		assertTrue(Files.isRegularFile(FILE));
		// Writing known content and then calling createFile again checks that an existing file is
		// left as it is, not truncated.
		Files.writeString(FILE, A + ":\n  Kills: 4\n");
		StatsAPI.createFile();
		assertEquals(A + ":\n  Kills: 4\n", Files.readString(FILE));
	}

	@Test
	void enablingTheMainClassOfPluginYmlMakesTheFile() throws Exception {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		assertEquals("StatsAPI", description.get("name"));
		// Loads the class named under main: the way the server would, so a wrong main entry fails
		// the test here.
		Class<?> main = Class.forName((String) description.get("main"));
		((JavaPlugin) main.getDeclaredConstructor().newInstance()).onEnable();
		assertTrue(Files.isRegularFile(FILE));
	}

	@Nested
	class Counters {

		@BeforeEach
		void createFile() {
			StatsAPI.createFile();
		}

		/**
		 * The array order matches the argument order of set, so expected arrays read as kills,
		 * deaths, wins, played games.
		 */
		int[] stats(String uuid) {
			return new int[] { StatsAPI.getKills(uuid), StatsAPI.getDeaths(uuid), StatsAPI.getWins(uuid),
					StatsAPI.getPlayedGames(uuid) };
		}

		void set(String uuid, int kills, int deaths, int wins, int playedgames) {
			StatsAPI.setKills(uuid, kills);
			StatsAPI.setDeaths(uuid, deaths);
			StatsAPI.setWins(uuid, wins);
			StatsAPI.setPlayedGames(uuid, playedgames);
		}

		@Test
		void createPlayerSetsAllCountersToZero() {
			StatsAPI.createPlayer(A);
			assertArrayEquals(new int[4], stats(A));
			set(A, 1, 2, 3, 4);
			// Calling createPlayer again on a player with stored counters resets them all to zero.
			StatsAPI.createPlayer(A);
			assertArrayEquals(new int[4], stats(A));
		}

		@Test
		void setValuesReadBackPerPlayer() {
			set(A, 1, 2, 3, 4);
			set(B, 5, 6, 7, 8);
			assertArrayEquals(new int[] { 1, 2, 3, 4 }, stats(A));
			assertArrayEquals(new int[] { 5, 6, 7, 8 }, stats(B));
		}

		@Test
		void addAddsToTheStoredCountAndCountsFromZeroForAnUnknownPlayer() {
			set(A, 1, 2, 3, 4);
			// B is never set, so its totals show that add starts from zero: A gets 1+10=11 kills,
			// B just 10.
			for (String uuid : new String[] { A, B }) {
				StatsAPI.addKills(uuid, 10);
				StatsAPI.addDeaths(uuid, 20);
				StatsAPI.addWins(uuid, 30);
				StatsAPI.addPlayedGames(uuid, 40);
			}
			assertArrayEquals(new int[] { 11, 22, 33, 44 }, stats(A));
			assertArrayEquals(new int[] { 10, 20, 30, 40 }, stats(B));
		}

		@Test
		void removeSubtractsAndMayGoBelowZero() {
			set(A, 2, 10, 20, 30);
			StatsAPI.removeKills(A, 5);
			StatsAPI.removeDeaths(A, 1);
			StatsAPI.removeWins(A, 2);
			StatsAPI.removePlayedGames(A, 3);
			// Kills go 2-5=-3, showing there is no floor at zero.
			assertArrayEquals(new int[] { -3, 9, 18, 27 }, stats(A));
		}

		@Test
		void removeAllResetsOnlyItsCounter() {
			set(A, 1, 2, 3, 4);
			StatsAPI.removeAllKills(A);
			assertArrayEquals(new int[] { 0, 2, 3, 4 }, stats(A));
			StatsAPI.removeAllDeaths(A);
			assertArrayEquals(new int[] { 0, 0, 3, 4 }, stats(A));
			StatsAPI.removeAllWins(A);
			assertArrayEquals(new int[] { 0, 0, 0, 4 }, stats(A));
			StatsAPI.removeAllPlayedGames(A);
			assertArrayEquals(new int[] { 0, 0, 0, 0 }, stats(A));
		}
	}
}
