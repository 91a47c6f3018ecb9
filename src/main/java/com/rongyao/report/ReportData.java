/*
 * Builds and posts the pay report, or keeps the same data in preferences until it can be sent.
 * sendReportPay merges the caller's pay info with the order id, the pay type and the game ids.
 * saveReportData stores the raw parts as JSON under KEY_REPORT_DATA, replacing any report saved
 * earlier.
 */
package com.rongyao.report;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import com.peltetra.core.AppClientmayi;
import com.peltetra.means.OutilString;
import com.peltetra.means.SPUtils;
import com.peltetra.msdk.http.RequestParams;
import com.peltetra.utils.LogUtil;
import com.rongyao.common.GameInfo;

import java.util.HashMap;

/**
 * The pay report that some channels require (OutilString.SHOULD_PAY_REPORT).
 */
public class ReportData {
    public static final String KEY_REPORT_DATA = "report_pay_data";

    public void sendReportPay(Context context, HashMap<String, String> payInfo, String payType, String orderId) {
        RequestParams params = new RequestParams();
        if (payInfo != null) {
            // Pay info goes in first, so any orderID, payType, gid or pkid key in it is
            // overwritten by the values below.
            params.urlParams.putAll(payInfo);
        }
        params.put("orderID", orderId);
        params.put("payType", payType);
        params.put("gid", GameInfo.getInstance().getGameId());
        params.put("pkid", GameInfo.getInstance().getPkId());
        // The reply is only logged on failure (a what other than 1); the report is not retried.
        AppClientmayi.postAbsoluterUrl(OutilString.SHOULD_PAY_REPORT, params, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what != 1) {
                    LogUtil.e("支付上报失败：" + msg.obj);
                }
            }
        });
    }

    /**
     * Keeps the pay report for when the user comes back from the pay app.
     */
    public static void saveReportData(Context context, HashMap<String, String> payInfo, String payType, String orderId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("payInfo", payInfo);
        data.put("payType", payType);
        data.put("orderID", orderId);
        // Stored as a single Gson JSON string through SPUtils, which saves any String as text.
        SPUtils.put(context, KEY_REPORT_DATA, new Gson().toJson(data));
    }
}
