/*
 * A hidden debug dialog that builds its view from resources looked up by name, shows the game and
 * channel version, and wires buttons for diagnostic actions. Most buttons copy a DebugUtils report
 * or the pay URL to the clipboard through clipMessage, which uses the button's own label as the
 * heading. The others load a Tinker patch, switch on the interface debug view, save collected
 * debug info to a file, or open the log in a RyDebugDetailDialog.
 */
package com.calleVik.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rongyao.common.Constant;
import com.rongyao.common.DebugUtils;
import com.rongyao.common.FileUtils;
import com.rongyao.common.GameInfo;
import com.rongyao.common.MultiConfigHelper;
import com.rongyao.common.TinkerHelper;
import com.rongyao.common.toast.Toaster;
import com.peltetra.means.OutilTool;
import com.peltetra.means.ResourceUtil;
import com.peltetra.means.SPUtils;
import com.calleVik.view.com.RyComDialog;

/**
 * Nothing is built in the constructor; all view setup waits for onCreate.
 */
public class RyDebugDialog extends RyComDialog {
    public RyDebugDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run after super.onCreate, because initView sets the content view and looks up
        // child views that exist only once the layout is inflated.
        initView();
    }


    private void initView() {
        // The theme is set on the dialog's context before the layout is inflated from that same
        // context, so the inflated views pick up this style.
        getContext().setTheme(OutilTool.getIdByName("ry_style_dialog", "style", getContext().getPackageName(), getContext()));
        setContentView(View.inflate(getContext(), ResourceUtil.getLayoutId(getContext(), "ry_debug_dialog"), null));
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // Every time the dialog opens it stores flavor_debug as true in shared preferences, and it
        // never clears the flag.
        SPUtils.put(getContext(), "flavor_debug", true);
        TextView versionTV = findViewById(ResourceUtil.getViewId(getContext(), "tvVersion"));
        // The text is the game version, "--", then channel_version from the multi-config file,
        // falling back to "0"; for example, version 1.2 with no channel_version shows "1.2--0".
        versionTV.setText(GameInfo.getInstance().getVersion() + "--" + MultiConfigHelper.getMultiFile(getContext()).getProperty("channel_version", "0"));
        // The button is final so the listener can read its label and pass it as the clipboard
        // heading.
        final Button btnBaseInfo = findViewById(ResourceUtil.getViewId(getContext(), "btnBaseInfo"));
        btnBaseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipMessage(btnBaseInfo.getText(), DebugUtils.baseInfo());
            }
        });
        Button btnLoadPatch = findViewById(ResourceUtil.getViewId(getContext(), "btnLoadPatch"));
        btnLoadPatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives no feedback in this dialog; any result comes from TinkerHelper.
                TinkerHelper.getInstance().loadTinkerPatch();
            }
        });
        final Button btnStatisticsInfo = findViewById(ResourceUtil.getViewId(getContext(), "btnStatisticsInfo"));
        btnStatisticsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipMessage(btnStatisticsInfo.getText(), DebugUtils.getStatisticsInfo());
            }
        });
        final Button btnPayUrl = findViewById(ResourceUtil.getViewId(getContext(), "btnPayUrl"));
        btnPayUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipMessage(btnPayUrl.getText(), Constant.payUrl);
            }
        });
        Button btnOpenDebugView = findViewById(ResourceUtil.getViewId(getContext(), "btnOpenDebugView"));
        btnOpenDebugView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugUtils.setTestViewVisible();
                Toaster.show("已开启接口Debug弹窗");
            }
        });
        final Button btnRzsInfo = findViewById(ResourceUtil.getViewId(getContext(), "btnRzsInfo"));
        btnRzsInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipMessage(btnRzsInfo.getText(), DebugUtils.getRZSinfoContent(getContext()));
            }
        });
        final Button btnRzsMultil = findViewById(ResourceUtil.getViewId(getContext(), "btnRzsMultil"));
        btnRzsMultil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipMessage(btnRzsMultil.getText(), DebugUtils.getRZSmultilContent(getContext()));
            }
        });
        Button btnSave = findViewById(ResourceUtil.getViewId(getContext(), "btnSave"));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the collected debug info to a file and shows a toast reporting success or
                // failure.
                saveDebugInfo();
            }
        });
        Button btnShowLog = findViewById(ResourceUtil.getViewId(getContext(), "btnShowLog"));
        btnShowLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The log opens in a separate detail dialog rather than being copied to the
                // clipboard.
                showDetailDialog("日志", DebugUtils.getLogString());
            }
        });
    }

    /**
     * Copies "title:\ncontent" as plain text; a label "Pay" with content "x" gives "Pay:\nx". If
     * the clipboard service is null, nothing is copied, but the confirmation toast still shows.
     */
    private void clipMessage(CharSequence title, CharSequence content) {
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", title + ":\n" + content);
        if (cmb != null) {
            cmb.setPrimaryClip(clipData);
        }
        Toaster.show(title + "已复制到粘贴板");
    }

    /**
     * Opens a new detail dialog on top of this one; this dialog stays open.
     */
    private void showDetailDialog(CharSequence title, CharSequence content) {
        new RyDebugDetailDialog(getContext(), title, content).show();
    }

    private void saveDebugInfo() {
        // FileUtils.writeFile reports the outcome as a boolean, which picks the success or failure
        // toast.
        boolean isOK = FileUtils.writeFile(getContext(), DebugUtils.debugInfo(getContext()));
        if (isOK) {
            Toaster.show("保存成功");
        } else {
            Toaster.show("保存失败");
        }
    }
}
