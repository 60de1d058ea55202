package com.ixnemex.framwork.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

/**
 * Keeps the Uris of recently saved pictures as JSON under "recent_list", oldest first.
 */
public final class RecentListStore {

    private static RecentListStore instance;
    public final SharedPreferences preferences;

    private RecentListStore(Context context) {
        preferences = context.getSharedPreferences("recent_list_store", Context.MODE_PRIVATE);
    }

    public static RecentListStore getInstance(Context context) {
        if (instance == null) {
            instance = new RecentListStore(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The stored list, newest first when asked, or null when nothing was saved yet.
     */
    public List<String> getRecentList(boolean newestFirst) {
        String json = preferences.getString("recent_list", null);
        if (json == null) {
            return null;
        }
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() { }.getType());
        if (list != null && newestFirst) {
            Collections.reverse(list);
        }
        return list;
    }
}
