/*
 * Holds the app's shared constants: storage paths built at class load, key names, relative API and
 * H5 page paths, base URLs, result codes and service category ids, plus two helpers that classify
 * a category id. Most members are final, but WY_UPDATE_APK_PATH, BaseURL, CustomH5URL and
 * ServiceH5URL are mutable statics, so any code can reassign them at run time.
 */
package com.garvatia.emcs.cczb.common.net;

import android.os.Environment;

import java.io.File;

public class Common {

    /**
     * A compile-time constant, so Java copies its value into each class that reads it; changing it
     * means rebuilding those classes.
     */
    public static final boolean LOGFLAG = true;
    public static String WY_UPDATE_APK_PATH = "/Xybus/Update/";
    /**
     * Evaluated once when the class loads, from the external storage root. If that root were
     * /storage/emulated/0, the value would be /storage/emulated/0/cczb/ with a trailing separator.
     */
    public static final String BASEURL = Environment.getExternalStorageDirectory() + File.separator + "cczb" + File.separator;
    /**
     * Builds on BASEURL, giving .../cczb/data/ in the example above.
     */
    public static final String DATAPATH = BASEURL + "data" + File.separator; // 数据缓存路径
    /**
     * Key name strings. SessionKey here is "sessionKey", which is a different key from the
     * SessionKey localStorage key that PageLoadWebViewClient writes.
     */
    public static final String CityId = "cityId";
    public static final String UserId = "userId";
    public static final String Username = "userName";
    public static final String CityName = "cityName";
    public static final String CommunityId = "communityId";
    public static final String CommunityName = "communityName";
    public static final String SessionKey = "sessionKey";
    public static final String GetDefaultCity = "api/Common/GetDefaultCity";

    public static final String IMAGE_SIZEL_THUMB = "thumb";
    public static final String IMAGE_SIZE_SMALL = "small";
    public static final String IMAGE_SIZE_ORIGINAL = "original";

    /**
     * ResponseErrorListener treats a resultCode equal to NullCodeSucess as silent; this is the
     * same value, -2, as ResponseErrorListener.EmptyCode.
     */
    public static final int NetCodeSucess = 1;
    public static final int NullCodeSucess = -2;

    public static final String SpFile = "sp_file";
    /**
     * 30 * 1000 gives 30000, which is milliseconds given the 30 s note.
     */
    public static final int TIMEOUT = 30 * 1000;// 超时时间30s
    public static final int ENV = 1;
    /**
     * These are not final. PageLoadWebViewClient parses them again on every page finish and
     * compares only scheme, host and port, so their paths play no part there.
     */
    public static String BaseURL = "http://api.example/";
    public static String CustomH5URL = "http://custom.example/pages/";
    public static String ServiceH5URL = "http://service.example/pages/";
    // 注册
    public static final String GetVerifyCode = "api/Customer/GetVerifyCode";

    /**
     * The Customer and Helper variants of login, registration and password recovery use separate
     * api/ controllers.
     */
    public static final String HelperRecoveryPassword = "api/Helper/RecoveryPassword";//用户 密码找回
    public static final String HelperLoginByPsd = "api/Helper/LoginByPsd";//密码登陆
    public static final String HelperRegister = "api/Helper/HelperRegister";
    public static final String LoginByVC = "api/Customer/LoginByVC";//验证码登陆
    public static final String LoginByPwd = "api/Customer/LoginByPsd";// 密码登陆
    public static final String CustomRegister = "api/Customer/CustomerRegister";//用户注册
    public static final String GetCommunityByCityId = "api/Common/GetCommunityByCityId";
    public static final String GetAllOrderCountByHelpId = "api/HelperOrder/GetAllOrderCountByHelpId";//获取订单数量
    public static final String CustomBanners = "api/Service/GetBannerOrPropagandaPic";
    public static final String CustomCategory = "api/Service/ServiceCategoryList";
    public static final String CustomHelperByCondition = "api/Service/GetHelperByCondition";
    public static final String CustomRecoveryPassword = "api/Customer/RecoveryPassword";//密码找回
    public static final String CustomProjectList = "api/Service/GetServiceProductList";
    public static final String CustomInfomations = "api/Information/GetInformationList";
    public static final String GrabOrder = "api/HelperOrder/GrabOrder";//抢单
    public static final String CustomSignInBean = "api/Customer/AddSignInBean";
    public static final String GetServiceCat1List = "api/Service/GetServiceCat1List";//服务类目
    public static final String GetHelperInfo = "api/Helper/GetHelperInfo";
    public static final String pushRegister = "api/Push/Register";
    public static final String get_tag = "api/Push/GetUserLabel";
    public static final String add_share_result = "api/ShareWeChat/AddWeChatShareResult";
    public static final String GetStayOrderList = "api/HelperOrder/GetStayOrderList";

    // h5通用
    public static final String MemberProtocol = "user/agreement.html";//用户注册协议
    /**
     * Relative H5 page paths with no leading slash, like the API paths.
     */
    public static final String PromotionList = "promotion/promotionList.html";//推广员说明
    public static final String RewardList = "reward/list.html";
    public static final String CustomHelperDetail = "projects/helperDetail.html"; // 服务者明细

    //********h5 用户*****************
    public static final String complete_information = "";//完善信息

