/*
 * Loads the multi-channel config assets file as Properties. A missing file gives an empty set. Any
 * other read failure is rethrown as an IllegalStateException, so callers never have to handle
 * IOException.
 */
package com.rongyao.common;

import android.content.Context;

import com.peltetra.means.OutilString;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

public class MultiConfigHelper {
    /**
     * The multi-channel config (assets file OutilString.CONFIG_FILE); empty when it is missing.
     */
    public static Properties getMultiFile(Context context) {
        Properties properties = new Properties();
        try {
            properties.load(new StringReader(FileUtils.readAsset(context, OutilString.CONFIG_FILE)));
        } catch (IOException e) {
            throw new IllegalStateException(OutilString.CONFIG_FILE + " is unreadable", e);
        }
        return properties;
    }
}
