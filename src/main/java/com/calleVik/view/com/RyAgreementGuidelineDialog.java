/*
 * Shows a privacy guideline page in a WebView inside a dialog that can be left only through its
 * agree or disagree button. Each button dismisses the dialog and then calls the matching
 * AgreementGuidelineCallback method. The title doubles as a hidden debug switch: clicks go to
 * DebugUtils' multi-click copy, and a long click turns on the test view once DebugUtils reports
 * that copy has happened.
 */
package com.calleVik.view.com;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.rongyao.common.Constant;
import com.rongyao.common.DebugUtils;
import com.rongyao.common.GamePluginHelper;
import com.rongyao.common.toast.Toaster;
import com.peltetra.means.OutilTool;
import com.peltetra.means.ResourceUtil;
import com.peltetra.utils.LogUtil;

public class RyAgreementGuidelineDialog extends RyComDialog {


    public RyAgreementGuidelineDialog(Context context, AgreementGuidelineCallback callback) {
        super(context);
        mCallback = callback;
    }

    AgreementGuidelineCallback mCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int dialogTheme = OutilTool.getIdByName("ry_style_dialog", "style", getContext().getPackageName(),getContext());
        getContext().setTheme(dialogTheme);
        int guidelineLayout = OutilTool.getIdByName("ry_agreement_guideline_dialog", "layout", getContext().getPackageName(),getContext());
        View view = View.inflate(getContext(), guidelineLayout, null);
        setContentView(view);
        // Back and outside taps do nothing, so the callback is reached only through the two
        // buttons.
        setCancelable(false);

        TextView title = findViewById(OutilTool.getIdByName("title","id",getContext()));
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugUtils.copyBaseInfoByMultiClick(getContext());
            }
        });
        title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long click is not consumed, since false is returned, and without a prior
                // copy it does nothing.
                if (DebugUtils.isCopiedTest) {
                    Toaster.show("已开启debug日志");
                    GamePluginHelper.getInstance().showTestView = true;
                }
                return false;
            }
        });

        final Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            final WindowManager.LayoutParams attr = window.getAttributes();
            final DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            // Dividing before multiplying drops the remainder, so a 1920 by 1080 pixel screen
            // gives 274*5 = 1370 pixels high and 154*5 = 770 pixels wide.
            attr.height = (dm.heightPixels / 7) * 5;
            attr.width = (dm.widthPixels / 7) * 5;
        }

        // 初始化显示
        WebView mainWebView = findViewById(ResourceUtil.getViewId(getContext(), "wv_agreement_guideline"));
        mainWebView.setBackgroundColor(Color.WHITE);
        mainWebView.getSettings().setJavaScriptEnabled(true);
        mainWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mainWebView.getSettings().setLoadWithOverviewMode(true);
        mainWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mainWebView.setWebViewClient(new RyWebViewClient());
        mainWebView.setWebChromeClient(new WebChromeClient());
        mainWebView.setHorizontalScrollBarEnabled(false);

        mainWebView.addJavascriptInterface(new RyWebScriptInterface(this,false), "android");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, a guideline page served over https may not load any http resources.
            mainWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The guideline address comes from Constant and is logged before loading.
        String url = Constant.getGuidelineUrl();
        LogUtil.d("隐私协议指引：" + url);
        mainWebView.loadUrl(url);

        Button btnAgree = findViewById(ResourceUtil.getViewId(getContext(), "btn_agree"));
        Button btnDisagree = findViewById(ResourceUtil.getViewId(getContext(), "btn_disagree"));
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is already gone when the caller
                // reacts; mCallback is not null-checked.
                dismiss();
                mCallback.onAgree();
            }
        });
        btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCallback.onCancel();
            }
        });
    }

    public interface AgreementGuidelineCallback {
        void onAgree();

        void onCancel();
    }
}
