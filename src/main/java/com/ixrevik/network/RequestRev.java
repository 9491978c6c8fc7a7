package com.ixrevik.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.ixrevik.bean.ResponeData;
import com.ixrevik.bean.ResponePlyer;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.bean.TeamIndexResponseBean;
import com.ixrevik.bean.UpdataPlayer;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.MD5;
import com.ixrevik.utils.ToastUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.entity.StringEntity;

/**
 * 网络访问处理类
 */
public class RequestRev {

    private Context mContext;
    private Handler handler;
    private DialogView dialogView;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param handler handler回调返回数据
     */
    public RequestRev(Context context, Handler handler) {
        this.mContext = context;
        this.handler = handler;
    }

    /**
     * 通常会重复使用到的网络访问框架
     *
     * @param objBean     请求参数
     * @param tclass      返回数据类型
     * @param responsType 返回数据标识
     * @param <T>         泛型
     */
    public <T> void FinalHelper(final Object objBean, final Class<T> tclass, final int responsType) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android|" + Build.MODEL);//设备型号
        finalHttp.addHeader("deviceType", Build.MODEL);//设备名称
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));//客户端版本号
        finalHttp.addHeader("sec", MD5
                .GetMD5Code("YOUR_API_SECRET" + gson.toJson(objBean).toString()));
        try {
            StringEntity stringEntity = new StringEntity(gson.toJson(objBean), "UTF-8");
            stringEntity.setContentType("application/json");
            finalHttp.post("http://api.example/", stringEntity, "application/json", new AjaxCallBack() {
                // 适应各种请求方式，返回数据都必须为Gson类型
        @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if (dialogView.isShowing()){
                        dialogView.dismiss();
                    }
                    try {
                        Gson gson = new Gson();
                        T data = null;
                        try {
                            data = tclass.newInstance();
                        } catch (InstantiationException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        if (data != null) {
                            data = gson.fromJson(o.toString(), tclass);
                            Object  header = getter(data,"Header");
                            Method method = null;
                            try {
                                method = header.getClass().getMethod("getRspCode");
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            }
                            if (method!=null){
                                int rspCode = -1;
                                try {
                                    rspCode = Integer.parseInt(method.invoke(header).toString());
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                                switch (rspCode){
                                    case 0:
                                        handler.sendMessage(handler.obtainMessage(responsType,data));
                                        break;
                                    case 400:
                                        ToastUtil.show(mContext,"请求非法！");
                                        break;
                                    case 500:
                                        ToastUtil.show(mContext,"服务器异常！");
                                        break;
                                    case 401:
                                        ToastUtil.show(mContext,"请求参数错误！");
                                        break;
                                    case 402:
                                        ToastUtil.show(mContext,"未找到请求参数！");
                                        break;
                                }
                            }else {
                                ToastUtil.show(mContext, "解析异常！");
                            }
                        }else {
                            ToastUtil.show(mContext, "解析异常！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    if (dialogView.isShowing()){
                        dialogView.dismiss();
                    }
                    super.onFailure(t, errorNo, strMsg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getter(Object obj, String att) {

        Object ainfo= null;
        try {
            Method method = obj.getClass().getMethod("get" + att);
            ainfo = method.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return new Object();
        }

        return ainfo;
    } 
    /**
     * 获取球队信息
     *
     * @param bean 请求参数
     */
    public void getTeamInfo(TeamIndexRequestBean bean) {
        FinalHelper(bean, TeamIndexResponseBean.class, 111);
    }

    /**
     * 解散球队
     *
     * @param bean 请求参数
     */
    public void disbandTeam(TeamIndexRequestBean bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android|" + Build.MODEL);//设备型号
        finalHttp.addHeader("deviceType", Build.MODEL);//设备名称
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));//客户端版本号
        finalHttp.addHeader("sec", MD5
                .GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity stringEntity = new StringEntity(gson.toJson(bean), "UTF-8");
            stringEntity.setContentType("application/json");
            finalHttp.post("http://api.example/", stringEntity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if (dialogView.isShowing()){
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", o + "");
                    try {
                        Gson gson = new Gson();
                        TeamIndexResponseBean bean = new TeamIndexResponseBean();
                        bean = gson.fromJson(o.toString(), TeamIndexResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(112, bean));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if (dialogView.isShowing()){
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
     * 退队
     *
     * @param bean 请求参数
     */
    public void quitTeamPlayer(TeamIndexRequestBean bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android|" + Build.MODEL);//设备型号
        finalHttp.addHeader("deviceType", Build.MODEL);//设备名称
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));//客户端版本号
        finalHttp.addHeader("sec", MD5
                .GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity stringEntity = new StringEntity(gson.toJson(bean), "UTF-8");
            stringEntity.setContentType("application/json");
            finalHttp.post("http://api.example/", stringEntity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if (dialogView.isShowing()){
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", o + "");
                    try {
                        Gson gson = new Gson();
                        TeamIndexResponseBean bean = new TeamIndexResponseBean();
                        bean = gson.fromJson(o.toString(), TeamIndexResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            //删除成功
                            if (bean.getBody().getIsValid().equals("1")){
                                handler.sendMessage(handler.obtainMessage(10001, bean));
                            }else {
                                ToastUtil.show(mContext, "球队至少有一名管理员！");
                            }
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if (dialogView.isShowing()){
                        dialogView.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取球员资料
     *
     * @param bean 请求参数
     */
    public void getPlayerData(TeamIndexRequestBean bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android|" + Build.MODEL);//设备型号
        finalHttp.addHeader("deviceType", Build.MODEL);//设备名称
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));//客户端版本号
        finalHttp.addHeader("sec", MD5
                .GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity stringEntity = new StringEntity(gson.toJson(bean), "UTF-8");
            stringEntity.setContentType("application/json");
            finalHttp.post("http://api.example/", stringEntity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if (dialogView.isShowing()){
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", o + "");
                    try {
                        Gson gson = new Gson();
                        ResponePlyer bean = new ResponePlyer();
                        bean = gson.fromJson(o.toString(), ResponePlyer.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(111, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if (dialogView.isShowing()){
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
     * 修改球员资料
     *
     * @param bean 请求参数
     */
    public void updataPlayerInfo(UpdataPlayer bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android|" + Build.MODEL);//设备型号
        finalHttp.addHeader("deviceType", Build.MODEL);//设备名称
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));//客户端版本号
        finalHttp.addHeader("sec", MD5
                .GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity stringEntity = new StringEntity(gson.toJson(bean), "UTF-8");
            stringEntity.setContentType("application/json");
            finalHttp.post("http://api.example/", stringEntity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if (dialogView.isShowing()){
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", o + "");
                    try {
                        Gson gson = new Gson();
                        ResponeData bean = new ResponeData();
                        bean = gson.fromJson(o.toString(), ResponeData.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(113, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if (dialogView.isShowing()){
                        dialogView.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取年度数据
     *
     * @param bean 请求参数
     */
    public void getYearData(TeamIndexRequestBean bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android|" + Build.MODEL);//设备型号
        finalHttp.addHeader("deviceType", Build.MODEL);//设备名称
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));//客户端版本号
        finalHttp.addHeader("sec", MD5
                .GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity stringEntity = new StringEntity(gson.toJson(bean), "UTF-8");
            stringEntity.setContentType("application/json");
            finalHttp.post("http://api.example/", stringEntity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    if (dialogView.isShowing()){
                        dialogView.dismiss();
                    }
                    Log.e("比赛详情返回数据", o + "");
                    try {
                        Gson gson = new Gson();
                        ResponeData bean = new ResponeData();
                        bean = gson.fromJson(o.toString(), ResponeData.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(111, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if (dialogView.isShowing()){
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
