/*
 * Turns layout and view names into resource ids from the app's own package; an unknown name gives
 * 0.
 */
package com.peltetra.means;

import android.content.Context;

public class ResourceUtil {
    public static int getLayoutId(Context context, String name) {
        return OutilTool.getIdByName(name, "layout", context);
    }

    public static int getViewId(Context context, String name) {
        return OutilTool.getIdByName(name, "id", context);
    }
}
