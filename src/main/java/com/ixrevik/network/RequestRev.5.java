package com.ixrevik.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.ixrevik.bean.LoginResponseBean;
import com.ixrevik.bean.ReqAddress;
import com.ixrevik.bean.ReqExchangMall;
import com.ixrevik.bean.ReqInvitePhone;
import com.ixrevik.bean.ReqInviteTeam;
import com.ixrevik.bean.ReqMallDatail;
import com.ixrevik.bean.ReqModel;
import com.ixrevik.bean.RspAddress;
import com.ixrevik.bean.RspExchangList;
import com.ixrevik.bean.RspExchangeMall;
import com.ixrevik.bean.RspInviteTeam;
import com.ixrevik.bean.RspMallDatail;
import com.ixrevik.bean.RspPlyerList;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.MD5;
import com.ixrevik.utils.ToastUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.entity.StringEntity;

/**
 * Network request methods. Each method builds a JSON body, sends it with device
 * headers, and reports the parsed result through the handler or a toast.
 */
public class RequestRev {

    private Context mContext;

    private Handler handler;

    private DialogView dialogView;

    /**
     * 兑换物品
     */
    public void exchangeMall(ReqExchangMall bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("正在兑换....");
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android" + "|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", MD5.GetMD5Code("YOUR_SIGN_SECRET" + gson.toJson(bean).toString()));
        StringEntity entity = null;
        try {
            entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", o + "");
                    RspExchangeMall responsePlyer = new RspExchangeMall();
                    Gson gson = new Gson();
                    try {
                        responsePlyer = gson.fromJson(o.toString(), RspExchangeMall.class);
                        if (responsePlyer.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(10003, responsePlyer.getBody()));
                        } else if (responsePlyer.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (responsePlyer.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (responsePlyer.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (responsePlyer.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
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

    /**
     * 兑换历史
     */
    public void exchangeHistory(ReqMallDatail bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("正在加载....");
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android" + "|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", MD5.GetMD5Code("YOUR_SIGN_SECRET" + gson.toJson(bean).toString()));
        StringEntity entity = null;
        try {
            entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", o + "");
                    RspExchangList responsePlyer = new RspExchangList();
                    Gson gson = new Gson();
                    try {
                        responsePlyer = gson.fromJson(o.toString(), RspExchangList.class);
                        if (responsePlyer.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(10004, responsePlyer.getBody()));
                        } else if (responsePlyer.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (responsePlyer.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (responsePlyer.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (responsePlyer.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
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

    /**
     * 邀请球队
     */
    public void getIntviteTeam(ReqInviteTeam bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android" + "|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", MD5.GetMD5Code("YOUR_SIGN_SECRET" + gson.toJson(bean).toString()));
        StringEntity entity = null;
        try {
            entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", o + "");
                    RspInviteTeam responsePlyer = new RspInviteTeam();
                    Gson gson = new Gson();
                    try {
                        responsePlyer = gson.fromJson(o.toString(), RspInviteTeam.class);
                        if (responsePlyer.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(10005, responsePlyer.getBody()));
                        } else if (responsePlyer.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (responsePlyer.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (responsePlyer.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (responsePlyer.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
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

    /**
     * 手机号邀请，返回球员列表
     */
    public void getIntvitePhone(ReqInvitePhone bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android" + "|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", MD5.GetMD5Code("YOUR_SIGN_SECRET" + gson.toJson(bean).toString()));
        StringEntity entity = null;
        try {
            entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", o + "");
                    RspPlyerList responsePlyer = new RspPlyerList();
                    Gson gson = new Gson();
                    try {
                        responsePlyer = gson.fromJson(o.toString(), RspPlyerList.class);
                        if (responsePlyer.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(10006, responsePlyer.getBody()));
                        } else if (responsePlyer.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (responsePlyer.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (responsePlyer.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (responsePlyer.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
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

    /**
     * 获取体验；出错时向 handler 发送空消息 0
     */
    public void getExperience(ReqModel reqModel) {
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android" + "|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", MD5.GetMD5Code("YOUR_SIGN_SECRET" + gson.toJson(reqModel).toString()));
        StringEntity entity = null;
        try {
            entity = new StringEntity(gson.toJson(reqModel), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    LoginResponseBean responsePlyer = new LoginResponseBean();
                    Gson gson = new Gson();
                    try {
                        responsePlyer = gson.fromJson(o.toString(), LoginResponseBean.class);
                        if (responsePlyer.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(10007, responsePlyer.getBody()));
                        } else if (responsePlyer.getHeader().getRspCode() == 400) {
                            handler.sendEmptyMessage(0);
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (responsePlyer.getHeader().getRspCode() == 500) {
                            handler.sendEmptyMessage(0);
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (responsePlyer.getHeader().getRspCode() == 401) {
                            handler.sendEmptyMessage(0);
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (responsePlyer.getHeader().getRspCode() == 402) {
                            handler.sendEmptyMessage(0);
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                        handler.sendEmptyMessage(0);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    handler.sendEmptyMessage(0);
                    ToastUtil.show(mContext, "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 商品详情
     */
    public void getMallDatail(ReqMallDatail bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android" + "|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", MD5.GetMD5Code("YOUR_SIGN_SECRET" + gson.toJson(bean).toString()));
        StringEntity entity = null;
        try {
            entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", o + "");
                    RspMallDatail responsePlyer = new RspMallDatail();
                    Gson gson = new Gson();
                    try {
                        responsePlyer = gson.fromJson(o.toString(), RspMallDatail.class);
                        if (responsePlyer.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(10001, responsePlyer.getBody()));
                        } else if (responsePlyer.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (responsePlyer.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (responsePlyer.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (responsePlyer.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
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

    /**
     * 获取地址
     */
    public void getAddress(ReqAddress bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android" + "|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", MD5.GetMD5Code("YOUR_SIGN_SECRET" + gson.toJson(bean).toString()));
        StringEntity entity = null;
        try {
            entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", o + "");
                    RspAddress responsePlyer = new RspAddress();
                    Gson gson = new Gson();
                    try {
                        responsePlyer = gson.fromJson(o.toString(), RspAddress.class);
                        if (responsePlyer.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(10002, responsePlyer.getBody()));
                        } else if (responsePlyer.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (responsePlyer.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (responsePlyer.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (responsePlyer.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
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
