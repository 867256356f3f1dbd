// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Location;
import org.bukkit.World;
import org.yaml.snakeyaml.Yaml;

/** A flat YAML file; a Location is kept as [world, x, y, z, yaw, pitch]. */
public class FileConfiguration {
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<>();

	public FileConfiguration(File file) {
		this.file = file;
		try {
			if (file.exists()) {
				values.putAll(Objects.requireNonNullElse(new Yaml().<Map<String, Object>>load(Files.readString(file.toPath())), Map.of()));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public Object get(String path) {
		if (values.get(path) instanceof List<?> l) {
			// Any list value is read back as a Location in this stub, unlike Bukkit, which stores
			// a Location as a map and returns a list as a list.
			return new Location(new World((String) l.get(0)), number(l, 1), number(l, 2), number(l, 3), (float) number(l, 4), (float) number(l, 5));
		}
		return values.get(path);
	}

	private static double number(List<?> list, int index) { return ((Number) list.get(index)).doubleValue(); }

	public String getString(String path) { return Objects.toString(values.get(path), null); }

	public boolean getBoolean(String path) { return values.get(path) instanceof Boolean b && b; }

	public void set(String path, Object value) { values.put(path, value); }

	public void save() throws IOException {
		Map<String, Object> out = new LinkedHashMap<>();
		values.forEach((k, v) -> out.put(k, v instanceof Location l
				? List.of(l.getWorld().getName(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch()) : v));
		Files.writeString(file.toPath(), new Yaml().dump(out));
	}
}
