/*
 * Starts a mini-program payment through the Ipaynow plugin as soon as the dialog is constructed,
 * then turns the plugin's result callback into an app-wide pay event, statistics and an optional
 * report. The constructor initialises the plugin, takes its default loading view and calls
 * toWXMinpay with the server's order response. The plugin later calls onIpaynowTransResult on this
 * object, which dismisses the dialog first. The payInfo map and the orderId parsed from the
 * response are kept only to feed that final report.
 */
package com.calleVik.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;
import com.rongyao.common.DebugUtils;
import com.rongyao.common.LiveEventBusHelper;
import com.rongyao.common.MultiConfigHelper;
import com.rongyao.common.toast.Toaster;
import com.rongyao.report.ReportData;
import com.peltetra.means.OutilTool;
import com.peltetra.msdk.http.RequestParams;
import com.peltetra.utils.LogUtil;
import com.calleVik.view.com.RyComDialog;

import java.net.URLEncoder;
import java.sql.Date;
import java.util.HashMap;

import org.json.JSONObject;

public class RyWXMinPayDialog extends RyComDialog implements ReceivePayResult {
        private Context mContext;
        private IpaynowPlugin mIpaynowplugin;
        private IpaynowLoading mLoadingDialog;
        /**
         * Consulted only for the mhtReserved key; when that entry is missing or empty, the order
         * string goes to the plugin unchanged.
         */
        private HashMap<String, String> reqParams = new HashMap<>();
        private String orderId = "";
        private HashMap<String, String> payInfo;

        public RyWXMinPayDialog(Context context, HashMap<String, String> payInfo, String orderCode) {
                super(context);
                this.payInfo = payInfo;
                mContext = context;
                // This setup runs before toWXMinpay at the end of the constructor, because that
                // call uses both mIpaynowplugin and mLoadingDialog.
                mIpaynowplugin = IpaynowPlugin.getInstance().init(mContext);
                mIpaynowplugin.unCkeckEnvironment();
                mLoadingDialog = mIpaynowplugin.getDefaultLoading();

                getContext().setTheme(OutilTool.getIdByName("ry_min_pay", "style", context.getPackageName(), context));
                toWXMinpay(orderCode);
        }


        /**
         * 微信小程序支付
         *
         * @param responseOrderInfo 服务端返回的订单信息
         */
        private void toWXMinpay(String responseOrderInfo) {
                try {
                        // The response must be JSON with the order string at data.res.data. A
                        // missing orderID just yields an empty string, while a missing data path
                        // throws and lands in the catch block.
                        orderId = new JSONObject(responseOrderInfo).optString("orderID");
                        String entityData = new JSONObject(responseOrderInfo).getJSONObject("data").getJSONObject("res").getString("data");
                        LogUtil.d("目标" + entityData);
                        String mhtReservedValue = reqParams.get("mhtReserved");
                        String newEntityOrder = entityData;
                        // A reserved value that appears raw in the order string is swapped for its
                        // URL-encoded form, e.g. a space becomes + and an & becomes %26.
                        if (!TextUtils.isEmpty(mhtReservedValue) && entityData.contains(mhtReservedValue)) {
                                String mhtReservedEncode = URLEncoder.encode(mhtReservedValue);// 加码后的特殊字符串
                                newEntityOrder = entityData.replace(mhtReservedValue, mhtReservedEncode);// 将原本含有mhtReservedValue的用mhtReservedEncode替换
                        }
                        // Registering this dialog as the result receiver is what makes the plugin
                        // call onIpaynowTransResult when it finishes.
                        mIpaynowplugin.setMiniProgramEnv(0).setCustomLoading(mLoadingDialog)
                                .setCallResultReceiver(this).pay(newEntityOrder);
                } catch (Exception e) {
                        // Any parse or plugin failure closes the dialog and asks the user to
                        // retry; no pay event is posted on this path.
                        dismiss();
                        LogUtil.e("支付发生异常" + e);
                        Toaster.show("支付出错，请重试!");
                }
        }

        /**
         * 插件支付回调结果
         *
         * @see ResponseParams
         */
        public void onIpaynowTransResult(ResponseParams response) {
                dismiss();
                String respCode = response.respCode;
                String errorCode = response.errorCode;
                String respMsg = response.respMsg;
                StringBuilder resultSb = new StringBuilder();

                // Only the logged text depends on the branch: 00 success, 01 failure with error
                // code and message, 02 cancelled, 03 unknown, and any other code logs the raw code
                // and message.
                switch (respCode) {
                        case "00":
                                resultSb.append("交易状态:" + "成功");
                                break;
                        case "01":
                                resultSb.append("交易状态:" + "失败");
                                resultSb.append("\n");
                                resultSb.append("错误码:" + errorCode);
                                resultSb.append("原因:" + respMsg);
                                break;
                        case "02":
                                resultSb.append("交易状态:" + "取消");
                                break;
                        case "03":
                                resultSb.append("交易状态:" + "未知");
                                resultSb.append("\n");
                                resultSb.append("原因:" + respMsg);
                                break;
                        default:
                                resultSb.append("respCode=").append(respCode).append("\n");
                                resultSb.append("respMsg=").append(respMsg);
                                break;
                }
                LogUtil.d(resultSb.toString());
                // Listeners of EVENT_PAY_CALLBACK receive 1 only for code 00, and 2 for every
                // other code, including cancel and unknown.
                LiveEventBusHelper.postCallbackEvent("EVENT_PAY_CALLBACK", (respCode.equals("00")) ? 1 : 2, new Bundle());
                if (respCode.equals("00") ) {
                        //上报统计 支付完成
                        RequestParams payfinish_params = new RequestParams();
                        payfinish_params.put("rectime",new Date(System.currentTimeMillis()).getTime());

                        DebugUtils.putStatisticsStatus("payfinish",payfinish_params);
                }
                // The report is sent for every result code, but only when the multi-config
                // property isReport is 1; the default is 0, so a missing property sends nothing.
                if("1".equals(MultiConfigHelper.getMultiFile(mContext).getProperty("isReport","0"))) {
                        new ReportData().sendReportPay(mContext,payInfo,"微信小程序-现在",orderId);
                }
        }

        @Override
        public void dismiss() {
                super.dismiss();
        }


}
