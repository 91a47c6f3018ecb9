package com.calleVik.view.com;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The "android" object of the SDK's pages. JavaScript calls arrive on a WebView thread, so the
 * dialog is closed on the main thread.
 */
public class RyWebScriptInterface {
    private final Dialog dialog;
    private final boolean cancelOnClose;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param cancelOnClose whether the page's close cancels the dialog (its cancel listener runs)
     *                      rather than dismissing it
     */
    public RyWebScriptInterface(Dialog dialog, boolean cancelOnClose) {
        this.dialog = dialog;
        this.cancelOnClose = cancelOnClose;
    }

    @JavascriptInterface
    public void close() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (cancelOnClose) {
                    dialog.cancel();
                } else {
                    dialog.dismiss();
                }
            }
        });
    }
}
