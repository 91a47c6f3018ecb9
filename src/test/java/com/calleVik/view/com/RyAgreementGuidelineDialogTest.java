/*
 * Drives the agreement guideline dialog on the Robolectric host Activity from HostTestBase. open()
 * shows a dialog whose callback records each answer in a shared list. The tests then click views
 * found by resource name, or call the page's script interface. They check the URL the WebView
 * loads, that each button closes the dialog and records one answer, that a close from the page
 * records none, and that title clicks copy base info before a long click can turn the test view
 * on.
 */
package com.calleVik.view.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.peltetra.means.OutilString;
import com.rongyao.common.DebugUtils;
import com.rongyao.common.GamePluginHelper;
import com.rongyao.testing.HostTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RyAgreementGuidelineDialogTest extends HostTestBase {
    /**
     * Filled by the callback of every dialog opened in one test, so its order shows which answer
     * came first.
     */
    private final List<String> answers = new ArrayList<>();

    private RyAgreementGuidelineDialog open() {
        RyAgreementGuidelineDialog dialog = new RyAgreementGuidelineDialog(activity, new RyAgreementGuidelineDialog.AgreementGuidelineCallback() {
            @Override
            public void onAgree() {
                answers.add("agree");
            }

            @Override
            public void onCancel() {
                answers.add("cancel");
            }
        });
        dialog.show();
        return dialog;
    }

    @Test
    public void loadsGuidelineAndAgreeOrDisagreeCloseIt() {
        RyAgreementGuidelineDialog dialog = open();
        WebView webView = view(dialog, "wv_agreement_guideline");
        assertEquals(OutilString.AGREEMENT_GUIDELINE + "?gid=1001&pkid=2001&osid=1", shadowOf(webView).getLastLoadedUrl());
        assertEquals("no plain-http part on the page", WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        // True means the dialog's own WebViewClient handled the link, and the next line shows it
        // loaded that link in the same WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://h.example/next"));
        assertEquals("https://h.example/next", shadowOf(webView).getLastLoadedUrl());

        view(dialog, "btn_agree").performClick();
        assertFalse(dialog.isShowing());
        // A second dialog is needed because the first one closed on agree; both callbacks add to
        // the same list.
        RyAgreementGuidelineDialog second = open();
        view(second, "btn_disagree").performClick();
        assertFalse(second.isShowing());
        assertEquals("[agree, cancel]", answers.toString());
    }

    @Test
    public void pageCloseDismissesWithoutAnswer() {
        RyAgreementGuidelineDialog dialog = open();
        WebView webView = view(dialog, "wv_agreement_guideline");
        ((RyWebScriptInterface) shadowOf(webView).getJavascriptInterface("android")).close();
        // idle() runs whatever the close call queued on the main looper before the dialog is
        // checked.
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(answers.isEmpty());
    }

    @Test
    public void quickTitleClicksCopyBaseInfoThenLongClickTurnsTestViewOn() {
        View title = view(open(), "title");
        title.performLongClick();
        assertFalse("no test view before the base info is copied", GamePluginHelper.getInstance().showTestView);
        // Four clicks leave nothing copied and the fifth one copies, so the count that triggers
        // the copy is five.
        for (int i = 0; i < 4; i++) {
            title.performClick();
        }
        assertFalse(DebugUtils.isCopiedTest);
        title.performClick();
        assertTrue(DebugUtils.isCopiedTest);
        assertEquals(DebugUtils.baseInfo(), clipboard());
        // With the base info copied, the same long click that did nothing before now turns the
        // test view on and shows a toast.
        title.performLongClick();
        assertTrue(GamePluginHelper.getInstance().showTestView);
        assertEquals("已开启debug日志", toast());
    }
}
