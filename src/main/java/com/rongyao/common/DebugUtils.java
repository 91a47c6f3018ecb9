/*
 * Builds the texts the debug panel shows or copies, and sends statistics records. The texts are
 * base info from GameInfo and Build, the two assets config files, the pay address, the statistics
 * sent so far and the kept log. putStatisticsStatus adds the game's ids to the caller's params,
 * records their text in a shared list and posts them. debugInfo joins every section into one
 * report. Before GameInfo.init the ids read as empty strings.
 */
package com.rongyao.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.peltetra.core.AppClientmayi;
import com.peltetra.means.OutilString;
import com.peltetra.msdk.http.RequestParams;
import com.peltetra.utils.LogUtil;
import com.rongyao.common.toast.Toaster;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the debug panel shows and copies, and the statistics the SDK sends.
 */
public class DebugUtils {
    /**
     * Appended to the statistics host to form the address that is posted to.
     */
    public static final String STATISTICS_PATH = "/collect.php";
    /**
     * Quick clicks on the guideline title that copy the base info; clicks further apart than
     * MULTI_CLICK_INTERVAL_MS start the count again.
     */
    private static final int MULTI_CLICK_COUNT = 5;
    private static final long MULTI_CLICK_INTERVAL_MS = 500;

    /**
     * Set to true after a multi-click copy succeeds; nothing in this class sets it back.
     */
    public static boolean isCopiedTest = false;

    /**
     * The text of every params set sent, in send order; guarded by the class lock and never
     * trimmed.
     */
    private static final List<String> statistics = new ArrayList<>();
    /**
     * Click state shared between calls of copyBaseInfoByMultiClick.
     */
    private static int clickCount = 0;
    private static long lastClickTime = 0L;

    public static String baseInfo() {
        GameInfo gameInfo = GameInfo.getInstance();
        Context context = gameInfo.getContext();
        // A null context, as before GameInfo.init, gives an empty package name instead of an
        // exception.
        return "包名: " + (context == null ? "" : context.getPackageName())
                + "\n版本: " + gameInfo.getVersion()
                + "\ngid: " + gameInfo.getGameId()
                + "\npkid: " + gameInfo.getPkId()
                + "\nosid: " + gameInfo.getOsid()
                + "\n机型: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\n系统: Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    /**
     * The statistics sent so far, one line each, oldest first.
     */
    public static synchronized String getStatisticsInfo() {
        return String.join("\n", statistics);
    }

    public static void setTestViewVisible() {
        // Only sets the flag on GamePluginHelper.
        GamePluginHelper.getInstance().showTestView = true;
    }

    public static String getRZSinfoContent(Context context) {
        return readAsset(context, GameInfo.INFO_FILE);
    }

    public static String getRZSmultilContent(Context context) {
        return readAsset(context, OutilString.CONFIG_FILE);
    }

    public static String getLogString() {
        return LogUtil.getLogString();
    }

    /**
     * The sections always come in the same order. An assets file that is missing or unreadable
     * shows as an empty section.
     */
    public static String debugInfo(Context context) {
        return "【基础信息】\n" + baseInfo()
                + "\n\n【RZSinfo】\n" + getRZSinfoContent(context)
                + "\n\n【RZSmultil】\n" + getRZSmultilContent(context)
                + "\n\n【支付地址】\n" + Constant.payUrl
                + "\n\n【统计信息】\n" + getStatisticsInfo()
                + "\n\n【日志】\n" + getLogString();
    }

    /**
     * Adds the type and the game's ids to params and sends them to the statistics host
     * (OutilString.TONGJI).
     */
    public static void putStatisticsStatus(String type, RequestParams params) {
        GameInfo gameInfo = GameInfo.getInstance();
        // These keys are put after the caller's own keys. If a key already exists, its value is
        // replaced but it keeps its earlier place, because a LinkedHashMap keeps insertion order
        // for existing keys.
        params.put("type", type);
        params.put("gid", gameInfo.getGameId());
        params.put("pkid", gameInfo.getPkId());
        params.put("osid", gameInfo.getOsid());
        params.put("version", gameInfo.getVersion());
        synchronized (DebugUtils.class) {
            // Recorded before the post, so a record whose sending fails still appears in
            // getStatisticsInfo.
            statistics.add(params.toString());
        }
        // The handler runs on the main thread. A what of 1 is taken as success; any other value is
        // logged with msg.obj as the reason, and the record is not sent again.
        AppClientmayi.postAbsoluterUrl(OutilString.TONGJI + STATISTICS_PATH, params, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 1) {
                    LogUtil.e("统计【" + type + "】发送失败：" + msg.obj);
                }
            }
        });
    }

    public static void copyBaseInfoByMultiClick(Context context) {
        long now = SystemClock.uptimeMillis();
        // A click less than 500 ms after the previous one adds one; otherwise the count restarts
        // at 1. For example, clicks at t, t+300, t+600, t+900 and t+1200 ms reach 5 on the last
        // one, while a 600 ms gap anywhere resets the count to 1.
        clickCount = now - lastClickTime < MULTI_CLICK_INTERVAL_MS ? clickCount + 1 : 1;
        lastClickTime = now;
        if (clickCount < MULTI_CLICK_COUNT) {
            return;
        }
        // The count is reset before copying, so a sixth quick click starts a new run instead of
        // copying again.
        clickCount = 0;
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service nothing is copied and no toast is shown, but the count has
        // already been reset.
        if (cmb != null) {
            cmb.setPrimaryClip(ClipData.newPlainText("text", baseInfo()));
            isCopiedTest = true;
            Toaster.show("基础信息已复制到粘贴板");
        }
    }

    /**
     * Turns an IOException into an error log line and an empty string, so an unreadable asset
     * shows as an empty section.
     */
    private static String readAsset(Context context, String name) {
        try {
            return FileUtils.readAsset(context, name);
        } catch (IOException e) {
            LogUtil.e("读取" + name + "失败", e);
            return "";
        }
    }
}
