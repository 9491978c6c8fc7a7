package com.ixrevik.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.ixrevik.bean.ReTypeTeamData;
import com.ixrevik.bean.ReqCreateTeam;
import com.ixrevik.bean.ReqImageData;
import com.ixrevik.bean.ReqRecodMatail;
import com.ixrevik.bean.ReqTeamFinanceHistory;
import com.ixrevik.bean.RspCreateTeam;
import com.ixrevik.bean.RspFeedBack;
import com.ixrevik.bean.RspImageData;
import com.ixrevik.bean.RspTeamData;
import com.ixrevik.bean.RspTeamFinanceHistoryData;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.update.bean.FeedBackRequestBean;
import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.MD5;
import com.ixrevik.utils.ToastUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.entity.StringEntity;

public class RequestRev {
    // 上下文
    private Context mContext;
    // 网络加载提示
    private DialogView dialogView;
    // 主线程更新UI
    private Handler handler;
    // 获取球队数据
    public void getTeamData(ReTypeTeamData bean)
    {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
//                sec:MD5签名
        fh.addHeader("sec", md5.GetMD5Code("YOUR_SIGN_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if(dialogView.isShowing())
                    {
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", "" + o);
                    try {
                        RspTeamData spectatorArenaBean = new RspTeamData();
                        Gson PlyerGson = new Gson();
                        spectatorArenaBean = PlyerGson.fromJson(o.toString(), RspTeamData.class);
                        if (spectatorArenaBean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(112, spectatorArenaBean.getBody()));
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if(dialogView.isShowing())
                    {
                        dialogView.dismiss();
                    }
                    ToastUtil.show(mContext, "网络错误！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 上传图片
    public void uploadImage(ReqImageData bean)
    {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
//                sec:MD5签名
        fh.addHeader("sec", md5.GetMD5Code("YOUR_SIGN_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if(dialogView.isShowing())
                    {
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", "" + o);
                    try {
                        RspImageData spectatorArenaBean = new RspImageData();
                        Gson PlyerGson = new Gson();
                        spectatorArenaBean = PlyerGson.fromJson(o.toString(), RspImageData.class);
                        if (spectatorArenaBean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(10086, spectatorArenaBean.getBody()));
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if(dialogView.isShowing())
                    {
                        dialogView.dismiss();
                    }
                    ToastUtil.show(mContext, "网络错误！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 创建球队
    public void createTeam(ReqCreateTeam bean)
    {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
//                sec:MD5签名
        fh.addHeader("sec", md5.GetMD5Code("YOUR_SIGN_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if(dialogView.isShowing())
                    {
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", "" + o);
                    try {
                        RspCreateTeam spectatorArenaBean = new RspCreateTeam();
                        Gson PlyerGson = new Gson();
                        spectatorArenaBean = PlyerGson.fromJson(o.toString(), RspCreateTeam.class);
                        if (spectatorArenaBean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(10086, spectatorArenaBean.getBody()));
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if(dialogView.isShowing())
                    {
                        dialogView.dismiss();
                    }
                    ToastUtil.show(mContext, "网络错误！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取球队历史财务数据
    public void getHistoryFinance(ReqTeamFinanceHistory bean)
    {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
//                sec:MD5签名
        fh.addHeader("sec", md5.GetMD5Code("YOUR_SIGN_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if(dialogView.isShowing())
                    {
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", "" + o);
                    try {
                        RspTeamFinanceHistoryData spectatorArenaBean = new RspTeamFinanceHistoryData();
                        Gson PlyerGson = new Gson();
                        spectatorArenaBean = PlyerGson.fromJson(o.toString(), RspTeamFinanceHistoryData.class);
                        if (spectatorArenaBean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(10086, spectatorArenaBean.getBody()));
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if(dialogView.isShowing())
                    {
                        dialogView.dismiss();
                    }
                    ToastUtil.show(mContext, "网络错误！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取战绩详情
    public void getRecodMatail(ReqRecodMatail bean)
    {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
//                sec:MD5签名
        fh.addHeader("sec", md5.GetMD5Code("YOUR_SIGN_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if(dialogView.isShowing())
                    {
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", "" + o);
                    try {
                        RspTeamFinanceHistoryData spectatorArenaBean = new RspTeamFinanceHistoryData();
                        Gson PlyerGson = new Gson();
                        spectatorArenaBean = PlyerGson.fromJson(o.toString(), RspTeamFinanceHistoryData.class);
                        if (spectatorArenaBean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(10086, spectatorArenaBean.getBody()));
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if(dialogView.isShowing())
                    {
                        dialogView.dismiss();
                    }
                    ToastUtil.show(mContext, "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 提交意见反馈
    public void uploadFeedBack(FeedBackRequestBean bean)
    {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
//                sec:MD5签名
        fh.addHeader("sec", md5.GetMD5Code("YOUR_SIGN_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if(dialogView.isShowing())
                    {
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", "" + o);
                    try {
                        RspFeedBack spectatorArenaBean = new RspFeedBack();
                        Gson PlyerGson = new Gson();
                        spectatorArenaBean = PlyerGson.fromJson(o.toString(), RspFeedBack.class);
                        if (spectatorArenaBean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(112, spectatorArenaBean.getBody()));
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (spectatorArenaBean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if(dialogView.isShowing())
                    {
                        dialogView.dismiss();
                    }
                    ToastUtil.show(mContext, "网络错误！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
