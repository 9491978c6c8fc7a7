/*
 * Holds the string identifiers that name backend operations. FeedBackFragment puts feedBackList
 * into its request header through setServiceName. Most fields are final, but a few in the
 * invitation block are plain static fields.
 */
package com.ixrevik.update.srevice;

public class ServiceName {
    /**
     * 登录注册模块
     */
    public static final String Register = "registeraccount";
    public static final String Login = "login";
    public static final String GetRegCode = "regcode";
    /**
     * Same string as Config.VERIFYREGCODE, so both constants name one identifier.
     */
    public static final String VerifyRegcode = "verifyregcode";
    /**
     * One of the few mixed-case values, along with InsertReadMsgTime and SetMallCount; changing
     * the letter case gives a different string.
     */
    public static final String GetStartImage = "getStartImage";//获取广告启动页
    public static final String GetAccountHistory = "getfinancehistoryinfo";//获取财务记录
    public static final String getOrderStatus = "getorderstatus";//支付状态
    public static final String GetTeamPlayerList = "getteamplayerlist";//获取球队人员列表
    public static final String InsertReadMsgTime = "insertReadMsgTime";//保存读取信息的时间
    public static final String RemindPayTeamFee = "remindpayteamfee";//提醒缴纳球队费用
    public static final String GetUnConfirmMatch = "getuncomfirmmatchlistindex";//获取待确认的结果比赛
    public static final String GetPlayerMatchRankcfg = "getplayermatchrankcfg";//获取球员配置项
    public static final String getPlayerReminderSmsCount = "getplayerremindersmscount";//获取球员提醒剩余短信条数
    public static final String getAdvertImage = "getadvertimage";//获取banner信息
    public static final String SetMallCount = "setMallCount";//记录对应商城图片的点击量
    public static final String getTeamSmsCount = "getteamsmscount";//获取该球队余额
    public static final String getSMSList = "getteamsmsproduct";//获取短信列表
    public static final String smsOrderRecord = "searchhistoryorderinfo";//短信订单的历史
    public static final String getInsuranceProduct = "getinsuranceproduct";//足球保险
    public static final String getInsuranceOrderList = "getinsuranceorderlist";//获取订单列表
    public static final String getInsurancePayUrl = "getinsurancepayurl";//保额支付

    public static final String GetUserHabit = "getuserhabit";//获取用户最后选择的城市习惯和所在球队

    /**
     * 个人中心模块
     */
    public static final String SetIndex = "settingsindex";

    /*
    * 历史比赛
    * */
    public static final String GetHistoryTeamList = "gethistoryteamlist";
    public static final String GetHistoryFieldList = "gethistoryfieldlist";

    /**
     * 首页球队模块
     */
    public static final String HomeIndex = "homeindex231";
    /**
     * Its value shares the homeindex stem with HomeIndex, but the two are distinct strings.
     */
    public static final String GetInviteNumber = "homeindex200";

    /**
     * 球队模块
     */
    public static final String TeamIndex = "teamindex140";
    /**
     * Same value as Config.GETPLAYERLIST.
     */
    public static final String GetPlayerList = "getplayerlistbyteamid";
    public static final String GetTeamPlayerListWithSignUp = "getteamplayerlistwithsignup";
    public static final String GetPlayerPosition = "getplayerposition";
    public static final String AddPlayer = "addunregisterplayer";
    public static final String CreatMatch = "addmatch210";
    public static final String UpdateTeamInfo = "updateteaminfo231";
    public static final String GetInviteInformation = "getinvitationinfo";
    public static final String GetChatUserList = "getchatuserlist";
    public static final String GetChatMessageList = "getchatmessagelist";//获取聊天记录并标为已读
    public static final String SendChatMessage = "sendchatmessage";//发送聊天消息

    /*
    * 看比赛模块
    * */
    public static final String GetCityFieldList = "getcityfieldlist";
    public static final String GetCityTeamList = "getcityteamlist";
    public static final String GetHomeCityTeamList = "gethomecityteamlist";
    public static final String GetCanVideoMatch = "getcanvideomatch";

    public static final String CreatReview = "matchcomment";//创建评论
    public static final String GetReViewList = "getmatchcomment";//获取评论列表
    public static final String DeleteMatchComment = "deletematchcomment";//删除比赛评论
    public static final String GetMatchDetails = "getmatchinfo231";
    public static final String GetInvitationCompetitors = "getinvitationcompetitors";
    public static final String CanNotAppointment = "cannotgoappointment";//拒绝赴约
    public static final String CancelMatch = "cancelmatch210";
    public static final String ConfirmMatchSignup = "confirmmatchsignup160";

    public static final String AddSignInfor = "addsigninfo";//记录签到
    public static final String GetSignInfor = "getsigninfo";//获取自己签到列表

    /**
     * 比赛邀约模块
     */
    public static String AddInvitation = "addmatchinvitation210";
    public static String SupplyInvitation = "supplyinvitationinfo210";//补充邀约信息
    public static final String DeleteMatchWaiYuan = "deletematchwaiyuan";
    public static final String AddMatchInvitationNew = "addmatchinvitationnew";//创建外援比赛邀约
    public static String CancelInvitation = "cancelinvitation";
    public static String RefuseInvitation = "rejectinvitation";
    public static String AcceptInvitation = "acceptinvitation";
    public static final String AddInvitationWaiYuan = "addinvitationwaiyuan";
    public static final String AddMatchVideoApply = "addmatchvideoapply";
    public static final String DeleteMatchTactic = "deletematchtactic";
    public static final String AddShareRecord = "addsharerecord";
    public static final String DeleteInvitation = "deleteinvitation";
    public static final String GetVideoInfo = "getvideoinfo";
    public static final String GetMatchPhotos = "getmatchphotos";
    public static final String UpLoadImages = "upmatchphotos";
    public static final String GetMatchInvitationList = "getmatchinvitationlist";

    public static final String AddPlayerMatchRankcfg = "addplayermatchrankcfg";
    public static final String UpdateFndetail = "updatefndetail";//缴纳球队费用
    public static final String OpenFinance = "openorcloseteamfinance";//开启关闭球队经济
    public static final String VoteMatchMvp = "votematchmvp";
    public static String ConfirmPayedPlayer = "confirmpayedplayer";//确认以缴费的成员
    public static final String GetMyMatch = "getusermatchlistpage";//获取我的比赛
    public static final String GetRecentMatchInfor = "getrecentmatchinfo";
    public static final String UpdateMatch = "updatematch210";//更新比赛

    /*
    * 战术信息
    * */
    public static final String GetTacticDetailForCreate = "gettacticdetailforcreate";//邀约模块选取战术信息

    public static final String SupportTactic = "supporttactic";

    //发布比赛
    public static final String AddPushInfor ="addpushinfo200";//上传友战信息

    // 我的 邀约
    public static final String UpDateMyMatchInvitation = "updatemymatchinvitation";
    public static final String DeleteMyMatchInvitation = "deletemymatchinvitation";

    //删除用户接收的消息列表
    public static final String DeleMessage = "deletemymessage";

    /**
     * 套餐
     */
    public static final String cancelInsuranceOrder = "cancleinsuranceorder";//取消订单
    public static final String createInsuranceOrder = "createinsuranceorder";//创建订单
    /**
     * FeedBackFragment.getList reads this value and sets it as the header service name, so
     * changing it changes what the feedback list screen requests.
     */
    public static final String feedBackList = "getmemberfeedbackinfolist";
    public static final String giveTeamSms = "giveteamsms";
    public static final String cancelSmsOrder = "canclesmsorder";
    public static final String createSmsOrder = "createsmsorder";

}
