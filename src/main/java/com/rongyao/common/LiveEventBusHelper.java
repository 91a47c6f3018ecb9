/*
 * A small event bus. Observers register under an event name, and postCallbackEvent delivers a code
 * and a Bundle to every observer of that name. The observer map is guarded by the class lock.
 * Delivery always happens later, on the main thread.
 */
package com.rongyao.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Delivers the SDK's results (such as EVENT_PAY_CALLBACK) to the host's observers of that event,
 * on the main thread.
 */
public class LiveEventBusHelper {
    public interface CallbackObserver {
        void onCallback(int code, Bundle data);
    }

    /**
     * Duplicates are allowed, so an observer registered twice is called twice; removeObserver
     * removes one entry per call.
     */
    private static final Map<String, List<CallbackObserver>> observers = new HashMap<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized void observe(String event, CallbackObserver observer) {
        List<CallbackObserver> list = observers.get(event);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(event, list);
        }
        list.add(observer);
    }

    public static synchronized void removeObserver(String event, CallbackObserver observer) {
        List<CallbackObserver> list = observers.get(event);
        if (list != null) {
            list.remove(observer);
        }
    }

    public static void postCallbackEvent(String event, final int code, final Bundle data) {
        final List<CallbackObserver> targets;
        synchronized (LiveEventBusHelper.class) {
            List<CallbackObserver> list = observers.get(event);
            // The snapshot is taken under the lock. Observers added or removed after the post do
            // not change this delivery, and an observer may remove itself inside onCallback
            // without breaking the loop.
            targets = list == null ? new ArrayList<CallbackObserver>() : new ArrayList<>(list);
        }
        // Delivery is always posted, even from the main thread, so it runs after the current
        // message is finished. With no observers, an empty list is posted and nothing happens.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (CallbackObserver observer : targets) {
                    observer.onCallback(code, data);
                }
            }
        });
    }
}
