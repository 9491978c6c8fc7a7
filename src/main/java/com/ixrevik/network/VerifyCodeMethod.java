/*
 * Posts a caller-built JSON string and checks both the response header's rspCode and the body's
 * isValid flag. Only rspCode "0" with isValid "1" sends 256. Every handled failure sends 0,
 * usually with a toast naming the cause, and a network failure sends 0 as well.
 */
package com.ixrevik.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.MD5;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 判断输入的验证码是否正确
 */
public class VerifyCodeMethod
{
	public static void judgeCode(final Context context,final Handler handler,
			String json)
	{
		@SuppressWarnings("unused")
		MD5 md5 = new MD5();
		FinalHttp httpa = new FinalHttp();
		// 在此方法添加header
		httpa.addHeader("ver", GetAppVersionName.getVersion(context));
		httpa.addHeader("deviceType", Build.MODEL);
		// The signature covers the exact json string that is posted as the entity below.
		httpa.addHeader("sec",MD5.GetMD5Code("YOUR_API_SECRET"+json));
		try
		{
			StringEntity entity = new StringEntity(json, "UTF-8");
			entity.setContentType("application/json");
			httpa.post("http://api.service.example/", entity,
					"application/json", new AjaxCallBack<String>()
					{
						@Override
						public void onSuccess(String t)
						{
							super.onSuccess(t);
							try
							{
								//转换成Json对象
								JSONObject obj = new JSONObject(t);
								//获取响应头对象
								JSONObject bodyObject = obj
										.getJSONObject("header");
								// 主体部分返回数据
								JSONObject body = obj.getJSONObject("body");
								// 是否认证成功
								String isValid = body
										.getString("isValid");
								// 返回的响应码
								String rspCode = bodyObject.getString("rspCode");
								// body and isValid are read before rspCode is checked. An error
								// reply without a body therefore throws above, and the handler
								// gets no message even for the error codes below.
								if (rspCode.equals("0")) {
									if (isValid.equals("1")) {
										handler.sendEmptyMessage(256);
									} else {
										handler.sendEmptyMessage(0);
										ToastUtil.show(context, "验证码错误！");
									}
								}else if(rspCode.equals("400")){
									// Codes 400, 401, 404 and 500 each send 0 with their own
									// toast; any other nonzero code matches no branch and sends
									// nothing.
									handler.sendEmptyMessage(0);
									ToastUtils.showShort(context, "请求失败");
								}else if(rspCode.equals("401")){
									handler.sendEmptyMessage(0);
									ToastUtils.showShort(context, "参数错误");
								}else if(rspCode.equals("404")){
									handler.sendEmptyMessage(0);
									ToastUtils.showShort(context, "接口名称错误");
								}else if(rspCode.equals("500")){
									handler.sendEmptyMessage(0);
									ToastUtils.showShort(context, "网络异常");
								}
							} catch (Exception e)
							{
								e.printStackTrace();
							}
						};

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							super.onFailure(t, errorNo, strMsg);
							ToastUtils.showShort(context, "网络或者服务器异常！");
							// A network failure also sends 0, so the handler cannot tell it apart
							// from a wrong code or a server error code.
							handler.sendEmptyMessage(0);
						}
					});
		} catch (Exception e)
		{
		}
	}
}
