/*
 * Saves the debug report to a file and reads assets files as UTF-8 text. writeFile logs the
 * outcome and reports failure by returning false. readAsset maps a missing asset to an empty
 * string and passes any other IOException up to the caller.
 */
package com.rongyao.common;

import android.content.Context;

import com.peltetra.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {
    public static final String DEBUG_INFO_FILE = "ry_debug_info.txt";

    /**
     * Writes the text to DEBUG_INFO_FILE in the app's external files folder, or its internal one
     * when there is none.
     */
    public static boolean writeFile(Context context, String content) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        File file = new File(dir, DEBUG_INFO_FILE);
        // FileOutputStream replaces an earlier file. If a folder is at this path, opening fails
        // with an IOException, so false is returned.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            LogUtil.d("调试信息已保存：" + file.getAbsolutePath());
            return true;
        } catch (IOException e) {
            LogUtil.e("调试信息保存失败", e);
            return false;
        }
    }

    /**
     * The text of an assets file, or "" when there is no such file.
     */
    public static String readAsset(Context context, String name) throws IOException {
        InputStream in;
        try {
            in = context.getAssets().open(name);
        } catch (FileNotFoundException e) {
            return "";
        }
        // try-with-resources closes the stream even when a read fails.
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = input.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            // All bytes are collected before decoding once, so a multi-byte character split across
            // two 4096-byte reads is still decoded correctly.
            return out.toString("UTF-8");
        }
    }
}
