/*
 * Keeps per-player game statistics (kills, deaths, wins and played games) in one YAML file under
 * plugins/StatsAPI, keyed by the string passed as uuid. No state is held in memory between calls:
 * every method opens the file afresh. Readers return one stored integer, while writers load the
 * whole file, change one key and save it all back. createFile should run first so the folder and
 * file exist. A player's four counters sit in a section named by the uuid, giving keys such as
 * uuid.Kills.
 */
package de.nordavia.main;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class StatsAPI {

	/**
	 * Creates the folder before the file, because createNewFile throws IOException when the parent
	 * directory is missing; both existence checks skip the work on later runs, so repeated calls
	 * leave an existing file untouched.
	 */
	public static void createFile() {
		File file = new File("plugins//StatsAPI//Stats.yml");
		File ordner = new File("plugins//StatsAPI");
		if (!ordner.exists()) {
			ordner.mkdirs();
		}
		if (!file.exists()) {

			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Writes all four counters as 0 for this uuid, overwriting any stored values, so calling it
	 * for a known player resets their stats; other players' sections survive because the whole
	 * file is loaded before it is saved.
	 */
	public static void createPlayer(String uuid) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(uuid + ".Kills", 0);
		cfg.set(uuid + ".Deaths", 0);
		cfg.set(uuid + ".Wins", 0);
		cfg.set(uuid + ".PlayedGames", 0);
		try {
			// A failed save is only printed: the caller gets no signal, and the change is lost
			// when the loaded configuration goes out of scope.
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static int getKills(String uuid) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// getInt yields 0 when the key is absent, so an unknown uuid or a missing file reads as
		// zero rather than failing.
		return cfg.getInt(uuid + ".Kills");

	}

	/**
	 * Replaces the stored count outright, and negative values are stored as given.
	 */
	public static void setKills(String uuid, int kills) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(uuid + ".Kills", kills);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void addKills(String uuid, int kills) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Reads the current value, which is 0 if absent, and adds to it: with 5 stored,
		// addKills(uuid, 3) saves 8; int overflow wraps without a check.
		int k = cfg.getInt(uuid + ".Kills");
		cfg.set(uuid + ".Kills", k + kills);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public static void removeKills(String uuid, int kills) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		int k = cfg.getInt(uuid + ".Kills");
		// No lower bound is applied: with 2 stored, removeKills(uuid, 3) saves -1.
		cfg.set(uuid + ".Kills", k - kills);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Has the same effect as setKills(uuid, 0) and leaves the other three counters unchanged.
	 */
	public static void removeAllKills(String uuid) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(uuid + ".Kills", 0);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * The Deaths, Wins and PlayedGames groups repeat the Kills pattern with their own key, and
	 * each getter returns 0 for an absent key.
	 */
	public static int getDeaths(String uuid) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getInt(uuid + ".Deaths");

	}
	
	public static void setDeaths(String uuid, int deaths) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(uuid + ".Deaths", deaths);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Because the file is re-read here, a value saved by any earlier call is included in the sum.
	 */
	public static void addDeaths(String uuid, int deaths) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		int d = cfg.getInt(uuid + ".Deaths");
		cfg.set(uuid + ".Deaths", d + deaths);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Subtracts without clamping, so the stored deaths count can go negative.
	 */
	public static void removeDeaths(String uuid, int deaths) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		int d = cfg.getInt(uuid + ".Deaths");
		cfg.set(uuid + ".Deaths", d - deaths);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	public static void removeAllDeaths(String uuid) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(uuid + ".Deaths", 0);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static int getWins(String uuid) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getInt(uuid + ".Wins");

	}
	
	public static void setWins(String uuid, int wins) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(uuid + ".Wins", wins);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * With 1 win stored, addWins(uuid, 1) saves 2; the played-games counter is not touched, so
	 * callers must update it separately.
	 */
	public static void addWins(String uuid, int wins) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		int w = cfg.getInt(uuid + ".Wins");
		cfg.set(uuid + ".Wins", w + wins);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Like the other remove methods, this does not stop at zero.
	 */
	public static void removeWins(String uuid, int wins) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		int w = cfg.getInt(uuid + ".Wins");
		cfg.set(uuid + ".Wins", w - wins);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Resets only uuid.Wins; kills, deaths and played games keep their values.
	 */
	public static void removeAllWins(String uuid) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(uuid + ".Wins", 0);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static int getPlayedGames(String uuid) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getInt(uuid + ".PlayedGames");

	}
	
	public static void setPlayedGames(String uuid, int playedgames) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(uuid + ".PlayedGames", playedgames);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Same read-add-save step on uuid.PlayedGames, independent of wins and kills.
	 */
	public static void addPlayedGames(String uuid, int playedgames) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		int p = cfg.getInt(uuid + ".PlayedGames");
		cfg.set(uuid + ".PlayedGames", p + playedgames);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void removePlayedGames(String uuid, int playedgames) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		int p = cfg.getInt(uuid + ".PlayedGames");
		cfg.set(uuid + ".PlayedGames", p - playedgames);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Resets only uuid.PlayedGames to 0, and the save failure is again only printed.
	 */
	public static void removeAllPlayedGames(String uuid) {
		File file = new File("plugins//StatsAPI//Stats.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		cfg.set(uuid + ".PlayedGames", 0);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
