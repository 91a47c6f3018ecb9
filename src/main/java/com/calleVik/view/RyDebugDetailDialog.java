/*
 * Shows a title and a long text in a dialog. The two texts are stored by the constructor and
 * applied in onCreate. onCreate sets the theme and the layout, then fills the views named tvTitle
 * and tvContent. The style, the layout and both views are looked up by name at runtime, so the app
 * must ship resources with these names.
 */
package com.calleVik.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.calleVik.view.com.RyComDialog;
import com.peltetra.means.OutilTool;
import com.peltetra.means.ResourceUtil;

/**
 * Shows a title and a long, scrollable text such as the log.
 */
public class RyDebugDetailDialog extends RyComDialog {
    private final CharSequence title;
    private final CharSequence content;

    public RyDebugDetailDialog(Context context, CharSequence title, CharSequence content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getContext().setTheme(OutilTool.getIdByName("ry_style_dialog", "style", getContext().getPackageName(), getContext()));
        setContentView(ResourceUtil.getLayoutId(getContext(), "ry_debug_detail_dialog"));
        // A touch outside the window cancels the dialog.
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(ResourceUtil.getViewId(getContext(), "tvTitle"))).setText(title);
        ((TextView) findViewById(ResourceUtil.getViewId(getContext(), "tvContent"))).setText(content);
    }
}
