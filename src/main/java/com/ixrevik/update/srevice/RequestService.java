/*
 * Wraps a set of server calls, one per public method, each of which posts one request bean as
 * signed JSON and delivers the parsed reply to the caller's Handler. Every method follows the same
 * path. It serializes the bean with Gson and attaches device, version and MD5 signature headers to
 * a fresh FinalHttp client. It then posts the JSON and parses the reply into a response bean whose
 * header carries rspCode. An rspCode of 0 sends the body to the Handler under the caller's
 * requestCode; listed error codes and failures are reported through toasts prefixed by tag, and
 * some methods also send empty Handler messages. The only shared state is the three constructor
 * fields, which are never reassigned.
 */
package com.ixrevik.update.srevice;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.google.gson.Gson;
import com.ixrevik.bean.HomeIndexRequestBean;
import com.ixrevik.bean.ReqTeamFee;
import com.ixrevik.update.bean.CancelOrderRequestBean;
import com.ixrevik.update.bean.CancelOrderResponseBean;
import com.ixrevik.update.bean.FeedBackListRequestBean;
import com.ixrevik.update.bean.FeedBackListResponseBean;
import com.ixrevik.update.bean.GetAdvertImageRequestBean;
import com.ixrevik.update.bean.GetAdvertImageResponseBean;
import com.ixrevik.update.bean.InsuranceBuyRequestBean;
import com.ixrevik.update.bean.InsuranceBuyResponseBean;
import com.ixrevik.update.bean.InsuranceCreateOrderRequestBean;
import com.ixrevik.update.bean.InsuranceCreateOrderResponseBean;
import com.ixrevik.update.bean.InsuranceOrderListRequestBean;
import com.ixrevik.update.bean.InsuranceOrderListResponseBean;
import com.ixrevik.update.bean.InsuranceProductRequestBean;
import com.ixrevik.update.bean.InsuranceProductResponseBean;
import com.ixrevik.update.bean.OrderStatusRequestBean;
import com.ixrevik.update.bean.OrderStatusResponseBean;
import com.ixrevik.update.bean.PayRequestBean;
import com.ixrevik.update.bean.PayResponseBean;
import com.ixrevik.update.bean.PlayerSmsCountRequestBean;
import com.ixrevik.update.bean.PlayerSmsCountResponseBean;
import com.ixrevik.update.bean.SMSProductRequestBean;
import com.ixrevik.update.bean.SMSProductResponseBean;
import com.ixrevik.update.bean.SMSRecordRequestBean;
import com.ixrevik.update.bean.SMSRecordResponseBean;
import com.ixrevik.update.bean.SameCityAllTeamResponseBean;
import com.ixrevik.update.bean.SameCityFrightingResponseBean;
import com.ixrevik.update.bean.SmsGiveRequestBean;
import com.ixrevik.update.bean.SmsGiveResponseBean;
import com.ixrevik.update.bean.TeamPlayerListResponseBean;
import com.ixrevik.update.bean.TeamSMSCountRequestBean;
import com.ixrevik.update.bean.TeamSMSCountResponseBean;
import com.ixrevik.utils.GetAppVersionName;
import com.ixrevik.utils.MD5;
import com.ixrevik.utils.ToastUtil;
import com.ixrevik.utils.ToastUtils;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

import org.apache.http.entity.StringEntity;

/**
 * Instances keep no per-request state, so one instance can issue several calls. Each call builds
 * its own Gson and FinalHttp, and the caller tells replies apart only by the requestCode each
 * message carries.
 */
public class RequestService {

    /**
     * Used for the ver header and as the context of every toast. It stays referenced for as long
     * as any posted callback is still pending.
     */
    private Context mContext;


    /**
     * Receives one Message per successful call, with what set to the caller's requestCode and obj
     * set to the response body. Some methods also send empty messages with what 0 or 1 on failure
     * paths.
     */
    private Handler handler;

    /**
     * Prefix joined directly to each ToastUtil message: tag "Home" plus the network-error text
     * gives "Home网络出错！". The outer request-exception toasts through ToastUtils do not use it.
     */
    private String tag;


