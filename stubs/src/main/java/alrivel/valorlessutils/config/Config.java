// Stand-in for AlrivelUtils' Config: a YAML file in the plug-in's data folder, read on each use, on dotted keys;
// Validate writes the validation entries that the file misses, with their defaults.
package alrivel.valorlessutils.config;

import java.io.*;
import java.util.*;

import org.bukkit.Material;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class Config {
	final File file;
	final Map<String, Object> defaults = new LinkedHashMap<>();

	public Config(Plugin plugin, String name) { file = new File(plugin.getDataFolder(), name); }

	Map<String, Object> Load() {
		try (Reader in = new FileReader(file)) {
			Map<String, Object> root = new Yaml().load(in);
			return root == null ? new LinkedHashMap<>() : root;
		} catch (FileNotFoundException e) {
			return new LinkedHashMap<>();
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}

	@SuppressWarnings("unchecked")
	Object Get(String key) {
		Object node = Load();
		for (String part : key.split("\\.")) node = node instanceof Map ? ((Map<String, Object>) node).get(part) : null;
		return node;
	}

	public boolean HasKey(String key) { return Get(key) != null; }
	public String GetString(String key) { Object v = Get(key); return v == null ? null : v.toString(); }
	public boolean GetBool(String key) { return Boolean.parseBoolean(GetString(key)); }
	public int GetInt(String key) { Object v = Get(key); return v instanceof Number n ? n.intValue() : 0; }
	public float GetFloat(String key) { Object v = Get(key); return v instanceof Number n ? n.floatValue() : 0; }
	public Material GetMaterial(String key) { return Material.valueOf(GetString(key)); }

	@SuppressWarnings("unchecked")
	public List<String> GetStringList(String key) {
		Object v = Get(key);
		return v instanceof List ? ((List<Object>) v).stream().map(String::valueOf).toList() : new ArrayList<>();
	}

	public void AddValidationEntry(String key, Object value) { defaults.put(key, value); }

	public void Validate() {
		Map<String, Object> root = Load();
		for (Map.Entry<String, Object> e : defaults.entrySet()) Set(root, e.getKey(), e.getValue(), false);
		Save(root);
	}

	public void Set(String key, Object value) {
		Map<String, Object> root = Load();
		Set(root, key, value, true);
		Save(root);
	}

	@SuppressWarnings("unchecked")
	static void Set(Map<String, Object> root, String key, Object value, boolean replace) {
		String[] parts = key.split("\\.");
		Map<String, Object> map = root;
		for (int i = 0; i < parts.length - 1; i++) {
			if (!(map.get(parts[i]) instanceof Map)) map.put(parts[i], new LinkedHashMap<>());
			map = (Map<String, Object>) map.get(parts[i]);
		}
		if (replace || map.get(parts[parts.length - 1]) == null) map.put(parts[parts.length - 1], value);
	}

	void Save(Map<String, Object> root) {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new FileWriter(file)) {
			new Yaml(options).dump(root, out);
		} catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
