// Stand-in
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> values = new HashMap<>();
	private YamlConfigurationOptions options = new YamlConfigurationOptions();

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.values = Objects.requireNonNullElse(new Yaml().load(Files.readString(file.toPath())), config.values);
		} catch (IOException ioe) {
		}
		return config;
	}

	public YamlConfigurationOptions options() { return options; }
	/**
	 * Keys are stored flat here, while Bukkit treats dots in a path as nested sections.
	 */
	public void set(String path, Object value) { values.put(path, value); }

	public String getString(String path) { return Objects.toString(values.get(path), null); }
	public int getInt(String path) { return values.get(path) instanceof Number number ? number.intValue() : 0; }

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), "# " + options.header + "\n" + new Yaml().dumpAsMap(values));
	}
}
