package com.rennenix.lastdurability;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

/**
 * Tiny plain-properties file, written beside the others in {@code config/}.
 */
public final class Config {
    private static final String FILE_NAME = "lastdurability.properties";

    private static boolean enabled = true;
    private static boolean warn = true;
    private static int reserve = 1;

    private Config() {
    }

    /** Whether breaking the very last durability is stopped at all. */
    public static boolean enabled() {
        return enabled;
    }

    /** Whether a stopped action explains itself on the action bar. */
    public static boolean warn() {
        return warn;
    }

    /** How much durability is held back: a hit that would leave less stops. */
    public static int reserve() {
        return reserve;
    }

    /**
     * On first run this writes the default file and keeps the built-in defaults. If reading fails,
     * every setting keeps the value it had before, because all three are assigned only after the
     * file has loaded.
     */
    public static void load(Path configDir) {
        Path file = configDir.resolve(FILE_NAME);

        try {
            if (Files.notExists(file)) {
                // The directory may not exist yet on a fresh install, and the write below would
                // fail without it.
                Files.createDirectories(configDir);
                write(file);
                return;
            }

            Properties props = new Properties();
            try (Reader in = Files.newBufferedReader(file)) {
                props.load(in);
            }

            // An absent or unrecognised value falls back to true, not to the previous setting.
            enabled = bool(props.getProperty("enabled"), true);
            warn = bool(props.getProperty("warn"), true);
            // The result is always between 1 and 100. For example, "0" gives 1, "250" gives 100
            // and "abc" gives 1.
            reserve = clamp(props.getProperty("reserve"));
        } catch (IOException ignored) {
            // A missing or broken file costs nothing: the defaults are safe.
        }
    }

    /** Only the documented `true`/`false` carry meaning; the rest read as defaults. */
    private static boolean bool(String value, boolean fallback) {
        if (value == null) {
            return fallback;
        }
        String v = value.trim();
        if (!v.equalsIgnoreCase("true") && !v.equalsIgnoreCase("false")) {
            return fallback;
        }
        return Boolean.parseBoolean(v);
    }

    private static int clamp(String value) {
        if (value == null) {
            return 1;
        }
        try {
            return Math.max(1, Math.min(100, Integer.parseInt(value.trim())));
        } catch (NumberFormatException ignored) {
            return 1;
        }
    }

    /**
     * The keys and values written here must match the names load reads and the field defaults
     * above.
     */
    private static void write(Path file) throws IOException {
        try (Writer out = Files.newBufferedWriter(file)) {
            out.write("# Last Durability\n");
            out.write("#\n");
            out.write("# enabled  Stop actions that would break the held item.\n");
            out.write("# warn     Say so on the action bar when an action is stopped.\n");
            out.write("# reserve  Points of durability held back. 1 stops on the last hit.\n");
            out.write("\n");
            out.write("enabled=true\n");
            out.write("warn=true\n");
            out.write("reserve=1\n");
        }
    }
}
