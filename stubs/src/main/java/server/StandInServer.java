package server;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Plain stand-in for the Minecraft server's part in starting plug-ins: it loads the jars given as
 * arguments with one class loader and, in that order, creates the class that each jar's
 * plugin.yml names under main: and calls its onEnable().
 */
public class StandInServer {

	public static void main(String[] args) throws Exception {
		URL[] jars = new URL[args.length];
		for (int i = 0; i < args.length; i++) {
			jars[i] = new File(args[i]).toURI().toURL();
		}
		URLClassLoader loader = new URLClassLoader(jars, StandInServer.class.getClassLoader());
		for (URL jar : jars) {
			Map<String, Object> description;
			try (InputStream in = new URL("jar:" + jar + "!/plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			Class<?> main = loader.loadClass((String) description.get("main"));
			((JavaPlugin) main.getDeclaredConstructor().newInstance()).onEnable();
		}
	}
}
