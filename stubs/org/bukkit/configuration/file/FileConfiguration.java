// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.Configuration;

/** Values live in nested maps keyed by the parts of a dotted path; reads fall back to the defaults. */
public abstract class FileConfiguration implements Configuration {
    protected final Map<String, Object> root = new LinkedHashMap<String, Object>();
    private Configuration defaults;
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() {
        return options;
    }

    public abstract String saveToString();

    public void save(File file) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("Cannot create folder " + parent);
        }
        Writer w = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
        try {
            w.write(saveToString());
        } finally {
            w.close();
        }
    }

    /** The map to write: the values, plus missing defaults when copyDefaults is on. */
    protected Map<String, Object> valuesForSave() {
        Map<String, Object> out = deepCopy(root);
        if (options.copyDefaults() && defaults != null) {
            for (String key : defaults.getKeys(true)) {
                Object v = defaults.get(key);
                if (!(v instanceof Map) && getLocal(out, key) == null) {
                    putLocal(out, key, v);
                }
            }
        }
        return out;
    }

    public Object get(String path) {
        Object v = getLocal(root, path);
        if (v == null && defaults != null) {
            v = defaults.get(path);
        }
        // A path naming a section comes back as a plain Map here, while Bukkit returns a
        // ConfigurationSection.
        return v;
    }

    public void set(String path, Object value) {
        putLocal(root, path, value);
    }

    public String getString(String path) {
        Object v = get(path);
        return v == null || v instanceof Map ? null : String.valueOf(v);
    }

    public int getInt(String path) {
        Object v = get(path);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    public double getDouble(String path) {
        Object v = get(path);
        return v instanceof Number ? ((Number) v).doubleValue() : 0.0;
    }

    public List<String> getStringList(String path) {
        Object v = get(path);
        List<String> out = new ArrayList<String>();
        if (v instanceof List) {
            // Every non-null element, a map included, becomes its String.valueOf text here, while
            // Bukkit keeps only strings and primitive wrappers.
            for (Object o : (List<?>) v) {
                if (o != null) {
                    out.add(String.valueOf(o));
                }
            }
        }
        return out;
    }

    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<String>();
        collectKeys(root, "", deep, keys);
        if (options.copyDefaults() && defaults != null) {
            keys.addAll(defaults.getKeys(deep));
        }
        return keys;
    }

    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new YamlConfiguration();
        }
        defaults.set(path, value);
    }

    public void setDefaults(Configuration defaults) {
        this.defaults = defaults;
    }

    // ---- nested-map helpers ----

    private static void collectKeys(Map<String, Object> map, String prefix, boolean deep, Set<String> out) {
        for (Map.Entry<String, Object> e : map.entrySet()) {
            String key = prefix + e.getKey();
            out.add(key);
            if (deep && e.getValue() instanceof Map) {
                collectKeys(asStringMap(e.getValue()), key + ".", true, out);
            }
        }
    }

    private static Object getLocal(Map<String, Object> map, String path) {
        String[] parts = path.split("\\.", -1);
        Object cur = map;
        for (String part : parts) {
            if (!(cur instanceof Map)) {
                return null;
            }
            cur = ((Map<?, ?>) cur).get(part);
        }
        return cur;
    }

    @SuppressWarnings("unchecked")
    private static void putLocal(Map<String, Object> map, String path, Object value) {
        String[] parts = path.split("\\.", -1);
        Map<String, Object> cur = map;
        for (int i = 0; i < parts.length - 1; i++) {
            Object next = cur.get(parts[i]);
            if (!(next instanceof Map)) {
                if (value == null) {
                    return;
                }
                next = new LinkedHashMap<String, Object>();
                cur.put(parts[i], next);
            }
            cur = (Map<String, Object>) next;
        }
        String last = parts[parts.length - 1];
        if (value == null) {
            cur.remove(last);
        } else if (value instanceof Map) {
            cur.put(last, deepCopy(asStringMap(value)));
        } else {
            cur.put(last, value);
        }
    }

    /** Copies a map tree, turning every key into a String (YAML may load keys such as 1 as numbers). */
    protected static Map<String, Object> deepCopy(Map<?, ?> map) {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Map) {
                v = deepCopy((Map<?, ?>) v);
            } else if (v instanceof List) {
                v = new ArrayList<Object>((List<?>) v);
            }
            out.put(String.valueOf(e.getKey()), v);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asStringMap(Object map) {
        return (Map<String, Object>) map;
    }
}
