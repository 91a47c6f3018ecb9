package com.rongyao.common;

import android.view.View;

/**
 * Holds the SDK's float view, which the host hands over with setFloatView, and whether the test
 * (interface debug) view is on.
 */
public class GamePluginHelper {
    private static final GamePluginHelper instance = new GamePluginHelper();

    public boolean showTestView = false;

    private View floatView;

    public static GamePluginHelper getInstance() {
        return instance;
    }

    public void setFloatView(View floatView) {
        this.floatView = floatView;
    }

    public void hideFloatView() {
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
        }
    }

    public void showFloatView() {
        if (floatView != null) {
            floatView.setVisibility(View.VISIBLE);
        }
    }
}
