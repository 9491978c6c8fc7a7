/*
 * Posts a request object as JSON, then uses Gson to turn the reply into the caller-supplied type
 * and hands it to the handler as message 16. typeOfT2 picks the type, for example a TypeToken type
 * for a generic bean, and the handler finds the result in msg.obj. Network failures show a toast,
 * while parse failures are only logged.
 */
package com.ixrevik.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.MD5;
import com.ixrevik.utils.ToastUtils;

import java.lang.reflect.Type;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.entity.StringEntity;

/**
 * 获取上一场和下一场比赛信息
 */
public class GetLastAndNextMatchInforMethod{
	public static <T> void getLastAndNextMatchInfo(final Context context,
			final Handler handler, T request,final Type typeOfT2)
	{
		Gson gson = new Gson();
		@SuppressWarnings("unused")
		MD5 md5 = new MD5();
		FinalHttp httpa = new FinalHttp();
		// 在此方法添加header
		httpa.addHeader("ver", GetAppVersionName.getVersion(context));
		httpa.addHeader("deviceType", Build.MODEL);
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
							try
							{
								Gson gson = new Gson();
								Message msg=new Message();
								msg.what=16;
								// If the reply JSON does not fit typeOfT2, fromJson throws and the
								// handler is never called.
								msg.obj=gson.fromJson(t.toString(), typeOfT2);
								// handleMessage is called directly instead of sendMessage, so the
								// handler code runs at once on the callback's thread rather than
								// through its message queue.
								handler.handleMessage(msg);
							} catch (Exception e)
							{
								e.printStackTrace();
								Log.e("上一场比赛异常", e.toString());
							}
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
			// Reached if building the entity or starting the post throws; the exception text is
			// shown to the user as a short toast.
			e.printStackTrace();
			ToastUtils.showShort(context, e.toString());
		}
	}
}
