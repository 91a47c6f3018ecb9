/*
 * Holds the SDK's shared constants: integer result and permission request codes, string login-type
 * codes, field key names, and the full addresses of the user, pay, manage, message, statistics,
 * union and partner endpoints and web pages. Most address fields are public static and not final,
 * so any code can replace one at run time. Fields built by concatenation or substring are computed
 * once, in textual order, when the class initialises, and they keep that first value even if the
 * fields they were built from are reassigned later. Many endpoints come in production and
 * development forms under matching names, and callers choose between them by picking a field.
 */
package com.peltetra.means;

public class OutilString {
    /**
     * Result codes 1 and 2 are distinct and non-zero, so an int left at its default of 0 matches
     * neither.
     */
    public static final int PLATFORM_SUCCESS = 1;
    public static final int PLATFORM_FAIL = 2;
    /**
     * These five strings are key names, not data; code that writes and reads a value through the
     * same constant stays in step if a spelling here changes.
     */
    public static final String PLATFORM_ERROR_MESSAGE = "errorMessage";
    public static final String PLATFORM_USER_TOKEN = "token";
    public static final String PLATFORM_USER_UID = "uid";
    public static final String PLATFORM_USER_REALNAME = "realname";
    public static final String PLATFORM_INIT_ISEXIT = "isexit";
    /**
     * This pair and singleDenglu/singleChange further down hold the same values 1 and 2, so an int
     * compared against either pair gives the same outcome.
     */
    public static final int PLATFORM_signle_login = 1;
    public static final int PLATFORM_signle_chage = 2;
    /**
     * Three consecutive, mutually distinct codes; a new code added alongside must not reuse 1025
     * to 1027 if these are told apart by value.
     */
    public static final int REQUEST_READ_PHONE_STATE = 1025;
    public static final int READ_EXTERNAL_STORAGE = 1026;
    public static final int WRITE_EXTERNAL_STORAGE = 1027;
    public static final int singleDenglu = 1;
    public static final int singleChange = 2;
    /**
     * Login-type codes are strings, so they must be compared with equals rather than ==; the
     * values jump from "3" to "1001", so they do not form a contiguous range to loop over.
     */
    public static final String THIRD_LOGIN_NONE = "0";
    public static final String THIRD_LOGIN_WX = "1";
    public static final String THIRD_LOGIN_QQ = "2";
    public static final String THIRD_LOGIN_QQ_WX = "3";
    public static final String THIRD_LOGIN_RY = "1001";
    public static final String THIRD_LOGIN_H5 = "1002";
    /**
     * Not final, like most addresses below, so it can be replaced at run time; a field already
     * built from another field does not follow such a replacement.
     */
    public static String BASE_DOMAIN = "gamesdk.example";//实际
    /*SDK 需要配置的*/
    public static String CP_GAME_ACTIVITY_META_KEY = "ry.game.activity";
    public static final String TEST = "test11";
    //临时账号到正式账号转化
    public static String ConversionTemp = "https://api.basedata.sy.gamesdk.example/androidTmpLog.php";

    /**
     * Ends with a slash, so a relative path is appended to it without a leading slash.
     */
    public static final String API2_BASE_URL = "https://user.cn.sy.gamesdk.example/app/";
    public static final String API2_BASE_URL_TEST = "https://user.cn.sy.gamesdk.example/app/";
    public static final String LoginTemp = "https://user.cn.sy.gamesdk.example/app/main/api/ApiRegisterTemp.php";

