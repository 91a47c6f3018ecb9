/*
 * Adds further endpoint addresses and builds a few that depend on the current game. The static
 * final fields concatenate OutilString's host fields once, when this class first initialises. The
 * three methods instead rebuild their result on every call from OutilString fields and the
 * GameInfo singleton, so they reflect any later change to either.
 */
package com.peltetra.means;

import com.rongyao.common.GameInfo;

/**
 * 特殊域名接口
 */

public class OutilString2 {
    public static String LOGIN_YUN_ACCOUNT = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiLoginYun.php";//云登录
    public static String MOBILE_CP_ORDER = "https://pay.cn.sy.gamesdk.example/app/main/api/ApiMobileCpOrder.php";

    public static String SEND_PLATFORM_LOG_URL = "https://api.basedata.sy.othersdk.example/androidAdopenplatformLogInput.php";//service服务上传日志接口

    public static String getUserAgreement() {//用户协议
        return OutilString.USER_AGREEMENT.replace("agreement_cq", "agreement_" + GameInfo.getInstance().getCoSuffix());
    }

    public static String getPrivacyPolicy() {//隐私政策
        return OutilString.PRIVACY_POLICY.replace("agreement_cq", "agreement_" + GameInfo.getInstance().getCoSuffix());
    }

    /**
     * Same name as OutilString.REAL_NAME_CERTIFICATION_H5 but a different page, so which address a
     * caller gets depends on which class it names.
     */
    public static final String REAL_NAME_CERTIFICATION_H5 = "https://manage.cn.sy.gamesdk.example/app/static/html/swindown/new_swindown2/realNameBind/realNameBind.html";

    /**
     * Path only, starting with '/', so it joins directly after a bare host name.
     */
    private static final String QRCODE_LOGIN = "/app/static/html/swindown/new_swindown2/qrcodeLogin/qrcodeLogin.html";

    /**
     * Rebuilt on each call, so a reassigned HOST_MANAGE or changed game info is picked up; the
     * three values are appended in their string form, for example ids 12, 34 and 5 give a query of
     * "?gid=12&pkid=34&osid=5".
     */
    public static String getQRCodeLoginAddress(){
        return "https://" + OutilString.HOST_MANAGE + QRCODE_LOGIN
                + "?gid=" + GameInfo.getInstance().getGameId()
                + "&pkid=" + GameInfo.getInstance().getPkId()
                + "&osid=" + GameInfo.getInstance().getOsid();
    }

    /**
     * Final, yet built from OutilString's non-final HOST_PAY, so the value is fixed when this
     * class first initialises; a host reassigned before that is reflected, one reassigned after it
     * is not.
     */
    public static final String ORDER_FAIL_POST_BACK = "https://" + OutilString.HOST_PAY + "/app/main/api/ApiGetOrderFailPostBack.php";

    public static final String GET_SDK_PICTURE_POSTER = "https://" + OutilString.HOST_MANAGE + "/app/data/swindownapi/ApiGetSdkPictturePoster.php";
    public static final String GET_NEW_SDK_PICTURE_POSTER = "https://" + OutilString.HOST_MANAGE + "/app/data/swindownapi/ApiNewGetSdkPictturePoster.php";
    public static final String GET_NEW_SDK_PICTURE_MULTI_POSTER = "https://" + OutilString.HOST_MANAGE + "/app/data/swindownapi/ApiNewGetSdkPictturePosterAll2.php";
    public static final String UPLOAD_FORUM_IMG = "https://" + OutilString.HOST_MANAGE + "/app/data/swindownapi/ApiUploadForumImg.php";
    /*唯普排行榜*/
    public static final String GET_VIP_SDK_INFO = "https://" + OutilString.HOST_MANAGE + "/app/data/api/ApiGetVipSdkInfo.php";
    /**
     * Built from the union user host rather than the manage or pay host used by its neighbours.
     */
    public static final String GET_OAID_CERT_BY_PACKAGE_NAME = "https://" + OutilString.HOST_UNION_USER + "/app/main/api/ApiGetOaidDataByPackageName.php";
    public static final String BANSHUFU_DATA = "https://" + OutilString.HOST_PAY + "/app/main/api/ApiBanshufuData.php";//板束符上传数据

    /*热更新*/
    public static final String GET_HOTFIX_PATCH = "https://" + OutilString.HOST_MANAGE + "/app/data/api/ApiGetAnroidPatch.php";//补丁获取
    public static final String TONGJI_HOTFIX_PATCH = "https://" + OutilString.HOST_MANAGE + "/app/data/api/ApiSetAnroidPatchLogs.php";//热更新统计上报


    public static final String SEND_MESSAGE = "https://" + OutilString.HOST_MESSAGE + "/app/message/api/ApiSendMessage.php";//发送短信
}
