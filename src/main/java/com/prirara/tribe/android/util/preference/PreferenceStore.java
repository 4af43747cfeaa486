/*
 * Keeps app settings in one SharedPreferences file and larger objects as JSON files in the app
 * cache directory. The put methods edit and apply, and the get methods return a given or fixed
 * default when a key is absent. The prefixed pair stores keys under the current community id, so
 * one key holds a separate value for each community. getObject and putObject pair up through
 * readFile and writeFile, using the key as the file name and Gson for the conversion.
 */
package com.prirara.tribe.android.util.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.util.SessionManager;
import com.prirara.tribe.android.util.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Set;

public class PreferenceStore {
    /**
     * All instances share one preferences file, opened in MODE_PRIVATE through the application
     * context.
     */
    private SharedPreferences prefs = MagicTribeApplication.getContext().getSharedPreferences("juediqiusheng", Context.MODE_PRIVATE);

    /**
     * Plain string concatenation: community id 12 and key "draft" give "12draft".
     */
    private String prefixKey(String key) {
        return SessionManager.getCommunityId() + key;
    }

    public PreferenceStore putPrefixedString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        this.prefs.edit().putString(prefixKey(key), value).apply();
        return this;
    }

    public String getPrefixedString(String key) {
        return this.prefs.getString(prefixKey(key), null);
    }

    public PreferenceStore putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
        return this;
    }

    public String getString(String key) {
        return this.prefs.getString(key, null);
    }

    public Set<String> getStringSet(String key) {
        return this.prefs.getStringSet(key, null);
    }

    public void putStringSet(String key, Set<String> values) {
        this.prefs.edit().putStringSet(key, values).apply();
    }

    public int getInt(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        this.prefs.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return this.prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    /**
     * Returns null when the file is missing, empty or unreadable, or when Gson cannot parse it;
     * parse errors are swallowed.
     */
    public <T> T getObject(String key, Class<T> cls) {
        String content = readFile(key);
        T result = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                result = new Gson().fromJson(content, cls);
            } catch (Exception ignored) {
            }
        }
        return result;
    }

    /**
     * Reads the whole file into memory through an 8192-byte buffer; returns null if the file does
     * not exist or a read fails.
     */
    private String readFile(String fileName) {
        StringBuilder content = null;
        File file = new File(StoragePaths.getAppCacheDir(), fileName);
        if (file.exists()) {
            FileInputStream fis = null;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            try {
                fis = new FileInputStream(file);
                FileChannel fc = fis.getChannel();
                ByteBuffer bb = ByteBuffer.allocate(8192);

                for (; ; ) {
                    int i = fc.read(bb);
                    if (i == -1) {
                        break;
                    }

                    // After flip the buffer starts at 0 and holds i bytes, which are copied out;
                    // clear then readies it for the next read.
                    bb.flip();
                    output.write(bb.array(), 0, i);
                    bb.clear();
                }

                content = new StringBuilder();
                // Bytes are decoded with the platform default charset.
                content.append(output.toString());
            } catch (IOException ex) {
                content = null;
                ex.printStackTrace();
            } finally {
                // 关闭流和IO
                if (null != fis) {
                    try {
                        fis.close();
                        output.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return content == null ? null : content.toString();
    }

    public void putObject(String key, Object value) {
        writeFile(key, new Gson().toJson(value));
    }

    public void writeFile(String fileName, String content) {
        String path = StoragePaths.getAppCacheDir() + File.separator + fileName;
        FileWriter fw = null;
        try {
            // false means the file is truncated and overwritten, not appended to.
            fw = new FileWriter(path, false);
            fw.write(content);
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // 关闭流和IO
            if (null != fw) {
                try {
                    fw.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns false when the file is absent or cannot be deleted.
     */
    public boolean deleteFile(String fileName) {
        String path = StoragePaths.getAppCacheDir() + File.separator + fileName;
        File file = new File(path);
        return file.delete();
    }

    /**
     * Removes the key exactly as given; a value from putPrefixedString is stored under the
     * community-prefixed key instead.
     */
    public PreferenceStore remove(String key) {
        this.prefs.edit().remove(key).apply();
        return this;
    }
}
