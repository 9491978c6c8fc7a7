/*
 * Sends a caller-built JSON string to the service and tells the handler whether the response
 * header's rspCode is "0". The string is signed and posted exactly as given, so the caller owns
 * its content and format.
 */
package com.ixrevik.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.MD5;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 获取验证码
 */
public class GetCodeMethod
{
	public static void getCodeMethod(final Context context, final Handler handler,
			String json)
	{
		MD5 md5=new MD5();
		FinalHttp httpa = new FinalHttp();
		//在此方法添加header
		httpa.addHeader("ver", GetAppVersionName.getVersion(context));
		httpa.addHeader("deviceType", Build.MODEL);
		// The signature covers the exact json string, so it must be the same text used for the
		// entity below.
		httpa.addHeader("sec",MD5.GetMD5Code("YOUR_API_SECRET"+json));
		try
		{
			StringEntity entity=new StringEntity(json,"UTF-8");
			entity.setContentType("application/json");
			httpa.post("http://api.service.example/", entity,"application/json",
					new AjaxCallBack<String>()
					{
						@Override
						public void onSuccess(String t)
						{
							super.onSuccess(t);
							try
							{
								JSONObject obj=new JSONObject(t);//转换成Json对象
								JSONObject header=obj.getJSONObject("header");
								String rspCode=header.getString("rspCode");
								// rspCode "0" sends 17 and any other code sends 0. Unparsable JSON
								// or a missing header only prints the stack trace, and the handler
								// gets nothing.
								if (rspCode.equals("0"))
								{
									handler.sendEmptyMessage(17);
								}else
								{
									handler.sendEmptyMessage(0);
								}
							} catch (Exception e)
							{
								e.printStackTrace();
							}
						};
					});
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
