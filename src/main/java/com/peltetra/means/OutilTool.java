package com.peltetra.means;

import android.content.Context;

public class OutilTool {
    /**
     * The resource id of name and type in packageName, or 0 when there is none.
     */
    public static int getIdByName(String name, String type, String packageName, Context context) {
        return context.getResources().getIdentifier(name, type, packageName);
    }

    public static int getIdByName(String name, String type, Context context) {
        return getIdByName(name, type, context.getPackageName(), context);
    }

    /**
     * The index of the n-th ch counted from the end of str (n = 1 is the last one), or -1.
     */
    public static int lastIndexOf(String str, char ch, int n) {
        int index = str.length();
        for (int i = 0; i < n; i++) {
            index = str.lastIndexOf(ch, index - 1);
            if (index < 0) {
                return -1;
            }
        }
        return index;
    }
}
