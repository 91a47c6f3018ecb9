/*
 * Tests the test-password dialog. The right password calls authSuccess with the dialog itself and
 * leaves the dialog open, so the listener can close it. A wrong password closes the dialog with a
 * toast and makes no callback.
 */
package com.calleVik.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.calleVik.view.com.RyDialog;
import com.rongyao.testing.HostTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RyTestPasswordDialogTest extends HostTestBase {
    /**
     * Every dialog handed to authSuccess, in call order.
     */
    private final List<RyDialog> authorized = new ArrayList<>();

    private RyTestPasswordDialog enter(String password) {
        RyTestPasswordDialog dialog = new RyTestPasswordDialog(activity, new RyTestPasswordDialog.ActionListener() {
            @Override
            public void authSuccess(RyDialog dialog) {
                authorized.add(dialog);
            }
        });
        dialog.show();
        ((EditText) view(dialog, "et_password")).setText(password);
        view(dialog, "tv_positive").performClick();
        idle();
        return dialog;
    }

    @Test
    public void rightPasswordAuthorizesTheDialog() {
        // Spaces around the entry are expected to be ignored.
        RyTestPasswordDialog dialog = enter(" TEST_PASSWORD_PLACEHOLDER ");
        assertEquals(1, authorized.size());
        assertSame(dialog, authorized.get(0));
        // Success does not close the dialog; following the RyDialog contract, the callback closes
        // it.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void wrongPasswordClosesWithToast() {
        RyTestPasswordDialog dialog = enter("wrong");
        assertTrue(authorized.isEmpty());
        assertFalse(dialog.isShowing());
        assertEquals("密码认证错误", toast());
    }
}
