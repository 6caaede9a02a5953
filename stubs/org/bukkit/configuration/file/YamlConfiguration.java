package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Stand-in for Bukkit's YamlConfiguration: a dotted path such as "Inventory.Rows" names
 * a nested section, and SnakeYAML reads and writes the file.
 */
public class YamlConfiguration {
	private final Map<String, Object> root = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for(int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		}
		section.put(keys[keys.length - 1], value);
	}

	private Object get(String path) {
		Object value = root;
		for(String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public int getInt(String path, int def) {
		return get(path) instanceof Number number ? number.intValue() : def;
	}

	public boolean getBoolean(String path, boolean def) {
		return get(path) instanceof Boolean bool ? bool : def;
	}

	/** @return The values of the list at the path as strings; empty where there is no list. */
	public List<String> getStringList(String path) {
		List<String> strings = new ArrayList<>();
		if(get(path) instanceof List<?> list) {
			// Every element becomes a string here, nested maps and null too; Bukkit keeps only
			// strings and primitive wrappers.
			list.forEach(value -> strings.add(String.valueOf(value)));
		}
		return strings;
	}

	/** Writes the configuration to the file, creating its missing parent folders. */
	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = new FileWriter(file, StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, writer);
		}
	}

	/** @return The configuration in the file; empty where it can't be read. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try(Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
			Map<String, Object> values = new Yaml().load(reader);
			if(values != null) {
				config.root.putAll(values);
			}
		} catch(IOException | YAMLException ex) {
			System.err.println("Cannot load " + file + ": " + ex);
		}
		return config;
	}
}
