package com.cyvazo.sdk.smartlook.core.session.recorder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvazo.sdk.smartlook.core.model.event.Event;
import com.cyvazo.sdk.smartlook.settings.AppContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The SDK's files, all under one folder of the app's private storage:
 * {@code <root>/<key><dir>}, where key is a session id and dir a folder such as "/analytics/0/".
 */
public final class FileUtils {

    private static final String ROOT = "sdk_sessions";
    private static final String ID_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    private static File root() {
        return new File(AppContext.getContext().getFilesDir(), ROOT);
    }

    public static String generateId(int length) {
        StringBuilder id = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    public static String randomId(int length) {
        return generateId(length);
    }

    public static String randomString(int length) {
        return generateId(length);
    }

    /** {@code <root>/<key><dir>}, ending in "/" so that file names can be appended. */
    public static String buildPath(String dir, String key) {
        String path = root().getPath() + "/" + key + dir;
        return path.endsWith("/") ? path : path + "/";
    }

    /** The same folder as {@link #buildPath}, created if missing. */
    public static String sessionPath(String dir, String key) {
        String path = buildPath(dir, key);
        new File(path).mkdirs();
        return path;
    }

    public static boolean isStorageAvailable() {
        File root = root();
        return (root.isDirectory() || root.mkdirs()) && root.canWrite();
    }

    /** Writes the text to the file, creating its folders. */
    public static void writeText(String text, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
        }
    }

    /** The file's text; empty when it can't be read. */
    public static String readFile(String path) {
        String text = readText(path);
        return text == null ? "" : text;
    }

    /** The file's text; null when it can't be read. */
    public static String readText(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** Every event of the "*_analytics_data" batches in {@code buildPath(dir, key)}, in name order. */
    public static ArrayList<Event> readEvents(String key, String dir) {
        ArrayList<Event> events = new ArrayList<>();
        File[] files = new File(buildPath(dir, key)).listFiles();
        if (files == null) return events;

        Arrays.sort(files);
        for (File file : files) {
            if (!file.getName().endsWith("_analytics_data")) continue;
            String json = readText(file.getPath());
            if (json == null) continue;
            ArrayList<Event> batch = new Gson().fromJson(json, new TypeToken<ArrayList<Event>>() {}.getType());
            if (batch != null) events.addAll(batch);
        }
        return events;
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    public static void deleteFile(String path) {
        deleteFile(new File(path));
    }

    public static void deleteFiles(File[] files) {
        if (files == null) return;
        for (File file : files) {
            deleteFile(file);
        }
    }

    public static void deletePath(String path) {
        deleteFile(new File(path));
    }

    public static void deleteDirectory(String path) {
        deleteFile(new File(path));
    }

    /** True when any file lies in {@code buildPath(dir, key)} or below it. */
    public static boolean hasFiles(String dir, String key) {
        return hasFiles(new File(buildPath(dir, key)));
    }

    private static boolean hasFiles(File folder) {
        File[] children = folder.listFiles();
        if (children == null) return false;
        for (File child : children) {
            if (child.isFile() || hasFiles(child)) return true;
        }
        return false;
    }
}
