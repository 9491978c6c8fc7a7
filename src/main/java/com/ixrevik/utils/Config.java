/*
 * Collects request identifier strings together with the web addresses for share pages, an HTML5
 * base and the app logo. Every field is public static final with a constant initializer, so each
 * is a compile-time constant that javac inlines into the classes that reference it. Editing a
 * value therefore takes effect in those classes only after they are recompiled.
 */
package com.ixrevik.utils;

public class Config {

    public static final String PHONESHARE = "createInvitation";//生成邀请码
    public static final String UPLOADUUID = "createPublicInvitation";//创建公共邀约
    public static final String INVITETEAM = "getInviteInfo";
    public static final String EXPERIENCE = "createtestenvironment";//创建体验用球队
    /**
     * Same string as ServiceName.VerifyRegcode.
     */
    public static final String VERIFYREGCODE = "verifyregcode";//验证验证码
    public static final String GETEVALUATE = "getmatchcommentinfo231";//获取对应添加的评价信息
    public static final String COMMITEVALUATE = "votematchmvp200";//添加对应的评价信息
    public static final String CREATEMATCHTACTISINFO = "getmatchtacticdetailforcreate";//赛前战术提交时所需的数据列表
    public static final String GETMATCHLIST = "getmatchlistpaging140";//比赛列表
    public static final String CONFIRMMATCH = "confirmmatchresult130";//比赛确认
    public static final String COMMITTEAMFEE = "addfnteamfee";//提交球队费用纪录
    public static final String GETTEAMFEEDEAILINFO = "getteamfndetail";//获取球队费用详细记录信息
    public static final String DELETETEAMACCOUNT = "deletefinancerecord";//删除球队账目信息
    public static final String GETTEAMHISTORY = "getaccounthistory";//获取球队财务账户变更详情
    public static final String Html5Address = "http://web-host.example/";
    public static final String SHARED_HEADER = "http://web-host.example/share/";
    /**
     * Built by concatenation from SHARED_HEADER, which is still a constant expression, so it
     * follows any change to SHARED_HEADER. VIDEO_SHARE_URL repeats that prefix as its own literal
     * and would not follow such a change.
     */
    public static final String SHARE_MATCH_URL = SHARED_HEADER + "sharematch/";
    public static final String VIDEO_SHARE_URL = "http://web-host.example/share/MatchPlay/";
    public static final String FOREIGN_SHARE_URL = "http://web-host.example/wechat/MatchForeignPlayers/";

    //应用logo
    public static final String APPLOGO = "http://cdn-host.example/default/logo_icon1.png";

    public static final String DELETETEAMACCOUNTDETAIL = "deletefnchange";//删除球队账目消息记录详情
    public static final String GETTEAMCHANGEDATAIL = "getfnteamchangedetail";//获取球队财务消息记录详情
    public static final String UPDATATEAMACCOUNT = "updateteamaccount";//更改球队账目信息
    public static final String GETPUSERINFO = "getpersonalinfo";//取个人信息

    public static final String GETTEAMMANAGERINFO = "getfinancemaininfo";//获取管理详情
    public static final String GETTEAMMANAGERDETAIL = "getfinancehistorydetail";//获取管理记录详情

    /*首页模块*/
    public static final String GETMYTEAMYUEZHANLIST = "getmymatchinvitationlist";//获取我的邀约列表
    /**
     * Shares the teamindex stem with ServiceName.TeamIndex but has a different suffix, so the two
     * are distinct identifiers.
     */
    public static final String GETNEWTEAMINFO = "teamindex231";
    public static final String GETRECEIVEMATCHINVITE = "getreceivedmatchinvitation";

    /*赛程模块*/
    public static final String GETASSIST = "getplayerassistrank220";//获取助攻榜
    public static final String GETSCORE = "getplayerscorerank220";//获取射手榜
    public static final String GETATTENDANCE = "getplayermatchrank220";//获取出勤榜记录

