package com.rongyao.common;

import com.peltetra.means.OutilString;

public class Constant {
    /**
     * The pay page address in use: PayWebDialog sets it when it opens one.
     */
    public static String payUrl = "";

    public static String getGuidelineUrl() {
        return OutilString.AGREEMENT_GUIDELINE
                + "?gid=" + GameInfo.getInstance().getGameId()
                + "&pkid=" + GameInfo.getInstance().getPkId()
                + "&osid=" + GameInfo.getInstance().getOsid();
    }
}