    public static String WebViewUrl = "https://manage.cn.sy.gamesdk.example/app/static/html/swindown/index.html";
    /**
     * Page addresses for web views; each is a complete https URL that needs nothing appended, and
     * none of them follows a change to HOST_MANAGE because the host is written out as literal
     * text.
     */
    public static String USER_CENTER_H5 = "https://manage.cn.sy.gamesdk.example/app/static/html/swindown/new_swindown/personalCenter/personalCenter.html";//用户中心H5页面
    public static String MESSAGE_CENTER_H5 = "https://manage.cn.sy.gamesdk.example/app/static/html/swindown/new_swindown/messageCenter/messageCenter.html";//消息中心H5页面
    public static String MANUAL_SERVICE_H5 = "https://manage.cn.sy.gamesdk.example/app/static/html/swindown/new_swindown/customerCenterAlone/customerCenterAlone.html";//人工客服H5页面
    public static String REAL_NAME_CERTIFICATION_H5 = "https://manage.cn.sy.gamesdk.example/app/static/html/swindown/new_swindown/realNameBind/realNameBind.html";//实名认证H5页面
    public static String REAL_NAME_CERTIFICATION_FULL_SCREEN_H5 = "https://manage.cn.sy.gamesdk.example/app/static/html/swindown/new_swindown/addictionPrevention/addictionPrevention.html";//全屏H5页面
    public static String USER_AGREEMENT = "https://user.cn.sy.gamesdk.example/app/main/api/user_agreement_gzmy.html";//服务协议
    public static String USER_AGREEMENT_API = "https://user.cn.sy.gamesdk.example/app/main/api/ApiGetAgreement.php";//服务协议获取接口
    public static String PRIVACY_POLICY = "https://user.cn.sy.gamesdk.example/app/main/api/reivacy_agreement_gzmy.html";//隐私协议
    public static String PRIVACY_POLICY_API = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiGetReivarcyUrl.php";//隐私协议获取接口
    public static String AGREEMENT_GUIDELINE = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiGetReivarcyData.php";//用户协议指引

    //检测每日首次提交VIP
    public static String CHECK_VIP_UPLOAD = "https://manage.cn.sy.gamesdk.example/app/data/api/ApiCheckJfVipUploadStatus.php";
    public static String MARKET_GAME_URL = "https://h5sdk.gamesdk.example/data/api/ApiGetMarketGameUrl.php";//我的迷你游戏接口
    public static String GET_MANUAL_VIP = "https://manage.cn.sy.gamesdk.example/app/data/api/ApiGetManualVipContactImg.php";
    /**
     * These three point at hosts outside the SDK's own domain, so they are unaffected by any
     * HOST_* field.
     */
    public static String PHONE_AUTH_YIDONG_CONTRACT = "https://wap.cmpassport.com/resources/html/contract.html";
    public static String PHONE_AUTH_LIANTONG_CONTRACT = "https://ms.zzx9.cn/html/oauth/protocol2.html";
    public static String PHONE_AUTH_DIANXIN_CONTRACT = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true";

    public static String HOST_MANAGE = "manage.cn.sy.gamesdk.example";
    public static String CHECK_HOST_MANAGE_HIJACK = "https://" + HOST_MANAGE + "/app/data/api/ApiCheckDomain.php";

    public static String HOST_USER = "user.cn.sy.gamesdk.example";
    /**
     * Same ordering rule as above: HOST_USER must already hold its value when this line runs.
     */
    public static String CHECK_HOST_USER_HIJACK = "https://" + HOST_USER + "/app/main/api2/ApiCheckDomain.php";

    public static String HOST_API = "api.basedata.sy.gamesdk.example";
    public static String CHECK_HOST_API_HIJACK = "https://" + HOST_API + "/ApiCheckDomain.php";

    public static String HOST_MESSAGE = "message.cn.sy.gamesdk.example";
    public static String CHECK_HOST_MESSAGE_HIJACK = "https://" + HOST_MESSAGE + "/app/message/api/ApiCheckDomain.php";

    public static String HOST_PAY = "pay.cn.sy.gamesdk.example";
    public static String CHECK_HOST_PAY_HIJACK = "https://" + HOST_PAY + "/app/main/api/ApiCheckDomain.php";

    public static String HOST_WEIXIN = "weixin.gamesdk.example";
    public static String CHECK_HOST_WEIXIN_HIJACK = "https://" + HOST_WEIXIN + "/data/api/ApiCheckDomain.php";

    public static String HOST_UNION_USER = "user.cn.union.gamesdk.example";
    public static String CHECK_HOST_UNION_USER_HIJACK = "https://" + HOST_UNION_USER + "/app/main/api/ApiCheckDomain.json";

    public static String HOST_UNION_PAY = "pay.cn.union.gamesdk.example";
    public static String CHECK_HOST_UNION_PAY_HIJACK = "https://" + HOST_UNION_PAY + "/app/main/api/ApiCheckDomain.php";