    public static final String GERPLAYERASSISTRANK = "getplayerassistrank140";// 获得个人赛事助攻榜
    /**
     * Differs from GETPLAYERSCOREANK only by the missing get prefix, and GETMATCHRANK differs from
     * GETPLAYERMATCHRANK the same way.
     */
    public static final String GETSCORESRANK = "playerscorerank140"; //获得个人赛事射手榜
    public static final String GETASSISTRANK = "playerassistrank140"; //获得个人赛事助攻榜
    public static final String GETMATCHRANK = "playermatchrank140"; //获得个人赛事出勤榜
    public static final String GETPLAYERSCOREANK = "getplayerscorerank140"; //点球王评选
    public static final String GETPLAYERMATCHRANK = "getplayermatchrank140"; //MVP评选

    public static final String REMOVETEAMPLAYER = "removeteamplayer";// 删除球员

    /*商城*/
    public static final String GETPOINTHISTORY = "getAccountChangeListByPage";//获取积分记录
    public static final String GETCONVERTLIST = "mallindex220";//获取兑换列表
    public static final String GETMALLDATAIL = "malldetail";//商品详情页
    public static final String EXCHANGEMALL = "exchangemall";//兑换商品
    public static final String EXCHANGEHISTORY = "exchangelist";//兑换记录
    public static final String GETADDRESS = "getUserAddress";//获取收货地址
    public static final String SETAPCOUNT = "setTapCount";//记录点击量
    /**
     * Same value as ServiceName.GetPlayerList.
     */
    public static final String GETPLAYERLIST = "getplayerlistbyteamid";//获取球队人员列表
    public static final String GETMSGLIST = "getmsglist210";//消息列表
    /**
     * Differs from UPLOADPLAYERINFO only by its numeric suffix; the two are separate identifiers.
     */
    public static final String UPLOADPLAYERINFOWITHNEWPHONE = "updatepersonalinfo150";//上传个人信息
    public static final String UPLOADPLAYERINFO = "updatepersonalinfo";// 上传个人信息
    public static final String UPDATAPLAYERPWD = "modifypassword";// 修改密码
    public static final String GETPLAYERINFOLIST = "getteamuserdatalist";//获取球队人员列表
    public static final String CREATETEAM = "addteam130"; //创建战队
    public static final String TEAMACCOUNTOUTCOME = "addfinancechange";//提交支出或收入
    public static final String CREATEMYTACTICS = "createmytactic";//创建我的战术
    public static final String GETMYTACTICS = "getmytacticlist";//获取自定义战术列表
    public static final String GETMATACTICSDETAIL = "getmytacticdetail";//获取我的自定义赛前战术详情
    public static final String NEWCREATETACTICS = "creatematchtactic";//创建自定义阵型/球员拖动
    public static final String UPDATETACTICS = "updatemytactic";//修改自定义信息列表
    public static final String GETMYTACTICELIST = "getmytactics";//获取自定义信息列表
    public static final String DELETEMYTACTICS = "deletemytactic";//删除自定义战术
    public static final String UPLOADIMAGE = "uploadpic";//上传图片
    public static final String DELETEPHOTO = "delmatchphotos";//删除相册照片
    public static final String GETTEAMDETAILINFO = "getteamdetailinfo";
    public static final String GETTEAMLIST = "getteamlist";    //获得可加入战队
    public static final String GETTEANMFINANCE = "getteamfinancedetail";
    public static final String GETTEAMINFO = "getteaminfo140";// 获取战队信息
    public static final String GETTEAMDATA = "getteamdata";// 获取战队专门的数据
    public static final String GETTEAMFEEINFO = "getfnteamfeeforupdate"; //获取球队费用信息
    public static final String DISBANDTEAM = "dismissteam"; //解散战队
    public static final String UPDATETEAMFEE = "updatefnteamfee"; //编辑费用
    public static final String GETUPDATAAPP = "versioninfo";// 获取APP是否要升级
    public static final String GETISSHOWLIVING = "canshowlivemenu";// 获取是否显示直播菜单
    public static final String GETCURRENTCOTYLIVINGLIST = "getcurrentcityvideo";
    public static final String MATCHINFO = "generatereport140";
    public static final String GETYEARINFO = "getteamdataconfig";//配置获取年份
    public static final String GETLIVEINFO = "getliveinfo";//直播数据
    public static final String GETALLVIDEOINFO = "getallvideo";//所有视频
    public static final String GETFNTYPE = "getfntypelist"; //获取费用类型列表
    public static final String ADDFEEDBACK = "addfeedback150"; //提交反馈信息

}