    public static final String CustomMyOrder = "order/orderList.html";//个人中心订单 首页
    public static final String UserCenter = "user/userCenter.html";
    /**
     * Same value as per_center_setting; they are separate constants, so changing one leaves the
     * other unchanged.
     */
    public static final String CustomSetting = "user/setting.html";
    /**
     * Same value as helper_feedback.
     */
    public static final String Feedback = "common/feedback.html";//意见反馈
    public static final String CustomNotify = "user/systemNotify.html";
    public static final String CustomNewDetail = "index/newsDetail.html";//资讯详情
    public static final String CouponCenter = "discount/couponCenter.html";//优惠券

    // **********h5 服务者**************************
    public static final String CustiomJiaJiao = "33CE7C3F-BE66-41F1-B6E6-CA3FF54A6ABB";
    /**
     * Category id strings; isRuner and isLaundry compare an id against some of these, ignoring
     * case.
     */
    public static final String CustomFixCategoryId = "E389AB45-6285-453E-B476-B7FC0AD65280";//维修
    public static final String CustomWashCarCategoryId = "BD2E20DD-ACC7-4F7B-8C49-65C6466ECE86";//洗车
    public static final String CustomDecorationCDategoryId = "12B705B6-42FF-4E60-A098-46648044EEAE";//装修
    public static final String projectDetail = "projects/projectDetail.html";
    public static final String CustomJiaZheng = "B24C99C0-4734-40D7-946E-1F241DC23649";


    //代购，帮买类型id
    public static final String ServiceHelpBuy = "11AC7A34-E144-410A-85BA-2B07A2451CB1";

    /**
     * ServiceHelpBuy, ServiceHelpHelp and ServiceHelpSend are the ids that make isRuner return
     * true.
     */
    public static final String ServiceHelpHelp = "D0F4E86D-BD92-4C28-86F9-B1EC04C40E1E";

    public static final String ServiceHelpLaundry = "75AF6198-5F18-4120-96FF-508C91487AA4";//洗衣

    public static final String ServiceHelpSend = "85C87EC3-9DB3-44C4-81EB-2A1083D2D5EE";//送味道

    //代办
    public static final String CustomRuner = "errand/index.html";
    //支付成功
    public static final String PaymentSucess = "payment/finish.html";
    //支付失败
    public static final String PaymentFail = "payment/fail.html";

    public static final String CustomCarWashDetail = "carWash/projectDetail.html";
    public static final String CustomClothesWash = "clothesWash/appoint.html";
    public static final String CustomTutorDetail = "tutor/projectDetail.html";
    public static final String CustomMaintainDetail = "maintain/projectDetail.html";
    /**
     * This path already carries a query string, so any further parameter must be joined with &
     * rather than ?.
     */
    public static final String CustomDecoration = "projects/projectList.html?cate=decoration";
    public static final String CustomhousekeepingDetail = "housekeeping/projectDetail.html";

    /**
     * Version-check API path, placed away from the other API paths.
     */
    public static final String CustomCheckVersion = "api/Common/GetAppVersion";

    public static final String all_order="pending/allorder.html";//全部订单
    public static final String unpaied_order="pending/unpayorder.html";//未付款
    public static final String unservice_order="pending/waitingservice.html";//待服务
    public static final String unreceived_order="pending/waitingorder.html";//待接单
    public static final String saled_order="pending/custservorder.html";//已接单

    public static final String per_center_info="user/userInfo.html";//个人中心--个人信息
    /**
     * A key name rather than a page path, though it sits among the page paths; first_flag and
     * PassWord are the same kind.
     */
    public static final String DefaultAddress = "default_address";
    public static final String per_center_message="user/informationCenter.html";//个人中心--消息中心
    public static final String per_center_setting="user/setting.html";//个人中心--设置
    public static final String help_apply_for="apply/idCard.html";//帮买帮卖帮办申请
    public static final String helper_about_us="about/index.html";//服务者关于我们
    public static final String helper_feedback="common/feedback.html";//服务者反馈
    public static final String recommend_courteous="invite/index.html";//推荐有礼
    public static final String first_flag="is_first";//是否第一次启动
    public static final String withdraw_money="user/cash.html";//提现
    public static final String my_wallet="user/getMoney.html";//我的钱包
    public static final String service_setting = "common/service_setting.html";

    public static final String bind_bank_card="user/bind_bank.html";//绑定银行卡
    public static final String use_help = "user/help.html";

    public static final String PassWord = "passWord";

    //表单提交
    public static final String ServiceNoSubmit = "ServiceNoSubmit";


    /**
     * Matches the id against three ids, ignoring case; ServiceHelpLaundry is not among them. For
     * example, the lower-case form 11ac7a34-e144-410a-85ba-2b07a2451cb1 returns true. The id must
     * be non-null, because equalsIgnoreCase is called on it.
     */
    public static boolean isRuner(String serviceCat1Id){
        if(serviceCat1Id.equalsIgnoreCase(ServiceHelpBuy)||serviceCat1Id.equalsIgnoreCase(ServiceHelpHelp)
                ||serviceCat1Id.equalsIgnoreCase(ServiceHelpSend)){
            return true;
        }
        return false;
    }

    /**
     * Same rule for the laundry id alone; a null id throws NullPointerException.
     */
    public static final boolean isLaundry(String serviceCat1Id){
        return serviceCat1Id.equalsIgnoreCase(ServiceHelpLaundry);
    }



}