    /**
     * Like most addresses here, these write their host as literal text rather than reading
     * HOST_USER or HOST_PAY, so reassigning a HOST_* field moves only the CHECK_* address built
     * from it.
     */
    public static String BIND_ACCOUNT_WITH_DEVICE = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiSetDeviceUid.php";//绑定设备账户接口
    public static String GET_ACCOUNT_BY_DEVICE = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiGetDeviceUid.php";//通过设备获取uid接口
    @Deprecated
    public static String H5_MINI_GAME = "https://h5sdk.gamesdk.example/data/api/ApiGetAndroidH5Url.php";//迷你游戏接口
    public static String SPLASH_MINI_GAME = "https://h5sdk.gamesdk.example/data/api/ApiGetMarketUrl.php";//小游戏接口
    public static String SHOULD_PAY_REPORT = "https://pay.cn.sy.gamesdk.example/app/main/api/ApiGetOrderPostBack.php";//针对部分大厂要求的上报接口
    public static String COMPLAIN_WEB_VIEW_URL = "https://manage.cn.sy.gamesdk.example/app/static/html/swindown/complaints_list.html";//投诉H5页面
    public static String CheckLogin = "https://user.cn.sy.gamesdk.example/app/main/api/ApiCheckLogin.php"; //检测登录
    public static String CheckToken = "https://user.cn.sy.gamesdk.example/app/main/api/ApiCheckToken.php";
    /*支付开关URL*/
    public static String PAY_TYPE_SWITCH = "https://pay.cn.sy.gamesdk.example/app/main/api/ApiMobilePGMind3.php";

    public static String PAY_TYPE_SWITCH_TEST = "https://pay.cn.sy.gamesdk.example/app/main/api/ApiMobilePGMindtest.php";

    public static String ApiSetShare = "https://manage.cn.sy.gamesdk.example/app/data/swindownapi/ApiSetShare.php";
    public static String ApiGetPage = "https://page.gamesdk.example/api/ApiGetPage.php";

    public static String Collect = "https://api.basedata.sy.gamesdk.example/collect.php";


    /**
     * A bare name, not a URL, so no host or scheme handling applies to it.
     */
    public static String CONFIG_FILE = "RZSmultil";

    public static String IP = "https://pay.cn.sy.gamesdk.example/app/main/api/ApiGetip.php";

    public static String ZS_XIEYI = "https://ww.static.cdn.gamesdk.example/user_agreement/index.html";


    @Deprecated
    public static String REAL_ONLINE = "https://user.cn.sy.gamesdk.example/app/main/api/ApiPlaytimeLimit.php";

    //实名在线时长API
    public static String REAL_ONLINE_TEST = "https://devuser.cn.sy.gamesdk.example/app/main/api/ApiPlaytimeLimit.php";

    //用户id与手机号关联
    public static String CheckUserLoginPhone = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiCheckUserLoginPhone.php";

    //忽略自动登录时间接口
    public static String IgnoreUserLoginDays = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiIgnoreUserLoginDays.php";

    /* 浮窗状态 */
    public static String FLOAT_WINDOW_Ctl = "https://user.cn.sy.gamesdk.example/app/main/api/ApiFloatWindowCtl.php";

    public static String REGIST = "https://user.cn.sy.gamesdk.example/app/main/api/ApiRegister.php";//用户注册接口
    public static String LOGIN = "https://user.cn.sy.gamesdk.example/app/main/api/ApiLogin.php";//用户登陆接口
    public static String PAYURL = "https://pay.cn.sy.gamesdk.example/app/main/api/ApiMobilePay.php";//用户支付接口
    public static String LOGOUT = "https://user.cn.sy.gamesdk.example/app/main/api/ApiLoginOut.php";//注销方法接口
    public static String LOGINAUTO = "https://user.cn.sy.gamesdk.example/app/main/api/ApiQuickRegister.php";//自动登录接口
    public static String RegistTemp = "https://user.cn.sy.gamesdk.example/app/main/api/ApiUnionToSyAccount.php";//临时账号到正式账号转化
    /**
     * Base address only, with no path and no trailing slash, so any path joined to it must begin
     * with '/'.
     */
    public static String TONGJI = "https://api.basedata.sy.gamesdk.example";//统计接口

    public static String CHECK_BAN_OFF = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiCheckUserLoginStatus.php";//查询用户禁封状态

    public static String CHECK_COMPLAIN_REPLY = "https://manage.cn.sy.gamesdk.example/app/data/api/ApiGetComPlainCount.php";
    public static String FINDTEMPACCOUNT = "https://user.cn.sy.gamesdk.example/app/main/api/ApiLoginTemp.php";
    //客服URL
    public static String FloatKefu = "https://user.cn.sy.gamesdk.example/app/main/api/ApiGetContact.php";

