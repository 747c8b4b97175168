package com.zd.zjsj.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zd.zjsj.common.MyApplication;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * SharedPreferences helper. The default store holds the session (cleared on logout by
 * {@link #clear(Context)}); the "NotClear" store keeps values that must survive a logout; the
 * named-file variants write to a store of the caller's choice.
 */
public class SPUtils {
    /** Default store, wiped by clear(). */
    private static final String SP_NAME = "sp_data";
    /** Store that clear() leaves alone. */
    private static final String SP_NAME_NOT_CLEAR = "sp_data_not_clear";

    /**
     * MODE_PRIVATE makes the file readable only by this app.
     */
    private static SharedPreferences getSp(String spName) {
        return MyApplication.getgAppContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static void save(String key, String value) {
        save(key, value, SP_NAME);
    }

    /** Saves into the named store; a null value removes the key. */
    public static void save(String key, String value, String spName) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read straight after this sees the new value.
        getSp(spName).edit().putString(key, value).apply();
    }

    /** Returns "" when the key is missing. */
    public static String get(String key) {
        return get(key, SP_NAME);
    }

    public static String get(String key, String spName) {
        // Missing keys read as "", so an empty stored value and a missing one look the same.
        return getSp(spName).getString(key, "");
    }

    public static void saveBoolean(String key, boolean value) {
        getSp(SP_NAME).edit().putBoolean(key, value).apply();
    }

    public static Boolean getBoolean(String key) {
        // A missing key reads as false.
        return getSp(SP_NAME).getBoolean(key, false);
    }

    public static void saveStringNotClear(String key, String value) {
        save(key, value, SP_NAME_NOT_CLEAR);
    }

    public static String getStringNotClear(String key) {
        return get(key, SP_NAME_NOT_CLEAR);
    }

    public static void saveBooleanNotClear(String key, boolean value) {
        getSp(SP_NAME_NOT_CLEAR).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanNotClear(String key) {
        return getSp(SP_NAME_NOT_CLEAR).getBoolean(key, false);
    }

    /** A null set removes the key. */
    public static void putStringSet(String key, Set<String> values) {
        getSp(SP_NAME).edit().putStringSet(key, values).apply();
    }

    /** Returns a HashSet copy, empty when the key is missing. */
    public static Set<String> getStringSet(String key) {
        // Copied because the set returned by SharedPreferences must not be modified by the caller.
        return new HashSet<>(getSp(SP_NAME).getStringSet(key, new HashSet<String>()));
    }

    /** Wipes the default store only; the NotClear store is kept. */
    public static void clear(Context context) {
        // The default store is reached through the caller's context rather than MyApplication, but
        // it is the same SP_NAME file.
        context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }

    /** Every key and value of the default and the NotClear store, one per line, sorted by key. */
    public static String getAllData() {
        StringBuilder sb = new StringBuilder();
        appendStore(sb, SP_NAME);
        // A blank line separates the two stores in the dump.
        sb.append('\n');
        appendStore(sb, SP_NAME_NOT_CLEAR);
        return sb.toString();
    }

    private static void appendStore(StringBuilder sb, String spName) {
        sb.append("[").append(spName).append("]\n");
        // TreeMap sorts by key. Output looks like "[sp_data]\ntoken = abc\n", with each value
        // rendered by its toString.
        Map<String, ?> all = new TreeMap<>(getSp(spName).getAll());
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            sb.append(entry.getKey()).append(" = ").append(entry.getValue()).append('\n');
        }
    }
}
