/*
 * Saves and loads the SDK's remote configuration as UTF-8 JSON in sdk-config.json, inside the
 * cache provider's directory. Both calls lock this instance, so one of them never overlaps another
 * on the same object.
 */
package app.settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.cache.SessionCacheProvider;

/**
 * ServiceFactory kind 6 (app.di, ServiceLocator.configStore): the SDK's cached remote
 * configuration, one JSON text kept in the session cache directory.
 */
public final class ConfigStore {
    public static final String FILE_NAME = "sdk-config.json";

    public final SettingsManager settingsManager;
    public final SessionCacheProvider cacheDir;

    public ConfigStore(SettingsManager settingsManager, SessionCacheProvider cacheDir) {
        this.settingsManager = settingsManager;
        this.cacheDir = cacheDir;
    }

    private File file() {
        File dir = cacheDir.getCacheDirectory();
        return dir == null ? null : new File(dir, FILE_NAME);
    }

    public synchronized void save(String json) {
        File file = file();
        // Without a cache directory or text, nothing is written and the old file stays.
        if (file == null || json == null) {
            return;
        }
        // FileOutputStream truncates the file, so a shorter JSON fully replaces a longer one.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // keeps the previous configuration
        }
    }

    public synchronized String load() {
        File file = file();
        // Null means no cached configuration: no directory, no file, or a failed read.
        if (file == null || !file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return new String(readFully(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static byte[] readFully(java.io.InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // Copies in 8 KiB chunks until read returns -1 at end of stream.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
