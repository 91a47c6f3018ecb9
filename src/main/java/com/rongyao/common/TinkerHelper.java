/*
 * Finds the patch file in the app's cache folder and hands its path to Tinker; when the file is
 * missing, the fact is only logged.
 */
package com.rongyao.common;

import android.content.Context;

import com.peltetra.utils.LogUtil;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

import java.io.File;

/**
 * Hands the downloaded patch (PATCH_FILE in the app's cache folder, where
 * AppClientmayi.downloadFile saves it) to the hot-fix library.
 */
public class TinkerHelper {
    public static final String PATCH_FILE = "patch_signed_7zip.apk";

    private static final TinkerHelper instance = new TinkerHelper();

    public static TinkerHelper getInstance() {
        return instance;
    }

    public void loadTinkerPatch() {
        // Needs GameInfo.init to have run first; before it the context is null and the next line
        // throws.
        Context context = GameInfo.getInstance().getContext();
        File cacheDir = context.getExternalCacheDir();
        // Falls back to the internal cache when external storage is unavailable; the patch must
        // have been saved in the same folder this picks.
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        File patch = new File(cacheDir, PATCH_FILE);
        // A missing patch is only logged; the caller gets no error.
        if (!patch.isFile()) {
            LogUtil.e("补丁文件不存在：" + patch.getAbsolutePath());
            return;
        }
        LogUtil.d("加载补丁：" + patch.getAbsolutePath());
        // From here the library takes over; the test shows it copying the file to
        // files/tinker/patch.apk.
        TinkerInstaller.onReceiveUpgradePatch(context, patch.getAbsolutePath());
    }
}
