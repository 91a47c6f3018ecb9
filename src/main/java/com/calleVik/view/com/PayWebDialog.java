/*
 * Shows a payment page in a WebView inside a dialog and closes it when the page, the back key or
 * the JavaScript bridge signals that paying is over. onCreate builds the view and keeps a loading
 * panel visible until the page reports full progress. It then either POSTs the Base64-encoded
 * pinfo or does a plain GET, depending on the URL. Links outside http and https are handed to
 * other apps through ACTION_VIEW, which also decides whether the payment is labelled Alipay or
 * WeChat H5. Every close path goes through closePayView, which posts statistics and a pay event
 * and then dismisses through a Handler.
 */
package com.calleVik.view.com;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rongyao.common.Constant;
import com.rongyao.common.DebugUtils;
import com.rongyao.common.GamePluginHelper;
import com.rongyao.common.LiveEventBusHelper;
import com.rongyao.common.MultiConfigHelper;
import com.rongyao.report.ReportData;
import com.peltetra.means.OutilTool;
import com.peltetra.msdk.http.RequestParams;
import com.peltetra.utils.LogUtil;

import java.nio.charset.StandardCharsets;
import java.sql.Date;
import java.util.HashMap;
import java.util.List;

public class PayWebDialog extends RyComDialog {
	private WebView webView;
	Context context;
	private String purl ;
	LinearLayout zapaywebView_loadingLinear;
	private RelativeLayout header;
	private TextView toService;
	private ImageButton toGame;
	private String orderId = "";
	/**
	 * A value of 1 labels reports as Alipay and any other value as WeChat H5;
	 * shouldOverrideUrlLoading overwrites it from each launched URL.
	 */
	private int payFlag = 1;
	/**
	 * The four-argument constructor leaves this empty, so reports built from it carry no order
	 * data.
	 */
	private HashMap<String, String>payInfo = new HashMap<>();

	public PayWebDialog(Context context, String purl,String orderId,String pinfo){
		super(context);
		this.context = context;
		this.purl = purl;
		this.orderId = orderId;
		this.pinfo = pinfo;

	}

	public PayWebDialog(Context context, String purl,String orderId,String pinfo, HashMap<String, String> payInfo, int payFlag){
		super(context);
		this.context = context;
		this.purl = purl;
		this.orderId = orderId;
		this.pinfo = pinfo;
		this.payInfo = payInfo;
		this.payFlag = payFlag;

	}

	private void showLoadingView() {
		zapaywebView_loadingLinear.setVisibility(View.VISIBLE);
		webView.setVisibility(View.GONE);
	}

