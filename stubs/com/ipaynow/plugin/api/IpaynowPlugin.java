/*
 * Stand-in for the mini-program pay plug-in (a billing service that is not served here). It takes
 * the order and answers through the result receiver, but it cannot pay: every answer is unpaid,
 * never respCode "00".
 */
package com.ipaynow.plugin.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;

public class IpaynowPlugin {
    private static final IpaynowPlugin instance = new IpaynowPlugin();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private IpaynowLoading loading;
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return instance;
    }

    public IpaynowPlugin init(Context context) {
        this.context = context;
        return this;
    }

    /** The real plug-in skips its device checks; this one has none. */
    public IpaynowPlugin unCkeckEnvironment() {
        return this;
    }

    public IpaynowLoading getDefaultLoading() {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("支付中…");
        return new IpaynowLoading() {
            @Override
            public void show() {
                dialog.show();
            }

            @Override
            public void dismiss() {
                dialog.dismiss();
            }
        };
    }

    /** 0 is the released mini program; the stand-in opens none. */
    public IpaynowPlugin setMiniProgramEnv(int env) {
        return this;
    }

    public IpaynowPlugin setCustomLoading(IpaynowLoading loading) {
        this.loading = loading;
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    /** Answers on the main thread: "01" for empty order data, else "02" (not paid). */
    public void pay(String orderData) {
        final ResponseParams response = new ResponseParams();
        if (TextUtils.isEmpty(orderData)) {
            response.respCode = "01";
            response.errorCode = "PE001";
            response.respMsg = "订单数据为空";
        } else {
            response.respCode = "02";
            response.respMsg = "替身插件不能支付";
        }
        if (loading != null) {
            loading.show();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loading != null) {
                    loading.dismiss();
                }
                if (receiver != null) {
                    receiver.onIpaynowTransResult(response);
                }
            }
        });
    }
}
