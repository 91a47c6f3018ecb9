/*
 * Base class for Robolectric tests that need a host. Before each test it builds an Activity,
 * initialises GameInfo with it, resets the debug flags and starts a LocalServer. It also points
 * the statistics and pay report addresses at that server and records each EVENT_PAY_CALLBACK code
 * in payCallbacks. After each test it removes the observer, restores the addresses and stops the
 * server; helpers read views by resource name, the clipboard and the latest toast, and drain the
 * main looper.
 */
package com.rongyao.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.peltetra.means.OutilString;
import com.peltetra.means.ResourceUtil;
import com.rongyao.common.DebugUtils;
import com.rongyao.common.GameInfo;
import com.rongyao.common.GamePluginHelper;
import com.rongyao.common.LiveEventBusHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A host Activity that hands the library its Context, listens for EVENT_PAY_CALLBACK, and points
 * the statistics and pay report addresses at a LocalServer.
 */
public abstract class HostTestBase {
    protected Activity activity;
    protected LocalServer server;
    protected final List<Integer> payCallbacks = new ArrayList<>();
    private final LiveEventBusHelper.CallbackObserver observer = new LiveEventBusHelper.CallbackObserver() {
        @Override
        public void onCallback(int code, Bundle data) {
            payCallbacks.add(code);
        }
    };
    /**
     * The addresses in effect before setUp, put back in tearDownHost so the server's address does
     * not outlive the test.
     */
    private String tongji, payReport;

    @Before
    public void setUpHost() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameInfo.getInstance().init(activity);
        // These static flags survive between tests; resetting them keeps one test's clicks from
        // deciding another's result.
        DebugUtils.isCopiedTest = false;
        GamePluginHelper.getInstance().showTestView = false;
        server = new LocalServer();
        tongji = OutilString.TONGJI;
        payReport = OutilString.SHOULD_PAY_REPORT;
        OutilString.TONGJI = server.url();
        OutilString.SHOULD_PAY_REPORT = server.url() + "/report";
        LiveEventBusHelper.observe("EVENT_PAY_CALLBACK", observer);
    }

    @After
    public void tearDownHost() {
        // The same observer instance that observe registered is removed, so codes from later tests
        // do not land in this list.
        LiveEventBusHelper.removeObserver("EVENT_PAY_CALLBACK", observer);
        OutilString.TONGJI = tongji;
        OutilString.SHOULD_PAY_REPORT = payReport;
        server.close();
    }

    protected static void idle() {
        // Runs every task queued on the main looper, so work posted by a click or a script call
        // has happened before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends View> T view(android.app.Dialog dialog, String name) {
        // The id is looked up by name through ResourceUtil at run time, so tests name views as
        // strings.
        return dialog.findViewById(ResourceUtil.getViewId(activity, name));
    }

    protected String clipboard() {
        return activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The bodies of the next n requests that reach the server, by path, in any order. */
    protected Map<String, String> takeRequests(int n) throws InterruptedException {
        Map<String, String> bodies = new HashMap<>();
        for (int i = 0; i < n; i++) {
            LocalServer.Request request = server.take();
            // Keyed by path, so when two requests share a path only the body taken last is kept.
            bodies.put(request.path, request.body);
        }
        return bodies;
    }
}