    //实名信息完善接口
    @Deprecated
    public static String REAL_COMPLETE = "https://user.cn.sy.gamesdk.example/app/main/api/ApiCheckAdult.php";
    public static String GetGameMessageNum = "https://manage.cn.sy.gamesdk.example/app/data/swindownapi/ApiGetGameMessageNum.php";
    public static String PAY_SINGLE_CHECK = "https://pay.cn.sy.gamesdk.example/app/main/api/ApiPayTypeControl.php";
    /*礼包列表*/
    public static String LIST_GIFT = "https://manage.cn.sy.gamesdk.example/app/data/api/ApiGetGiftsList.php";
    /*领取激活码*/
    public static String CODE_GIFT = "https://manage.cn.sy.gamesdk.example/app/data/api/ApiGetGiftsCode.php";

    public static String GET_MESSAGE_LIST = "https://manage.cn.sy.gamesdk.example/app/data/swindownapi/ApiGetGameMessageList.php";

    //开发用接口
    public static String REGISTtest = "https://devuser.cn.sy.gamesdk.example/app/main/api/ApiRegister.php";//注册测试地址
    /**
     * Each dev field from REGISTtest onward mirrors a production field with the same path on a
     * host prefixed with "dev"; for example LOGINtest pairs with LOGIN, so switching environment
     * means picking the other field of the pair.
     */
    public static String LOGINtest = "https://devuser.cn.sy.gamesdk.example/app/main/api/ApiLogin.php";//登陆测试地址
    public static String PAYURLtest = "https://devpay.cn.sy.gamesdk.example/app/main/api/ApiMobilePay.php";//支付测试地址
    public static String LOGOUTtest = "https://devuser.cn.sy.gamesdk.example/app/main/api/ApiLoginOut.php";//注销测试接口
    public static String LOGINAUTOtest = "https://devuser.cn.sy.gamesdk.example/app/main/api/ApiQuickRegister.php";//自动登录测试接口
    /**
     * Like TONGJI, a bare base address without a trailing slash.
     */
    public static String TONGJItest = "https://devapi.basedata.sy.gamesdk.example";//统计测试接口
    public static String LoginTempTest = "https://devuser.cn.sy.gamesdk.example/app/main/api/ApiRegisterTemp.php";//临时账号测试接口
    public static String FINDTEMPACCOUNTtest = "https://devuser.cn.sy.gamesdk.example/app/main/api/ApiLoginTemp.php";//找回临时账号测试接口
    public static String FloatKefuTest = "https://devuser.cn.sy.gamesdk.example/app/main/api/ApiGetContact.php";//客服测试接口
    public static String REAL_COMPLETE_TEST = "https://devuser.cn.sy.gamesdk.example/app/main/api/ApiCheckAdult.php";//实名信息测试完接口
    public static String HOLI_DAY_TEST = "https://devuser.cn.sy.gamesdk.example/app/main/api/ApiGetActivity.php";//是否节假日活动测试接口
    public static String PAY_SINGLE_CHECK_TEST = "https://devpay.cn.sy.gamesdk.example/app/main/api/ApiPayTypeControl.php";//是否分角色测试接口


    //联运专用接口
    public static String LOGINUNION = "https://user.cn.union.gamesdk.example/app/main/api/ApiLoginUnion.php";//用户登录接口
    /**
     * Union endpoints repeat the union host names as literal text instead of reading
     * HOST_UNION_USER or HOST_UNION_PAY, so changing those fields does not move them.
     */
    public static String PAYURLUNION = "https://pay.cn.union.gamesdk.example/app/main/api/ApiMobilePayUnion.php";//联运支付接口
    /**
     * Holds the same base address as TONGJI and has no trailing slash.
     */
    public static String TONGJIUNION = "https://api.basedata.sy.gamesdk.example";//统计接口
    public static String UNIONINIT =   "https://user.cn.union.gamesdk.example/app/main/api/ApiCheckInitialize2.php";//初始化检测接口

    public static String SWITCHSDK = "https://user.cn.union.gamesdk.example/app/main/api/ApiSwitchSdk.php";//换渠道，单独开一个请求

