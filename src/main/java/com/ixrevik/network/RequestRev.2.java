package com.ixrevik.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.ixrevik.bean.FianceReqData;
import com.ixrevik.bean.PlayerRspData;
import com.ixrevik.bean.ReTypeTeamData;
import com.ixrevik.bean.RspAssistData;
import com.ixrevik.bean.RspAttedenceData;
import com.ixrevik.bean.RspTeamFinance;
import com.ixrevik.bean.ScoreRank;
import com.ixrevik.bean.TeamDataMchList;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.bean.VerifyCodeRequestBean;
import com.ixrevik.bean.VerifyCodeResponseBean;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.MD5;
import com.ixrevik.utils.ToastUtil;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.entity.StringEntity;

/**
 * Sends JSON request bodies to the server and passes the parsed results to the handler.
 */
public class RequestRev {
    private DialogView dialogView; // 等待视图
    private Context mContext; // 上下文
    private Handler handler;

    // 按年份查询球员信息
    public void getPlayerInfoFromYear(final TeamIndexRequestBean bean) {

        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        new MD5();

        // 设置请求头
        fh.addHeader("phone", "Android|" + Build.MODEL);// 用户的设备类型
        fh.addHeader("deviceType", android.os.Build.MODEL);// 用户的手机型号
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));// 当前应用版本

        fh.addHeader(
                "sec",
                MD5.GetMD5Code("YOUR_API_KEY"
                        + gson.toJson(bean).toString()));// 请求签名
        // 生成请求体
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json",
                    new AjaxCallBack() {

                        @Override
                        public void onSuccess(Object t) {
                            super.onSuccess(t);
                            if (dialogView.isShowing()) {
                                dialogView.dismiss();
                            }
                            Log.e("比赛详情返回数据", t + "");
                            try {
                                PlayerRspData data = new PlayerRspData();
                                Gson gson = new Gson();
                                data = gson.fromJson(t.toString(),
                                        PlayerRspData.class);
                                if (data.getHeader().getRspCode() == 0) {
                                    handler.sendMessage(handler.obtainMessage(
                                            112,
                                            data.getBody()));
                                } else if (data.getHeader().getRspCode() == 400) {
                                    ToastUtil.show(mContext, "请求非法！");
                                } else if (data.getHeader().getRspCode() == 500) {
                                    ToastUtil.show(mContext, "服务器异常！");
                                } else if (data.getHeader().getRspCode() == 401) {
                                    ToastUtil.show(mContext, "请求参数错误！");
                                } else if (data.getHeader().getRspCode() == 402) {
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
                            ToastUtil.show(mContext, "网络错误！");

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 查询球员比赛列表信息
    public void getMatchList(final TeamIndexRequestBean bean) {

        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        new MD5();

        // 设置请求头
        fh.addHeader("phone", "Android|" + Build.MODEL);// 用户的设备类型
        fh.addHeader("deviceType", android.os.Build.MODEL);// 用户的手机型号
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));// 当前应用版本

        fh.addHeader(
                "sec",
                MD5.GetMD5Code("YOUR_API_KEY"
                        + gson.toJson(bean).toString()));// 请求签名
        // 生成请求体
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json",
                    new AjaxCallBack() {

                        @Override
                        public void onSuccess(Object t) {
                            super.onSuccess(t);
                            if (dialogView.isShowing()) {
                                dialogView.dismiss();
                            }
                            Log.e("比赛详情返回数据", t + "");
                            try {
                                TeamDataMchList data = new TeamDataMchList();
                                Gson gson = new Gson();
                                data = gson.fromJson(t.toString(),
                                        TeamDataMchList.class);
                                if (data.getHeader().getRspCode() == 0) {
                                    handler.sendMessage(handler.obtainMessage(
                                            112,
                                            data.getBody()));
                                } else if (data.getHeader().getRspCode() == 400) {
                                    ToastUtil.show(mContext, "请求非法！");
                                } else if (data.getHeader().getRspCode() == 500) {
                                    ToastUtil.show(mContext, "服务器异常！");
                                } else if (data.getHeader().getRspCode() == 401) {
                                    ToastUtil.show(mContext, "请求参数错误！");
                                } else if (data.getHeader().getRspCode() == 402) {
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
                            ToastUtil.show(mContext, "网络错误！");

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 查询球员积分排名信息
    public void getPlayerScoresInfo(final ReTypeTeamData bean) {

        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        new MD5();

        // 设置请求头
        fh.addHeader("phone", "Android|" + Build.MODEL);// 用户的设备类型
        fh.addHeader("deviceType", android.os.Build.MODEL);// 用户的手机型号
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));// 当前应用版本

        fh.addHeader(
                "sec",
                MD5.GetMD5Code("YOUR_API_KEY"
                        + gson.toJson(bean).toString()));// 请求签名
        // 生成请求体
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json",
                    new AjaxCallBack() {

                        @Override
                        public void onSuccess(Object t) {
                            super.onSuccess(t);
                            if (dialogView.isShowing()) {
                                dialogView.dismiss();
                            }
                            Log.e("比赛详情返回数据", t + "");
                            try {
                                ScoreRank data = new ScoreRank();
                                Gson gson = new Gson();
                                data = gson.fromJson(t.toString(),
                                        ScoreRank.class);
                                if (data.getHeader().getRspCode() == 0) {
                                    handler.sendMessage(handler.obtainMessage(
                                            112,
                                            data.getBody().getPlayerScoreRank()));
                                } else if (data.getHeader().getRspCode() == 400) {
                                    ToastUtil.show(mContext, "请求非法！");
                                } else if (data.getHeader().getRspCode() == 500) {
                                    ToastUtil.show(mContext, "服务器异常！");
                                } else if (data.getHeader().getRspCode() == 401) {
                                    ToastUtil.show(mContext, "请求参数错误！");
                                } else if (data.getHeader().getRspCode() == 402) {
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
                            ToastUtil.show(mContext, "网络错误！");

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 查询球员助攻排名
    public void getTeamAssistCount(final ReTypeTeamData bean) {

        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        new MD5();

        // 设置请求头
        fh.addHeader("phone", "Android|" + Build.MODEL);// 用户的设备类型
        fh.addHeader("deviceType", android.os.Build.MODEL);// 用户的手机型号
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));// 当前应用版本

        fh.addHeader(
                "sec",
                MD5.GetMD5Code("YOUR_API_KEY"
                        + gson.toJson(bean).toString()));// 请求签名
        // 生成请求体
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json",
                    new AjaxCallBack() {

                        @Override
                        public void onSuccess(Object t) {
                            super.onSuccess(t);
                            if (dialogView.isShowing()) {
                                dialogView.dismiss();
                            }
                            Log.e("比赛详情返回数据", t + "");
                            try {
                                RspAssistData data = new RspAssistData();
                                Gson gson = new Gson();
                                data = gson.fromJson(t.toString(),
                                        RspAssistData.class);
                                if (data.getHeader().getRspCode() == 0) {
                                    handler.sendMessage(handler.obtainMessage(
                                            112,
                                            data.getBody()));
                                } else if (data.getHeader().getRspCode() == 400) {
                                    ToastUtil.show(mContext, "请求非法！");
                                } else if (data.getHeader().getRspCode() == 500) {
                                    ToastUtil.show(mContext, "服务器异常！");
                                } else if (data.getHeader().getRspCode() == 401) {
                                    ToastUtil.show(mContext, "请求参数错误！");
                                } else if (data.getHeader().getRspCode() == 402) {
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
                            ToastUtil.show(mContext, "网络错误！");

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 查询球员出勤排名
    public void getAttendenceRank(final ReTypeTeamData bean) {

        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        new MD5();

        // 设置请求头
        fh.addHeader("phone", "Android|" + Build.MODEL);// 用户的设备类型
        fh.addHeader("deviceType", android.os.Build.MODEL);// 用户的手机型号
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));// 当前应用版本

        fh.addHeader(
                "sec",
                MD5.GetMD5Code("YOUR_API_KEY"
                        + gson.toJson(bean).toString()));// 请求签名
        // 生成请求体
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json",
                    new AjaxCallBack() {

                        @Override
                        public void onSuccess(Object t) {
                            super.onSuccess(t);
                            if (dialogView.isShowing()) {
                                dialogView.dismiss();
                            }
                            Log.e("比赛详情返回数据", t + "");
                            try {
                                RspAttedenceData data = new RspAttedenceData();
                                Gson gson = new Gson();
                                data = gson.fromJson(t.toString(),
                                        RspAttedenceData.class);
                                if (data.getHeader().getRspCode() == 0) {
                                    handler.sendMessage(handler.obtainMessage(
                                            112,
                                            data.getBody()));
                                } else if (data.getHeader().getRspCode() == 400) {
                                    ToastUtil.show(mContext, "请求非法！");
                                } else if (data.getHeader().getRspCode() == 500) {
                                    ToastUtil.show(mContext, "服务器异常！");
                                } else if (data.getHeader().getRspCode() == 401) {
                                    ToastUtil.show(mContext, "请求参数错误！");
                                } else if (data.getHeader().getRspCode() == 402) {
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
                            ToastUtil.show(mContext, "网络错误！");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 查询球队财务信息
    public void getFnTeamData(final FianceReqData bean) {

        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        new MD5();

        // 设置请求头
        fh.addHeader("phone", "Android|" + Build.MODEL);// 用户的设备类型
        fh.addHeader("deviceType", android.os.Build.MODEL);// 用户的手机型号
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));// 当前应用版本

        fh.addHeader(
                "sec",
                MD5.GetMD5Code("YOUR_API_KEY"
                        + gson.toJson(bean).toString()));// 请求签名
        // 生成请求体
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json",
                    new AjaxCallBack() {

                        @Override
                        public void onSuccess(Object t) {
                            super.onSuccess(t);
                            if (dialogView.isShowing()) {
                                dialogView.dismiss();
                            }
                            Log.e("比赛详情返回数据", t + "");
                            try {
                                RspTeamFinance data = new RspTeamFinance();
                                Gson gson = new Gson();
                                data = gson.fromJson(t.toString(),
                                        RspTeamFinance.class);
                                if (data.getHeader().getRspCode() == 0) {
                                    handler.sendMessage(handler.obtainMessage(
                                            112,
                                            data.getBody()));
                                } else if (data.getHeader().getRspCode() == 400) {
                                    ToastUtil.show(mContext, "请求非法！");
                                } else if (data.getHeader().getRspCode() == 500) {
                                    ToastUtil.show(mContext, "服务器异常！");
                                } else if (data.getHeader().getRspCode() == 401) {
                                    ToastUtil.show(mContext, "请求参数错误！");
                                } else if (data.getHeader().getRspCode() == 402) {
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
                            ToastUtil.show(mContext, "网络错误！");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 更新密码
     */
    public void updataPlayerPwd(final VerifyCodeRequestBean bean) {

        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        new MD5();
        // 设置请求头
        fh.addHeader("phone", "Android|" + Build.MODEL);// 用户的设备类型
        fh.addHeader("deviceType", android.os.Build.MODEL);// 用户的手机型号
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));// 当前应用版本
        fh.addHeader(
                "sec",
                MD5.GetMD5Code("YOUR_API_KEY"
                        + gson.toJson(bean).toString()));// 请求签名
        // 生成请求体
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            fh.post("http://api.example/", entity, "application/json",
                    new AjaxCallBack() {

                        @Override
                        public void onSuccess(Object t) {
                            super.onSuccess(t);
                            Log.e("比赛详情返回数据", t + "");
                            try {
                                VerifyCodeResponseBean data = new VerifyCodeResponseBean();
                                Gson gson = new Gson();
                                data = gson.fromJson(t.toString(),
                                        VerifyCodeResponseBean.class);
                                if (data.getHeader().getRspCode() == 0) {
                                    handler.sendMessage(handler.obtainMessage(
                                            112,
                                            data.getBody()));
                                } else if (data.getHeader().getRspCode() == 400) {
                                    handler.sendEmptyMessage(0);
                                    ToastUtil.show(mContext, "请求非法！");
                                } else if (data.getHeader().getRspCode() == 500) {
                                    handler.sendEmptyMessage(0);
                                    ToastUtil.show(mContext, "服务器异常！");
                                } else if (data.getHeader().getRspCode() == 401) {
                                    handler.sendEmptyMessage(0);
                                    ToastUtil.show(mContext, "请求参数错误！");
                                } else if (data.getHeader().getRspCode() == 402) {
                                    handler.sendEmptyMessage(0);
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
                            ToastUtil.show(mContext, "网络错误！");
                            handler.sendEmptyMessage(0);

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
