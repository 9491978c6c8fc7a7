package com.ixrevik.network;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.ixrevik.bean.ReqCreateTeam;
import com.ixrevik.bean.ReqLookInvite;
import com.ixrevik.bean.ReqPoint;
import com.ixrevik.bean.ReqRank;
import com.ixrevik.bean.ReqTeamAccountChange;
import com.ixrevik.bean.ReqTeamAccountManager;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.ReqTeamIncome;
import com.ixrevik.bean.RspNewRank;
import com.ixrevik.bean.RspPoint;
import com.ixrevik.bean.RspTeamAccountManager;
import com.ixrevik.bean.RspTeamFee;
import com.ixrevik.bean.RspTeamFeeInfo;
import com.ixrevik.bean.RspTeamIvite;
import com.ixrevik.bean.RspTeamManager;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.MD5;
import com.ixrevik.utils.ToastUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.entity.StringEntity;

/**
 * Sends network requests for team, fee, point and rank features. Each request
 * shows a loading dialog, posts the JSON body and reports the result through the handler.
 */
public class RequestRev {
    private DialogView dialogView;
    private Context mContext;
    private Handler handler;

/**
     * 查看邀战
     */
    public void getTeamInvite(ReqLookInvite bean){

        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        String secKey = "YOUR_SEC_KEY";
        fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
        fh.addHeader("deviceType", android.os.Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", md5.GetMD5Code(secKey + gson.toJson(bean).toString()));

        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.teamapp.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    try {
                        RspTeamIvite rspBean = new RspTeamIvite();
                        Gson gson = new Gson();
                        rspBean = gson.fromJson(t.toString(),
                                RspTeamIvite.class);
                        if (rspBean.getHeader().getRspCode()==0){
                            handler.sendMessage(handler.obtainMessage(10015,rspBean.getBody()));
                        }else {
                            ToastUtil.show(mContext,rspBean.getHeader().getRspMsg());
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
            if (dialogView.isShowing()) {
                dialogView.dismiss();
            }
        }

    }

    /**
     * 获得团队试管家信息
     */
    public void getTeamManagerInfo(ReqCreateTeam bean){
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        String secKey = "YOUR_SEC_KEY";
        fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
        fh.addHeader("deviceType", android.os.Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", md5.GetMD5Code(secKey + gson.toJson(bean).toString()));

        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.teamapp.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    try {
                        RspTeamManager rspBean = new RspTeamManager();
                        Gson gson = new Gson();
                        rspBean = gson.fromJson(t.toString(),
                                RspTeamManager.class);
                        if (rspBean.getHeader().getRspCode()==0){
                            handler.sendMessage(handler.obtainMessage(10016,rspBean.getBody()));
                        }else {
                            ToastUtil.show(mContext,rspBean.getHeader().getRspMsg());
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
            if (dialogView.isShowing()) {
                dialogView.dismiss();
            }
        }
    }

    /**
     * 获得团队试管家详情
     */
    public void getTeamManagerDetail(ReqTeamAccountManager bean){
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        String secKey = "YOUR_SEC_KEY";
        fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
        fh.addHeader("deviceType", android.os.Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", md5.GetMD5Code(secKey + gson.toJson(bean).toString()));

        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.teamapp.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    try {
                        RspTeamAccountManager rspBean = new RspTeamAccountManager();
                        Gson gson = new Gson();
                        rspBean = gson.fromJson(t.toString(),
                                RspTeamAccountManager.class);
                        if (rspBean.getHeader().getRspCode()==0){
                            handler.sendMessage(handler.obtainMessage(10017,rspBean.getBody()));
                        }else {
                            ToastUtil.show(mContext,rspBean.getHeader().getRspMsg());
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
            if (dialogView.isShowing()) {
                dialogView.dismiss();
            }
        }
    }

    /**
     *添加团队账目变动
     */
    public void addTeamAccountChange(ReqTeamAccountChange bean){
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        String secKey = "YOUR_SEC_KEY";
        fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
        fh.addHeader("deviceType", android.os.Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", md5.GetMD5Code(secKey + gson.toJson(bean).toString()));

        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.teamapp.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    try {
                        RspTeamAccountManager rspBean = new RspTeamAccountManager();
                        Gson gson = new Gson();
                        rspBean = gson.fromJson(t.toString(),
                                RspTeamAccountManager.class);
                        if (rspBean.getHeader().getRspCode()==0){
                            handler.sendMessage(handler.obtainMessage(10018,rspBean.getBody()));
                        }else {
                            ToastUtil.show(mContext,rspBean.getHeader().getRspMsg());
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
            if (dialogView.isShowing()) {
                dialogView.dismiss();
            }
        }
    }

    /**
     *删除团队账目变动
     */
    public void deleteAccountDetail(ReqTeamAccountManager bean){
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        String secKey = "YOUR_SEC_KEY";
        fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
        fh.addHeader("deviceType", android.os.Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", md5.GetMD5Code(secKey + gson.toJson(bean).toString()));

        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.teamapp.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    try {
                        RspTeamAccountManager rspBean = new RspTeamAccountManager();
                        Gson gson = new Gson();
                        rspBean = gson.fromJson(t.toString(),
                                RspTeamAccountManager.class);
                        if (rspBean.getHeader().getRspCode()==0){
                            handler.sendMessage(handler.obtainMessage(10019,rspBean.getBody()));
                        }else {
                            ToastUtil.show(mContext,rspBean.getHeader().getRspMsg());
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
            if (dialogView.isShowing()) {
                dialogView.dismiss();
            }
        }
    }

    /**
     *获得团队收支列表
     */
    public void getTeamFeeList(ReqTeamFee bean){
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        String secKey = "YOUR_SEC_KEY";
        fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
        fh.addHeader("deviceType", android.os.Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", md5.GetMD5Code(secKey + gson.toJson(bean).toString()));

        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.teamapp.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    try {
                        RspTeamFee rspBean = new RspTeamFee();
                        Gson gson = new Gson();
                        rspBean = gson.fromJson(t.toString(),
                                RspTeamFee.class);
                        if (rspBean.getHeader().getRspCode()==0){
                            handler.sendMessage(handler.obtainMessage(10020,rspBean.getBody()));
                        }else {
                            ToastUtil.show(mContext,rspBean.getHeader().getRspMsg());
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
            if (dialogView.isShowing()) {
                dialogView.dismiss();
            }
        }
    }

    /**
     *提交团队收支
     */
    public void submitTeamFee(ReqTeamIncome bean){
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        String secKey = "YOUR_SEC_KEY";
        fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
        fh.addHeader("deviceType", android.os.Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", md5.GetMD5Code(secKey + gson.toJson(bean).toString()));

        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.teamapp.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    try {
                        RspTeamFee rspBean = new RspTeamFee();
                        Gson gson = new Gson();
                        rspBean = gson.fromJson(t.toString(),
                                RspTeamFee.class);
                        if (rspBean.getHeader().getRspCode()==0){
                            handler.sendMessage(handler.obtainMessage(10021,rspBean.getBody()));
                        }else {
                            ToastUtil.show(mContext,rspBean.getHeader().getRspMsg());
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
            if (dialogView.isShowing()) {
                dialogView.dismiss();
            }
        }
    }

    /**
     *团队收支详情
     */
    public void getTeamFeeChaneInfo(ReqTeamIncome bean){
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        String secKey = "YOUR_SEC_KEY";
        fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
        fh.addHeader("deviceType", android.os.Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", md5.GetMD5Code(secKey + gson.toJson(bean).toString()));

        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.teamapp.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    try {
                        RspTeamFeeInfo rspBean = new RspTeamFeeInfo();
                        Gson gson = new Gson();
                        rspBean = gson.fromJson(t.toString(),
                                RspTeamFeeInfo.class);
                        if (rspBean.getHeader().getRspCode()==0){
                            handler.sendMessage(handler.obtainMessage(10022,rspBean.getBody()));
                        }else {
                            ToastUtil.show(mContext,rspBean.getHeader().getRspMsg());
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
            if (dialogView.isShowing()) {
                dialogView.dismiss();
            }
        }
    }

    /**
     * 获得积分历史
     */
    public void getPointHistory(ReqPoint bean){
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        String secKey = "YOUR_SEC_KEY";
        fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
        fh.addHeader("deviceType", android.os.Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        fh.addHeader("sec", md5.GetMD5Code(secKey + gson.toJson(bean).toString()));

        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.teamapp.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    try {
                        RspPoint rspBean = new RspPoint();
                        Gson gson = new Gson();
                        rspBean = gson.fromJson(t.toString(),
                                RspPoint.class);
                        if (rspBean.getHeader().getRspCode()==0){
                            handler.sendMessage(handler.obtainMessage(10023,rspBean.getBody()));
                        }else {
                            ToastUtil.show(mContext,rspBean.getHeader().getRspMsg());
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
            if (dialogView.isShowing()) {
                dialogView.dismiss();
            }
        }
    }

    /**
     * 获得排行榜数据
     */
    public void getRank(ReqRank bean){
        FinalHelper(bean,RspNewRank.class,10000);
    }
}