    //联运专用开发测试接口
    public static String LOGINUNIONtest = "https://devuser.cn.union.gamesdk.example/app/main/api/ApiLoginUnion.php";//联运开发登录测试接口
    public static String PAYURLUNIONtest = "https://devpay.cn.union.gamesdk.example/app/main/api/ApiMobilePayUnion.php";//联运开发支付测试接口
    public static String TONGJIUNIONTEST = "https://api.basedata.sy.gamesdk.example";//联运统计测试接口
    public static String UNIONINITTEST = "https://devuser.cn.union.gamesdk.example/app/main/api/ApiCheckInitialize.php";//联运初始化检测接口

    //短信接口
    public static String ZS_ApiSendMessage = "https://message.cn.sy.gamesdk.example/app/message/gzmyapi/ApiSendMessage.php";
    public static String ZS_ApiSendMessageTest = "https://devmessage.cn.sy.gamesdk.example/app/message/gzmyapi/ApiSendMessage.php";

    /**
     * Computed once at class initialisation from ZS_ApiSendMessage, which must stay declared
     * above; if it were moved below, it would still be null here and the substring call would
     * throw, so the class would fail to initialise. The end index is the last '/', so the result
     * never includes the file name "ApiSendMessage.php". The start is one past the index returned
     * by OutilTool.lastIndexOf for '/' with argument 2. Reassigning ZS_ApiSendMessage later leaves
     * this value unchanged.
     */
    public static String MESSAGE_API =ZS_ApiSendMessage.substring(OutilTool.lastIndexOf(ZS_ApiSendMessage,'/',2)+1, ZS_ApiSendMessage.lastIndexOf("/"));//从接口地址中截取路径片段
    /**
     * MESSAGE_API is taken from ZS_ApiSendMessage alone, so these update addresses do not affect
     * it.
     */
    public static String ZS_ApiUpdatePhone = "https://message.cn.sy.gamesdk.example/app/message/api/ApiUpdatePhone.php";
    public static String ZS_ApiUpdatePhoneTest = "https://devmessage.cn.sy.gamesdk.example/app/message/api/ApiUpdatePhone.php";
    public static String ZS_ApiUpdatePwd = "https://message.cn.sy.gamesdk.example/app/message/api/ApiUpdatePwd.php";
    public static String ZS_ApiUpdatePwdTest = "https://devmessage.cn.sy.gamesdk.example/app/message/api/ApiUpdatePwd.php";

    public static String GETONEUSERINFOTEST = "https://devuser.cn.sy.gamesdk.example/app/main/api/ApiGetUserinfoSDK.php";
    public static String GETONEUSERINFO = "https://user.cn.sy.gamesdk.example/app/main/api/ApiGetUserinfoSDK.php";//正式

    /**
     * 走马灯公告 参数:gid pkid  固定编码
     */
    public static String GET_MARQUEE_ANNOUNCEMENT = "https://manage.cn.sy.gamesdk.example/app/data/api/ApiGetGamesNoticeByGid.php";

    /**
     * 红包福利列表
     */
    public static String RED_PACKET_BENEFITS_LIST = "https://weixin.gamesdk.example/data/api/ApiGetActivity.php";

    /**
     * 参与活动
     */
    public static String JOIN_BENEFIT = "https://weixin.gamesdk.example/data/api/ApiJoinActivity.php";

    /**
     * gid uid天数奖励，余额检测数据下发
     */
    public static String GET_REWARD = "https://weixin.gamesdk.example/data/api/ApiGetReward.php";

    /**
     * 拆红包小额提现配置信息请求
     */
    public static String CASH_OUT_CONFIG = "https://weixin.gamesdk.example/data/api/ApiGetWithDrawalConfig.php";

    /**
     * 提现请求
     */
    public static String CASH_OUT = "https://weixin.gamesdk.example/data/api/ApiGetWithDrawal.php";

    /**
     * 获取支付宝账户
     */
    public static String GET_ALIPAY_ACCOUNT = "https://weixin.gamesdk.example/data/api/ApiGetAliUserDataByUid.php";

    /**
     * 保存支付宝账户
     */
    public static String BIND_ALIPAY_ACCOUNT = "https://weixin.gamesdk.example/data/api/ApiSetAliUserData.php";

    /**
     * 福利红包系列h5地址
     */
     public static String RED_PACKET_BENEFIT_WEB = "https://weixin.gamesdk.example/data/api/acitviy.php";

