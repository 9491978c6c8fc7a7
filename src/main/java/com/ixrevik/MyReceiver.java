/*
 * Handles broadcasts from the JPush push service by comparing the intent action against JPush
 * constants, and the first match wins. Most actions only log. A tapped notification is handled
 * differently: the "data" field of its extra JSON is parsed into a PushBean with Gson, the bean's
 * team id is stored through DataHelper, and an activity chosen by the bean's pageName is started
 * with the bean's model key/value pairs copied in as extras. printBundle turns every extra into a
 * log string and runs before any branch, for every action.
 */
package com.ixrevik;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.activity.NewGuideActivity;
import com.ixrevik.activity.finance.TeamAccountFeeDetailActivity;
import com.ixrevik.activity.finance.TeamAccountMatchDetailActivity;
import com.ixrevik.activity.finance.TeamAccountOtherDetailActivity;
import com.ixrevik.activity.match.InviteMatchActivity;
import com.ixrevik.activity.match.MatchUnConfirmActivity;
import com.ixrevik.activity.match.WriteInviteActivity;
import com.ixrevik.bean.PushBean;
import com.ixrevik.newmatch.NewMatchDetailActivity;
import com.ixrevik.newmatch.NewMatchSignUpActivity;
import com.ixrevik.newsamecity.NewMessageListActivity;
import com.ixrevik.utils.DataHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	/**
	 * Single log tag for every message from this receiver, so its output can be filtered under one
	 * name.
	 */
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// The bundle is dumped to the log before the action is checked, so even unhandled actions
		// show their extras.
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
		
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
			
		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			// The notification id is stored as an int extra, so it is read with getInt rather than
			// getString.
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
			Gson gson = new Gson();
		    // EXTRA_EXTRA holds the custom JSON sent with the notification; only its "data" field
		    // drives navigation.
		    String key = bundle.getString(JPushInterface.EXTRA_EXTRA);
			String extradata = "";
			// If the extra is not valid JSON or has no "data" field, the exception is swallowed,
			// extradata stays "" and the tap opens nothing.
			try {
				JSONObject jsonObject = new JSONObject(key);
				// getString returns the field's JSON text whether "data" holds a string or a
				// nested object, and Gson parses that text next.
				extradata = jsonObject.getString("data");
			} catch (Exception e) {
			}
			if (!extradata.equals("")) {
	            PushBean pushBean = gson.fromJson(extradata, PushBean.class);
	            // The team id is stored before a page is chosen, so it is updated even when no
	            // branch below starts an activity.
	            DataHelper.setTeamId(context, pushBean.getTeamId());
	            Intent intentPush = new Intent();
	            String pageName = pushBean.getPageName();
	            // Page names are matched exactly with equals, except the "http" case, which uses
	            // contains, so any pageName containing a URL opens NewGuideActivity.
	            if (pageName.equals("matchSignUp")) {
	            	intentPush.setClass(context, NewMatchSignUpActivity.class);
	            	// Each model entry becomes one extra, and only the key "type" is converted
	            	// with Integer.parseInt. For example, "type"/"3" becomes the int extra 3,
	            	// while any other key with value "3" stays the String "3".
	            	for (int i = 0; i < pushBean.getModel().size(); i++) {
	            		PushBean.Model model = (PushBean.Model) pushBean.getModel().get(i);
						if (model.getKey().equals("type")) {
							intentPush.putExtra(model.getKey(), Integer.parseInt(model.getValue()));
						} else {
							intentPush.putExtra(model.getKey(), model.getValue());
						}
					}
	            	// NEW_TASK is needed because the receiver's context is not an Activity.
	            	// CLEAR_TOP reuses an existing instance of the target by finishing the
	            	// activities above it.
	            	intentPush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            	context.startActivity(intentPush);
	            } else if (pageName.equals("matchComfirm")) {
	            	intentPush.setClass(context, MatchUnConfirmActivity.class);
	            	for (int i = 0; i < pushBean.getModel().size(); i++) {
	            		PushBean.Model model = (PushBean.Model) pushBean.getModel().get(i);
						if (model.getKey().equals("type")) {
							intentPush.putExtra(model.getKey(), Integer.parseInt(model.getValue()));
						} else {
							intentPush.putExtra(model.getKey(), model.getValue());
						}
					}
	            	intentPush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            	context.startActivity(intentPush);
	            } else if (pageName.equals("matchDetail")) {
	            	intentPush.setClass(context, NewMatchDetailActivity.class);
	            	for (int i = 0; i < pushBean.getModel().size(); i++) {
	            		PushBean.Model model = (PushBean.Model) pushBean.getModel().get(i);
						if (model.getKey().equals("type")) {
							intentPush.putExtra(model.getKey(), Integer.parseInt(model.getValue()));
						} else {
							intentPush.putExtra(model.getKey(), model.getValue());
						}
					}
	            	intentPush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            	context.startActivity(intentPush);
	            } else if (pageName.equals("inviteMatch")) {
	            	intentPush.setClass(context, InviteMatchActivity.class);
	            	for (int i = 0; i < pushBean.getModel().size(); i++) {
	            		PushBean.Model model = (PushBean.Model) pushBean.getModel().get(i);
						if (model.getKey().equals("type")) {
							intentPush.putExtra(model.getKey(), Integer.parseInt(model.getValue()));
						} else {
							intentPush.putExtra(model.getKey(), model.getValue());
						}
					}
	            	intentPush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            	context.startActivity(intentPush);
	            } else if (pageName.equals("matchAddMessage")) {
	            	intentPush.setClass(context, WriteInviteActivity.class);
	            	for (int i = 0; i < pushBean.getModel().size(); i++) {
	            		PushBean.Model model = (PushBean.Model) pushBean.getModel().get(i);
						if (model.getKey().equals("type")) {
							intentPush.putExtra(model.getKey(), Integer.parseInt(model.getValue()));
						} else {
							intentPush.putExtra(model.getKey(), model.getValue());
						}
					}
	            	intentPush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            	context.startActivity(intentPush);
	            } else if (pageName.equals("fnRecordDetail")) {
	            	// The detail screen depends on the bean's numeric type: 16 opens the match
	            	// detail, 2 or 4 open the fee detail, and any other value, such as 7, opens
	            	// the generic detail.
	            	if (pushBean.getType() == 16) {
	            		intentPush.setClass(context, TeamAccountMatchDetailActivity.class);
	            	} else if (pushBean.getType() == 2 || pushBean.getType() == 4) {
	            		intentPush.setClass(context, TeamAccountFeeDetailActivity.class);
	            	} else {
	            		intentPush.setClass(context, TeamAccountOtherDetailActivity.class);
	            	}
	            	// Extras are copied the same way as in the other branches, with "type" as an
	            	// int and all other keys as strings.
	            	for (int i = 0; i < pushBean.getModel().size(); i++) {
						if (((PushBean.Model) pushBean.getModel().get(i)).getKey().equals("type")) {
							intentPush.putExtra(((PushBean.Model) pushBean.getModel().get(i)).getKey(), Integer.parseInt(((PushBean.Model) pushBean.getModel().get(i)).getValue()));
						} else {
							intentPush.putExtra(((PushBean.Model) pushBean.getModel().get(i)).getKey(), ((PushBean.Model) pushBean.getModel().get(i)).getValue());
						}
	            	}
	            	intentPush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    	    	context.startActivity(intentPush);
	            } else if (pageName.contains("http")){
	            	intentPush.setClass(context, NewGuideActivity.class);
	            	for (int i = 0; i < pushBean.getModel().size(); i++) {
	            		PushBean.Model model = (PushBean.Model) pushBean.getModel().get(i);
						if (model.getKey().equals("type")) {
							intentPush.putExtra(model.getKey(), Integer.parseInt(model.getValue()));
						} else {
							intentPush.putExtra(model.getKey(), model.getValue());
						}
					}
	            	intentPush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            	context.startActivity(intentPush);
	            } else if (pageName.equals("chatInfo")){
	            	intentPush.setClass(context, NewMessageListActivity.class);
	            	for (int i = 0; i < pushBean.getModel().size(); i++) {
	            		PushBean.Model model = (PushBean.Model) pushBean.getModel().get(i);
						if (model.getKey().equals("type")) {
							intentPush.putExtra(model.getKey(), Integer.parseInt(model.getValue()));
						} else {
							intentPush.putExtra(model.getKey(), model.getValue());
						}
					}
	            	intentPush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            	context.startActivity(intentPush);
	            } else if (!MainActivity.indexActivityStart) {
	            	intentPush.setClass(context, MainActivity.class);
	            	for (int i = 0; i < pushBean.getModel().size(); i++) {
	            		PushBean.Model model = (PushBean.Model) pushBean.getModel().get(i);
						if (model.getKey().equals("type")) {
							intentPush.putExtra(model.getKey(), Integer.parseInt(model.getValue()));
						} else {
							intentPush.putExtra(model.getKey(), model.getValue());
						}
					}
	            	intentPush.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
							Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            	context.startActivity(intentPush);
	            }
	        }
		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
			
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		// Builds one line per extra. The notification id is read as an int and the connection flag
		// as a boolean to match their stored types, and all other keys are read as strings.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}
			else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty extra string is logged and skipped, so it adds no line to the result.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					// The extra JSON is expanded into one line per top-level key, each prefixed
					// with the EXTRA_EXTRA key name. optString renders nested values as text.
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it =  json.keys();

					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// On a parse failure only an error is logged, and that key contributes nothing
					// to the returned string.
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
}
