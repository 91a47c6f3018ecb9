package com.rongyao.common.toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.rongyao.common.GameInfo;

/**
 * Shows a short Toast on the app's context (the one handed to GameInfo.init), from any thread.
 */
public class Toaster {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(final CharSequence text) {
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GameInfo.getInstance().getContext(), text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            mainHandler.post(toast);
        }
    }
}
