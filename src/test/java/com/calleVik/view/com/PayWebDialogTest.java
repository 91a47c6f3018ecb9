/*
 * Tests PayWebDialog. Opening loads or posts the pay address, stores it in Constant.payUrl and
 * hides the float view. Each way the page or the back key ends the pay is expected to close the
 * dialog, bring the float view back, post pay result 1, and send both the statistics record and
 * the pay report. A link to a pay app starts that app and keeps the report in preferences.
 */
package com.calleVik.view.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.peltetra.means.SPUtils;
import com.rongyao.common.Constant;
import com.rongyao.common.GamePluginHelper;
import com.rongyao.report.ReportData;
import com.rongyao.testing.HostTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayWebDialogTest extends HostTestBase {
    private static final String URL = "https://h5.example/pay?order=o2";

    private PayWebDialog open(String url) {
        return open(url, 1);
    }

    /**
     * payFlag is passed to the dialog; the back-key test uses 2 and expects 微信h5 as the payType.
     */
    private PayWebDialog open(String url, int payFlag) {
        HashMap<String, String> payInfo = new HashMap<>();
        payInfo.put("gameOrder", "g2");
        PayWebDialog dialog = new PayWebDialog(activity, url, "o2", "{\"money\":1}", payInfo, payFlag);
        dialog.show();
        return dialog;
    }

    /**
     * Calls a page-side method on the JavaScript object the dialog registered under the given
     * name, using reflection as the page would call it by name. Only jsToAndroidPayResult takes an
     * argument, and it is given "1".
     */
    private static void callPage(WebView webView, String name, String method) throws Exception {
        Object page = shadowOf(webView).getJavascriptInterface(name);
        Method call = method.equals("jsToAndroidPayResult") ? page.getClass().getMethod(method, String.class) : page.getClass().getMethod(method);
        // setAccessible lets methods be called on object classes that are not public.
        call.setAccessible(true);
        if (call.getParameterCount() == 1) {
            call.invoke(page, "1");
        } else {
            call.invoke(page);
        }
    }

    @Test
    public void pageCloseCallsEndThePayAndBringTheFloatViewBack() throws Exception {
        View floatView = new View(activity);
        GamePluginHelper.getInstance().setFloatView(floatView);
        // The four page-side ways of closing, each given as an object name and a method; each is
        // expected to end the pay in the same way.
        String[][] closes = {{"PAGE", "finish"}, {"AndroidFunction", "back_mtch"}, {"AndroidFunction", "backKeydown"}, {"android", "jsToAndroidPayResult"}};
        for (String[] close : closes) {
            PayWebDialog dialog = open(URL);
            WebView webView = view(dialog, "zspaywebView");
            // This address is loaded with GET, so the last loaded URL is the address itself.
            assertEquals(URL, shadowOf(webView).getLastLoadedUrl());
            assertEquals(URL, Constant.payUrl);
            assertEquals(View.GONE, floatView.getVisibility());
            callPage(webView, close[0], close[1]);
            idle();
            assertFalse(close[1], dialog.isShowing());
            assertEquals(View.VISIBLE, floatView.getVisibility());
            // Each close sends exactly these two requests: the statistics record and the pay
            // report.
            Map<String, String> requests = takeRequests(2);
            assertTrue(requests.get("/collect.php").contains("&type=payfinish&"));
            assertTrue(requests.get("/report").contains("orderID=o2"));
        }
        // One code 1 per close, so no close path posts the result twice.
        assertEquals("[1, 1, 1, 1]", payCallbacks.toString());
        // Clears the shared float view so later tests do not see it.
        GamePluginHelper.getInstance().setFloatView(null);
    }

    @Test
    public void backKeyEndsThePayAndReportsTheGivenPayType() throws Exception {
        PayWebDialog dialog = open(URL, 2);
        dialog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("[1]", payCallbacks.toString());
        // The report body is URL-encoded, so it is decoded before searching for the Chinese pay
        // type.
        String report = URLDecoder.decode(takeRequests(2).get("/report"), "UTF-8");
        assertTrue(report, report.contains("payType=微信h5"));
    }

    @Test
    public void appLinkStartsThePayAppAndKeepsTheReport() {
        PayWebDialog dialog = open(URL);
        WebView webView = view(dialog, "zspaywebView");
        // An https link stays in the WebView (false), while a weixin link is handled by the dialog
        // (true) and opened as an ACTION_VIEW intent.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://h5.example/next"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepay=1"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("weixin://wap/pay?prepay=1", started.getDataString());
        // The report is saved in SPUtils' file under KEY_REPORT_DATA before the user leaves for
        // the pay app.
        String kept = activity.getSharedPreferences(SPUtils.FILE_NAME, Context.MODE_PRIVATE).getString(ReportData.KEY_REPORT_DATA, "");
        assertTrue(kept, kept.contains("微信h5") && kept.contains("g2"));
    }

    /** Records what WebView.postUrl is handed. */
    @Implements(WebView.class)
    public static class PostRecordingWebView extends ShadowWebView {
        /**
         * Static so the test can read what the shadow received; the value stays set across tests
         * in the same process.
         */
        static String postedUrl;
        static byte[] postedData;

        @Implementation
        protected void postUrl(String url, byte[] postData) {
            postedUrl = url;
            postedData = postData;
        }
    }

    @Test
    @Config(shadows = PostRecordingWebView.class)
    public void paySdkAddressIsPostedTheEncodedPayInfo() {
        // This address is posted rather than loaded, with the pay info Base64-encoded (NO_WRAP) as
        // the body.
        open("https://pay.sdk.example/h5pay");
        assertEquals("https://pay.sdk.example/h5pay", PostRecordingWebView.postedUrl);
        // Decoding the body gives back the JSON passed to the constructor.
        assertEquals("{\"money\":1}", new String(Base64.decode(PostRecordingWebView.postedData, Base64.NO_WRAP), StandardCharsets.UTF_8));
        assertEquals("https://pay.sdk.example/h5pay", Constant.payUrl);
    }
}
