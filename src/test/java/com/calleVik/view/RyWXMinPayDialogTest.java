/*
 * Tests RyWXMinPayDialog against the local server and the pay callback list from HostTestBase.
 * Creating the dialog starts the pay at once, which posts code 2 and sends the pay report. A paid
 * result then posts 1 and sends the payfinish statistics and another report. An order without pay
 * data closes the dialog with a toast and no callback.
 */
package com.calleVik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.rongyao.common.DebugUtils;
import com.rongyao.testing.HostTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RyWXMinPayDialogTest extends HostTestBase {
    /**
     * The order JSON nests the pay data under data.res.data, and the order without that path fails
     * in badOrderClosesWithToast.
     */
    private static final String ORDER = "{\"orderID\":\"o1\",\"data\":{\"res\":{\"data\":\"mhtOrderNo=o1\"}}}";

    private RyWXMinPayDialog pay(String order) {
        HashMap<String, String> payInfo = new HashMap<>();
        payInfo.put("gameOrder", "g1");
        RyWXMinPayDialog dialog = new RyWXMinPayDialog(activity, payInfo, order);
        // The constructor starts the pay by itself; no show call is needed.
        idle();
        return dialog;
    }

    @Test
    public void unpaidAnswerPostsNotPaidAndSendsReport() throws Exception {
        pay(ORDER);
        // Code 2 is posted before any pay result arrives.
        assertEquals("[2]", payCallbacks.toString());
        String report = server.take().body;
        assertTrue(report, report.contains("gameOrder=g1") && report.contains("orderID=o1"));
        // A null after a one-second wait shows that no statistics request was sent.
        assertEquals("no payfinish statistics when unpaid", null, server.requests.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void paidAnswerPostsPaidAndSendsStatisticsAndReport() throws Exception {
        RyWXMinPayDialog dialog = pay(ORDER);
        // Drains the first report so takeRequests sees only the two requests the paid result
        // sends.
        server.take();
        ResponseParams paid = new ResponseParams();
        paid.respCode = "00";
        dialog.onIpaynowTransResult(paid);
        idle();
        assertEquals("[2, 1]", payCallbacks.toString());
        Map<String, String> requests = takeRequests(2);
        // Statistics keep the caller's keys first, so type, gid and pkid come after at least one
        // caller key, joined by "&".
        assertTrue(requests.get("/collect.php").contains("&type=payfinish&gid=1001&pkid=2001"));
        assertTrue(requests.containsKey("/report"));
        assertTrue(DebugUtils.getStatisticsInfo().contains("type=payfinish"));
    }

    @Test
    public void badOrderClosesWithToast() {
        RyWXMinPayDialog dialog = pay("{\"orderID\":\"o1\"}");
        assertFalse(dialog.isShowing());
        assertEquals("支付出错，请重试!", toast());
        assertTrue(payCallbacks.isEmpty());
    }
}
