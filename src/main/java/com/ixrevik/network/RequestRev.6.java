package com.ixrevik.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.google.gson.Gson;
import com.ixrevik.bean.LoginResponseBean;
import com.ixrevik.bean.ReqDeletePhoto;
import com.ixrevik.bean.ReqEvaluateCommit;
import com.ixrevik.bean.ReqEvaluateInfo;
import com.ixrevik.bean.ReqModel;
import com.ixrevik.bean.ReqMsg;
import com.ixrevik.bean.ReqShareData;
import com.ixrevik.bean.ReqUuid;
import com.ixrevik.bean.RspEvaluateInfo;
import com.ixrevik.bean.RspEvaluteInfo;
import com.ixrevik.bean.RspImage;
import com.ixrevik.bean.RspMsg;
import com.ixrevik.bean.RspSharedData;
import com.ixrevik.bean.RspUuid;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.MD5;
import com.ixrevik.utils.ToastUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.entity.StringEntity;

/**
 * Network request methods that send JSON payloads to the server and route the
 * replies to a handler or a toast, along with the shared dialog, context and
 * handler fields.
 */
public class RequestRev {

    private Context mContext;
    private Handler handler;
    private DialogView dialogView;

    public void uploadUuid(ReqUuid bean) {
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();

        MD5 md5 = new MD5();
        String sec = "API_SECRET_PLACEHOLDER" + gson.toJson(bean).toString();
        finalHttp.addHeader("phone", "Android|" + android.os.Build.MODEL);
        finalHttp.addHeader("deviceType", android.os.Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code(sec));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.server.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                }

                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);

                    try {
                        RspUuid rspUuid = new RspUuid();
                        Gson responePlyer = new Gson();
                        rspUuid = responePlyer.fromJson(result.toString(), rspUuid.getClass());

                        if (rspUuid.getHeader().getRspCode() == 0) {

                            handler.sendMessage(handler.obtainMessage(10008, rspUuid.getBody()));

                        } else if (rspUuid.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (rspUuid.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (rspUuid.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (rspUuid.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getShareId(ReqShareData bean) {
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();


        MD5 md5 = new MD5();
        String sec = "API_SECRET_PLACEHOLDER" + gson.toJson(bean).toString();
        finalHttp.addHeader("phone", "Android|" + android.os.Build.MODEL);
        finalHttp.addHeader("deviceType", android.os.Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code(sec));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");

            finalHttp.post("http://api.server.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, "网络出错！");
                }

                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);

                    try {
                        RspSharedData rspSharedData = new RspSharedData();
                        Gson responePlyer = new Gson();
                        rspSharedData = responePlyer.fromJson(result.toString(), rspSharedData.getClass());

                        if (rspSharedData.getHeader().getRspCode() == 0) {

                            handler.sendMessage(handler.obtainMessage(10010, rspSharedData.getBody()));

                        } else if (rspSharedData.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (rspSharedData.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (rspSharedData.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (rspSharedData.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void commitMatch(ReqModel bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");

        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();


        MD5 md5 = new MD5();
        String sec = "API_SECRET_PLACEHOLDER" + gson.toJson(bean).toString();
        finalHttp.addHeader("phone", "Android|" + android.os.Build.MODEL);
        finalHttp.addHeader("deviceType", android.os.Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code(sec));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");

            finalHttp.post("http://api.server.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if (dialogView.isShowing())
                        dialogView.dismiss();
                    ToastUtil.show(mContext, "网络出错！");
                }

                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);

                    if (dialogView.isShowing())
                        dialogView.dismiss();
                    try {
                        LoginResponseBean rspData = new LoginResponseBean();
                        Gson responePlyer = new Gson();
                        rspData = responePlyer.fromJson(result.toString(), rspData.getClass());

                        if (rspData.getHeader().getRspCode() == 0) {

                            handler.sendMessage(handler.obtainMessage(10011, rspData.getBody()));

                        } else if (rspData.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (rspData.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (rspData.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (rspData.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除相册中的照片
     *
     * @param bean
     */
    public void getdeletePhoto(ReqDeletePhoto bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");

        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();

        MD5 md5 = new MD5();
        String sec = "API_SECRET_PLACEHOLDER" + gson.toJson(bean).toString();
        finalHttp.addHeader("phone", "Android|" + android.os.Build.MODEL);
        finalHttp.addHeader("deviceType", android.os.Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code(sec));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");

            finalHttp.post("http://api.server.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if (dialogView.isShowing())
                        dialogView.dismiss();
                    ToastUtil.show(mContext, "网络出错！");
                }

                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);
                    if (dialogView.isShowing())
                        dialogView.dismiss();
                    try {
                        RspImage rspData = new RspImage();
                        Gson responePlyer = new Gson();
                        rspData = responePlyer.fromJson(result.toString(), rspData.getClass());

                        if (rspData.getHeader().getRspCode() == 0) {

                            handler.sendMessage(handler.obtainMessage(10011, rspData.getBody()));

                        } else if (rspData.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (rspData.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (rspData.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (rspData.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            if (dialogView.isShowing())
                dialogView.dismiss();
        }
    }


    public void setError(Object bean) {
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();

        MD5 md5 = new MD5();
        String sec = "API_SECRET_PLACEHOLDER" + gson.toJson(bean).toString();
        finalHttp.addHeader("phone", "Android|" + android.os.Build.MODEL);
        finalHttp.addHeader("deviceType", android.os.Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code(sec));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");

            finalHttp.post("http://api.server.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getMsgList(ReqMsg bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");

        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();


        MD5 md5 = new MD5();
        String sec = "API_SECRET_PLACEHOLDER" + gson.toJson(bean).toString();
        finalHttp.addHeader("phone", "Android|" + android.os.Build.MODEL);
        finalHttp.addHeader("deviceType", android.os.Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code(sec));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");

            finalHttp.post("http://api.server.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if (dialogView.isShowing())
                        dialogView.dismiss();
                    ToastUtil.show(mContext, "网络出错！");
                }

                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);

                    if (dialogView.isShowing())
                        dialogView.dismiss();
                    try {
                        RspMsg rspMsg = new RspMsg();
                        Gson responePlyer = new Gson();
                        rspMsg = responePlyer.fromJson(result.toString(), rspMsg.getClass());

                        if (rspMsg.getHeader().getRspCode() == 0) {

                            handler.sendMessage(handler.obtainMessage(10012, rspMsg.getBody()));

                        } else if (rspMsg.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (rspMsg.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (rspMsg.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (rspMsg.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
            if (dialogView.isShowing())
                dialogView.dismiss();
        }
    }


    public void getEvaluateInfo(ReqEvaluateInfo bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");

        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();


        MD5 md5 = new MD5();
        String sec = "API_SECRET_PLACEHOLDER" + gson.toJson(bean).toString();
        finalHttp.addHeader("phone", "Android|" + android.os.Build.MODEL);
        finalHttp.addHeader("deviceType", android.os.Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code(sec));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");

            finalHttp.post("http://api.server.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if (dialogView.isShowing())
                        dialogView.dismiss();
                    ToastUtil.show(mContext, "网络出错！");
                }

                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);

                    if (dialogView.isShowing())
                        dialogView.dismiss();
                    try {
                        RspEvaluateInfo rspInfo = new RspEvaluateInfo();
                        Gson responePlyer = new Gson();
                        rspInfo = responePlyer.fromJson(result.toString(), rspInfo.getClass());

                        if (rspInfo.getHeader().getRspCode() == 0) {

                            handler.sendMessage(handler.obtainMessage(10013, rspInfo.getBody()));

                        } else if (rspInfo.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (rspInfo.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (rspInfo.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (rspInfo.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }

                }

            });

        } catch (Exception e) {
            e.printStackTrace();

            if (dialogView.isShowing())
                dialogView.dismiss();
        }
    }

    public void commitEvaluate(ReqEvaluateCommit bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");

        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();


        MD5 md5 = new MD5();
        String sec = "API_SECRET_PLACEHOLDER" + gson.toJson(bean).toString();
        finalHttp.addHeader("phone", "Android|" + android.os.Build.MODEL);
        finalHttp.addHeader("deviceType", android.os.Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code(sec));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");

            finalHttp.post("http://api.server.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if (dialogView.isShowing())
                        dialogView.dismiss();
                    ToastUtil.show(mContext, "网络出错！");
                }

                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);

                    if (dialogView.isShowing())
                        dialogView.dismiss();
                    try {
                        RspEvaluteInfo rspInfo = new RspEvaluteInfo();
                        Gson responePlyer = new Gson();
                        rspInfo = responePlyer.fromJson(result.toString(), rspInfo.getClass());

                        if (rspInfo.getHeader().getRspCode() == 0) {

                            handler.sendMessage(handler.obtainMessage(10014, rspInfo.getBody().getReturnInfo()));

                        } else {
                            ToastUtil.show(mContext, rspInfo.getHeader().getRspMsg());
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }

                }

            });

        } catch (Exception e) {
            e.printStackTrace();

            if (dialogView.isShowing())
                dialogView.dismiss();
        }
    }
}