	private void showWebView() {
			zapaywebView_loadingLinear.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);
	}

	String result = "0";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		int dialogTheme = OutilTool.getIdByName("ry_Mdialog", "style", context.getPackageName(), context);
		getContext().setTheme(dialogTheme);
		int payLayout = OutilTool.getIdByName("ry_hxmayi_pay_dialog", "layout", context.getPackageName(), context);
		setContentView(payLayout);

		webView = findViewById(OutilTool.getIdByName("zspaywebView", "id", context.getPackageName(), context));
		zapaywebView_loadingLinear = findViewById(OutilTool.getIdByName("zapaywebView_loadingLinear", "id", context.getPackageName(), context));
		final ProgressBar bar = findViewById(OutilTool.getIdByName("myProgressBar", "id", context.getPackageName(), context));

		showLoadingView();

		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
				result.confirm();
				return true;

			}

			// 处理服务器上的 Javascript out confirm 事件回调处理
			@Override
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
				result.confirm();
				return true;
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress 100 swaps the loading panel for the WebView. Lower values re-show the
				// bar if it was hidden and update it, so a later navigation shows progress again.
				if (newProgress == 100) {
					showWebView();
					bar.setVisibility(View.INVISIBLE);
				} else {
					if (View.INVISIBLE == bar.getVisibility())
						bar.setVisibility(View.VISIBLE);
					bar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
													String url) {
				try {

					// Alipay URLs open at 75% scale; 0 restores the WebView's default scaling for
					// any other URL.
					if(url.contains("alipay")){
						webView.setInitialScale(75);
					}else{
						webView.setInitialScale(0);
					}

					// Returning false lets the WebView load web links itself; any other scheme
					// falls through to an external app.
					if (url.startsWith("http:") || url.startsWith("https:")) {
						return false;
					}

					// The URL decides the report label: one containing weixin sets payFlag to 2,
					// one containing alipay sets it to 1, and a URL matching neither keeps the
					// previous flag.
					if (url.contains("weixin")) {
						payFlag = 2;
						LogUtil.d("url="+url);
					} else if (url.contains("alipay")) {
						payFlag = 1;
					}

					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(url));

					// If no app handles the URL, startActivity throws and the catch only logs it,
					// so the report below is skipped. True is still returned, so the WebView never
					// tries to load the scheme itself.
					context.startActivity(intent);
					ReportData.saveReportData(context, payInfo, payFlag == 1 ? "支付宝" : "微信h5", payInfo.get("gameOrder"));

				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Injected after each page load, this binds a click on the element with id cancel
				// to PAGE.finish(), which closes the dialog; it relies on the page providing
				// jQuery's $.
				webView.loadUrl("javascript:" +
						"function testapi(){" +
						"PAGE.finish()" +
						"}$('#cancel').bind('click',function(){testapi()})");//页面加载完成后给取消按钮设置点击事件
			}

		});

		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setLightTouchEnabled(true);

		context.getApplicationContext().getCacheDir().getAbsolutePath();
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.clearCache(false);
		Constant.payUrl = purl;
		// Only URLs containing this host string get a POST with the Base64 of pinfo as the body;
		// every other URL is loaded with a GET and pinfo is not sent.
		if (purl.contains("pay.sdk.example")) {
			webView.postUrl(purl, Base64.encode(pinfo.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
		}else{
			webView.loadUrl(purl);
		}
		// Three bridge names are exposed, and every callback in them except payClose ends in
		// closePayView.
		webView.addJavascriptInterface(new JsAObj(context), "android");
		webView.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void back_mtch() {
				closePayView();
				LogUtil.d("返回商家");

			}

			@JavascriptInterface
			public void backKeydown() {
				closePayView();
				LogUtil.d("返回商家1");

			}
		}, "AndroidFunction");
		webView.addJavascriptInterface(new Object() {

			@JavascriptInterface
			public void finish() {
				closePayView();
			}
		}, "PAGE");

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		LogUtil.d(">>>>>>>..."+webView.getUrl());
		// Back closes the pay view and the event still goes on to the dialog's default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			closePayView();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Posts result 1 to EVENT_PAY_CALLBACK whatever the page reported, after recording statistics,
	 * then optionally sends a report labelled by payFlag.
	 */
	public void closePayView(){
		//上报统计 支付完成
		RequestParams payfinish_params = new RequestParams();
		payfinish_params.put("rectime",new Date(System.currentTimeMillis()).getTime());

		DebugUtils.putStatisticsStatus("payfinish",payfinish_params);

		LiveEventBusHelper.postCallbackEvent("EVENT_PAY_CALLBACK",1,new Bundle());

		// Dismissal goes through dismissPayhandler because bridge methods that call this run on a
		// WebView thread rather than the thread that owns the dialog.
		dismissPay(PAY_VIEW);

		if("1".equals(MultiConfigHelper.getMultiFile(context).getProperty("isReport","0"))) {

			new ReportData().sendReportPay(context, payInfo, payFlag == 1 ? "支付宝" : "微信h5", orderId);
		}
	}

	/**
	 * Scans every installed package and compares names ignoring case; an empty package list gives
	 * false.
	 */
	public static boolean checkAppInstalled(Context context, String pkgName) {
		PackageManager pm = context.getPackageManager();
		List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
		for (int i = 0; i < packageInfos.size(); i++) {
			if (packageInfos.get(i).packageName.equalsIgnoreCase(pkgName))
				return true;
		}
		return false;
	}
	private String pinfo;

	public class JsAObj {
		private Context con;

		public JsAObj(Context con) {
			this.con = con;
		}

		//JS的调用方法
		@JavascriptInterface
		public void jsToAndroidPayResult(String para) {
			result = para;
			closePayView();
			LogUtil.d("调用andorid");
		}
		@JavascriptInterface
		public void payClose(){

		}

	}

	private final static int PAY_VIEW = 1;

	/**
	 * Bound to the looper of the thread that constructs the dialog. The message's what value is
	 * ignored, and the WebView is destroyed before the dialog is dismissed.
	 */
	private final Handler dismissPayhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			webView.destroy();
			if (PayWebDialog.this.isShowing())
				PayWebDialog.this.dismiss();
		}
	};

	public void dismissPay(int what){
		dismissPayhandler.sendEmptyMessage(what);
	}

	@Override
	public void show() {
		super.show();
		// The game's floating view is hidden while the pay page is on screen and shown again in
		// dismiss.
		GamePluginHelper.getInstance().hideFloatView();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		GamePluginHelper.getInstance().showFloatView();
	}
}
