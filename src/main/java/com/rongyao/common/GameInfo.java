package com.rongyao.common;

import android.content.Context;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

/**
 * The game's identity, read from the RZSinfo file in the game's assets. The host hands the
 * library its Context once with init before it opens any dialog.
 */
public class GameInfo {
    public static final String INFO_FILE = "RZSinfo";

    private static final GameInfo instance = new GameInfo();

    private Context context;
    private final Properties info = new Properties();

    public static GameInfo getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        info.clear();
        try {
            info.load(new StringReader(FileUtils.readAsset(context, INFO_FILE)));
        } catch (IOException e) {
            throw new IllegalStateException(INFO_FILE + " is unreadable", e);
        }
    }

    /**
     * The application context handed to init, or null before it.
     */
    public Context getContext() {
        return context;
    }

    public String getVersion() {
        return info.getProperty("version", "");
    }

    public String getCoSuffix() {
        return info.getProperty("co_suffix", "");
    }

    public String getGameId() {
        return info.getProperty("gid", "");
    }

    public String getPkId() {
        return info.getProperty("pkid", "");
    }

    public String getOsid() {
        return info.getProperty("osid", "");
    }
}
