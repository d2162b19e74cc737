// Stand-in for the Spigot 1.8.8 host (see README): only what the TTT plug-in and its console use.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {

    private static Yaml yaml() {
        DumperOptions d = new DumperOptions();
        d.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        d.setIndent(2);
        return new Yaml(new SafeConstructor(new LoaderOptions()), new Representer(d), d);
    }

    public String saveToString() {
        Map<String, Object> values = valuesForSave();
        return values.isEmpty() ? "" : yaml().dump(values);
    }

    public static YamlConfiguration loadConfiguration(File file) {
        if (file == null || !file.isFile()) {
            return new YamlConfiguration();
        }
        try {
            Reader r = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
            try {
                return loadConfiguration(r);
            } finally {
                r.close();
            }
        } catch (IOException e) {
            // Load failures are printed to standard output here, while Bukkit logs them at SEVERE
            // through its logger.
            System.out.println("Cannot load " + file + ": " + e);
            return new YamlConfiguration();
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            Object data = yaml().load(reader);
            if (data instanceof Map) {
                config.root.putAll(deepCopy((Map<?, ?>) data));
            } else if (data != null) {
                System.out.println("Cannot load configuration: top level is not a map");
            }
        } catch (RuntimeException e) {
            System.out.println("Cannot load configuration: " + e);
        }
        return config;
    }
}
