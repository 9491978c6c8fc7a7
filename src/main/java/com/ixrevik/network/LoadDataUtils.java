/*
 * Wraps one JSON POST in an instance that remembers the handler, the message code for success and
 * whether to show a loading dialog. requestData signs and posts the bean, then parses the reply
 * into BaseClass. rspCode 0 sends responseCode with the body turned back into a JSON string. Any
 * other code, or a network failure, sends 1 with a toast. Both callbacks dismiss the dialog when
 * it was shown.
 */
package com.ixrevik.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.google.gson.Gson;
import com.ixrevik.bean.BaseClass;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.MD5;
import com.ixrevik.utils.ToastUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.entity.StringEntity;

/*
• @description 统一请求网络数据
*/
public class LoadDataUtils
{
	/**
	 * The what value sent for a successful reply; a value of 1 would look the same as the error
	 * message this class sends.
	 */
	private int responseCode = 0;
	private boolean isShowDialog = false;
	private DialogView dialogView;
	private Context mContext;
	private BaseClass rspData;
	private Handler handler;
	
	/**
	 * 
	 * @param mContext
	 * @param handler
	 * @param RESPONSECODE 返回标志
	 * @param isShowDialog 是否显示加载对话框
	 */
	public LoadDataUtils(Context mContext, Handler handler,int RESPONSECODE,boolean isShowDialog)
	{
		this.mContext=mContext;
		this.handler=handler;
		this.responseCode=RESPONSECODE;
		this.isShowDialog=isShowDialog;
	}

	/**
	 * 统一网络请求
	 * 
	 * @param bean
	 */
	public void requestData(Object bean)
	{
		// A new dialog is built on each call and stored in the field that both callbacks dismiss,
		// so the instance tracks only its most recent request.
		dialogView = new DialogView(mContext);
		if (isShowDialog)
		{
			dialogView.show();
			dialogView.setMessage("数据加载中....");
		}
		Gson gson = new Gson();
		FinalHttp fHttp = new FinalHttp();
		@SuppressWarnings("unused")
		MD5 md5 = new MD5();
		fHttp.addHeader("phone",
				"android|" + Build.MODEL);
		fHttp.addHeader("deviceType",
				Build.MODEL);
		fHttp.addHeader("ver",
				GetAppVersionName.getVersion(mContext));

		fHttp.addHeader(
				"sec",
				MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
		try
		{
			StringEntity entity = new StringEntity(gson.toJson(bean),
					"UTF-8");
			entity.setContentType("application/json");
			fHttp.post("http://api.service.example/", entity,
					"application/json",new AjaxCallBack()
					{
						@Override
						public void onSuccess(Object t)
						{
							super.onSuccess(t);
							if (isShowDialog)
							{
								dialogView.dismiss();
							}
							try
							{
								Gson gson = new Gson();
								rspData = new BaseClass();
								rspData = gson.fromJson(t.toString(),
										BaseClass.class);
								if (rspData.getHeader().getRspCode() == 0)
								{
									if (rspData.getBody() != null)
									{
										// The body is turned back into JSON text, so the handler
										// gets a String in msg.obj and must parse it into its own
										// type; a null body sends only the empty responseCode
										// message.
										handler.sendMessage(handler
												.obtainMessage(responseCode,
														gson.toJson((Object) rspData
																.getBody())));
									}else
									{
										handler.sendEmptyMessage(responseCode);
									}
								} else
								{
									// Any nonzero rspCode sends 1 and shows the server's rspMsg as
									// a toast.
									handler.sendEmptyMessage(1);
									ToastUtil.show(mContext,rspData.getHeader().getRspMsg());
								}

							} catch (Exception e)
							{
								// A reply Gson cannot map, or any exception while reading it, ends
								// here with only a toast, so the handler receives no message in
								// this case.
								ToastUtil.show(mContext,"解析异常！");
							}
						};
						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg)
						{
							super.onFailure(t, errorNo, strMsg);
							if (isShowDialog)
							{
								dialogView.dismiss();
							}
							handler.sendEmptyMessage(1);
							ToastUtil.show(mContext,"网络出错！");
						};
					});
		} catch (Exception e)
		{
			e.printStackTrace();
			// The dialog may not have been shown when isShowDialog is false, so it is dismissed
			// only if it is showing.
			if (dialogView.isShowing())
			{
				dialogView.dismiss();
			}
		}
	}
}
