/*
 * Bridges JavaScript in a WebView to native actions. Each @JavascriptInterface method parses a
 * JSON request into JsParment and does the native work. The methods that answer build a JsCallBack
 * holding the result plus the request's CbFunctions and send it back by loading a javascript: URL
 * that calls window._qz_bridge_util.bridge_callBack. The context must be an Activity for
 * webViewBack and getMobileBook, and a WebViewActivity for shareForWebView. A WebView must be set
 * before any answering method runs.
 */
package com.ixrevik.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;

import com.google.gson.Gson;
import com.ixrevik.activity.WebViewActivity;
import com.ixrevik.bean.CbFunctions;
import com.ixrevik.bean.JSData;
import com.ixrevik.bean.JsCallBack;
import com.ixrevik.bean.JsParment;
import com.ixrevik.update.main.MainActivity;

/**
 * 供 WebView 中的 JS 调用的接口
 *
 */
public class JSObject {

	/**
	 * Saved request JSON from getMobileBook or shareForWebView, which sendMobileBook and
	 * shareSuccess parse to find the callback they answer. Each of those two calls overwrites it,
	 * so only the most recent pending request's callback is used.
	 */
	private String returnData = "";
	private int shareType;
	private String shareTitle;
	private String shareDesc;
	private String shareContent;
	private String shareUrl;
	private String imageUrl;
	/**
	 * Together with title and webViewUrl this is a field, not a local, so a later openNewWebView
	 * request that omits the key reuses the previous value.
	 */
	private int isShowShare = 0;
	private String title;
	private String latitude = "";
	private String longitude = "";
	private Button bt;
	private Context context;
	
	private WebView webView;
	public JSObject(Context context){
		this.context = context;
	}
	
	public JSObject(Context context, WebView wv){
		this.context = context;
		this.webView = wv;
	}
	
	public void setWebView(WebView web_view) {
		webView = web_view;
	}

	@JavascriptInterface
	public void webViewBack() {
		((Activity)context).finish();
	}

	@JavascriptInterface
	public void toastView(String msg) {
		ToastUtil.show(context, msg);
	}

	@JavascriptInterface
	public void getLocation(String RequestParam) {
		Gson gson = new Gson();
		// The request must parse to a non-null JsParment, because its CbFunctions are copied into
		// the reply unchanged.
		JsParment jsParment = gson.fromJson(RequestParam.toString(),
				JsParment.class);

		latitude = MainActivity.latitude;
		longitude = MainActivity.longitude;

		JsCallBack callBack = new JsCallBack();
		JSData jsData = new JSData();
		jsData.setLatitude(latitude);
		jsData.setLongitude(longitude);

		CbFunctions cbFunctions = new CbFunctions();
		cbFunctions = jsParment.getCbFunctions();

		callBack.setData(jsData);
		callBack.setCbFunctions(cbFunctions);
		final String jString = gson.toJson(callBack).toString();

		// Methods exposed to JavaScript are called on a background thread, so loadUrl is posted to
		// run on the WebView's own thread.
		webView.post(new Runnable() {
			@Override
			public void run() {
				// The reply JSON is embedded inside single quotes, so the page's bridge_callBack
				// receives it as a string argument.
				webView.loadUrl("javascript:window._qz_bridge_util.bridge_callBack('" + jString + "')");
			}
		});
	}

