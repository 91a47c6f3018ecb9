/*
 * Stand-in for the hot-fix library, which is not served here. It checks the patch it is handed
 * (a readable, non-empty zip) and keeps a copy in the app's files folder (tinker/patch.apk) where
 * the next start would apply it; it patches no code.
 */
package com.tencent.tinker.lib.tinker;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipFile;

public class TinkerInstaller {
    private static final String TAG = "TinkerInstaller";

    public static void onReceiveUpgradePatch(Context context, String patchLocation) {
        File patch = new File(patchLocation);
        try (ZipFile zip = new ZipFile(patch)) {
            if (zip.size() == 0) {
                Log.e(TAG, "empty patch: " + patchLocation);
                return;
            }
            File dir = new File(context.getFilesDir(), "tinker");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                Log.e(TAG, "cannot create " + dir);
                return;
            }
            Files.copy(patch.toPath(), new File(dir, "patch.apk").toPath(), StandardCopyOption.REPLACE_EXISTING);
            Log.i(TAG, "patch received: " + patchLocation);
        } catch (IOException e) {
            Log.e(TAG, "bad patch: " + patchLocation, e);
        }
    }
}
