/*
 * Posts a request object as JSON to the service and reports through the handler whether the
 * response body marks it valid. Gson serializes the request twice: once for the signed sec header
 * and once for the posted entity. Both are the same text for the same object. Results arrive later
 * in the FinalHttp callbacks. onSuccess sends handler messages, while onFailure only shows a toast
 * and sends no message.
 */
package com.ixrevik.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.MD5;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 申请或请假的调用接口
 */
public class ApplyAndVacateMethod
{
	public static <T> void judgeApplyOrVacate(final Context context,
			final Handler handler, T request)
	{
		Gson gson = new Gson();
		@SuppressWarnings("unused")
		MD5 md5 = new MD5();
		FinalHttp httpa = new FinalHttp();
		// 在此方法添加header
		httpa.addHeader("ver", GetAppVersionName.getVersion(context));
		httpa.addHeader("deviceType", Build.MODEL);
		// The sec header is the MD5 of a fixed key string followed by the request JSON, so it is
		// tied to this exact JSON text.
		httpa.addHeader(
				"sec",
				MD5.GetMD5Code("YOUR_API_SECRET"
						+ gson.toJson(request).toString()));
		try
		{
			StringEntity entity = new StringEntity(new Gson().toJson(request),
					"UTF-8");
			entity.setContentType("application/json");
			httpa.post("http://api.service.example/", entity,
					"application/json", new AjaxCallBack<Object>()
					{
						@Override
						public void onSuccess(Object t)
						{
							super.onSuccess(t);
							Log.e("请求结果返回数据", t.toString());
							JSONObject obj;
							try
							{
								obj = new JSONObject(t.toString());// 转换成Json对象
								JSONObject bodyObject = obj
										.getJSONObject("body");
								String isValid = bodyObject
										.getString("isValid");
								// isValid is compared as a string, so "1" sends 17 and any other
								// value sends 256; a missing body or isValid field throws and
								// skips both.
								if (isValid.equals("1"))
								{
									handler.sendEmptyMessage(17);
								} else
								{
									handler.sendEmptyMessage(256);
								}
							} catch (Exception e)
							{
							}
							// This is sent after every successful reply. A parsed reply therefore
							// gives two messages (17 or 256, then 16), and an unparsable one gives
							// only 16.
							handler.sendEmptyMessage(16);
						};

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg)
						{
							super.onFailure(t, errorNo, strMsg);
							Toast.makeText(context, "网络或服务器异常", Toast.LENGTH_SHORT)
									.show();
						};
					});
		} catch (Exception e)
		{
		}
	}
}