    public static String GET_USER_AGE = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiGetUserAge.php";

    public static String TempToFormalTest = "https://devuser.cn.sy.gamesdk.example/app/main/api/ApiTempToFormal.php";
    public static String TempToFormal = "https://user.cn.sy.gamesdk.example/app/main/api/ApiTempToFormal.php";

    public static String DeleteBandPhoneTest = "https://devmessage.cn.sy.gamesdk.example/app/message/api/ApiClearPhone.php";
    public static String DeleteBandPhone = "https://message.cn.sy.gamesdk.example/app/message/api/ApiClearPhone.php";

    public static String UpdatePWSTest = "https://devuser.cn.sy.gamesdk.example/app/main/api/ApiUpdateUserinfoSDK.php";
    public static String UpdatePWS = "https://user.cn.sy.gamesdk.example/app/main/api/ApiUpdateUserinfoSDK.php";

    public static String ApiGetQQvipPagetest = "https://devpay.cn.union.gamesdk.example/app/main/api/ApiGetQQvipPage.php";
    public static String ApiGetQQvipPage = "https://pay.cn.union.gamesdk.example/app/main/api/ApiGetQQvipPage.php";

    public static String MobilePayUnionYSDK = "https://pay.cn.union.gamesdk.example/app/main/api/ApiMobilePayUnionYSDK.php";

    /**
     * Only a query prefix starting with '?', so it must be appended to an address that has no
     * query string yet, followed by the value.
     */
    public static String GetAppUrl = "?pkid=";

    public static String ApiGetRegisterAgreementUrltest ="https://devuser.cn.sy.gamesdk.example/app/main/api/ApiRegisterUserAgreement.php";
    public static String ApiGetRegisterAgreementUrl ="https://user.cn.sy.gamesdk.example/app/main/api/ApiRegisterUserAgreement.php";


    public static String TRACK_LOG_URL = "https://api.basedata.sy.gamesdk.example/androidLogInput.php";//埋点API

    //疑似模拟器上报接口
    public static String UPLOAD_DEVICE_INFO = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiSetSuspectedSimulator.php";

    public static  String GET_ALI_PHONE_LOGIN_AUTH_KEY = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiGetAliOnceLoginToken.php";
    public static  String PHONE_AUTH_LOGIN = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiOnceLogin.php";

    public static  String WEBVIEW_WECHAT_ACCOUNT_URL = "https://manage.cn.sy.gamesdk.example/app/static/html/swindown/games_wechat_number.html";
    public static  String WEBVIEW_GAME_GROUP_URL = "https://manage.cn.sy.gamesdk.example/app/static/html/swindown/games_group.html";



    /*游戏账户接口***************************************************************************************************************************************/
    // 游戏账号 注册 登陆 接口

    //注册
    public static String ACCOUNT_REGISTER = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiAccountRegister.php";
    //手机号注册
    public static String ACCOUNT_REGISTER_PHONE = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiPhoneRegister.php";
    //找回密码
    public static String FIND_PWD = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiFindPwd.php";
    //账号登陆
    public static String LOGIN_ACCOUNT = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiLogin.php";

    //账号登陆微信账户
    public static String SUPER_LOGIN_ACCOUNT = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiSuperLogin.php";
    //第三方登陆
    public static String LOGIN_THIRD_ACCOUNT = "https://user.cn.sy.gamesdk.example/app/main/api/ApiLoginThirdparty.php";
    //轮询订单支付状态
    public static String CHECK_PAY_STATUES = "https://pay.cn.sy.gamesdk.example/app/main/api/ApiGetOrderStatus.php";

    //账号登陆测试环境
    public static String LOGIN_ACCOUNT_TEST = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiLogin.php";
    public static String SUPER_LOGIN_ACCOUNT_TEST = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiSuperLogin.php";
    public static String ACCOUNT_REGISTER_PHONE_TEST = "https://user.cn.sy.gamesdk.example/app/main/api2/ApiPhoneRegister.php";
    public static String ACCOUNT_REGISTER_TEST = "https://user.cn.sy.gamesdk.example/app//main/api2/ApiAccountRegister.php";

    /*游戏账户接口***************************************************************************************************************************************/

    public static boolean isEmpty(String str) {
        if (str != null && !"".equals(str) && !"null".equals(str)) {
            return true;
        } else {
            return false;
        }

    }
}