	@JavascriptInterface
	public void getAppVersion(String RequestParam) {
		Gson gson = new Gson();
		JsParment jsParment = gson.fromJson(RequestParam.toString(),
				JsParment.class);

		latitude = MainActivity.latitude;
		longitude = MainActivity.longitude;

		JsCallBack callBack = new JsCallBack();
		JSData jsData = new JSData();
		// Only the app version is sent back, and the callback target comes from the page's own
		// request.
		jsData.setVersion(GetAppVersionName.getVersion(context));

		CbFunctions cbFunctions = new CbFunctions();
		cbFunctions = jsParment.getCbFunctions();

		callBack.setData(jsData);
		callBack.setCbFunctions(cbFunctions);
		final String jString = gson.toJson(callBack).toString();

		webView.post(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl("javascript:window._qz_bridge_util.bridge_callBack('" + jString + "')");
			}
		});
	}

	@JavascriptInterface
	public void getMobileBook(String RequestParam) {
		returnData = RequestParam;
		Intent intent = new Intent();
		// The picked contact comes back to the Activity's onActivityResult with request code 0,
		// and the page is answered only when sendMobileBook is called later.
		intent.setAction(Intent.ACTION_PICK);
		intent.setData(ContactsContract.Contacts.CONTENT_URI);
		((Activity)context).startActivityForResult(intent, 0);
	}

	@JavascriptInterface
	public void sendMobileBook(String playerName, String playerPhone) {

		Gson gson = new Gson();
		// Parses the request saved by getMobileBook, so the contact's name and number reach that
		// earlier call's callback functions.
		JsParment jsParment = gson.fromJson(returnData.toString(),
				JsParment.class);

		JsCallBack callBack = new JsCallBack();
		JSData jsData = new JSData();
		jsData.setPlayerName(playerName);
		jsData.setPlayerNumber(playerPhone);

		CbFunctions cbFunctions = new CbFunctions();
		cbFunctions = jsParment.getCbFunctions();

		callBack.setData(jsData);
		callBack.setCbFunctions(cbFunctions);

		final String json = gson.toJson(callBack).toString();

		webView.post(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl("javascript:window._qz_bridge_util.bridge_callBack('" + json + "')");
			}
		});

	}

	@JavascriptInterface
	public void shareForWebView(String shareData) {

		returnData = shareData;

		Gson gson = new Gson();
		JsParment jsParment = gson.fromJson(returnData.toString(),
				JsParment.class);

		// Only the listed keys are read and unknown keys are ignored, so share fields that a
		// request does not send keep their values from an earlier share. A shareType value that is
		// not an integer string makes parseInt throw.
		if (jsParment.getParments().size() > 0) {
			for (int i = 0; i < jsParment.getParments().size(); i++) {
				if (jsParment.getParments().get(i).getPaKey()
						.equals("shareType")) {
					shareType = Integer.parseInt(jsParment.getParments()
							.get(i).getPaValue());
				} else if (jsParment.getParments().get(i).getPaKey()
						.equals("shareDesc")) {
					shareDesc = jsParment.getParments().get(i).getPaValue();
				} else if (jsParment.getParments().get(i).getPaKey()
						.equals("shareTitle")) {
					shareTitle = jsParment.getParments().get(i).getPaValue();
				} else if (jsParment.getParments().get(i).getPaKey()
						.equals("shareContent")) {
					shareContent = jsParment.getParments().get(i).getPaValue();
				} else if (jsParment.getParments().get(i).getPaKey()
						.equals("shareUrl")) {
					shareUrl = jsParment.getParments().get(i).getPaValue();
				} else if (jsParment.getParments().get(i).getPaKey()
						.equals("imageUrl")) {
					imageUrl = jsParment.getParments().get(i).getPaValue();
				}
			}
		}

		((WebViewActivity)context).shareDalog(shareType,shareTitle,shareContent,shareUrl,imageUrl);
	}

	@JavascriptInterface
	public void shareSuccess(int success) {

		Gson gson = new Gson();
		// Reuses the request saved by shareForWebView, so the success code is delivered to that
		// share request's callback.
		JsParment jsParment = gson.fromJson(returnData.toString(),
				JsParment.class);

		JsCallBack callBack = new JsCallBack();
		JSData jsData = new JSData();
		jsData.setSuccesss(success);

		CbFunctions cbFunctions = new CbFunctions();
		cbFunctions = jsParment.getCbFunctions();

		callBack.setData(jsData);
		callBack.setCbFunctions(cbFunctions);
		final String jString = gson.toJson(callBack).toString();

		webView.post(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl("javascript:window._qz_bridge_util.bridge_callBack('" + jString + "')");
			}
		});
	}

	private String webViewUrl;

	@JavascriptInterface
	public void openNewWebView(String web) {
		Gson gson = new Gson();
		JsParment jsParment = gson.fromJson(web.toString(), JsParment.class);

		JsCallBack callBack = new JsCallBack();

		Intent intent = new Intent(context, WebViewActivity.class);

		if (jsParment.getParments().size() > 0) {
			for (int i = 0; i < jsParment.getParments().size(); i++) {
				// Keys are matched exactly, and the new page receives url as the "webView" extra,
				// title as "title" and showShare as "isShow".
				if (jsParment.getParments().get(i).getPaKey().equals("url")) {
					webViewUrl = jsParment.getParments().get(i).getPaValue();

				} else if (jsParment.getParments().get(i).getPaKey()
						.equals("title")) {
					title = jsParment.getParments().get(i).getPaValue();
				} else if (jsParment.getParments().get(i).getPaKey()
						.equals("showShare")) {
					isShowShare = Integer.parseInt(jsParment.getParments()
							.get(i).getPaValue());
				}
			}
		}
		intent.putExtra("webView", webViewUrl);
		intent.putExtra("title", title);
		intent.putExtra("isShow", isShowShare);
		context.startActivity(intent);
	}

}
