/*
 * Handles JPush broadcasts: every action's extras are logged through printBundle, and when the
 * user opens a notification, the JSON in its extra field is read, its "data" value is mapped to a
 * PushBean and an activity is started from the bean's page name. Registration, custom-message,
 * notification-arrival, rich-push and connection actions are only logged. On the opened path the
 * bean's team id is stored through DataHelper first; then each model key/value pair is copied into
 * the intent as an extra before launch.
 */
package com.ixrevik.update.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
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
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.DataHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// The whole bundle is formatted for the log before the action is checked, so this runs for
		// every broadcast, unhandled actions included.
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			// The registration id is only logged here; nothing is stored.
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			// EXTRA_NOTIFICATION_ID is stored as an int, so it is read with getInt; the id is
			// logged and not used further.
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

			Gson gson = new Gson();
			// EXTRA_EXTRA carries the notification's extras as JSON text; its "data" field is in
			// turn JSON that Gson maps onto PushBean below.
			String receive = bundle.getString(JPushInterface.EXTRA_EXTRA);
			// Stays empty when the extras are missing, are not JSON or lack "data", because the
			// catch below swallows every exception; the empty check then skips all routing.
			String rec = "";
			try {
				JSONObject json = new JSONObject(receive);
				rec = json.getString("data");
			} catch (Exception je) {
			}
			if (!rec.equals("")) {
				//打开自定义的Activity
				PushBean pushBean = gson.fromJson(rec, PushBean.class);
				// The team id is saved before routing, so it is stored even when no branch below
				// starts an activity.
				DataHelper.setTeamId(context, pushBean.getTeamId());
				Intent i = new Intent();

				String pageName = pushBean.getPageName();

				// Exact page names are tested before the "http" substring test. Each branch copies
				// the model list into extras, with a "type" entry parsed to an int and other
				// entries left as strings. Example: model [{type,"2"},{id,"15"}] gives the extras
				// type=2 (int) and id="15" (String).
				if (pageName.equals("matchSignUp")) {
					i.setClass(context, NewMatchSignUpActivity.class);
					for (int x = 0; x < pushBean.getModel().size(); x++) {
						String key = pushBean.getModel().get(x).getKey();
						if (key.equals("type")) {
							// A "type" value must be decimal integer text, since Integer.parseInt
							// rejects anything else; the target activity then reads it as an int
							// extra.
							i.putExtra(key, Integer.parseInt(pushBean.getModel().get(x).getValue()));
						} else {
							i.putExtra(key, pushBean.getModel().get(x).getValue());
						}
					}
					// NEW_TASK is needed because the start comes from a receiver's context, not an
					// activity. CLEAR_TOP closes the activities above an existing instance of the
					// target in its task, so that instance comes forward.
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				} else if (pageName.equals("matchComfirm")) {
					i.setClass(context, MatchUnConfirmActivity.class);
					for (int x = 0; x < pushBean.getModel().size(); x++) {
						String key = pushBean.getModel().get(x).getKey();
						if (key.equals("type")) {
							i.putExtra(key, Integer.parseInt(pushBean.getModel().get(x).getValue()));
						} else {
							i.putExtra(key, pushBean.getModel().get(x).getValue());
						}
					}
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				} else if (pageName.equals("matchDetail")) {
					i.setClass(context, NewMatchDetailActivity.class);
					for (int x = 0; x < pushBean.getModel().size(); x++) {
						String key = pushBean.getModel().get(x).getKey();
						if (key.equals("type")) {
							i.putExtra(key, Integer.parseInt(pushBean.getModel().get(x).getValue()));
						} else {
							i.putExtra(key, pushBean.getModel().get(x).getValue());
						}
					}
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				} else if (pageName.equals("inviteMatch")) {
					i.setClass(context, InviteMatchActivity.class);
					for (int x = 0; x < pushBean.getModel().size(); x++) {
						String key = pushBean.getModel().get(x).getKey();
						if (key.equals("type")) {
							i.putExtra(key, Integer.parseInt(pushBean.getModel().get(x).getValue()));
						} else {
							i.putExtra(key, pushBean.getModel().get(x).getValue());
						}
					}
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				} else if (pageName.equals("matchAddMessage")) {
					i.setClass(context, WriteInviteActivity.class);
					for (int x = 0; x < pushBean.getModel().size(); x++) {
						String key = pushBean.getModel().get(x).getKey();
						if (key.equals("type")) {
							i.putExtra(key, Integer.parseInt(pushBean.getModel().get(x).getValue()));
						} else {
							i.putExtra(key, pushBean.getModel().get(x).getValue());
						}
					}
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				} else if (pageName.equals("fnRecordDetail")) {
					// The target is chosen by the bean's own type field, not the model's "type"
					// entry: 16 opens the match detail, 2 or 4 the fee detail, and any other value
					// the other-detail screen.
					if (pushBean.getType() == 16) {
						i.setClass(context, TeamAccountMatchDetailActivity.class);
					} else if (pushBean.getType() == 2 || pushBean.getType() == 4) {
						i.setClass(context, TeamAccountFeeDetailActivity.class);
					} else {
						i.setClass(context, TeamAccountOtherDetailActivity.class);
					}
					for (int x = 0; x < pushBean.getModel().size(); x++) {
						String key = pushBean.getModel().get(x).getKey();
						if (key.equals("type")) {
							i.putExtra(pushBean.getModel().get(x).getKey(), Integer.parseInt(pushBean.getModel().get(x).getValue()));
						} else {
							i.putExtra(pushBean.getModel().get(x).getKey(), pushBean.getModel().get(x).getValue());
						}
					}
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				} else if (pageName.contains("http")){
					i.setClass(context, NewGuideActivity.class);
					for (int x = 0; x < pushBean.getModel().size(); x++) {
						String key = pushBean.getModel().get(x).getKey();
						if (key.equals("type")) {
							i.putExtra(key, Integer.parseInt(pushBean.getModel().get(x).getValue()));
						} else {
							i.putExtra(key, pushBean.getModel().get(x).getValue());
						}
					}
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				}else if (pageName.equals("chatInfo")){
					i.setClass(context, NewMessageListActivity.class);
					for (int x = 0; x < pushBean.getModel().size(); x++) {
						String key = pushBean.getModel().get(x).getKey();
						if (key.equals("type")) {
							i.putExtra(key, Integer.parseInt(pushBean.getModel().get(x).getValue()));
						} else {
							i.putExtra(key, pushBean.getModel().get(x).getValue());
						}
					}
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				} else if (!MainActivity.indexActivityStart){
					i.setClass(context, MainActivity.class);
					for (int x = 0; x < pushBean.getModel().size(); x++) {
						String key = pushBean.getModel().get(x).getKey();
						if (key.equals("type")) {
							i.putExtra(key, Integer.parseInt(pushBean.getModel().get(x).getValue()));
						} else {
							i.putExtra(key, pushBean.getModel().get(x).getValue());
						}
					}
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(i);
				}
			}

		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			// Rich-push callbacks are only logged with their extra JSON text.
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

		} else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
		} else {
			// Any other action is logged and otherwise ignored.
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra数据
	private static String printBundle(Bundle bundle) {
		// Builds one "\nkey:..., value:..." line per bundle entry for the debug log. Entries are
		// read with the getter that matches their stored type, since Bundle.getString returns null
		// for a value that is not a String.
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
				// An empty extra JSON string is logged and left out of the output.
				if (bundle.getString(JPushInterface.EXTRA_EXTRA).isEmpty()) {
					Log.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
					Iterator<String> it = json.keys();

					// Each top-level key of the extra JSON becomes its own line under the
					// EXTRA_EXTRA key, shown as "[name - value]".
					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// A parse failure is logged, and the loop goes on with the remaining bundle
					// keys.
					Log.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

}
