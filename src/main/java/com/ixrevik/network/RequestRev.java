/*
 * Wraps every request the app sends to its server. Each public method takes a request bean and
 * serializes it to JSON with Gson. It signs the JSON by putting an MD5 of a constant plus that
 * JSON into the sec header, next to device and version headers, and posts it asynchronously with
 * FinalHttp. When the reply arrives, the callback parses it into a response bean specific to that
 * method. On header code 0 it sends the body, or sometimes the whole bean, to the Handler given to
 * the constructor, as a Message whose what value marks the request; error codes and parse failures
 * become toasts, and most methods show a DialogView while waiting. FinalHelper and getter do the
 * same work generically through reflection, and getTeamInfo and getRank go through them.
 */
package com.ixrevik.network;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.ixrevik.bean.CheckUpdateReqBean;
import com.ixrevik.bean.FianceReqData;
import com.ixrevik.bean.LoginResponseBean;
import com.ixrevik.bean.PlayerRspData;
import com.ixrevik.bean.ReTypeTeamData;
import com.ixrevik.bean.ReqAddress;
import com.ixrevik.bean.ReqConvertGoods;
import com.ixrevik.bean.ReqCreateTeam;
import com.ixrevik.bean.ReqDeletePhoto;
import com.ixrevik.bean.ReqDeleteRecod;
import com.ixrevik.bean.ReqEditFinance;
import com.ixrevik.bean.ReqEvaluateCommit;
import com.ixrevik.bean.ReqEvaluateInfo;
import com.ixrevik.bean.ReqExchangMall;
import com.ixrevik.bean.ReqFnType;
import com.ixrevik.bean.ReqImageData;
import com.ixrevik.bean.ReqInvitePhone;
import com.ixrevik.bean.ReqInviteTeam;
import com.ixrevik.bean.ReqLookInvite;
import com.ixrevik.bean.ReqMallDatail;
import com.ixrevik.bean.ReqModel;
import com.ixrevik.bean.ReqMsg;
import com.ixrevik.bean.ReqPlayerList;
import com.ixrevik.bean.ReqPoint;
import com.ixrevik.bean.ReqRank;
import com.ixrevik.bean.ReqRecodMatail;
import com.ixrevik.bean.ReqShareData;
import com.ixrevik.bean.ReqTeamAccountChange;
import com.ixrevik.bean.ReqTeamAccountManager;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.bean.ReqTeamFinanceHistory;
import com.ixrevik.bean.ReqTeamIncome;
import com.ixrevik.bean.ReqUuid;
import com.ixrevik.bean.ResponeData;
import com.ixrevik.bean.ResponePlyer;
import com.ixrevik.bean.RspAddress;
import com.ixrevik.bean.RspAssistData;
import com.ixrevik.bean.RspAttedenceData;
import com.ixrevik.bean.RspCreateTeam;
import com.ixrevik.bean.RspEvaluateInfo;
import com.ixrevik.bean.RspEvaluteInfo;
import com.ixrevik.bean.RspExchangList;
import com.ixrevik.bean.RspExchangeMall;
import com.ixrevik.bean.RspFeedBack;
import com.ixrevik.bean.RspFnType;
import com.ixrevik.bean.RspGoodsList;
import com.ixrevik.bean.RspImage;
import com.ixrevik.bean.RspImageData;
import com.ixrevik.bean.RspInviteTeam;
import com.ixrevik.bean.RspMallDatail;
import com.ixrevik.bean.RspMsg;
import com.ixrevik.bean.RspNewRank;
import com.ixrevik.bean.RspPlyerList;
import com.ixrevik.bean.RspPoint;
import com.ixrevik.bean.RspSharedData;
import com.ixrevik.bean.RspTeamAccountManager;
import com.ixrevik.bean.RspTeamData;
import com.ixrevik.bean.RspTeamFee;
import com.ixrevik.bean.RspTeamFeeInfo;
import com.ixrevik.bean.RspTeamFinance;
import com.ixrevik.bean.RspTeamFinanceHistoryData;
import com.ixrevik.bean.RspTeamIvite;
import com.ixrevik.bean.RspTeamManager;
import com.ixrevik.bean.RspUpdataApp;
import com.ixrevik.bean.RspUpdataFinance;
import com.ixrevik.bean.RspUuid;
import com.ixrevik.bean.ScoreRank;
import com.ixrevik.bean.TeamDataMchList;
import com.ixrevik.bean.TeamIndexRequestBean;
import com.ixrevik.bean.TeamIndexResponseBean;
import com.ixrevik.bean.UpdataPlayer;
import com.ixrevik.bean.VerifyCodeRequestBean;
import com.ixrevik.bean.VerifyCodeResponseBean;
import com.ixrevik.dialog.DialogView;
import com.ixrevik.update.bean.FeedBackRequestBean;
import com.ixrevik.update.main.LaunchActivity;
import com.ixrevik.update.main.LoginActivity;
import com.ixrevik.update.main.MainActivity;
import com.ixrevik.utils.DataHelper;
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

    /**
     * Used to build every DialogView, to show every toast and to look up the version for the ver
     * header. In getUpdataApp's failure path it is also used to start the next activity and, when
     * it is a LaunchActivity, to finish it.
     */
    private Context mContext;
    /**
     * Receives every result as a Message: what is a fixed code chosen by each method, and obj is
     * the parsed body or bean. The codes repeat across methods (112, 10086 and 10010 are each used
     * by several), so the owner of the handler has to know which request it made before it casts
     * obj.
     */
    private Handler handler;
    /**
     * Progress dialog shared by all methods except FinalHelper. Each call replaces it with a new
     * dialog, and the callbacks read the field when they run. With two requests in flight, both
     * callbacks therefore act on the dialog created by the later call.
     */
    private DialogView dialogView;

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param handler handler回调返回数据
     */
    public RequestRev(Context context, Handler handler) {
        // Only stores the two references; nothing is sent until a request method is called, and
        // one instance can issue any number of requests.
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
        // A local variable shadows the field, so each FinalHelper call owns its own dialog, and
        // its callbacks close exactly that dialog whatever other requests are running.
        final DialogView dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        // One Gson produces the JSON twice, once for the signature and once for the body. Both
        // come from the same unchanged bean, so the signed text and the sent text are identical.
        Gson gson = new Gson();
        // A fresh FinalHttp is created per call, so the headers added below belong to this request
        // alone and never pile up across calls.
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        // Example: on a device whose Build.MODEL is Pixel 5, phone becomes Android|Pixel 5 and
        // deviceType becomes Pixel 5.
        finalHttp.addHeader("phone", "Android|" + Build.MODEL);//设备型号
        finalHttp.addHeader("deviceType", Build.MODEL);//设备名称
        // Carries whatever version string GetAppVersionName.getVersion returns for this context;
        // every method sends it the same way.
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));//客户端版本号
        // The signature is the MD5 of a fixed constant followed directly by the request JSON, with
        // no separator. For a bean that serializes to {"id":7}, the hashed text is the constant
        // with {"id":7} appended.
        finalHttp.addHeader("sec", MD5
                .GetMD5Code("YOUR_API_SECRET" + gson.toJson(objBean).toString()));
        try {
            // The body is the same JSON encoded as UTF-8, so Chinese text in the bean keeps its
            // characters. If the constructor throws for the charset, the outer catch receives it.
            StringEntity stringEntity = new StringEntity(gson.toJson(objBean), "UTF-8");
            stringEntity.setContentType("application/json");
            // post returns at once. The outcome reaches the caller only later, through the
            // callbacks below, never as a return value of FinalHelper.
            finalHttp.post("http://api.example/", stringEntity, "application/json", new AjaxCallBack() {
                // 适应各种请求方式，返回数据都必须为Gson类型
        @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    // The dialog closes before any parsing, so it disappears even when the reply
                    // turns out to be unreadable.
                    if (dialogView.isShowing()){
                        dialogView.dismiss();
                    }
                    try {
                        Gson gson = new Gson();
                        T data = null;
                        try {
                            // newInstance only checks that tclass has an accessible no-argument
                            // constructor; the object it creates is replaced by the Gson result a
                            // few steps later. If it throws, data stays null and the user sees
                            // 解析异常 without the reply ever being parsed.
                            data = tclass.newInstance();
                        } catch (InstantiationException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        if (data != null) {
                            // fromJson builds a new tclass object from the reply text. Text that
                            // is not valid JSON, or does not fit the class, throws and ends in the
                            // outer catch with 解析异常.
                            data = gson.fromJson(o.toString(), tclass);
                            // Calls getHeader() reflectively, so tclass needs a public getHeader
                            // method. Without one, getter returns a bare Object, and the
                            // getRspCode lookup below then fails.
                            Object  header = getter(data,"Header");
                            Method method = null;
                            try {
                                // A bare Object, or a header type without a public getRspCode,
                                // leaves method null, which leads to the 解析异常 toast. A null header
                                // throws here instead and reaches the outer catch, which shows the
                                // same toast.
                                method = header.getClass().getMethod("getRspCode");
                            } catch (NoSuchMethodException e) {
                                e.printStackTrace();
                            }
                            if (method!=null){
                                // -1 is a sentinel that no case matches. If invoking getRspCode
                                // fails, the switch falls through and neither a toast nor a
                                // message appears.
                                int rspCode = -1;
                                try {
                                    // Going through toString and parseInt accepts an int, an
                                    // Integer or a numeric String: an Integer 0 becomes "0" and
                                    // then 0. A null or non-numeric value throws and lands in the
                                    // outer catch with 解析异常.
                                    rspCode = Integer.parseInt(method.invoke(header).toString());
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                } catch (InvocationTargetException e) {
                                    e.printStackTrace();
                                }
                                // Codes other than 0, 400, 401, 402 and 500 match no case and are
                                // dropped without any feedback.
                                switch (rspCode){
                                    case 0:
                                        // Unlike most methods here, obj is the whole parsed bean,
                                        // not its body, and the Message what is the responsType
                                        // the caller passed in.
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
                        // Catches anything thrown while parsing, reflecting or sending, so every
                        // malformed reply ends in the same generic toast.
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    // The failure path only closes this call's dialog; no toast and no handler
                    // message tell the caller the request failed.
                    if (dialogView.isShowing()){
                        dialogView.dismiss();
                    }
                    super.onFailure(t, errorNo, strMsg);
                }
            });
        } catch (Exception e) {
            // Reached when building the entity or starting the post throws. Only the stack trace
            // is printed, and neither callback runs.
            e.printStackTrace();
        }
    }

    /**
     * Reads a property through its public no-argument getter: att "Header" calls getHeader(). Any
     * failure (missing method, access error, or an exception inside the getter) returns a fresh
     * Object rather than null. A caller therefore gets null only when the getter itself returns
     * null.
     */
    public static Object getter(Object obj, String att) {

        Object ainfo= null;
        try {
            // getMethod sees public methods only, inherited ones included, and matching is
            // case-sensitive, so att must have the getter's capitalization, such as Header rather
            // than header.
            Method method = obj.getClass().getMethod("get" + att);
            ainfo = method.invoke(obj);
        } catch (Exception e) {
            e.printStackTrace();
            // The placeholder Object has no getRspCode, so in FinalHelper this path always leads
            // to the 解析异常 toast.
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
        // Goes through FinalHelper, so the handler receives what 111 with the whole
        // TeamIndexResponseBean rather than its body. A network failure here only closes the
        // dialog.
        FinalHelper(bean, TeamIndexResponseBean.class, 111);
    }

    /**
     * 解散球队
     *
     * @param bean 请求参数
     */
    public void disbandTeam(TeamIndexRequestBean bean) {
        // Stored in the shared field; the callbacks below close the dialog through the field, not
        // through a captured local.
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        // A new FinalHttp per call keeps the headers of this request apart from every other
        // request.
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android|" + Build.MODEL);//设备型号
        finalHttp.addHeader("deviceType", Build.MODEL);//设备名称
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));//客户端版本号
        // Signed with the same constant as FinalHelper, over the JSON of this
        // TeamIndexRequestBean.
        finalHttp.addHeader("sec", MD5
                .GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            // The body is serialized again from the same bean, so it matches the text that was
            // just signed.
            StringEntity stringEntity = new StringEntity(gson.toJson(bean), "UTF-8");
            stringEntity.setContentType("application/json");
            // Asynchronous: disbandTeam returns before the server answers, and the result arrives
            // only through the callbacks.
            finalHttp.post("http://api.example/", stringEntity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    // The dialog closes before parsing, so it goes away on malformed replies too.
                    if (dialogView.isShowing()){
                        dialogView.dismiss();
                    }
                    // Logs the raw reply at error level under the tag used throughout the class,
                    // so every request's reply shows up under one tag.
                    Log.e("比赛详情返回数据", o + "");
                    try {
                        Gson gson = new Gson();
                        // Parsed with the same response class as getTeamInfo; text that is not
                        // valid JSON throws and ends in the 解析异常 toast.
                        TeamIndexResponseBean bean = gson.fromJson(o.toString(), TeamIndexResponseBean.class);
                        // Each branch reads the header code again. A code outside 0, 400, 401, 402
                        // and 500 falls off the end of the chain, so the user sees nothing and the
                        // handler gets no message.
                        if (bean.getHeader().getRspCode() == 0) {
                            // what 112 carries the whole bean, not only its body, in the same way
                            // getTeamInfo sends its bean as 111.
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
                        // If getHeader() returns null, the NullPointerException from the first
                        // comparison lands here too.
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if (dialogView.isShowing()){
                        dialogView.dismiss();
                    }
                    // Unlike quitTeamPlayer and updataPlayerInfo, this failure path also tells the
                    // user with a toast.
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
        // Same request type and flow as disbandTeam; the difference is in how a code-0 reply is
        // judged below.
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android|" + Build.MODEL);//设备型号
        finalHttp.addHeader("deviceType", Build.MODEL);//设备名称
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));//客户端版本号
        // Same signing constant as disbandTeam, computed over this bean's JSON.
        finalHttp.addHeader("sec", MD5
                .GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity stringEntity = new StringEntity(gson.toJson(bean), "UTF-8");
            stringEntity.setContentType("application/json");
            // The callback runs after quitTeamPlayer has returned, and it reads the shared dialog
            // field at that time.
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
                        // The reply uses the TeamIndexResponseBean class, as in disbandTeam and
                        // getTeamInfo.
                        TeamIndexResponseBean bean = gson.fromJson(o.toString(), TeamIndexResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            //删除成功
                            if (bean.getBody().getIsValid().equals("1")){
                                // what 10001 with the whole bean; getMallDatail uses the same what
                                // value with a different obj type.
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
                    // Only closes the dialog, so a network failure is silent to both the user and
                    // the handler.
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
        // The result goes out as what 111, the value getTeamInfo and getYearData also use, but obj
        // here is only the body.
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android|" + Build.MODEL);//设备型号
        finalHttp.addHeader("deviceType", Build.MODEL);//设备名称
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));//客户端版本号
        // Signed over the TeamIndexRequestBean JSON with the same constant as the methods above.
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
                        // ResponePlyer is the reply class, and only its body reaches the handler.
                        ResponePlyer bean = gson.fromJson(o.toString(), ResponePlyer.class);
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
                        // Any parse or null-header problem ends in this one toast; the handler
                        // gets nothing.
                        ToastUtil.show(mContext, "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if (dialogView.isShowing()){
                        dialogView.dismiss();
                    }
                    // A network failure shows a toast after the dialog closes.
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
        // Sends an UpdataPlayer bean and answers with what 113, a value no other method in this
        // class uses.
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android|" + Build.MODEL);//设备型号
        finalHttp.addHeader("deviceType", Build.MODEL);//设备名称
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));//客户端版本号
        // The signature covers the UpdataPlayer JSON, so every field of the edited profile is part
        // of the signed text.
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
                        // Parsed as ResponeData, the class getYearData also uses, but sent under
                        // what 113 instead of 111.
                        ResponeData bean = gson.fromJson(o.toString(), ResponeData.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            // Only the body is forwarded; the header is used solely to decide
                            // between success and a toast.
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
                    // No toast on network failure; the caller only sees the dialog close.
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
        // Posts a TeamIndexRequestBean and delivers the ResponeData body as what 111.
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
                        // Same reply class as updataPlayerInfo; a handler that serves both tells
                        // them apart by the what value, 111 or 113.
                        ResponeData bean = gson.fromJson(o.toString(), ResponeData.class);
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
                    // A network failure is reported only as a toast; the handler receives nothing.
                    ToastUtil.show(mContext, "网络错误！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 按年份查询球员信息
    public void getPlayerInfoFromYear(final TeamIndexRequestBean bean) {

        // From here on the signing constant differs from the one used above. Every method builds
        // its own headers, so any change to the signing scheme has to be repeated method by
        // method.
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        // Used only before the post; the callback parses with its own Gson.
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        new MD5();

        // 设置请求头
        fh.addHeader("phone", "Android|" + Build.MODEL);// 用户的设备类型
        // android.os.Build and the imported Build are the same class, so both spellings give the
        // model name.
        fh.addHeader("deviceType", android.os.Build.MODEL);// 用户的手机型号
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));// 当前应用版本

        // The sec value is still the MD5 of a constant followed by the bean's JSON; only the
        // constant differs from the earlier methods.
        fh.addHeader(
                "sec",
                MD5.GetMD5Code("YOUR_API_KEY"
                        + gson.toJson(bean).toString()));// 请求签名
        // 生成请求体
        try {
            // Serialized again from the same final bean, so the body equals the signed JSON.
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
                                Gson gson = new Gson();
                                // The reply is parsed as PlayerRspData, and its body is sent as
                                // what 112.
                                PlayerRspData data = gson.fromJson(t.toString(),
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
                                // Invalid JSON, or a null header or body access, ends here with
                                // 解析异常.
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
                            // A network failure closes the dialog and shows a toast; the handler
                            // is not told.
                            ToastUtil.show(mContext, "网络错误！");

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 查询球员比赛列表信息
    public void getMatchList(final TeamIndexRequestBean bean) {

        // Same flow as getPlayerInfoFromYear with TeamDataMchList as the reply type; both send
        // what 112 with the body.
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
            // The reply arrives later on the callback; getMatchList itself returns right after
            // queuing the post.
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
                                Gson gson = new Gson();
                                // TeamDataMchList is the reply class here; its body is sent as
                                // what 112 on success.
                                TeamDataMchList data = gson.fromJson(t.toString(),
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
                            // A network failure shows a toast only; the handler gets no message.
                            ToastUtil.show(mContext, "网络错误！");

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 查询球员积分排名信息
    public void getPlayerScoresInfo(final ReTypeTeamData bean) {

        // Takes a ReTypeTeamData bean, as getTeamAssistCount, getAttendenceRank and getTeamData
        // do; only the reply class and the content of obj differ between them.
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
                                Gson gson = new Gson();
                                // The reply is parsed as ScoreRank.
                                ScoreRank data = gson.fromJson(t.toString(),
                                        ScoreRank.class);
                                if (data.getHeader().getRspCode() == 0) {
                                    // obj sits one level deeper than in the other methods: the
                                    // PlayerScoreRank value inside the body. If getBody() returns
                                    // null on a code-0 reply, this throws and shows 解析异常 instead
                                    // of reaching the handler.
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
                            // A failed request closes the dialog and shows a toast.
                            ToastUtil.show(mContext, "网络错误！");

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 查询球员助攻排名
    public void getTeamAssistCount(final ReTypeTeamData bean) {

        // The reply is parsed as RspAssistData, and its body goes to the handler as what 112.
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
                                Gson gson = new Gson();
                                // The body of the RspAssistData reply is forwarded whole, unlike
                                // getPlayerScoresInfo, which extracts a nested value.
                                RspAssistData data = gson.fromJson(t.toString(),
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
                            // A network failure shows a toast; the handler is not notified.
                            ToastUtil.show(mContext, "网络错误！");

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 查询球员出勤排名
    public void getAttendenceRank(final ReTypeTeamData bean) {

        // The reply is parsed as RspAttedenceData, and its body goes out as what 112, like the
        // other ranking requests.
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
                                Gson gson = new Gson();
                                // A reply that does not fit RspAttedenceData throws and shows
                                // 解析异常.
                                RspAttedenceData data = gson.fromJson(t.toString(),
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
                            // The failure path closes the dialog and shows a toast; no message is
                            // sent.
                            ToastUtil.show(mContext, "网络错误！");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 查询球队财务信息
    public void getFnTeamData(final FianceReqData bean) {

        // Posts a FianceReqData bean and sends the RspTeamFinance body as what 112.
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
                                Gson gson = new Gson();
                                // RspTeamFinance is the reply class; only its body reaches the
                                // handler.
                                RspTeamFinance data = gson.fromJson(t.toString(),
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
                            // A network failure shows a toast only.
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

        // No dialog is shown, so the caller keeps its own busy state. Empty message 0 is the
        // signal that the request ended without a result.
        final Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        new MD5();
        // 设置请求头
        fh.addHeader("phone", "Android|" + Build.MODEL);// 用户的设备类型
        fh.addHeader("deviceType", android.os.Build.MODEL);// 用户的手机型号
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));// 当前应用版本
        // The signature covers the VerifyCodeRequestBean JSON, so every field sent in the body is
        // covered by the signature.
        fh.addHeader(
                "sec",
                MD5.GetMD5Code("YOUR_API_KEY"
                        + gson.toJson(bean).toString()));// 请求签名
        // 生成请求体
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            // Returns right away; success or one of the failure signals arrives later through the
            // handler.
            fh.post("http://api.example/", entity, "application/json",
                    new AjaxCallBack() {

                        @Override
                        public void onSuccess(Object t) {
                            super.onSuccess(t);
                            Log.e("比赛详情返回数据", t + "");
                            try {
                                Gson gson = new Gson();
                                VerifyCodeResponseBean data = gson.fromJson(t.toString(),
                                        VerifyCodeResponseBean.class);
                                // Code 0 sends the VerifyCodeResponseBean body as what 112. The
                                // four known error codes first send empty message 0 and then show
                                // a toast.
                                if (data.getHeader().getRspCode() == 0) {
                                    handler.sendMessage(handler.obtainMessage(
                                            112,
                                            data.getBody()));
                                } else if (data.getHeader().getRspCode() == 400) {
                                    // Message 0 goes out before the toast, so the caller can reset
                                    // its UI; there is no dialog here to close.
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
                                // A parse failure only shows a toast: unlike the error codes and
                                // the network failure, it sends no message 0, and neither does an
                                // unhandled code.
                                ToastUtil.show(mContext, "解析异常！");
                            }

                        }

                        @Override
                        public void onFailure(Throwable t, int errorNo,
                                              String strMsg) {
                            super.onFailure(t, errorNo, strMsg);
                            ToastUtil.show(mContext, "网络错误！");
                            // A network failure is the other path that sends message 0, after the
                            // toast.
                            handler.sendEmptyMessage(0);

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 上下文
    // 网络加载提示
    // 主线程更新UI
    // 获取球队数据
    public void getTeamData(ReTypeTeamData bean)
    {
        // Sends a ReTypeTeamData bean and returns the RspTeamData body as what 112.
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中...");
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        // GetMD5Code is called through this instance here, while other methods call it on MD5
        // directly, so it is a static method and behaves the same either way.
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
//                sec:MD5签名
        fh.addHeader("sec", md5.GetMD5Code("YOUR_SIGN_SECRET" + gson.toJson(bean).toString()));
        try {
            // The body is the same JSON that was signed just above.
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
                        Gson PlyerGson = new Gson();
                        // The reply is parsed as RspTeamData; a code of 0 sends its body.
                        RspTeamData spectatorArenaBean = PlyerGson.fromJson(o.toString(), RspTeamData.class);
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
                        // Invalid JSON or a null header ends in this toast, and the handler gets
                        // nothing.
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
                    // A network failure closes the dialog and shows a toast.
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
        // The image travels inside the JSON built from ReqImageData, so the sec signature covers
        // the image data as well. The RspImageData body comes back as what 10086.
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
            // The whole bean, image included, is encoded as one UTF-8 JSON string.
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
                        Gson PlyerGson = new Gson();
                        // A code-0 reply forwards the RspImageData body; the four known error
                        // codes show toasts.
                        RspImageData spectatorArenaBean = PlyerGson.fromJson(o.toString(), RspImageData.class);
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
                    // A network failure shows a toast after the dialog closes.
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
        // Creates a team from a ReqCreateTeam bean. The RspCreateTeam body is sent as what 10086,
        // the value uploadImage also uses, so the handler tells the two apart by the request it
        // made.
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
            // The body is the same JSON the signature was computed over.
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
                        Gson PlyerGson = new Gson();
                        // RspCreateTeam is the reply class; other codes show the matching toasts,
                        // or nothing for unhandled codes.
                        RspCreateTeam spectatorArenaBean = PlyerGson.fromJson(o.toString(), RspCreateTeam.class);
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
                    // A network failure shows a toast only.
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
        // Returns the RspTeamFinanceHistoryData body as what 10086.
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
            // The ReqTeamFinanceHistory bean is serialized once for the signature and again here
            // for the body.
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
                        Gson PlyerGson = new Gson();
                        // The reply is parsed as RspTeamFinanceHistoryData; getRecodMatail and
                        // deleteRecod parse the same class.
                        RspTeamFinanceHistoryData spectatorArenaBean = PlyerGson.fromJson(o.toString(), RspTeamFinanceHistoryData.class);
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
                    // A network failure closes the dialog and shows a toast.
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
        // Parses the reply with RspTeamFinanceHistoryData, as getHistoryFinance does, and uses the
        // same what 10086, so a handler serving both sees identical message shapes.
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
            // The ReqRecodMatail JSON becomes the body, matching the signed text.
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
                        Gson PlyerGson = new Gson();
                        // Same reply class and same what value as getHistoryFinance.
                        RspTeamFinanceHistoryData spectatorArenaBean = PlyerGson.fromJson(o.toString(), RspTeamFinanceHistoryData.class);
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
                    // The toast text here is 网络出错, not the 网络错误 used by the methods above.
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
        // Submits feedback; the RspFeedBack body goes to the handler as what 112.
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
            // The FeedBackRequestBean JSON is both signed and sent, so the feedback text is
            // covered by the signature.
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
                        Gson PlyerGson = new Gson();
                        // RspFeedBack is the reply class; an unhandled code leaves the user
                        // without feedback.
                        RspFeedBack spectatorArenaBean = PlyerGson.fromJson(o.toString(), RspFeedBack.class);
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
                    // A network failure shows a toast after the dialog closes.
                    ToastUtil.show(mContext, "网络错误！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



	/*删除记录的请求*/
	public void deleteRecod(ReqDeleteRecod bean) {
		// Deletes a record; the reply reuses RspTeamFinanceHistoryData, and its body is sent as
		// what 10010.
		dialogView = new DialogView(mContext);
		dialogView.show();
		dialogView.setMessage("数据加载中...");
		Gson gson = new Gson();
		FinalHttp fh = new FinalHttp();
		MD5 md5 = new MD5();
		fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
		fh.addHeader("deviceType", android.os.Build.MODEL);
		fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
		// Signed with yet another constant and posted to a different host than the methods above,
		// so a change of server or key has to be made in each method that uses them.
		fh.addHeader("sec", md5.GetMD5Code("SIGN_SALT_PLACEHOLDER" + gson.toJson(bean).toString()));
		StringEntity entity;
		try {
			// Declared outside the try but assigned inside it; the constructor's charset exception
			// is caught below.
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
								Gson responseGson = new Gson();

								// Same reply class as getHistoryFinance and getRecodMatail, but
								// sent under what 10010.
								RspTeamFinanceHistoryData signBean = responseGson.fromJson(result.toString(), RspTeamFinanceHistoryData.class);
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
							// A network failure closes the dialog and shows the 网络出错 toast.
							ToastUtil.show(mContext, "网络出错！");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	//版本升级接口
	public void getUpdataApp(CheckUpdateReqBean mBean) {

		// Runs without a dialog. On code 0 the RspUpdataApp body is sent as what 10010, and error
		// codes only show toasts.
		Gson gson = new Gson();
		FinalHttp fh = new FinalHttp();
		MD5 md5 = new MD5();
		fh.addHeader("phone", "Android|" + android.os.Build.MODEL);
		fh.addHeader("deviceType", android.os.Build.MODEL);
		fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
		// Signed over the CheckUpdateReqBean JSON with the same constant as deleteRecod.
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
								Gson responseGson = new Gson();

								// A reply that does not fit RspUpdataApp shows 解析异常; the handler
								// gets nothing.
								RspUpdataApp signBean = responseGson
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

							// The base failure handling runs first, before the context check
							// below.
							super.onFailure(t, errorNo, strMsg);

							// only the launcher goes on to login or the main screen; the "me" tab stays
							if (!(mContext instanceof LaunchActivity)) {
								// In any context other than LaunchActivity the failure is only
								// reported, and the current screen stays.
								ToastUtil.show(mContext, "网络出错！");
								return;
							}
							// The launcher picks the next screen from the stored member id: null
							// or empty goes to LoginActivity, anything else to MainActivity. A
							// network failure therefore still moves the app past the launch
							// screen.
							Intent intent = new Intent();
							// getMemberId is read twice, and the null test comes first, so equals
							// is never called on null.
							if (DataHelper.getMemberId(mContext) == null ||DataHelper.getMemberId(mContext).equals("")) {
								intent.setClass(mContext, LoginActivity.class);
							}else {
								intent.setClass(mContext, MainActivity.class);
							}
							// The next activity is started before the launcher finishes itself.
							// The cast that follows relies on the instanceof test having returned
							// early for any other context.
							mContext.startActivity(intent);
							((LaunchActivity) mContext).finish();
							// The toast is shown after the activity switch, still on the
							// launcher's context.
							ToastUtil.show(mContext, "网络出错！");

						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	//更新团队财务数据请求
	public void updataTeamFinance(ReqEditFinance mBean) {	
		// Edits team finance data; the RspUpdataFinance body is sent as what 10010.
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
			// The ReqEditFinance JSON that was signed above is the body sent here.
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
								Gson responseGson = new Gson();

								// RspUpdataFinance is the reply class; unhandled codes produce no
								// feedback.
								RspUpdataFinance signBean = responseGson.fromJson(result.toString(), RspUpdataFinance.class);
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
							// A network failure closes the dialog and shows a toast.
							ToastUtil.show(mContext, "网络出错！");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Fetches finance types for a ReqFnType bean. The RspFnType body is sent as what 10086, a
	 * value several other methods also use.
	 */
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
								Gson responseGson = new Gson();

								RspFnType signBean = responseGson.fromJson(result.toString(), RspFnType.class);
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

		// Sends the RspPlyerList body as what 10007; getIntvitePhone parses the same class but
		// sends it as 10006.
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
			// The body is the ReqPlayerList JSON that the signature was computed over.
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
								Gson responseGson = new Gson();
								// A reply that is not an RspPlyerList, or has a null header, ends
								// in 解析异常.
								RspPlyerList signBean = responseGson.fromJson(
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
							// A network failure closes the dialog and shows a toast.
							ToastUtil.show(mContext, "网络出错！");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	//兑换获取商品的接口
	public void getConvertList(ReqConvertGoods mBean) {

		// Loads the goods list for a ReqConvertGoods bean; the RspGoodsList body is sent as what
		// 10086.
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
			// Serialized from the same bean as the signature, so the two texts match.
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
								Gson responseGson = new Gson();

								// RspGoodsList is the reply class; only the four known error codes
								// produce a toast.
								RspGoodsList signBean = responseGson.fromJson(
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
							// A network failure shows a toast after the dialog closes.
							ToastUtil.show(mContext, "网络出错！");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}





    /**
     * 兑换物品
     */
    public void exchangeMall(ReqExchangMall bean) {
        // Shows an exchanging message instead of the loading one. On code 0 the RspExchangeMall
        // body is sent as what 10003.
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("正在兑换....");
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        // Built from two concatenations, but it yields the same Android|model text as the other
        // methods.
        fh.addHeader("phone", "Android" + "|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        // Signed over the ReqExchangMall JSON with the same constant as the other methods in this
        // group.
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
                    // The empty instance is replaced by the Gson result; if parsing throws, it is
                    // never read.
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
                    // A network failure shows 网络出错 after the dialog closes.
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
        // Takes the same ReqMallDatail request type as getMallDatail, but parses RspExchangList
        // and answers with what 10004.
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
            // The ReqMallDatail JSON is both signed and sent.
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
                        // A reply that does not fit RspExchangList throws and shows 解析异常.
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
                    // A network failure shows a toast; the handler is not told.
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
        // On success the RspInviteTeam body is sent as what 10005.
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
            // The body is the ReqInviteTeam JSON, the same text that was signed above.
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
                        // Unhandled codes in the RspInviteTeam reply produce neither a toast nor a
                        // message.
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
                    // A network failure closes the dialog and shows a toast.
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
        // Looks players up by phone. The reply class is RspPlyerList, as in getPlayerList, but the
        // what value is 10006, which keeps the two results apart in a shared handler.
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
            // The ReqInvitePhone JSON, including the phone values, is covered by the signature.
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
                        // Parsed as RspPlyerList; a code of 0 forwards the body.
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
                    // A network failure shows a toast only.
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
        // No dialog. Empty message 0 goes out on the four known error codes, on parse errors, on
        // network failure and on an exception while building the request; only an unhandled code
        // sends nothing.
        Gson gson = new Gson();
        FinalHttp fh = new FinalHttp();
        MD5 md5 = new MD5();
        fh.addHeader("phone", "Android" + "|" + Build.MODEL);
        fh.addHeader("deviceType", Build.MODEL);
        fh.addHeader("ver", GetAppVersionName.getVersion(mContext));
        // Signed over the ReqModel JSON with the same constant as the rest of this group.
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
                        // The reply is parsed as LoginResponseBean, the class commitMatch also
                        // uses.
                        responsePlyer = gson.fromJson(o.toString(), LoginResponseBean.class);
                        if (responsePlyer.getHeader().getRspCode() == 0) {
                            // Success is reported as what 10007 with the LoginResponseBean body,
                            // the same what value getPlayerList uses.
                            handler.sendMessage(handler.obtainMessage(10007, responsePlyer.getBody()));
                        } else if (responsePlyer.getHeader().getRspCode() == 400) {
                            // Message 0 goes to the handler before each toast, so the caller can
                            // stop waiting right away.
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
                        // A parse failure also sends message 0, unlike updataPlayerPwd.
                        handler.sendEmptyMessage(0);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    // A network failure sends message 0 before its toast.
                    handler.sendEmptyMessage(0);
                    ToastUtil.show(mContext, "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Here the outer catch also notifies the handler, so a request that never starts still
            // ends the caller's wait.
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 商品详情
     */
    public void getMallDatail(ReqMallDatail bean) {
        // The RspMallDatail body is sent as what 10001, the value quitTeamPlayer also uses.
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
            // The ReqMallDatail JSON is sent as the body and matches the signed text.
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
                        // A code-0 reply forwards the RspMallDatail body; other known codes show
                        // toasts.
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
                    // A network failure closes the dialog and shows a toast.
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
        // The RspAddress body is sent as what 10002.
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
            // The body is the ReqAddress JSON that the signature was computed over.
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
                        // A reply that does not fit RspAddress, or has a null header, ends in
                        // 解析异常.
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
                    // A network failure closes the dialog and shows a toast.
                    ToastUtil.show(mContext, "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Runs with no dialog and no failure feedback, because the failure callback only calls super.
     * On code 0 the RspUuid body is sent as what 10008.
     */
    public void uploadUuid(ReqUuid bean) {
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();

        MD5 md5 = new MD5();
        // The text to sign is built first and hashed further down; it is still the constant
        // followed by the JSON, as everywhere else.
        String sec = "API_SECRET_PLACEHOLDER" + gson.toJson(bean).toString();
        finalHttp.addHeader("phone", "Android|" + android.os.Build.MODEL);
        finalHttp.addHeader("deviceType", android.os.Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code(sec));
        try {
            // Serialized again from the same ReqUuid bean, so the body matches the signed text.
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.server.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    // Nothing beyond the base handling: a network failure reaches neither the user
                    // nor the handler.
                    super.onFailure(t, errorNo, strMsg);
                }

                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);

                    try {
                        Gson responseGson = new Gson();
                        // Parsed as RspUuid; the known error codes still show toasts even though
                        // no dialog was shown.
                        RspUuid rspUuid = responseGson.fromJson(result.toString(), RspUuid.class);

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

    /**
     * No dialog. A network failure shows a toast, and code 0 sends the RspSharedData body as what
     * 10010.
     */
    public void getShareId(ReqShareData bean) {
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();


        MD5 md5 = new MD5();
        String sec = "API_SECRET_PLACEHOLDER" + gson.toJson(bean).toString();
        finalHttp.addHeader("phone", "Android|" + android.os.Build.MODEL);
        finalHttp.addHeader("deviceType", android.os.Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        // The sec header is the MD5 of the prepared text, constant first and then the ReqShareData
        // JSON.
        finalHttp.addHeader("sec", MD5.GetMD5Code(sec));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");

            finalHttp.post("http://api.server.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    // The only feedback on failure is this toast; the handler gets nothing.
                    ToastUtil.show(mContext, "网络出错！");
                }

                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);

                    try {
                        Gson responseGson = new Gson();
                        // RspSharedData is the reply class; unhandled codes produce nothing.
                        RspSharedData rspSharedData = responseGson.fromJson(result.toString(), RspSharedData.class);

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

    /**
     * Posts a ReqModel bean, the type getExperience also takes, and parses the reply as
     * LoginResponseBean; the body goes out as what 10011.
     */
    public void commitMatch(ReqModel bean) {
        dialogView = new DialogView(mContext);
        dialogView.show();
        dialogView.setMessage("数据加载中....");

        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();


        MD5 md5 = new MD5();
        // The signed text is the constant followed by the ReqModel JSON.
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
                    // The unbraced if guards only the dismiss; the toast after it always runs.
                    if (dialogView.isShowing())
                        dialogView.dismiss();
                    ToastUtil.show(mContext, "网络出错！");
                }

                @Override
                public void onSuccess(Object result) {
                    super.onSuccess(result);

                    // The dialog closes before parsing, so a malformed reply still removes it.
                    if (dialogView.isShowing())
                        dialogView.dismiss();
                    try {
                        Gson responseGson = new Gson();
                        LoginResponseBean rspData = responseGson.fromJson(result.toString(), LoginResponseBean.class);

                        if (rspData.getHeader().getRspCode() == 0) {

                            // what 10011 is shared with getdeletePhoto, so a handler serving both
                            // must know which request it made.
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
        // Deletes a photo; the RspImage body is sent as what 10011, the value commitMatch also
        // uses.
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
        // Signed over the ReqDeletePhoto JSON with the same constant as uploadUuid and the methods
        // around it.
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
                        Gson responseGson = new Gson();
                        // The reply is parsed as RspImage; a null header or invalid JSON ends in
                        // 解析异常.
                        RspImage rspData = responseGson.fromJson(result.toString(), RspImage.class);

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
            // Here the outer catch also closes the dialog, so a request that fails to start does
            // not leave the progress dialog on screen.
            e.printStackTrace();
            if (dialogView.isShowing())
                dialogView.dismiss();
        }
    }


    /**
     * Sends any object as a signed JSON post with no dialog. Only onSuccess is overridden, and it
     * ignores the reply, so nothing reaches the handler or the user on either outcome.
     */
    public void setError(Object bean) {
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();

        MD5 md5 = new MD5();
        // The bean can be of any type; whatever Gson makes of it is signed and sent unchanged.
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
                    // The reply is never parsed, so the server's answer has no effect on the app.
                    super.onSuccess(result);

                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The RspMsg body is sent as what 10012.
     */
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
        // The signature covers the ReqMsg JSON, the same text sent as the body below.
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
                        Gson responseGson = new Gson();
                        // A reply that does not fit RspMsg throws and shows 解析异常.
                        RspMsg rspMsg = responseGson.fromJson(result.toString(), RspMsg.class);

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
            // The outer catch closes the dialog when the request cannot be started.
            if (dialogView.isShowing())
                dialogView.dismiss();
        }
    }


    /**
     * The RspEvaluateInfo body is sent as what 10013.
     */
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
            // The ReqEvaluateInfo JSON is the body and matches the signed text.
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
                        Gson responseGson = new Gson();
                        // Parsed as RspEvaluateInfo; only the four known error codes produce a
                        // toast.
                        RspEvaluateInfo rspInfo = responseGson.fromJson(result.toString(), RspEvaluateInfo.class);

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

            // The dialog is closed here too when building or posting the request throws.
            if (dialogView.isShowing())
                dialogView.dismiss();
        }
    }

    /**
     * Parses the reply with RspEvaluteInfo, a different class from the RspEvaluateInfo used by
     * getEvaluateInfo.
     */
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
        // Signed over the ReqEvaluateCommit JSON with the same constant as getEvaluateInfo.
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
                        Gson responseGson = new Gson();
                        RspEvaluteInfo rspInfo = responseGson.fromJson(result.toString(), RspEvaluteInfo.class);

                        if (rspInfo.getHeader().getRspCode() == 0) {

                            // obj is the ReturnInfo value inside the body rather than the body
                            // itself; if getBody() returns null, this throws and ends in 解析异常.
                            handler.sendMessage(handler.obtainMessage(10014, rspInfo.getBody().getReturnInfo()));

                        } else {
                            // From this method on, every non-zero code shows the message the
                            // server put in the header, so codes beyond 400, 401, 402 and 500 no
                            // longer pass silently.
                            ToastUtil.show(mContext, rspInfo.getHeader().getRspMsg());
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                    }

                }

            });

        } catch (Exception e) {
            e.printStackTrace();

            // A request that fails to start still closes the dialog.
            if (dialogView.isShowing())
                dialogView.dismiss();
        }
    }


/**
     * 查看邀战
     */
    public void getTeamInvite(ReqLookInvite bean){

        // The RspTeamIvite body is sent as what 10015. The signing constant sits in a local
        // variable before it is hashed together with the JSON.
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
        // The MD5 input is the local constant followed by the ReqLookInvite JSON; every method
        // from here to the end signs this way.
        fh.addHeader("sec", md5.GetMD5Code(secKey + gson.toJson(bean).toString()));

        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            // Posts to a host shared by this last group of methods; the other groups use their
            // own.
            fh.post("http://api.teamapp.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object t) {
                    super.onSuccess(t);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }
                    try {
                        Gson gson = new Gson();
                        // The reply is parsed as RspTeamIvite.
                        RspTeamIvite rspBean = gson.fromJson(t.toString(),
                                RspTeamIvite.class);
                        if (rspBean.getHeader().getRspCode()==0){
                            handler.sendMessage(handler.obtainMessage(10015,rspBean.getBody()));
                        }else {
                            // Any non-zero code shows the server's own message text.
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
            // An exception while starting the request prints the trace and closes the dialog.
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
        // Takes a ReqCreateTeam bean, the type createTeam also sends, and returns the
        // RspTeamManager body as what 10016.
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
            // The ReqCreateTeam JSON is sent as the body and matches the signed text.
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
                        Gson gson = new Gson();
                        // RspTeamManager is the reply class; a non-zero code shows the header's
                        // message.
                        RspTeamManager rspBean = gson.fromJson(t.toString(),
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

                    // A network failure closes the dialog and shows a toast.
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
        // The RspTeamAccountManager body is sent as what 10017; addTeamAccountChange and
        // deleteAccountDetail parse the same class.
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
            // The ReqTeamAccountManager JSON is both signed and sent.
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
                        Gson gson = new Gson();
                        // A reply that does not fit RspTeamAccountManager throws and shows 解析异常.
                        RspTeamAccountManager rspBean = gson.fromJson(t.toString(),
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

                    // A network failure shows a toast only.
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
        // Adds an account change. The reply is parsed as RspTeamAccountManager, and its body goes
        // out as what 10018.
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
            // The ReqTeamAccountChange JSON that was signed above is the body.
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
                        Gson gson = new Gson();
                        RspTeamAccountManager rspBean = gson.fromJson(t.toString(),
                                RspTeamAccountManager.class);
                        if (rspBean.getHeader().getRspCode()==0){
                            handler.sendMessage(handler.obtainMessage(10018,rspBean.getBody()));
                        }else {
                            // A non-zero code shows the server's message, and the handler is not
                            // notified.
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
            // A request that cannot be started closes the dialog after printing the trace.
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
        // Uses the same request type as getTeamManagerDetail; the RspTeamAccountManager body is
        // sent as what 10019.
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
            // The body is the signed ReqTeamAccountManager JSON.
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
                        Gson gson = new Gson();
                        RspTeamAccountManager rspBean = gson.fromJson(t.toString(),
                                RspTeamAccountManager.class);
                        if (rspBean.getHeader().getRspCode()==0){
                            // A handler serving getTeamManagerDetail, addTeamAccountChange and
                            // this method receives the same obj type under 10017, 10018 and 10019.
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

                    // A network failure closes the dialog and shows a toast.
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
        // The only method in this last group that also sends empty message 0 on failure: from the
        // error branch, the parse catch and the network failure. The outer catch does not send it.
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
            // The ReqTeamFee JSON is both signed and sent.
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
                        Gson gson = new Gson();
                        RspTeamFee rspBean = gson.fromJson(t.toString(),
                                RspTeamFee.class);
                        if (rspBean.getHeader().getRspCode()==0){
                            // Code 0 sends the RspTeamFee body as what 10020.
                            handler.sendMessage(handler.obtainMessage(10020,rspBean.getBody()));
                        }else {
                            ToastUtil.show(mContext,rspBean.getHeader().getRspMsg());
                            // Message 0 follows the toast, so the caller can end a refresh or
                            // loading state.
                            handler.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, "解析异常！");
                        // A parse failure also ends with message 0.
                        handler.sendEmptyMessage(0);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    if (dialogView.isShowing()) {
                        dialogView.dismiss();
                    }

                    ToastUtil.show(mContext, "网络出错！");
                    // A network failure sends message 0 after its toast.
                    handler.sendEmptyMessage(0);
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
        // Submits an income or expense entry as a ReqTeamIncome. The RspTeamFee reply is sent as
        // what 10021, and unlike getTeamFeeList, failures send no message 0.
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
            // The signed ReqTeamIncome JSON is the body.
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
                        Gson gson = new Gson();
                        RspTeamFee rspBean = gson.fromJson(t.toString(),
                                RspTeamFee.class);
                        if (rspBean.getHeader().getRspCode()==0){
                            handler.sendMessage(handler.obtainMessage(10021,rspBean.getBody()));
                        }else {
                            // A non-zero code shows the server's message; the handler gets
                            // nothing.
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

                    // A network failure closes the dialog and shows a toast.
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
        // Takes the same ReqTeamIncome type as submitTeamFee, but parses RspTeamFeeInfo and
        // answers with what 10022.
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
            // The body is the same ReqTeamIncome JSON the signature covers.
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
                        Gson gson = new Gson();
                        // RspTeamFeeInfo is the reply class; invalid JSON ends in 解析异常.
                        RspTeamFeeInfo rspBean = gson.fromJson(t.toString(),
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

                    // A network failure shows a toast after the dialog closes.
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
        // The RspPoint body is sent as what 10023.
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
            // The ReqPoint JSON is both signed and sent.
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
                        Gson gson = new Gson();
                        // A reply that does not fit RspPoint, or has a null header, ends in 解析异常.
                        RspPoint rspBean = gson.fromJson(t.toString(),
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
                    // A network failure closes the dialog and shows a toast.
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
        // Relies on FinalHelper, so RspNewRank needs an accessible no-argument constructor and a
        // public getHeader whose result has getRspCode. The handler receives the whole bean as
        // what 10000, and a network failure only closes the dialog.
        FinalHelper(bean,RspNewRank.class,10000);
    }
}
