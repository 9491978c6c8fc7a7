/*
 * Sends a command object to one endpoint as a JSON POST with FinalHttp, adding headers for the app
 * version, the device model and an MD5 signature. requestServer parses the reply with Gson into
 * the caller's Type and hands it to the caller's Handler with what=16, and every failure path ends
 * in an empty message with what=0. getDevice sends the same request but ignores the reply and only
 * shows a toast on failure.
 */
package com.ixrevik.utils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

public class HttpHelper {

	/**
	 * 向服务器请求数据
	 * @param context
	 * @param handler
	 * @param command
	 * @param type
	 */
	public static <T> void requestServer(final Context context, final Handler handler,T command, final Type type)
	{
		Gson gson = new Gson();
		MD5 md5 = new MD5();
		FinalHttp fh = new FinalHttp();
		fh.addHeader("ver", GetAppVersionName.getVersion(context));
		fh.addHeader("deviceType", Build.MODEL);
		fh.addHeader("phone", "Android|" + Build.MODEL);
		// The sec header is the MD5 of a fixed prefix followed by the command's JSON, which is the
		// same text sent as the body.
		String sec = md5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(command).toString());
		fh.addHeader("sec",sec);
		 try {
			StringEntity entity = new StringEntity(gson.toJson(command), HTTP.UTF_8);
			entity.setContentType("application/json");
			// The post is asynchronous, so the callbacks below run later and the outer catch only
			// sees exceptions raised while the request is being built.
			fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {

				@Override
				public void onSuccess(Object t) {
					super.onSuccess(t);
					try {
						Gson gson = new Gson();
						Message msg = new Message();
						// what=16 marks a parsed reply, and what=0 from any failure path lets the
						// handler tell the two outcomes apart.
						msg.what = 16;
						msg.obj = gson.fromJson(t.toString(), type);
						// handleMessage is called directly, so the handler runs on the thread that
						// delivers this callback rather than going through its message queue.
						handler.handleMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
						// A reply that cannot be parsed into the given type is reported with
						// what=0, the same as a network failure.
						handler.sendEmptyMessage(0);
					}
				}
				
				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					handler.sendEmptyMessage(0);
					Toast.makeText(context, "网络或服务器异常", Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			handler.sendEmptyMessage(0);
			ToastUtils.showShort(context, "请求异常");
			e.printStackTrace();
		}
	}
	
	/**
	 * 发送请求，不处理返回结果
	 * @param context
	 * @param command
	 */
	public static <T> void getDevice(final Context context,T command){
		Gson gson = new Gson();
		MD5 md5 = new MD5();
		FinalHttp fh = new FinalHttp();
		fh.addHeader("ver", GetAppVersionName.getVersion(context));
		fh.addHeader("deviceType", Build.MODEL);
		fh.addHeader("phone", "Android|" + Build.MODEL);
		String sec = md5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(command).toString());
		fh.addHeader("sec",sec);
		 try {
			StringEntity entity = new StringEntity(gson.toJson(command), HTTP.UTF_8);
			entity.setContentType("application/json");
			// Success is ignored, so the caller is never told the result and only failures
			// surface, as a toast.
			fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {

				@Override
				public void onSuccess(Object t) {
					super.onSuccess(t);
				}
				
				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					Toast.makeText(context, "网络或服务器异常", Toast.LENGTH_SHORT).show();
				}
			});
		} catch (Exception e) {
			ToastUtils.showShort(context, "请求异常");
			e.printStackTrace();
		}
		
	}

}