    /**
     * Stores the collaborators without checks. A null handler does not fail here: on a successful
     * reply, obtainMessage throws inside the parse try block, so the caller sees the parse-error
     * toast instead of a result.
     */
    public RequestService(Context mContext, Handler handler, String tag) {
        this.mContext = mContext;
        this.handler = handler;
        this.tag = tag;

    }

    /**
     * 获取球队短信数量
     *
     * @param bean
     * @param requestCode
     */
    public void getTeamSMSCount(TeamSMSCountRequestBean bean, final int requestCode) {
        // Every method repeats this setup. A new Gson and a new FinalHttp per call mean headers
        // added here never carry over to another request.
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        // phone is "Android|" followed by the device model, so model X1 gives "Android|X1";
        // deviceType carries the model alone.
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        // The version lookup runs before the try block, so an exception thrown here propagates to
        // the caller instead of being toasted.
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        // sec is the MD5 of a fixed string literal followed by the bean's JSON text. The body
        // below comes from a second toJson call, so the bean must not change between these two
        // calls or the signature stops matching the body.
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            // The entity is built inside the try because the StringEntity constructor can throw
            // for the charset. UTF-8 keeps non-ASCII field values intact in the body.
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            // Every method posts to this same URL with the same header names, so only the JSON
            // body tells the server which operation is meant. The reply is handled in the callback
            // below.
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        // Parses the raw reply text. A null reply, malformed JSON, a JSON null or
                        // a missing header all throw here or on the next line, and the catch turns
                        // that into the parse-error toast.
                        TeamSMSCountResponseBean bean = gson.fromJson(o.toString(), TeamSMSCountResponseBean.class);
                        // Only rspCode 0 reaches the Handler, with what = requestCode and obj =
                        // whatever getBody returns. The caller's handleMessage must cast obj to
                        // that body type.
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        // Catches both parse failures and any exception thrown by the Handler call
                        // on the success branch. Either way the user sees tag plus the parse-error
                        // text.
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                // Transport failure: errorNo and strMsg are not used, and the only visible effect
                // is tag plus the network-error text.
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            // Reached only when building or posting the entity throws. The toast goes through
            // ToastUtils.showShort with no tag prefix.
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }

