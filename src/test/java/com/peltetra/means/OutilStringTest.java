/*
 * Checks OutilString constants and the OutilString2 address builders after GameInfo is set up from
 * the application. The agreement test swaps the static address fields and restores them
 * afterwards. The QR-code login address is expected to carry the same gid, pkid and osid query
 * that the dialog test sees.
 */
package com.peltetra.means;

import static org.junit.Assert.assertEquals;

import com.rongyao.common.GameInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OutilStringTest {
    @Before
    public void setUp() {
        GameInfo.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void messageApiIsThePathPieceBeforeTheFileName() {
        assertEquals("gzmyapi", OutilString.MESSAGE_API);
        assertEquals(-1, OutilTool.lastIndexOf("a/b", '/', 2));
    }

    @Test
    public void addressesCarryTheGameFromItsConfig() {
        String agreement = OutilString.USER_AGREEMENT;
        String privacy = OutilString.PRIVACY_POLICY;
        try {
            assertEquals("an address without agreement_cq stays", agreement, OutilString2.getUserAgreement());
            OutilString.USER_AGREEMENT = "https://h.example/user_agreement_cq.html";
            OutilString.PRIVACY_POLICY = "https://h.example/agreement_cq/agreement_cq.html";
            // The _cq part becomes _gzmy wherever it occurs, in the file name and in the folder
            // alike.
            assertEquals("https://h.example/user_agreement_gzmy.html", OutilString2.getUserAgreement());
            assertEquals("https://h.example/agreement_gzmy/agreement_gzmy.html", OutilString2.getPrivacyPolicy());
        } finally {
            OutilString.USER_AGREEMENT = agreement;
            OutilString.PRIVACY_POLICY = privacy;
        }
        assertEquals("https://manage.cn.sy.gamesdk.example/app/static/html/swindown/new_swindown2/qrcodeLogin/qrcodeLogin.html?gid=1001&pkid=2001&osid=1",
                OutilString2.getQRCodeLoginAddress());
    }
}
