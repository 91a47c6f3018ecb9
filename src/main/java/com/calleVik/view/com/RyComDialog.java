package com.calleVik.view.com;

import android.app.Dialog;
import android.content.Context;

/**
 * The base of the SDK's dialogs; each sets its own theme and layout in onCreate.
 */
public class RyComDialog extends Dialog implements RyDialog {
    public RyComDialog(Context context) {
        super(context);
    }
}
