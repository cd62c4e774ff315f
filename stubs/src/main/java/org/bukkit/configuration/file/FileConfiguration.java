// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values, defaults;
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfiguration(File file, InputStream defaults) {
        this.values = read(file);
        this.defaults = new Yaml().load(defaults);
    }

    private static Map<String, Object> read(File file) {
        if (!file.exists()) {
            return new LinkedHashMap<>();
        }
        try (Reader in = Files.newBufferedReader(file.toPath())) {
            Map<String, Object> map = new Yaml().load(in);
            return map == null ? new LinkedHashMap<>() : map;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Object get(String path) {
        Object value = values, fallback = defaults;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
            fallback = fallback instanceof Map ? ((Map<?, ?>) fallback).get(key) : null;
        }
        return value != null ? value : fallback;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /**
     * A set value that is not a boolean gives false here; Bukkit falls back to the default's
     * boolean.
     */
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    /**
     * Likewise a non-number gives 0 here, where Bukkit uses the default's number.
     */
    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public FileConfigurationOptions options() {
        return options;
    }

    public void save(File file) throws IOException {
        if (options.copyDefaults) {
            fill(values, defaults);
        }
        file.getParentFile().mkdirs();
        DumperOptions style = new DumperOptions();
        style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = Files.newBufferedWriter(file.toPath())) {
            new Yaml(style).dump(values, out);
        }
    }

    @SuppressWarnings("unchecked")
    private static void fill(Map<String, Object> values, Map<String, Object> defaults) {
        for (String key : defaults.keySet()) {
            if (values.get(key) instanceof Map && defaults.get(key) instanceof Map) {
                fill((Map<String, Object>) values.get(key), (Map<String, Object>) defaults.get(key));
            } else if (values.get(key) == null) {
                values.put(key, defaults.get(key));
            }
        }
    }
}
