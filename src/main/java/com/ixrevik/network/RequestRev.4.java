package com.ixrevik.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.ixrevik.bean.CheckUpdateReqBean;
import com.ixrevik.bean.ReqConvertGoods;
import com.ixrevik.bean.ReqDeleteRecod;
import com.ixrevik.bean.ReqEditFinance;
import com.ixrevik.bean.ReqFnType;
import com.ixrevik.bean.ReqPlayerList;
import com.ixrevik.bean.RspFnType;
import com.ixrevik.bean.RspGoodsList;
import com.ixrevik.bean.RspPlyerList;
import com.ixrevik.bean.RspTeamFinanceHistoryData;
import com.ixrevik.bean.RspUpdataApp;
import com.ixrevik.bean.RspUpdataFinance;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.update.main.LaunchActivity;
import com.ixrevik.update.main.LoginActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.DataHelper;
import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.MD5;
import com.ixrevik.utils.ToastUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.entity.StringEntity;

/**
 * Sends JSON requests to the server and handles the replies, showing a dialog
 * while loading and reporting errors with toasts.
 */
public class RequestRev {

	private Context mContext;
	private DialogView dialogView;
	private Handler handler;

	/*删除记录的请求*/
	public void deleteRecod(ReqDeleteRecod bean) {
		dialogView = new DialogView(mContext);
		dialogView.show();
		dialogView.setMessage("数据加载中...");
		Gson gson = new Gson();
		FinalHttp fh = new FinalHttp();
		MD5 md5 = new MD5();
		fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
		fh.addHeader("deviceType", android.os.Build.MODEL);
		fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
		fh.addHeader("sec", md5.GetMD5Code("SIGN_SALT_PLACEHOLDER" + gson.toJson(bean).toString()));
		StringEntity entity;
		try {
			entity = new StringEntity(gson.toJson(bean), "UTF-8");
			entity.setContentType("application/json");
			fh.post("http://api.club-demo.example/", entity, "application/json",
					new AjaxCallBack() {

						@Override
						public void onSuccess(Object result) {
							super.onSuccess(result);
							if (dialogView.isShowing()) {
								dialogView.dismiss();
							}
							Log.e("比赛详情返回数据", result + "");
							try {
								RspTeamFinanceHistoryData signBean = new RspTeamFinanceHistoryData();
								Gson responePlyer = new Gson();

								signBean = (RspTeamFinanceHistoryData) responePlyer.fromJson(result.toString(), RspTeamFinanceHistoryData.class);
								if (signBean.getHeader().getRspCode() == 0) {
									handler.sendMessage(handler.obtainMessage(10010, signBean.getBody()));
								} else if (signBean.getHeader().getRspCode() == 400) {
									ToastUtil.show(mContext, "请求非法！");
								} else if (signBean.getHeader().getRspCode() == 500) {
									ToastUtil.show(mContext, "服务器异常！");
								} else if (signBean.getHeader().getRspCode() == 401) {
									ToastUtil.show(mContext, "请求参数错误！");
								} else if (signBean.getHeader().getRspCode() == 402) {
									ToastUtil.show(mContext, "未找到请求参数！");
								}
							} catch (Exception e) {
								ToastUtil.show(mContext, "解析异常！");
							}
						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							super.onFailure(t, errorNo, strMsg);
							if (dialogView.isShowing()) {
								dialogView.dismiss();
							}
							ToastUtil.show(mContext, "网络出错！");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	//版本升级接口
	public void getUpdataApp(CheckUpdateReqBean mBean) {

		Gson gson = new Gson();
		FinalHttp fh = new FinalHttp();
		MD5 md5 = new MD5();
		fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
		fh.addHeader("deviceType", android.os.Build.MODEL);
		fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
		fh.addHeader("sec",
				md5.GetMD5Code("SIGN_SALT_PLACEHOLDER" + gson.toJson(mBean).toString()));
		StringEntity entity;
		try {
			entity = new StringEntity(gson.toJson(mBean), "UTF-8");
			entity.setContentType("application/json");
			fh.post("http://api.club-demo.example/", entity, "application/json",
					new AjaxCallBack() {

						@Override
						public void onSuccess(Object result) {
							super.onSuccess(result);
							Log.e("比赛详情返回数据", result + "");
							try {
								RspUpdataApp signBean = new RspUpdataApp();
								Gson responePlyer = new Gson();

								signBean = (RspUpdataApp) responePlyer
										.fromJson(result.toString(),
												RspUpdataApp.class);
								if (signBean.getHeader().getRspCode() == 0) {
									handler.sendMessage(handler.obtainMessage(
											10010,
											signBean.getBody()));
								} else if (signBean.getHeader().getRspCode() == 400) {
									ToastUtil.show(mContext, "请求非法！");
								} else if (signBean.getHeader().getRspCode() == 500) {
									ToastUtil.show(mContext, "服务器异常！");
								} else if (signBean.getHeader().getRspCode() == 401) {
									ToastUtil.show(mContext, "请求参数错误！");
								} else if (signBean.getHeader().getRspCode() == 402) {
									ToastUtil.show(mContext, "未找到请求参数！");
								}
							} catch (Exception e) {
								ToastUtil.show(mContext, "解析异常！");
							}
						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {

							super.onFailure(t, errorNo, strMsg);

							Intent intent = new Intent();
							if (DataHelper.getMemberId(mContext) == null ||DataHelper.getMemberId(mContext).equals("")) {
								intent.setClass(mContext, LoginActivity.class);
							}else {
								intent.setClass(mContext, MainActivity.class);
							}
							mContext.startActivity(intent);
							((LaunchActivity) mContext).finish();
							ToastUtil.show(mContext, "网络出错！");

						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	//更新团队财务数据请求
	public void updataTeamFinance(ReqEditFinance mBean) {	
		dialogView = new DialogView(mContext);
		dialogView.show();
		dialogView.setMessage("数据加载中...");
		Gson gson = new Gson();
		FinalHttp fh = new FinalHttp();
		MD5 md5 = new MD5();
		fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
		fh.addHeader("deviceType", android.os.Build.MODEL);
		fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
		fh.addHeader("sec",
				md5.GetMD5Code("SIGN_SALT_PLACEHOLDER" + gson.toJson(mBean).toString()));
		StringEntity entity;
		try {
			entity = new StringEntity(gson.toJson(mBean), "UTF-8");
			entity.setContentType("application/json");
			fh.post("http://api.club-demo.example/", entity, "application/json",
					new AjaxCallBack() {

						@Override
						public void onSuccess(Object result) {
							super.onSuccess(result);
							if (dialogView.isShowing()) {
								dialogView.dismiss();
							}
							Log.e("比赛详情返回数据", result + "");
							try {
								RspUpdataFinance signBean = new RspUpdataFinance();
								Gson responePlyer = new Gson();

								signBean = (RspUpdataFinance) responePlyer.fromJson(result.toString(), RspUpdataFinance.class);
								if (signBean.getHeader().getRspCode() == 0) {
									handler.sendMessage(handler.obtainMessage(10010, signBean.getBody()));
								} else if (signBean.getHeader().getRspCode() == 400) {
									ToastUtil.show(mContext, "请求非法！");
								} else if (signBean.getHeader().getRspCode() == 500) {
									ToastUtil.show(mContext, "服务器异常！");
								} else if (signBean.getHeader().getRspCode() == 401) {
									ToastUtil.show(mContext, "请求参数错误！");
								} else if (signBean.getHeader().getRspCode() == 402) {
									ToastUtil.show(mContext, "未找到请求参数！");
								}
							} catch (Exception e) {
								ToastUtil.show(mContext, "解析异常！");
							}
						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							super.onFailure(t, errorNo, strMsg);
							if (dialogView.isShowing()) {
								dialogView.dismiss();
							}
							ToastUtil.show(mContext, "网络出错！");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public void getFnType(ReqFnType mBean) {	
		dialogView = new DialogView(mContext);
		dialogView.show();
		dialogView.setMessage("数据加载中...");
		Gson gson = new Gson();
		FinalHttp fh = new FinalHttp();
		MD5 md5 = new MD5();
		fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
		fh.addHeader("deviceType", android.os.Build.MODEL);
		fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
		fh.addHeader("sec",
				md5.GetMD5Code("SIGN_SALT_PLACEHOLDER" + gson.toJson(mBean).toString()));
		StringEntity entity;
		try {
			entity = new StringEntity(gson.toJson(mBean), "UTF-8");
			entity.setContentType("application/json");
			fh.post("http://api.club-demo.example/", entity, "application/json",
					new AjaxCallBack() {

						@Override
						public void onSuccess(Object result) {
							super.onSuccess(result);
							if (dialogView.isShowing()) {
								dialogView.dismiss();
							}
							Log.e("比赛详情返回数据", result + "");
							try {
								RspFnType signBean = new RspFnType();
								Gson responePlyer = new Gson();

								signBean = (RspFnType) responePlyer.fromJson(result.toString(), RspFnType.class);
								if (signBean.getHeader().getRspCode() == 0) {
									handler.sendMessage(handler.obtainMessage(10086, signBean.getBody()));
								} else if (signBean.getHeader().getRspCode() == 400) {
									ToastUtil.show(mContext, "请求非法！");
								} else if (signBean.getHeader().getRspCode() == 500) {
									ToastUtil.show(mContext, "服务器异常！");
								} else if (signBean.getHeader().getRspCode() == 401) {
									ToastUtil.show(mContext, "请求参数错误！");
								} else if (signBean.getHeader().getRspCode() == 402) {
									ToastUtil.show(mContext, "未找到请求参数！");
								}
							} catch (Exception e) {
								ToastUtil.show(mContext, "解析异常！");
							}
						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							super.onFailure(t, errorNo, strMsg);
							if (dialogView.isShowing()) {
								dialogView.dismiss();
							}
							ToastUtil.show(mContext, "网络出错！");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	// 获取球员请求
	public void getPlayerList(ReqPlayerList bean) {

		dialogView = new DialogView(mContext);
		dialogView.show();
		dialogView.setMessage("数据加载中...");
		Gson gson = new Gson();
		FinalHttp fh = new FinalHttp();
		MD5 md5 = new MD5();
		fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
		fh.addHeader("deviceType", android.os.Build.MODEL);
		fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
		fh.addHeader("sec",
				md5.GetMD5Code("SIGN_SALT_PLACEHOLDER" + gson.toJson(bean).toString()));
		StringEntity entity;
		try {
			entity = new StringEntity(gson.toJson(bean), "UTF-8");
			entity.setContentType("application/json");
			fh.post("http://api.club-demo.example/", entity, "application/json",
					new AjaxCallBack() {

						@Override
						public void onSuccess(Object result) {
							super.onSuccess(result);
							if (dialogView.isShowing()) {
								dialogView.dismiss();
							}
							Log.e("比赛详情返回数据", result + "");
							try {
								RspPlyerList signBean = new RspPlyerList();
								Gson responePlyer = new Gson();
								signBean = responePlyer.fromJson(
										result.toString(),
										RspPlyerList.class);
								if (signBean.getHeader().getRspCode() == 0) {
									handler.sendMessage(handler.obtainMessage(10007, signBean.getBody()));
								} else if (signBean.getHeader().getRspCode() == 400) {
									ToastUtil.show(mContext, "请求非法！");
								} else if (signBean.getHeader().getRspCode() == 500) {
									ToastUtil.show(mContext, "服务器异常！");
								} else if (signBean.getHeader().getRspCode() == 401) {
									ToastUtil.show(mContext, "请求参数错误！");
								} else if (signBean.getHeader().getRspCode() == 402) {
									ToastUtil.show(mContext, "未找到请求参数！");
								}
							} catch (Exception e) {
								ToastUtil.show(mContext, "解析异常！");
							}
						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							super.onFailure(t, errorNo, strMsg);
							if (dialogView.isShowing()) {
								dialogView.dismiss();
							}
							ToastUtil.show(mContext, "网络出错！");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	//兑换获取商品的接口
	public void getConvertList(ReqConvertGoods mBean) {

		dialogView = new DialogView(mContext);
		dialogView.show();
		dialogView.setMessage("数据加载中...");
		Gson gson = new Gson();
		FinalHttp fh = new FinalHttp();
		MD5 md5 = new MD5();
		fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
		fh.addHeader("deviceType", android.os.Build.MODEL);
		fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
		fh.addHeader("sec",
				md5.GetMD5Code("SIGN_SALT_PLACEHOLDER" + gson.toJson(mBean).toString()));
		StringEntity entity;
		try {
			entity = new StringEntity(gson.toJson(mBean), "UTF-8");
			entity.setContentType("application/json");
			fh.post("http://api.club-demo.example/", entity, "application/json",
					new AjaxCallBack() {

						@Override
						public void onSuccess(Object result) {
							super.onSuccess(result);
							if (dialogView.isShowing()) {
								dialogView.dismiss();
							}
							Log.e("比赛详情返回数据", result + "");
							try {
								RspGoodsList signBean = new RspGoodsList();
								Gson responePlyer = new Gson();

								signBean = responePlyer.fromJson(
										result.toString(),
										RspGoodsList.class);
								if (signBean.getHeader().getRspCode() == 0) {
									handler.sendMessage(handler.obtainMessage(10086, signBean.getBody()));
								} else if (signBean.getHeader().getRspCode() == 400) {
									ToastUtil.show(mContext, "请求非法！");
								} else if (signBean.getHeader().getRspCode() == 500) {
									ToastUtil.show(mContext, "服务器异常！");
								} else if (signBean.getHeader().getRspCode() == 401) {
									ToastUtil.show(mContext, "请求参数错误！");
								} else if (signBean.getHeader().getRspCode() == 402) {
									ToastUtil.show(mContext, "未找到请求参数！");
								}
							} catch (Exception e) {
								ToastUtil.show(mContext, "解析异常！");
							}
						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							super.onFailure(t, errorNo, strMsg);
							if (dialogView.isShowing()) {
								dialogView.dismiss();
							}
							ToastUtil.show(mContext, "网络出错！");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