    /**
     * 获取球员短信数量
     *
     * @param bean
     * @param requestCode
     */
    public void getPlayerSMSCount(PlayerSmsCountRequestBean bean, final int requestCode) {
        // Same signed-post flow as getTeamSMSCount; only the request bean type and the response
        // class used for parsing differ.
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        // The signature is tied to this bean's JSON alone, so each request needs its own sec value
        // and none can be reused from another call.
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        // The reply is parsed as PlayerSmsCountResponseBean. A reply shaped for
                        // another endpoint either fails here or yields a header without the
                        // expected rspCode.
                        PlayerSmsCountResponseBean bean = gson.fromJson(o.toString(), PlayerSmsCountResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            // On rspCode 0 the handler gets requestCode with the body; failures
                            // send the handler nothing, so a caller waiting on a result must not
                            // rely on receiving a message.
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                // Network failure shows only a toast; the handler is not notified.
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }

    /**
     * 获取短信列表
     *
     * @param bean
     * @param requestCode
     */
    public void getSMSList(SMSProductRequestBean bean, final int requestCode) {
        // Identical pipeline, carrying an SMSProductRequestBean. The requestCode parameter is
        // final because the anonymous callback captures it.
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        // Parsed into SMSProductResponseBean. The outer gson is not reused here; a
                        // fresh instance parses the reply.
                        SMSProductResponseBean bean = gson.fromJson(o.toString(), SMSProductResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            // Worked case: rspCode 0 with requestCode 3 delivers a Message with
                            // what 3 and obj set to the body. rspCode 500 instead toasts tag plus
                            // the server-error text.
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }


    /**
     * 支付短信订单
     *
     * @param bean
     * @param requestCode
     */
    public void paySms(PayRequestBean bean, final int requestCode) {
        // Same flow for a PayRequestBean. The payment reply reaches the handler only when rspCode
        // is 0, so callers cannot observe a failed payment through the handler.
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        // Parsed as PayResponseBean. Its header must deserialize to an object, or
                        // getHeader() returns null and the catch reports a parse error.
                        PayResponseBean bean = gson.fromJson(o.toString(), PayResponseBean.class);
                        // On success the handler receives whatever PayResponseBean.getBody returns
                        // under requestCode, and nothing else is sent.
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                // A transport failure here is toasted only. It gives no indication of whether the
                // server processed the request.
                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }

    /**
     * 获取交易状态
     *
     * @param bean
     * @param requestCode
     */
    public void getOrderStatus(OrderStatusRequestBean bean, final int requestCode) {
        // Same signed-post flow, carrying an OrderStatusRequestBean.
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        // Parsed as OrderStatusResponseBean. Each rspCode comparison below calls
                        // getHeader() again, so the header object must be non-null for the whole
                        // chain.
                        OrderStatusResponseBean bean = gson.fromJson(o.toString(), OrderStatusResponseBean.class);
                        // Success delivers the body under requestCode. Error codes 400, 500, 401
                        // and 402 each produce a different toast but no handler message.
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }


    /**
     * 获取短信记录
     *
     * @param bean
     * @param requestCode
     */
    public void getSmsRecord(SMSRecordRequestBean bean, final int requestCode) {
        // Same flow, except that every failure path toasts first and then sends an empty message
        // with what 0. This lets the caller clear loading state even when no result comes back.
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        SMSRecordResponseBean bean = gson.fromJson(o.toString(), SMSRecordResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, tag + "请求非法！");
                            // The empty message for code 400 has what 0 and no obj. A caller must
                            // pick a requestCode other than 0, or it cannot tell this from a
                            // success.
                            handler.sendEmptyMessage(0);
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                            handler.sendEmptyMessage(0);
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                            handler.sendEmptyMessage(0);
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                            handler.sendEmptyMessage(0);
                        }
                    } catch (Exception e) {
                        // Parse failure also sends what 0. The exception may have come from the
                        // success branch after a message was already sent, in which case the
                        // handler receives both.
                        ToastUtil.show(mContext, tag + "解析异常！");
                        handler.sendEmptyMessage(0);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, tag + "网络出错！");
                    // Network failure is signalled to the handler the same way as a server error
                    // code.
                    handler.sendEmptyMessage(0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
            // Even an exception while building the request reaches the handler as what 0. Only an
            // unlisted non-zero rspCode leaves the handler without any message.
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 获取广告图片
     *
     * @param bean
     * @param requestCode
     */
    public void getAdvertImage(GetAdvertImageRequestBean bean, final int requestCode) {
        // Same flow with what-0 empty messages on failure. Unlike getSmsRecord, the message is
        // sent before the toast on every failure path.
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        GetAdvertImageResponseBean bean = gson.fromJson(o.toString(), GetAdvertImageResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            // Sending first means the handler's message is already queued when the
                            // toast is issued. The queue behaviour is the same as in getSmsRecord.
                            handler.sendEmptyMessage(0);
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            handler.sendEmptyMessage(0);
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            handler.sendEmptyMessage(0);
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            handler.sendEmptyMessage(0);
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        // Parse failures also yield what 0. As with the other methods, an unlisted
                        // rspCode such as 403 sends nothing.
                        handler.sendEmptyMessage(0);
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    // Network failure sends what 0 and then toasts; errorNo and strMsg are not
                    // used.
                    handler.sendEmptyMessage(0);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A request-building exception also sends what 0, so the caller's failure handling
            // covers every path except unlisted codes.
            handler.sendEmptyMessage(0);
            ToastUtils.showShort(mContext, "请求异常");
        }
    }

    /**
     * 获取反馈列表
     *
     * @param bean
     * @param requestCode
     */
    public void getFeedBackList(FeedBackListRequestBean bean, final int requestCode) {
        // Standard flow for a FeedBackListRequestBean. Failures only toast; the handler hears
        // about success alone.
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        // Parsed as FeedBackListResponseBean.
                        FeedBackListResponseBean bean = gson.fromJson(o.toString(), FeedBackListResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            // The body is passed through as-is, so an empty list from the server
                            // arrives as a normal success message.
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }

    /**
     * 取消购买短信的订单
     *
     * @param bean
     * @param requestCode
     */
    public void cancelSmsOrder(CancelOrderRequestBean bean, final int requestCode) {
        // Standard flow carrying a CancelOrderRequestBean. cancelInsuranceOrder uses the same
        // request and response types, so only the bean's contents separate the two cancellations.
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        // Parsed as CancelOrderResponseBean; success sends its body under
                        // requestCode.
                        CancelOrderResponseBean bean = gson.fromJson(o.toString(), CancelOrderResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }

    /**
     * 获取保险产品列表
     *
     * @param bean
     * @param requestCode
     */

    public void getInsuranceProduct(InsuranceProductRequestBean bean, final int requestCode) {
        // Standard flow for an InsuranceProductRequestBean, with failures reported only by toast.
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        // Parsed as InsuranceProductResponseBean. The dispatch on rspCode below is
                        // the same as in the other methods.
                        InsuranceProductResponseBean bean = gson.fromJson(o.toString(), InsuranceProductResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }

    /**
     * 创建保险订单
     *
     * @param bean
     * @param requestCode
     */
    public void createInsuranceOrder(InsuranceCreateOrderRequestBean bean, final int requestCode) {
        // Standard flow, except that parse failures, network failures and request-building
        // failures also send an empty message with what 0.
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        InsuranceCreateOrderResponseBean bean = gson.fromJson(o.toString(), InsuranceCreateOrderResponseBean.class);
                        // Success sends requestCode with the body. The error-code branches below
                        // send no handler message, only a toast.
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            // For codes 400, 500, 401 and 402 the handler gets nothing. A caller
                            // waiting on what 0 sees it only for the exception and network paths.
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        // Parse failure sends what 0 before the toast. Callers should use a
                        // requestCode other than 0 to keep success distinct.
                        handler.sendEmptyMessage(0);
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    // Network failure sends what 0, then toasts.
                    handler.sendEmptyMessage(0);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A request-building exception also sends what 0 before the ToastUtils toast.
            handler.sendEmptyMessage(0);
            ToastUtils.showShort(mContext, "请求异常");
        }
    }


    /**
     * 购买保险
     *
     * @param bean
     * @param requestCode
     */
    public void getInsurancePayUrl(InsuranceBuyRequestBean bean, final int requestCode) {
        // Standard flow for an InsuranceBuyRequestBean. Whatever the reply carries reaches the
        // handler only on rspCode 0.
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        // Parsed as InsuranceBuyResponseBean.
                        InsuranceBuyResponseBean bean = gson.fromJson(o.toString(), InsuranceBuyResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            // The body goes to the handler unchanged. Failures are toasted only,
                            // and no message is sent for them.
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }


    /**
     * 取消保险订单
     *
     * @param bean
     * @param requestCode
     */
    public void cancelInsuranceOrder(CancelOrderRequestBean bean, final int requestCode) {
        // Same request and response types as cancelSmsOrder, posted to the same URL with the same
        // headers.
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        // Parsed as CancelOrderResponseBean; success sends its body under
                        // requestCode.
                        CancelOrderResponseBean bean = gson.fromJson(o.toString(), CancelOrderResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        // Here the parse-failure toast is the fixed text "cancelInsuranceOrder！"
                        // without the tag prefix, unlike every other method.
                        ToastUtil.show(mContext, "cancelInsuranceOrder！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }

    /**
     * 获取保险订单列表
     *
     * @param bean
     * @param requestCode
     */

    public void getInsuranceOrderList(InsuranceOrderListRequestBean bean, final int requestCode) {
        // Standard flow for an InsuranceOrderListRequestBean; failures are toasted only.
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        // Parsed as InsuranceOrderListResponseBean. The dispatch below follows the
                        // usual 0, 400, 500, 401, 402 order.
                        InsuranceOrderListResponseBean bean = gson.fromJson(o.toString(), InsuranceOrderListResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }

    /**
     * Posts a signed SmsGiveRequestBean and, on rspCode 0, sends the SmsGiveResponseBean body to
     * the handler under requestCode. Failures are toasted only.
     */
    public void giveTeamSms(SmsGiveRequestBean bean, final int requestCode) {
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        // Parsed as SmsGiveResponseBean. Any exception, including one from the
                        // handler call, ends in the parse-error toast.
                        SmsGiveResponseBean bean = gson.fromJson(o.toString(), SmsGiveResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }

    /**
     * Posts a signed HomeIndexRequestBean and parses the reply as TeamPlayerListResponseBean. The
     * request bean type differs from this service's update beans, but the signing and headers are
     * identical.
     */
    public void getPlayerList(HomeIndexRequestBean bean, final int requestCode) {
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        // On rspCode 0 the player-list body is sent under requestCode; other
                        // outcomes only toast.
                        TeamPlayerListResponseBean bean = gson.fromJson(o.toString(), TeamPlayerListResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }

    /**
     * Posts a signed ReqTeamFee and parses the reply as SameCityAllTeamResponseBean. Listed error
     * codes and network failure also send an empty message with what 1.
     */
    public void getSameCityAllTeam(ReqTeamFee bean, final int requestCode) {
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        SameCityAllTeamResponseBean bean = gson.fromJson(o.toString(), SameCityAllTeamResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            // what 1 is sent before each error toast. A caller using requestCode 1
                            // for this call could not tell failure from success.
                            handler.sendEmptyMessage(1);
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            handler.sendEmptyMessage(1);
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            handler.sendEmptyMessage(1);
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            handler.sendEmptyMessage(1);
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        // A parse failure shows only a toast. Unlike the error-code and network
                        // paths, the handler gets no what-1 message here.
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    // Network failure sends what 1 and then toasts.
                    handler.sendEmptyMessage(1);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            // A request-building exception sends no what-1 message, only the ToastUtils toast.
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }

    /**
     * Same ReqTeamFee request and what-1 failure signalling as getSameCityAllTeam; the reply is
     * parsed as SameCityFrightingResponseBean.
     */
    public void getSameCityFrighting(ReqTeamFee bean, final int requestCode) {
        Gson gson = new Gson();
        FinalHttp finalHttp = new FinalHttp();
        new MD5();
        finalHttp.addHeader("phone", "Android" + "|" + Build.MODEL);
        finalHttp.addHeader("deviceType", Build.MODEL);
        finalHttp.addHeader("ver", GetAppVersionName.getVersion(mContext));
        finalHttp.addHeader("sec", MD5.GetMD5Code("YOUR_API_SECRET" + gson.toJson(bean).toString()));
        try {
            StringEntity entity = new StringEntity(gson.toJson(bean), "UTF-8");
            entity.setContentType("application/json");
            finalHttp.post("http://api.example/", entity, "application/json", new AjaxCallBack() {
                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);

                    try {
                        Gson gson = new Gson();
                        // Parsed as SameCityFrightingResponseBean; rspCode 0 delivers its body
                        // under requestCode.
                        SameCityFrightingResponseBean bean = gson.fromJson(o.toString(), SameCityFrightingResponseBean.class);
                        if (bean.getHeader().getRspCode() == 0) {
                            handler.sendMessage(handler.obtainMessage(requestCode, bean.getBody()));
                        } else if (bean.getHeader().getRspCode() == 400) {
                            // Codes 400, 500, 401 and 402 each send what 1 before their toast.
                            // Code 403, for example, sends nothing.
                            handler.sendEmptyMessage(1);
                            ToastUtil.show(mContext, tag + "请求非法！");
                        } else if (bean.getHeader().getRspCode() == 500) {
                            handler.sendEmptyMessage(1);
                            ToastUtil.show(mContext, tag + "服务器异常！");
                        } else if (bean.getHeader().getRspCode() == 401) {
                            handler.sendEmptyMessage(1);
                            ToastUtil.show(mContext, tag + "请求参数错误！");
                        } else if (bean.getHeader().getRspCode() == 402) {
                            handler.sendEmptyMessage(1);
                            ToastUtil.show(mContext, tag + "未找到请求参数！");
                        }
                    } catch (Exception e) {
                        // A parse failure is toasted only, so a caller waiting for what 1 gets no
                        // message on this path.
                        ToastUtil.show(mContext, tag + "解析异常！");
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg) {
                    super.onFailure(t, errorNo, strMsg);
                    // Network failure sends what 1, then toasts tag plus the network-error text.
                    handler.sendEmptyMessage(1);
                    ToastUtil.show(mContext, tag + "网络出错！");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mContext, "请求异常");
        }
    }

}
