/*
 * Builds the request URL or form parameters for each app feature and sends them asynchronously
 * through OkHttpUtils, then reports the reply text and an integer result code to a caller-supplied
 * callback. Most public static methods store their callback in the shared static mCallback and
 * then call get, getWithCheck, post or postWithOutCheck, which copy mCallback into a local when
 * they build the request, so the callback must be stored first. A reply is delivered with the
 * method's own dataType number, a transport failure with 404 and, in the checking senders, a reply
 * whose JSON code is not "000" with 405. Multi-image upload is the exception: uploadImgs and
 * fileUpload are instance methods that collect results in one ImgBean and count finished replies
 * in the instance field pos.
 */
package com.jalvevex.hongxin.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.interfaces.GetBeanCallBack;
import com.jalvevex.hongxin.activity.interfaces.GetResultCallBack;
import com.jalvevex.hongxin.activity.interfaces.GetStringCallBack;
import com.jalvevex.hongxin.bean.CartCalcBean;
import com.jalvevex.hongxin.bean.ContactInfo;
import com.jalvevex.hongxin.bean.CountBean;
import com.jalvevex.hongxin.bean.ImageBeanForOrder;
import com.jalvevex.hongxin.bean.ImgBean;
import com.jalvevex.hongxin.bean.LableBean;
import com.jalvevex.hongxin.bean.StyleBean;
import com.jalvevex.hongxin.util.CommonUtils;
import com.jalvevex.hongxin.util.FileUtils;
import com.jalvevex.hongxin.util.ImageUtils;
import com.jalvevex.hongxin.util.LogsUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppClient {
    public static final String TAG = "ChatAppClient";
    /**
     * Callback slot shared by every screen because it is public and static. Each API method
     * overwrites it and the send helpers read it once while building the request, so a request
     * already in flight keeps the callback it started with, and a later call only affects later
     * requests.
     */
    public static GetResultCallBack mCallback;

    /**
     * Root of most endpoints below, read once from the JVM system property hongxin.base_url when
     * the class is initialised, with a built-in default that ends in a slash. Every constant
     * concatenates it during class initialisation, so setting the property after AppClient is
     * first used changes none of the URLs.
     */
    public static final String BASE_URL = System.getProperty("hongxin.base_url", "http://203.0.113.10/HongChatApp/");

    /**
     * Absolute template outside BASE_URL with two %s slots, filled in order as id and then uid;
     * the os value is fixed inside the template.
     */
    public static final String API_GET_DELICIOUS_FOOD_DETAIL = "http://dev.cp.example/api/caipu/Module_data?id=%s&uid=%s&os=android";

    /**
     * Constants ending in "?" serve either as POST targets, where the parameters travel in the
     * form body, or as GET addresses with nothing appended. Several names share one path, as this
     * one does with API_GET_SHOP_GOODS_CATEGORY_ALL_LIST; the fields each caller sends decide the
     * result.
     */
    public static final String API_GET_FRUIT_CATEGORIES = BASE_URL + "category/list?";

    /**
     * Holds no % characters, so getGoodsGroupingAPI can pass it through String.format with no
     * arguments and get it back unchanged.
     */
    public static final String API_GET_GOODS_GROUPING_LIST = BASE_URL + "shop/homeShow";

    //查看是否可以购买
    public static final String API_GETI_IS_CAN_BUY = BASE_URL + "cart/canBuy?lt-id=%s&lt-token=%s&goods_id=%s&provice=%s&city=%s";

    //可点击推荐商品列表
    public static final String API_GET_GUESS_LIKE_LIST = BASE_URL + "goods/list?";

    //插入购物车
    public static final String API_POST_ADD_TO_CARSHOP = BASE_URL + "cart/add?";

    /**
     * Same path as API_GET_GUESS_LIKE_LIST and API_GET_GOODS_LIST_FROM_CATEGORY_LIST; the form
     * fields each caller posts (title, category_id, guess_you_like) select which listing comes
     * back.
     */
    public static final String API_POST_GOODS_SEARCH_INFO = BASE_URL + "goods/list?";

    //商品详情列表
    public static final String API_GET_GOODS_DETAIL = BASE_URL + "goods/detail?goods_id=%s";

    //商品列表
    public static final String API_GET_GOODS_LIST_FROM_CATEGORY_LIST = BASE_URL + "goods/list?";

    /**
     * Same template as API_GET_GOODS_DETAIL, with one %s slot for goods_id; getGoodsListDetailInfo
     * uses this name and reports 235.
     */
    public static final String API_GET_GOODS_LIST_DETAIL = BASE_URL + "goods/detail?goods_id=%s";

    //最新商品列表
    public static final String API_GET_NEW_GOODS_LIST = BASE_URL + "goods/newGoods?pageNo=%s&pageSize=%s";

    //获取商品属性信息
    public static final String API_GET_GOOD_ATTR_INFO = BASE_URL + "goods/speces?lt-id=%s&lt-token=%s&goods_id=%s";

    //修改商品属性获取库存
    public static final String API_POST_ATTR_GET_RESTNUM = BASE_URL + "goods/num?";

    //发布商品
    public static final String API_POST_GOODS_RELEASE = BASE_URL + "onlineShop/addGoods?";

    public static final String API_POST_SHOP_PICTURE_INFO = BASE_URL + "aliYunOss/upload?";

    /**
     * Two %s slots, lt-id then lt-token. getUserInfo and getUserBaseInfo both use it and differ
     * only in the dataType they report (219 and 224).
     */
    public static final String API_GET_USER_BASE_INFO = BASE_URL + "user/personInfo?lt-id=%s&lt-token=%s";

    public static final String API_GET_LINE_DETAIL_INFO = BASE_URL + "lineShop/shopDetail?lt-id=%s&lt-token=%s&id=%s";

    //收藏中店铺列表详情
    public static final String API_GET_MINE_SHOP_COLLECTION_INFO = BASE_URL + "favourites/favouriteShopList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

    //获取快递消息进程
    public static final String API_GET_LOGISTICS_INFORMATION_INFO = BASE_URL + "logisticsInfo/weishopInfo?";

    //获取服务中心地址信息
    public static final String API_GET_DISTRIBUTION_CENTER_BEFORE = BASE_URL + "order/getDistributionCenter?pageNo=%s&pageSize=%s";

    /**
     * Posted by postDistributionInfo with name, DNI and mobile fields next to the session pair.
     */
    public static final String API_POST_DISTRIBUTION = BASE_URL + "user/distributionApply?";

    /**
     * Same path as API_POST_SHOP_REFUND_STATUS; postReturnRefundStatus posts here and may add a
     * money field.
     */
    public static final String API_POST_SHOP_RETURN_REFUND = BASE_URL + "onlineShop/agreeRefund?";

    //商家订单申请退款同意
    public static final String API_POST_SHOP_REFUND_STATUS = BASE_URL + "onlineShop/agreeRefund?";

    //商家订单申请退款拒绝
    public static final String API_POST_SHOP_DENY_REFUND_STATUS = BASE_URL + "onlineShop/refuseRefund?";

    //修改商品状态
    public static final String API_POST_GOODS_EDIT_STATUS = BASE_URL + "onlineShop/editGoods?";

    //查询商品持有数量。
    public static final String API_GET_GOODS_KIND_NUM = BASE_URL + "goods/count?lt-id=%s&lt-token=%s&shop_id=%s";

    //提交物流信息
    public static final String API_POST_ORDER_DELIVER_INFO = BASE_URL + "onlineShop/deliver?";

    //设置全局运费
    public static final String API_POST_SHOP_DELIVERY_MONEY = BASE_URL + "onlineShop/setFreight?";

    //获取店铺详情
    public static final String API_POST_SHOP_INFO = BASE_URL + "user/getImages?";

    /**
     * Posted by postSumReward with only the session pair lt-id and lt-token, reported as 221.
     */
    public static final String API_POST_SUMREWARD_INFO = BASE_URL + "spread/getSumRewards?";

    /**
     * Target of postModShopApplyApi, which sends contact, location and shop-front image fields.
     */
    public static final String API_POST_MOD_SHOP_INFO = BASE_URL + "lineShop/editInfo?";

    //我的推荐
    public static final String API_POST_MYRECOMMENDDETAIL_INFO = BASE_URL + "spreadAwards/memberList?";

    //我的奖励
    public static final String API_POST_MYREWARDDETAIL_INFO = BASE_URL + "spread/getRewards?";

    public static final String API_POST_OPEN_SHOP_APPLY_INFO = BASE_URL + "lineShop/applyLineShop?";

    /**
     * One %s slot for shop_id; getKefuPhone fills it and reports 288.
     */
    public static final String API_GET_KEFU_PHONE_NUMBER = BASE_URL + "user/getMobileNumber?shop_id=%s";

    public static final String API_GET_LABEL_LIST = BASE_URL + "labelAndBrand/labelList?category_id=%s";

    /**
     * Has no query string; getServiceAPI formats it without arguments, so the request goes to this
     * address exactly as written.
     */
    public static final String API_GET_SERVICE = BASE_URL + "user/getService";

    /**
     * Posted by postShopIndexGoodsInfo with the session pair and order_id only.
     */
    public static final String API_POST_REVERT_VOUCHER = BASE_URL + "cleanReserve/alipayFailed?";


    //Link地址
    public static final String API_POST_MY_LINK_NORMAL = BASE_URL + "user/getLink?";

    /**
     * Posted by postUpdateVersionInfo with version_code and a target fixed to CUSTOMER.
     */
    public static final String UPDATA_VERSION_INFO = BASE_URL + "system/upgrade?";

    public static final String API_GET_CASH_BACK_INTRODUCTION = BASE_URL + "activity/cashBackNotice?";

    public static final String API_GET_CASH_BACK_RELUS = BASE_URL + "activity/cashBackRule?";

    /**
     * Three %s slots filled as goods_id, pageNo, size; getGoodsSales reorders its own arguments to
     * match this order.
     */
    public static final String API_GET_GOODS_SALES = BASE_URL + "goods/sales?goods_id=%s&pageNo=%s&size=%s";

    //获取商品评价的详情
    public static final String API_GET_GOODS_REVIEW = BASE_URL + "orderReview/list?goods_id=%s&pageNo=%s&size=%s";

    //保存聊天用户列表接口
    public static final String API_POST_CHACT_FRIENDS_INFO =  BASE_URL + "user/getMailFriend?";

    /**
     * Read by getLineShopCategoriesInfo for every level other than 2, reported as 235.
     */
    public static final String API_GET_BUSIBNESS_CATEGORIES = BASE_URL + "lineShop/categoryList?";

    public static final String API_GET_LINE_CATEGORY_ALL_LIST = BASE_URL + "lineShop/shopList?";

    //商铺首页获取分类列表
    public static final String API_GET_SHOP_GOODS_CATEGORY_ALL_LIST = BASE_URL + "category/list?";

    /**
     * Fetched by plain GET with nothing appended when getLineGoodsCategoryList is given an empty
     * category_id.
     */
    public static final String API_GET_GOODS_CATEGORY_ALL_LIST = BASE_URL + "category/queryFirstClass?";

    //获取二级分类商品
    public static final String API_GET_INDEX_GOODS_CATEGORY_LIST = BASE_URL + "category/querySecondClass?super_id=%s";

    public static final String API_GET_INDEX_SHOP_GOODS_CATEGORY_LIST = BASE_URL + "shop/getShopCategoryList?";

    //获取购物车信息列表
    public static final String API_GET_SHOPCAR_LIST = BASE_URL + "cart/list?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s";

    //删除购物车信息
    public static final String API_POST_DEL_SHOP_CART = BASE_URL + "cart/delete?";

    //更新购物车中商品数量
    public static final String API_POST_UPDATE_GOODS_NUM = BASE_URL + "cart/updateGoodsNum?";

    //生成订单
    public static final String API_POST_CREATE_ORDER = BASE_URL + "cart/createOrder?";

    //提交购物车时计算价格
    public static final String API_POST_SHOP_CART_CALC = BASE_URL + "cart/checkMoney?";

    /**
     * The shop_ids slot takes one string prepared by the caller; getFreightPriceInfo passes its
     * counts argument there unchanged.
     */
    public static final String API_GET_FREIGHT_PRICE_INFO = BASE_URL + "freight/search?lt-id=%s&lt-token=%s&shop_ids=%s";

    //保存商店信息中的图片
    public static final String API_POST_EDIT_BANNER = BASE_URL + "onlineShop/editBanner?";

    public static final String API_GET_APPLY_SHOP = BASE_URL + "user/serviceSignUp?";

    /**
     * Edit counterpart of API_GET_APPLY_SHOP; getApplyShopInfo posts here when its edit argument
     * is "edit" and to the sign-up endpoint otherwise.
     */
    public static final String API_GET_EDIT_SHOP_INFO = BASE_URL + "user/editImages?";

    //商户商品主类
    public static final String API_GET_BUSINESS_SHOP_GOODS_CATEGORY_ALL_LIST = BASE_URL + "onlineShop/getShopCategory?";

    /**
     * Used by getMyShopGoodsCategoryList when the requested level is 3, reported as 232.
     */
    public static final String API_GET_SHOP_GOODS_CATEGORY_THIRD_LIST = BASE_URL + "category/queryThirdClass?";

    /**
     * Two %s slots: mobile, then vercode_type. getPhoneCode takes the type from its caller, while
     * getPhoneCodeFindPwd fixes it to GTE_BACK_PWD.
     */
    public static final String API_GET_PHONE_CODE = BASE_URL + "vercode/getCode?mobile=%s&vercode_type=%s";

    //根据手机号，验证码登录
    public static final String API_POST_LOGIN_BY_CODE_INFO = BASE_URL + "user/login?";

    //根据密码，快速登录
    public static final String API_POST_LOGIN_BY_PASSWORD_INFO = BASE_URL + "user/login?";

    //找回登录密码
    public static final String API_POST_FIND_PWD_INFO = BASE_URL + "user/forgetPwd?";

    /**
     * Chosen by postForgetPwd for every type other than the exact string PWD.
     */
    public static final String API_POST_FIND_PAY_PWD_INFO = BASE_URL + "user/forgetPayPwd?";

    public static final String API_POST_USER_REGISTER_INFO = BASE_URL + "user/signUp?";

    //退出登录
    public static final String API_POST_LOGOUT_INFO = BASE_URL + "user/logout?";

    //获取订单列表
    public static final String API_POST_ORDER = BASE_URL + "order/list?";

    public static final String API_GET_LINE_CATEGORY_GOODS_LIST = BASE_URL + "lineShop/shopList?";

    /**
     * Same path as API_GET_LINE_CATEGORY_ALL_LIST and API_GET_LINE_CATEGORY_GOODS_LIST;
     * getLineGoodsList posts location and paging here.
     */
    public static final String API_GET_LINE_GUESS_LIKE_LIST = BASE_URL + "lineShop/shopList?";

     /**
      * Posted by postUserSetModifyPayPwd, whose type field is 1 when no SMS code is given and 2
      * when one is.
      */
     public static final String API_POST_SET_MODIFY_PAY_PWD_INFO = BASE_URL + "user/editPayPassword?";

    //商店商品分类类别
    public static final String API_GET_SHOP_CSATEGORY_GOODS_LIST = BASE_URL + "shop/getShopGoodsList?";

    //获取省份列表
    public static final String API_GET_PROVINCE_LIST = BASE_URL + "shop/getProvinceList?";

    /**
     * Posted by setDefaultAddress with address_id and the session pair, reported as 210.
     */
    public static final String API_GET_ADDRESS_DEFAULT_URL = BASE_URL + "address/setDefault?";

    //获取可以申请的状态
    public static final String API_POST_IS_REFUND_APPLY = BASE_URL + "refund/applyIsOk?";

    public static final String API_POST_IS_CAN_DRAWBACK = BASE_URL + "crowdRefund/applyIsOk?";

    public static final String API_POST_DRAWBACK = BASE_URL + "crowdRefund/apply?";

    //获取申请退货详情
    public static final String API_GET_ORDER_DETAIL_INFO_REFUND = BASE_URL + "manageOrder/refundDetail?lt-id=%s&lt-token=%s&order_id=%s";

    /**
     * Posted by postRefundApplyPass with logistics company, tracking number and refund money.
     */
    public static final String API_POST_REFUND_APPLY_PASS = BASE_URL + "refund/applyPass?";

    /**
     * Four %s slots: lt-id, lt-token, no and size. getAddressList puts its page number into no;
     * int arguments are formatted by %s as plain decimals.
     */
    public static final String API_GET_ADDRESS_URL = BASE_URL + "address/list?lt-id=%s&lt-token=%s&no=%s&size=%s";

    //获取优惠券
    public static final String API_GET_MY_VOUCHER_INFO = BASE_URL + "voucher/list?lt-id=%s&lt-token=%s&no=%s&size=%s";

    //修改手机号
    public static final String API_POST_CHANGE_PHONE_BY_CODE = BASE_URL + "user/editMobile?";

    //修改手机号验证码
    public static final String API_POST_CHANGE_PHONE_VALIDATE_CODE = BASE_URL + "user/checkMobile?";

    public static final String API_POST_MODIFY_PWD_INFO = BASE_URL + "user/updatePassword?";

    public static final String API_POST_USER_MODIFY_LOGIN_PWD = BASE_URL + "user/editPwd?";

    public static final String API_POST_USER_MODIFY_PAY_PWD = BASE_URL + "user/editPayPwd?";

    public static final String API_POST_GENDER_INFO = BASE_URL + "user/updateGender?";

    //轮播图片
    public static final String API_GET_BANNER_LIST = BASE_URL + "user/imgs?";

    /**
     * One %s slot for the banner id; getBannerDetail reports 201.
     */
    public static final String API_GET_BANNER_DETAIL = BASE_URL + "user/getImgDetail?id=%s";

    //修改用户头像
    public static final String API_POST_AVATAR_INFO = BASE_URL + "user/updateIcon?";

    //修改生日
    public static final String API_POST_BIRTH_INFO = BASE_URL + "user/updateBirthday?";

    //获取未完成的订单列表
    public static final String API_GET_UNCOMPLETED_ORDER = BASE_URL + "cleanReserve/ordersForUser?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s";

    /**
     * The template of API_GET_UNCOMPLETED_ORDER plus a fixed status=FINISHED, so the two
     * order-list calls differ only in this filter and in their dataType (214 and 215).
     */
    public static final String API_GET_COMPLETED_ORDER = BASE_URL + "cleanReserve/ordersForUser?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s&status=FINISHED";

    //商品余量。
    public static final String API_GET_GOODS_REST_NUMBER = BASE_URL + "goods/getRestNum?lt-id=%s&lt-token=%s&goods_ids=%s";

    //取消订单
    public static final String API_POST_CANCEL_ORDER = BASE_URL + "cleanReserve/cancel?";

    public static final String API_POST_ADD_FRIEND_CIRCLE = BASE_URL + "moments/create?";

    /**
     * Shared by getBookingTime and getCurrentTime, which send the same request and are told apart
     * only by dataType 212 and 213.
     */
    public static final String API_GET_BOOKING_TIME = BASE_URL + "cleanReserve/rsvTime?";

    public static final String API_GET_OFFLINE_PAY_TIME = BASE_URL + "offlinePay/getPayInfo?";

    //分享链接地址h5页面跳转
    public static final String API_GET_H5_URL = BASE_URL + "user/share_url?";

    //支付宝支付之前获取信息
    public static final String API_GET_ALIPAY_PAY_PARMS = BASE_URL + "payParams/getOrderByAliPayParams?lt-id=%s&lt-token=%s&order_id=%s";

    public static final String API_GET_ALIPAY_RECHARGE_PARMS = BASE_URL + "payParams/getRechargeByAliPayParams?lt-id=%s&lt-token=%s&order_id=%s";

    //获取订单详细信息
    public static final String API_GET_ORDER_DETAIL_INFO = BASE_URL + "order/detail?lt-id=%s&lt-token=%s&order_id=%s";

    /**
     * Four %s slots in the order lt-id, lt-token, express_company, express_code, filled
     * positionally by getLogisProgressInfo.
     */
    public static final String API_GET_ORDER_LOGIS_PROGRESS = BASE_URL + "logisticsInfo/info?lt-id=%s&lt-token=%s&express_company=%s&express_code=%s";

    //获取订单物流信息
    public static final String API_GET_ORDER_LOGIS_INFO = BASE_URL + "manageOrder/logistics?lt-id=%s&lt-token=%s&order_id=%s";

    //获取订单评价信息
    public static final String API_GET_ORDER_REVIEW_INFO = BASE_URL + "manageOrder/review?lt-id=%s&lt-token=%s&order_id=%s";

    /**
     * Fallback target in getBillList when its selector matches none of the named bills.
     */
    public static final String API_GET_I_INTEGRAL_LIST = BASE_URL + "bill/pointsBillList?";

    //获取我的积分列表
    public static final String API_POST_POINTS_RECORD_INFO = BASE_URL + "user/iPointsRecordList?";

    //抵用券
    public static final String API_GET_VOUCHERCARDS_INFO = BASE_URL + "user/vouchercards?lt-id=%s&lt-token=%s";

    public static final String API_GET_VOUCHERCARDS_BEFORE = BASE_URL + "user/nextChargeCode?lt-id=%s&lt-token=%s";

    //充值充值账户
    public static final String API_POST_RECHARGE_INFO = BASE_URL + "user/charge?";

    /**
     * Chosen by postPayAfterInfo when a pay amount is given; an empty amount uses
     * API_POST_PAY_AFTER_DELIVERY instead.
     */
    public static final String API_POST_PAY_AFTER_INFO = BASE_URL + "pay/restmoney?";

    public static final String API_POST_RECOMMEND_AWARDS_INFO = BASE_URL + "spreadAwards/list?";

    //获取我的优惠
    public static final String API_GET_USER_VOUCHER_COUNT_INFO = BASE_URL + "voucher/count?lt-id=%s&lt-token=%s";

    //获取微信openID
    public static final String API_GET_WEIXIN_OPENID = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";

    //获取个人信息
    public static final String API_GET_USER_INFO = BASE_URL + "user/info?lt-id=%s&lt-token=%s";

    /**
     * Three %s slots: lt-id, lt-token, order_id; getWxRechargeParms fills them and reports 305.
     */
    public static final String API_GET_WX_RECHARGE_PARMS = BASE_URL + "wXPayParams/getCodeForRechargePay?lt-id=%s&lt-token=%s&order_id=%s";

    //微信支付
    public static final String API_GET_WX_PAY_PARMS = BASE_URL + "wXPayParams/getCodeForOrderPay?lt-id=%s&lt-token=%s&pay_code=%s&total_money=%s";

    //银联支付
    public static final String API_GET_UNION_PAY_URL = "http://101.231.204.84:8091/sim/getacptn";

    //我的账户余额流水
    public static final String API_GET_BALANCE_HISTORY_URL = BASE_URL + "user/moneyrecords?lt-id=%s&lt-token=%s&no=%s&size=%s";

    //我的团队
    public static final String API_GET_TEAM_PERSONS_LIST = BASE_URL + "spreadAwards/list?";

    public static final String API_GET_RELUS = BASE_URL + "activity/sharePageTip?";

    /**
     * getBillList selects this list with balanceBill, the next one with pointBill and
     * API_GET_APPLY_BILL_LIST with applyBill.
     */
    public static final String API_GET_BILL_LIST = BASE_URL + "userMoneyRecord/list?";

    /**
     * Same path as API_GET_TEAM_PERSONS_LIST and API_POST_RECOMMEND_AWARDS_INFO; each caller sends
     * its own paging or level fields.
     */
    public static final String API_GET_RECHARGE_BILL_LIST = BASE_URL + "spreadAwards/list?";

    public static final String API_GET_APPLY_BILL_LIST = BASE_URL + "spreadAwards/applyList?";

    /**
     * Fetched through getWithCheck, so its replies reach the callback as 289 whatever their code.
     */
    public static final String API_GET_BONUS_DETAIL_LIST = BASE_URL + "user/backDetail?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

    //奖励提现
    public static final String API_POST_WITHDRAW = BASE_URL + "spreadAwards/apply?";

    public static final String API_POST_WITHDRAW_YUE = BASE_URL + "spreadAwards/withdraw?";

    /**
     * Shared by postUserDistribution and postNewsAdd, which post different field sets to the same
     * path.
     */
    public static final String API_POST_ADD_NEWS = BASE_URL + "user/distribution?";

    public static final String API_POST_WITHDRAW_STATUS = BASE_URL + "payAccount/result?";

    public static final String API_GET_CROWDFUNDING_DETAIL = BASE_URL + "crowdFunding/info?";

    public static final String API_GET_CROWDFUNDING_ORDER_DETAIL = BASE_URL + "crowdFunding/detail?lt-id=%s&lt-token=%s&order_id=%s";

    //获取众筹信息
    public static final String API_GET_CROWDFUNDIG = BASE_URL + "crowdFunding/orders?crowd_funding_id=%s&pageNo=%s&size=%s";

    //获取众筹信息
    public static final String API_GET_CROWDFUNDIG_NUMBER = BASE_URL + "crowdFunding/summary?crowd_funding_id=%s";

    //众筹支付
    public static final String API_POST_ORDER_CROWDFUNDING = BASE_URL + "crowdFunding/support?";

    public static final String API_POST_ORDER_CROWDFUNDING_EVA = BASE_URL + "crowdFunding/review?";

    //申请开店账户
    public static final String API_POST_APPLY_ONLINE_ACCOUNTS = BASE_URL + "pay/restMoneyForApplyOnlineShop?";

    //我的订单
    public static final String API_GET_ORDER_CROWDFUNDING_URL = BASE_URL + "crowdFunding/personal_orders?lt-id=%s&lt-token=%s&no=%s&size=%s";

    /**
     * Posted through postWithOutCheck by pstRechargeLimitApi with only the session pair, reported
     * as 299.
     */
    public static final String API_POST_RECHARGE_LIMIT = BASE_URL + "autoRechargeOil/overMobileAndOil?";

    //获取众筹流水
    public static final String API_GET_CROWDFUNDING_BILL_LIST = BASE_URL + "user/crowdMoneyRecords?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

    /**
     * Five %s slots; the last one receives recordType, after lt-id, lt-token, pageNo and size.
     */
    public static final String API_GE_TRANSFER_BILL_LIST = BASE_URL + "user/transferedUserList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s&recordType=%s";

    /**
     * Fetched by plain GET with no parameters by pstRechargeOilCheck.
     */
    public static final String API_POST_RECHARGE_OLIL_CHECK = BASE_URL + "autoRechargeOil/oilList?";

    /**
     * One of three bill templates picked by the type label in getRechargeMobileBillList; all three
     * share the slot order lt-id, lt-token, pageNo, size.
     */
    public static final String API_GET_RECHARGE_MOBILE_BILL_LIST = BASE_URL + "autoRechargeMobileMoney/orderList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

    public static final String API_GET_RECHARGE_FLOW_BILL_LIST = BASE_URL + "autoRechargeFlow/orderList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

    public static final String API_GET_RECHARGE_OIL_BILL_LIST = BASE_URL + "autoRechargeOil/orderList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

    /**
     * Posted by postNowBuyOrderId with one goods line, reported as 291.
     */
    public static final String API_POST_IMMEDIATE_BUT_GET_ORDERID = BASE_URL + "cart/buyNow?";

    public static final String API_POST_ORDER_IMMEDIATE_ADD = BASE_URL + "order/add?";

    /**
     * Posted by postAnotherOneOrder to reorder an existing order_id, reported as 243.
     */
    public static final String API_POST_ORDER_ANOTHER_ONE = BASE_URL + "order/anotherOne?";

    //取消订单
    public static final String API_POST_ORDER_CANCEL = BASE_URL + "order/cancel?lt-id=%s&lt-token=%s&order_id=%s";

    //确认收货
    public static final String API_POST_ORDER_ONFIRM = BASE_URL + "order/finish?lt-id=%s&lt-token=%s&order_id=%s";

    //删除订单
    public static final String API_POST_ORDER_DELETE = BASE_URL + "order/delete?lt-id=%s&lt-token=%s&order_id=%s";

    public static final String API_GET_CROWD_FUNDING_INTRODUCTION = BASE_URL + "crowdFunding/intro?";

    /**
     * One %s slot for category_id; getGoodsBannerFromCategory reports 234, the same number as
     * getGoodsGroupingAPI.
     */
    public static final String API_GET_GOODS_BANNER_LIST = BASE_URL + "goods/firstCategoryList?category_id=%s";

    //领取订单
    public static final String API_POST_ORDER_RECEIVE = BASE_URL + "taskHall/receiveNow?lt-id=%s&lt-token=%s&goods_id=%s";

    //获取实名认证说明。
    public static final String API_GET_CERTIFICATION_INTRODUCTION = BASE_URL + "realnameAuth/declare?";

    //判断是否被收藏过
    public static final String API_POST_IS_MY_FAVOURITES = BASE_URL + "favourites/isfavourite?";

    //判断是否被收藏过
    public static final String API_POST_IS_MY_FAVOURITES_SHOP = BASE_URL + "favourites/isfavouriteShop?";

    //添加我的收藏
    public static final String API_POST_ADD_FAVOURITES = BASE_URL + "favourites/favouriteGoods?";

    //添加我的收藏店铺
    public static final String API_POST_ADD_SHOP_FAVOURITES = BASE_URL + "favourites/favouriteShop?";

    //删除我的收藏
    public static final String API_POST_DEL_COLLECT = BASE_URL + "favourites/notFavouriteGoods?";

    //删除我的店铺收藏
    public static final String API_POST_DEL_SHOP_COLLECT = BASE_URL + "favourites/notFavouriteShop?";

    /**
     * Two %s slots, pageNo then size; getCompanyInfo fills them with ints.
     */
    public static final String API_GET_COMPANY_INFO = BASE_URL + "shop/msgList?pageNo=%s&size=%s";

    public static final String API_GET_COMPANY_INFO_DETAIL = BASE_URL + "shopNotice/detail?id=%s";

    //获取身份认证状态
    public static final String API_POST_CERTIFICATION_STATUS = BASE_URL + "realnameAuth/result?";

    //保存用户昵称
    public static final String API_POST_NICK_NAME_INFO = BASE_URL + "user/updateNickname?";

    //保存用户地址
    public static final String API_POST_ADD_ADDRESS = BASE_URL + "address/add?";

    /**
     * Chosen by postModifyAddressInfo when an address id is present; without one it posts to
     * API_POST_ADD_ADDRESS.
     */
    public static final String API_POST_MODIFY_ADDRESS = BASE_URL + "address/edit?";

    public static final String API_POST_DEL_ADDRESS = BASE_URL + "address/delete?";

    public static final String API_POST_AFTER_SALES_APPLY = BASE_URL + "afterSales/apply?";

    //获取售后列表
    public static final String API_GET_AFTER_SALES_LIST = BASE_URL + "afterSales/list?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

    /**
     * Posted by postRefundApplyInfo; the images field is added only when non-empty.
     */
    public static final String API_POST_REFUND_APPLY = BASE_URL + "order/refund?";

    //获取退款流程状态
    public static final String API_POST_REFUND_APPLY_STATUS = BASE_URL + "refund/result?lt-id=%s&lt-token=%s&order_id=%s";

    public static final String API_POST_REFUND_APPLY_SURE = BASE_URL + "refund/sure?lt-id=%s&lt-token=%s&order_id=%s";

    /**
     * Four %s slots: lt-id, lt-token, pageNo, size.
     */
    public static final String API_GET_REFUND_LIST = BASE_URL + "order/refundList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

    //取消申请
    public static final String API_POST_REFUND_APPLY_REPEAL = BASE_URL + "refund/cancel?lt-id=%s&lt-token=%s&order_id=%s";

    //申请商品退货退款状态。
    public static final String API_POST_REFUND_OF_GOODS_APPLY_STATUS = BASE_URL + "refund/result?lt-id=%s&lt-token=%s&order_id=%s";

    /**
     * Posted by getShopDetailInfo with shop_id alone, without the session pair.
     */
    public static final String API_GET_SHOP_DETAIL_INFO = BASE_URL + "shop/getShopInfo?";

    /**
     * Posted by postGoodModifyInfo with the old_speces and new_spec JSON arrays.
     */
    public static final String API_POST_GOODS_MODIFY = BASE_URL + "onlineShop/editGoods?";

    public static final String API_GET_SHOP_ORDER_LIST = BASE_URL + "onlineShop/orderList?";

    public static final String API_GET_MINE_COLLECTION_INFO = BASE_URL + "favourites/favouriteGoodsList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

    /**
     * Chosen in postMyFavourites by the type browseHistory; every type other than SHOP and
     * browseHistory reads API_GET_MINE_COLLECTION_INFO.
     */
    public static final String API_GET_MINE_HISTORY_BROW_INFO = BASE_URL + "user/browseHistoryList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

    //设置运费
    public static final String API_POST_SERVICE_FREIGHT_INFO = BASE_URL + "onlineShop/setFreight?";

    /**
     * Posted by postModifyUserBaseInfo for its phone-number operation.
     */
    public static final String API_POST_SERVICE_MOBILE_INFO = BASE_URL + "onlineShop/setMobile?";

    public static final String API_POST_APPLY_ONLINE_SHOP_CODE = BASE_URL + "onlineShop/applyOnlineShop?";

    public static final String API_POST_ORDER_CHECK_GOODS_INFO = BASE_URL + "onlineShop/checkGoods?";

    public static final String API_GET_CITYS_LIST = BASE_URL + "common/citys?";

    /**
     * One %s slot for the province id, filled by getCitysListFromProvince.
     */
    public static final String API_GET_CITYS_LIST_FROM_PROVINCE = BASE_URL + "shop/getCityList?id=%s";

    /**
     * Reverse-geocoding template with one %s slot; getBaiduCity fills it with longitude and
     * latitude joined by a comma.
     */
    public static final String API_GET_CITY_BY_BMAPI = "http://api.map.baidu.com/geocoder/v2/?ak=YOUR_BAIDU_AK&location=%s&output=json&pois=1&mcode=YOUR_BAIDU_MCODE";

    public static final String API_GET_WASH_CLOTHES_TITLE = BASE_URL + "cleanPrice/getTitle?type=%s";

    //洗衣分类
    public static final String API_GET_CLOTHES_LIST_INFO = BASE_URL + "cleanPrice/list?categoryId=%s&city=%s";

    //用户反馈信息
    public static final String API_POST_SUGGEST_INFO = BASE_URL + "user/feedback?";

    //进行实名认证反馈。
    public static final String API_POST_CERTIFICATION = BASE_URL + "feedback/add?";

    //获取投诉反馈信息
    public static final String API_POST_COMPLAINT_INFO = BASE_URL + "user/complaint?";

    //获取系统公告
    public static final String API_GET_NOTICE_LIST = BASE_URL + "notice/list?pageNo=%s&pageSize=%s";

    /**
     * postRechargeMobileAccount picks this endpoint or one of the next three (data, fuel card,
     * member level) by its label argument, or API_POST_APPLY_ONLINE_ACCOUNTS for the online-shop
     * label.
     */
    public static final String API_POST_RECHARGE_MOBILE_ACCOUNTS = BASE_URL + "pay/restMoneyForMoblieRecharge?";

    public static final String API_POST_RECHARGE_FLOW_ACCOUNTS = BASE_URL + "pay/restMoneyForFlowRecharge?";

    public static final String API_POST_RECHARGE_OIL_ACCOUNTS = BASE_URL + "pay/restMoneyForOilRecharge?";

    public static final String API_POST_USER_LEVEL_ACCOUNTS = BASE_URL + "pay/restMoneyForUserLevel?";

    //充值代码
    public static final String API_POST_PAY_BEFORE_RECHARGE_INFO = BASE_URL + "user/getRechargeCode?";

    //支付之前的信息
    public static final String API_POST_PAY_BEFORE_INFO = BASE_URL + "cleanReserve/cleanRsvPay?";

    public static final String API_POST_WITHDRAW_INFO = BASE_URL + "cleanReserve/withdraw?";

    /**
     * Posted by getShopGoodsList with paging, status and category filters, reported as 238.
     */
    public static final String API_GET_SHOP_GOODS_LIST = BASE_URL + "onlineShop/goodsList?";

    //RMB转账
    public static final String API_POST_TRANSFERACCOUNTS = BASE_URL + "pay/transferForRestMoney?";

    //获取转换码。
    public static final String API_POST_TRANSFER_CODE = BASE_URL + "pay/getTransferCode?";

    //会员升级账号
    public static final String API_POST_UPGRADE_MEMBER_CODE = BASE_URL + "userLevel/getLevelCode?";

    public static final String API_GET_CONSIGNEE_INFO_SUCESS = BASE_URL + "refund/getAddress?lt-id=%s&lt-token=%s&order_id=%s";

    /**
     * One %s slot for snsid.
     */
    public static final String API_GET_LOGIN_INFO = BASE_URL + "/user/sns?snsid=%s";

    /**
     * Lock and unlock share the order_id slot; getOrderLock and getOrderUnlocking report 276 and
     * 277.
     */
    public static final String API_GET_ORDER_LOCK = BASE_URL + "order/lock?order_id=%s";

    public static final String API_GET_ORDER_UNLOCKING = BASE_URL + "order/unlock?order_id=%s";

    /**
     * One %s slot for the goods id; getShopGoodsDetail takes session values but formats only
     * goods_id into it.
     */
    public static final String API_GET_SHOP_GOODS_DETAIL = BASE_URL + "onlineShop/goodsDetail?id=%s";

    /**
     * Five %s slots ending with status, filled by getShopRefundOrderList.
     */
    public static final String API_GET_SHOP_REFUND_LIST = BASE_URL + "onlineShop/refundList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s&status=%s";

    /**
     * Posted by postLinePayAfterInfo with payer, account, bank and image fields.
     */
    public static final String API_POST_INTEGRAL_PAY_AFTER_INFO = BASE_URL + "offlinePay/transferAccounts?";

    public static final String API_POST_MODIFY_ORDER_LOGIS = BASE_URL + "manageOrder/editLogistics?";

    public static final String API_POST_ORDER_EVALUATION = BASE_URL + "orderReview/review?";

    public static final String API_POST_PAY_AFTER_DELIVERY = BASE_URL + "pay/cashOnDelivery?";

    public static final String API_POST_PAY_PWD = BASE_URL + "user/checkPayPassword?";

    /**
     * Target of fileUpload for every image of a multi-image batch.
     */
    public static final String API_POST_PICTURE_INFO = BASE_URL + "upload/shop_upload?";

    /**
     * Posted through postWithOutCheck by pstRechargeFlowCheck.
     */
    public static final String API_POST_RECHARGE_FLOW_CHECK = BASE_URL + "autoRechargeFlow/checkMobile?";

    public static final String API_POST_RECHARGE_FLOW_CODE = BASE_URL + "autoRechargeFlow/createOrder?";

    public static final String API_POST_RECHARGE_MOBILE_CODE = BASE_URL + "autoRechargeMobileMoney/createOrder?";

    public static final String API_POST_RECHARGE_OIL_CODE = BASE_URL + "autoRechargeOil/createOrder?";

    public static final String API_POST_REPORT = BASE_URL + "friend/userReport?";

    public static final String API_POST_RESERVER_INFO = BASE_URL + "cleanReserve/reserve?";

    public static final String API_POST_SETTLEMENT = BASE_URL + "user/recharge?";

    public static final String API_POST_SUGGSEST = BASE_URL + "user/addRealInfo?";

    /**
     * Posted by postAliPayBack with the pay code under the key code.
     */
    public static final String API_POST_TRANSFER_BACK_SUCESS = BASE_URL + "pay/transferForAliPayBack?";

    public static final String API_POST_VOUCHERCARDS_AFTER = BASE_URL + "payAccount/charge?";

    public static final String API_POST_VOUCHERCARDS_BEFORE = BASE_URL + "user/charge?";

    /**
     * This and the two introduction constants below are fetched by GET with no parameters, and all
     * three report 203.
     */
    public static final String COMMOM_PROBLEM_INFO = BASE_URL + "user/commonProblem?";

    public static final String INTRODUCE_FUNCTION_BANK_PAY = BASE_URL + "user/getIntro?";

    public static final String INTRODUCE_FUNCTION_INFO = BASE_URL + "user/activityIntro?";

    /**
     * Returns a fresh AppClient on each call, so the upload counter pos belongs to that instance;
     * a whole multi-image batch has to go through one instance, as uploadImgs does by calling
     * fileUpload on itself.
     */
    public static AppClient getInstance() {
        return new AppClient();
    }

    /**
     * The callback is stored before the GET because get() copies mCallback when it builds the
     * request; swapping the two steps would hand the reply to whichever callback was stored
     * before.
     */
    public static void getKefuPhone(String shop_id, GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_GET_KEFU_PHONE_NUMBER,shop_id);
        // dataType 288 is also reported by getAlipayPayParms and getVoucherCountInfo, so a
        // callback that handles 288 must know which of these requests it made.
        AppClient.get(url, 288);
    }

    public static void getSystemNews(String refreshType, String lat, String lng, String cityId, int pageNo, int pageSize, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo",pageNo+"");
        params.put("pageSize",pageSize+"");
        params.put("city_id","1");
        params.put("guess_you_like","y");
    }

    public static void getAlipayRechargeParms(String lt_id,String lt_token,String order_id, GetResultCallBack callBack){

        mCallback = callBack;
        // The three slots are filled positionally as lt-id, lt-token and order_id; the reply comes
        // back as 289.
        String url = String.format(API_GET_ALIPAY_RECHARGE_PARMS, lt_id, lt_token, order_id);
        AppClient.get(url, 289);

    }

    public static void getAlipayPayParms(String lt_id,String lt_token,String order_id, GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_GET_ALIPAY_PAY_PARMS, lt_id, lt_token, order_id);
        AppClient.get(url, 288);

    }

    public static void getWxPayParms(String lt_id,String lt_token,String pay_code,String total_money, GetResultCallBack callBack){

        mCallback = callBack;
        // pay_code and total_money are placed into the query text exactly as given; String.format
        // performs no URL encoding.
        String url = String.format(API_GET_WX_PAY_PARMS, lt_id, lt_token, pay_code, total_money);
        AppClient.get(url, 304);

    }

    public static void getWxRechargeParms(String lt_id,String lt_token,String order_id, GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_GET_WX_RECHARGE_PARMS, lt_id, lt_token, order_id);
        // Reports 305, which keeps recharge parameters apart from the order-payment parameters
        // that getWxPayParms reports as 304.
        AppClient.get(url, 305);

    }

    public static void getTeamPersonsList(String lt_id, String lt_token, String level, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // level is forwarded unchanged to the shared spreadAwards list path; the checked POST
        // reports 290.
        params.put("level",level);
        AppClient.post(API_GET_TEAM_PERSONS_LIST, params, 290);
    }

    //修改用户信息
    public static void postModifyUserBaseInfo(String lt_id, String lt_token, String value, String operation, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        // operation picks both the field name and the endpoint, and every branch reports 222; an
        // operation matching none of the five labels posts nothing.
        if ("nickName".equals(operation)) {
            params.put("name",value);
            AppClient.post(API_POST_NICK_NAME_INFO, params, 222);
        } else if ("gender".equals(operation)) {
            params.put("gender",value);
            AppClient.post(API_POST_GENDER_INFO, params, 222);
        } else if ("修改所在地区".equals(operation)) {
            // The area label 修改所在地区 (change region) sends value under address to
            // API_POST_GENDER_INFO.
            params.put("address",value);
            AppClient.post(API_POST_GENDER_INFO, params, 222);
        } else if ("修改手机号".equals(operation)) {
            // The phone-number label 修改手机号 sends value under mobile to the shop mobile endpoint.
            params.put("mobile",value);
            AppClient.post(API_POST_SERVICE_MOBILE_INFO, params, 222);
        } else if ("birthday".equals(operation)){
            params.put("birthday",value);
            AppClient.post(API_POST_BIRTH_INFO, params, 222);
        }
    }

    //修改手机号
    public static void postChangePhoneValidateCode(String lt_id, String lt_token, String mobile, String validate_code, String operation, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("vercode",validate_code);

        // validateCode only checks the SMS code for the session; any other operation adds mobile
        // and posts to the number-change endpoint. Both report 201.
        if ("validateCode".equals(operation)) {
            AppClient.post(API_POST_CHANGE_PHONE_VALIDATE_CODE, params, 201);
        } else {
            params.put("mobile",mobile);
            AppClient.post(API_POST_CHANGE_PHONE_BY_CODE, params, 201);
        }
    }

    public static void getBonusDetailList(String lt_id, String lt_token, int pageNo, int size, GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_GET_BONUS_DETAIL_LIST, lt_id, lt_token, pageNo, size);
        // getWithCheck skips the code check, so this reply reaches the callback as 289 even when
        // its code is not "000"; the callback has to read the JSON itself.
        AppClient.getWithCheck(url, 289);
    }

    //根据手机号获取验证码
    public static void getPhoneCode(String phone_number,String vercode_type, GetResultCallBack callBack){

        mCallback = callBack;

        String url = String.format(API_GET_PHONE_CODE, phone_number, vercode_type);
        // Reports the shared constant Constant.API_GET_PHONE_CODE_SUCCESS rather than a literal
        // number.
        AppClient.get(url, Constant.API_GET_PHONE_CODE_SUCCESS);
    }

    public static void postCodeLogin(String phone_number, String verification_code, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("mobile",phone_number);
        params.put("vercode",verification_code);
        // Posts to the password-login constant, which has the same path as
        // API_POST_LOGIN_BY_CODE_INFO; the server sees vercode instead of password. Both login
        // calls report 286.
        AppClient.post(API_POST_LOGIN_BY_PASSWORD_INFO, params, 286);
    }

    public static void postPasswordLogin(String phone_number, String password, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("mobile",phone_number);
        params.put("password",password);
        AppClient.post(API_POST_LOGIN_BY_PASSWORD_INFO, params, 286);
    }

    public static void getPhoneCodeFindPwd(String phone_number, GetResultCallBack callBack){

        mCallback = callBack;

        // vercode_type is fixed for the password-recovery code, and the result uses
        // Constant.API_GET_PAY_PWD_PHONE_CODE_SUCCESS.
        String url = String.format(API_GET_PHONE_CODE, phone_number, "GTE_BACK_PWD");
        AppClient.get(url, Constant.API_GET_PAY_PWD_PHONE_CODE_SUCCESS);
    }

    public static void postForgetPwd(String phone_number, String new_pwd, String validate_code, String type, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("mobile",phone_number);
        params.put("password",new_pwd);
        params.put("vercode",validate_code);

        // Only the exact string PWD resets the login password; any other type, null included,
        // resets the payment password. Both report 230.
        if ("PWD".equals(type)) {
            AppClient.post(API_POST_FIND_PWD_INFO, params, 230);
        } else {
            AppClient.post(API_POST_FIND_PAY_PWD_INFO, params, 230);
        }
    }

    public static void getProvinceList(GetResultCallBack callBack){
        mCallback = callBack;


        String url = String.format(API_GET_PROVINCE_LIST);
    }

    public static void getCitysListFromProvince(String id , GetResultCallBack callBack){
        mCallback = callBack;

        String url = String.format(API_GET_CITYS_LIST_FROM_PROVINCE, id);
         // The province id fills the single slot; the result shares 205 with getCitysList.
         AppClient.get(url, 205);

    }

    public static void getCitysList(GetResultCallBack callBack){
        mCallback = callBack;

        String url = String.format(API_GET_CITYS_LIST);
        AppClient.get(url, 205);
    }

    public static void postUserRegister(String accid, String encode_str, String birthday, String verification_code, String gender, String nick_name, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        // encode_str is posted under token and nick_name under name, next to accid and vercode.
        params.put("token",encode_str);
        params.put("accid",accid);
        params.put("vercode",verification_code);
        params.put("name",nick_name);
        AppClient.post(API_POST_USER_REGISTER_INFO, params, 207);
    }

    public static void postUserLogOut(String lt_id,String lt_token, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        AppClient.post(API_POST_LOGOUT_INFO, params, 231);
    }

    public static void postSettingLoginPwd(String lt_id, String lt_token, String old_pwd, String new_pwd, String operation, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("old_password",old_pwd);
        params.put("new_password",new_pwd);

        // Only the exact label 修改登录密码 (change login password) selects the login-password endpoint;
        // any other operation changes the payment password. old_password and new_password are sent
        // either way, and both report 201.
        if ("修改登录密码".equals(operation)) {
            AppClient.post(API_POST_USER_MODIFY_LOGIN_PWD, params, 201);
        } else {
            AppClient.post(API_POST_USER_MODIFY_PAY_PWD, params, 201);
        }
    }

    public static void postUserSetModifyPayPwd(String lt_id, String lt_token, String codeOrPayPwd, String phoneCode, String pwd, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        // TextUtils.isEmpty treats null and "" alike: without an SMS code the request is type 1
        // with no vercode; with one it is type 2 and carries vercode.
        if (TextUtils.isEmpty(phoneCode)) {
            params.put("type","1");
        } else {
            params.put("type","2");
            params.put("vercode",phoneCode);
        }

        params.put("new_password",pwd);

        AppClient.post(API_POST_SET_MODIFY_PAY_PWD_INFO, params, 230);
    }

    public static void postUserModifyPwd(String lt_id, String lt_token, String old_pwd, String new_pwd, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("old_password",old_pwd);
        params.put("new_password",new_pwd);
        AppClient.post(API_POST_MODIFY_PWD_INFO, params, 200);
    }

    public static void getBannerList(GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_BANNER_LIST);
        AppClient.get(url, 206);
    }

    public static void getIndexGoodsCategoryList(String super_id, GetResultCallBack callBack) {

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();

        // Only an exact empty string means the top level, posted as level 1 and reported as 233.
        // Any other value, null included, asks for level 2 under super_id and reports 232, so one
        // callback can tell the levels apart by dataType.
        if ("".equals(super_id)) {
            params.put("level","1");
            AppClient.post(API_GET_SHOP_GOODS_CATEGORY_ALL_LIST, params, 233);
        } else {

            params.put("level","2");
            params.put("super_id",super_id);
            AppClient.post(API_GET_SHOP_GOODS_CATEGORY_ALL_LIST, params, 232);
        }
    }

    public static void getMyShopGoodsCategoryList(String shop_id, String level, GetResultCallBack callBack) {

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("super_id",shop_id);
        params.put("level",level);

        // Only levels 2 and 3 send a request: level 2 reads the shared category list (233), level
        // 3 the third-level list (232). shop_id is posted as super_id.
        if ("2".equals(level)) {
            AppClient.post(API_GET_SHOP_GOODS_CATEGORY_ALL_LIST, params, 233);

        } else if ("3".equals(level)){
            AppClient.post(API_GET_SHOP_GOODS_CATEGORY_THIRD_LIST, params, 232);
        }
    }

    public static void getShopGoodsCategoryList(String lt_id ,String lt_token, String shop_id, String level, String shopId, GetResultCallBack callBack) {

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("shop_id",shopId);

        // Level 2 reads the merchant's own categories (233); every other level reads the shop
        // category list (232). The shopId argument fills the shop_id field.
        if ("2".equals(level)) {
            AppClient.post(API_GET_BUSINESS_SHOP_GOODS_CATEGORY_ALL_LIST, params, 233);

        } else {
            AppClient.post(API_GET_INDEX_SHOP_GOODS_CATEGORY_LIST, params, 232);
        }
    }

    public static void getShopRefundOrderList(String lt_id,String lt_token,int pageNo,int size, String type, String status, GetResultCallBack callBack) {

        mCallback = callBack;
        // status fills the fifth slot after lt-id, lt-token, pageNo and size; the result is 246.
        String url = String .format(API_GET_SHOP_REFUND_LIST, lt_id, lt_token, pageNo, size, status);
        AppClient.get(url,246);
    }

    public static void postRefundStatus(String lt_id,String lt_token,String id,String status, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("id",id);

        // Only REFUNDED approves; any other status, null included, posts to the refusal endpoint.
        // Both report 259.
        if ("REFUNDED".equals(status)) {
            AppClient.post(API_POST_SHOP_REFUND_STATUS, params, 259);
        } else {
            AppClient.post(API_POST_SHOP_DENY_REFUND_STATUS, params, 259);
        }
    }

    public static void postReturnRefundStatus(String lt_id,String lt_token,String id,String status, String freight, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("id",id);

        // money is added only for a non-empty freight; null or "" leaves the field out of the
        // form.
        if (!TextUtils.isEmpty(freight)) {
            params.put("money",freight);
        }

        AppClient.post(API_POST_SHOP_RETURN_REFUND, params, 247);
    }

    public static void getGoodsGroupingAPI(GetResultCallBack callBack){

        mCallback = callBack;
        // String.format with no arguments returns the constant unchanged because it contains no %
        // characters; the same holds for every argument-less format call in this class.
        String url = String.format(API_GET_GOODS_GROUPING_LIST);
         AppClient.get(url, 234);
    }


    public static void getGoodsBannerFromCategory(String category_id, GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_GET_GOODS_BANNER_LIST, category_id);
        // Reports 234 like getGoodsGroupingAPI, so the callback cannot tell these two replies
        // apart by dataType alone.
        AppClient.get(url, 234);
    }

    public static void getNoticeList(GetResultCallBack callBack){

        mCallback = callBack;
        // Asks for page 1 with 100 entries in a single request; no paging is offered to the
        // caller.
        String url = String.format(API_GET_NOTICE_LIST, 1, 100);
        AppClient.get(url, 284);
    }

    public static void getLineGoodsList(String lat, String lng, int pageNo, int size, String refreshType, GetResultCallBack callBack){
        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lat",lat);
        params.put("lng",lng);
        params.put("pageNo",pageNo+"");
        params.put("size",size+"");

        String url = String.format(API_GET_LINE_GUESS_LIKE_LIST, pageNo, size);

        // Refresh and load-more post the same form; only the dataType differs (248 and 249), so
        // the callback can tell a refresh from a further page.
        if ("refresh".equals(refreshType)) {
            AppClient.post(API_GET_LINE_GUESS_LIKE_LIST, params, 248);
        } else {
            AppClient.post(API_GET_LINE_GUESS_LIKE_LIST, params, 249);
        }
    }

    public static void getBannerDetail(String id, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_BANNER_DETAIL, id);
        AppClient.get(url, 201);
    }

    public static void getCompanyInfo(int pageNo, int size, GetResultCallBack callBack){
        mCallback = callBack;

        // Page and size are ints formatted through %s as plain decimals; page 2 with size 10 gives
        // pageNo=2&size=10.
        String url = String.format(API_GET_COMPANY_INFO, pageNo, size);
        AppClient.get(url, 220);
    }

    public static void getCompanyInfoDetail(String id, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_COMPANY_INFO_DETAIL, id);
        AppClient.get(url, 201);
    }

    public static void getUserInfo(String lt_id,String lt_token, GetResultCallBack callBack) {

        mCallback = callBack;

        String url = String.format(API_GET_USER_BASE_INFO, lt_id, lt_token);
        // Same URL as getUserBaseInfo; this call reports 219 and that one 224.
        AppClient.get(url, 219);
    }

    public static void getBookingTime(GetResultCallBack callBack) {

        mCallback = callBack;

        String url = String.format(API_GET_BOOKING_TIME);
        AppClient.get(url, 212);
    }

    public static void getCurrentTime(GetResultCallBack callBack) {
        mCallback = callBack;
        String url = String.format(API_GET_BOOKING_TIME);
        // Same URL as getBookingTime; 213 instead of 212 lets one callback tell the two replies
        // apart.
        AppClient.get(url, 213);
    }

    public static void getOfflinePayInfoTime(GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_OFFLINE_PAY_TIME);
        AppClient.get(url, 208);
    }

    public static void getClothListInfo(String categoryType, String cityName, GetResultCallBack callBack) {
        mCallback = callBack;
        // categoryType and cityName go into the query text as given, since String.format does no
        // URL encoding.
        String url = String.format(API_GET_CLOTHES_LIST_INFO, categoryType, cityName);
        AppClient.get(url, 209);
    }

    public static void postSuggestInfo(String lt_id,String lt_token, String content, GetResultCallBack callBack) {

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("content",content);

        // 201 is shared by many unrelated calls in this class; a callback interprets it from the
        // request it made, not from the number.
        AppClient.post(API_POST_SUGGEST_INFO, params, 201);
    }

    public static void postCompliantInfo(String lt_id,String lt_token, String content, String contanctNumber, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("content",content);
        // contanctNumber is posted under the key category.
        params.put("category",contanctNumber);

        AppClient.post(API_POST_COMPLAINT_INFO, params, 201);
    }

    public static void setDefaultAddress(String lt_id,String lt_token, String address_id, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("address_id",address_id);

        AppClient.post(API_GET_ADDRESS_DEFAULT_URL, params, 210);
    }

    public static void getRuleInstruction(GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_GET_RELUS);
        // 203 is also reported by the three introduction and help pages below.
        AppClient.get(url, 203);
    }

    public static void getRecommendInviter(String lt_id,String lt_token, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // Posts the session pair to the share-link endpoint; the reply arrives as 201.
        AppClient.post(API_GET_H5_URL, params, 201);
    }

    public static void postConfirmWithdrawal(String account_name,String account,String type, String lt_id,String lt_token, GetResultCallBack callBack){

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("account_name",account_name);
        params.put("account",account);
        // type is posted as account_type next to account_name and account.
        params.put("account_type",type);
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        AppClient.post(API_POST_WITHDRAW, params, 201);

    }

    public static void postSumReward(String lt_id,String lt_token, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        AppClient.post(API_POST_SUMREWARD_INFO, params, 221);
    }

    public static void postMyRecommendNumberDetail(String pageNo, String no, String lt_id,String lt_token, String level, GetResultCallBack callBack){
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        // The argument named pageNo is posted as size, and no as no.
        params.put("size",pageNo);
        params.put("no",no);
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("level",level);

        // Level 1 reports 223 and every other level 225, so the callback can tell level 1 replies
        // from the rest.
        if ("1".equals(level)) {
            AppClient.post(API_POST_MYRECOMMENDDETAIL_INFO, params, 223);
        } else {
            AppClient.post(API_POST_MYRECOMMENDDETAIL_INFO, params, 225);
        }
    }

    public static void postMyRewardDetail(String pageNo, String no, String lt_id,String lt_token, GetResultCallBack callBack){
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        // The argument named pageNo is posted as size; the reply is 222.
        params.put("size",pageNo);
        params.put("no",no);
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        AppClient.post(API_POST_MYREWARDDETAIL_INFO, params, 222);
    }

    public static void MyRecommendAwardsDetail(String pageNo, String size, String lt_id,String lt_token, String no, GetResultCallBack callBack){
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        // The size argument fills pageNo and the pageNo argument fills size; no is posted as
        // level. The reply is 251.
        params.put("pageNo",""+size);
        params.put("size",""+pageNo);
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("level",no);

        AppClient.post(API_POST_RECOMMEND_AWARDS_INFO, params, 251);
    }

    public static void postCertificationInfo(String lt_id,String lt_token, String name, String grounds, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("realname",name);
        params.put("content",grounds);

        AppClient.post(API_POST_CERTIFICATION, params, 201);
    }

    public static void postDistributionInfo(String lt_id,String lt_token, String name, String id, String contact, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("name",name);
        // id is posted under the key DNI.
        params.put("DNI",id);
        params.put("mobile",contact);

        AppClient.post(API_POST_DISTRIBUTION, params, 201);
    }

    /**
     * Overload of postSuggestInfo with one more string argument, so the call's arity decides which
     * runs; front_card is posted as real_name and back_card as company_name to API_POST_SUGGSEST.
     */
    public static void postSuggestInfo(String lt_id,String lt_token, String front_card, String back_card, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("real_name",front_card);
        params.put("company_name",back_card);

        AppClient.post(API_POST_SUGGSEST, params, 201);
    }

    public static void postMyPointRecordDetail(String pageNo, String size, String lt_id,String lt_token, String no, GetResultCallBack callBack){
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        // Same mapping as MyRecommendAwardsDetail: size fills pageNo and pageNo fills size; the
        // reply is also 251.
        params.put("pageNo",""+size);
        params.put("size",""+pageNo);
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        AppClient.post(API_POST_POINTS_RECORD_INFO, params, 251);
    }

    /**
     * Plain GET with no parameters; the reply is 203 like the rule and help pages.
     */
    public static void getIntroduceFunctionInfo(GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(INTRODUCE_FUNCTION_INFO);
        AppClient.get(url, 203);
    }

    public static void getIntroduceFunctionBank(GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(INTRODUCE_FUNCTION_BANK_PAY);
        AppClient.get(url, 203);
    }

    public static void getCommonProblemInfo(GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(COMMOM_PROBLEM_INFO);
        AppClient.get(url, 203);
    }

    public static void postUpdateVersionInfo(String version_code, GetResultCallBack callBack){

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("version_code",version_code);
        // target is fixed to CUSTOMER while version_code comes from the caller.
        params.put("target","CUSTOMER");
        AppClient.post(UPDATA_VERSION_INFO, params, 201);
    }

    public static void getVouchercardsBefore(String lt_id,String lt_token, GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_GET_VOUCHERCARDS_BEFORE, lt_id, lt_token);
        AppClient.get(url, 241);

    }

    public static void getBillList(String lt_id, String lt_token, int pageNo, int size, String no, String url, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("pageNo",""+pageNo);
        params.put("size",""+size);
        // The url argument is a selector, not an address: balanceBill, pointBill and applyBill
        // pick their lists and anything else falls back to the points bill list. All four post the
        // same paging fields and report 201.
        if ("balanceBill".equals(url)) {
            AppClient.post(API_GET_BILL_LIST, params, 201);
        } else if ("pointBill".equals(url)) {
            AppClient.post(API_GET_RECHARGE_BILL_LIST, params, 201);
        } else if ("applyBill".equals(url)) {
            AppClient.post(API_GET_APPLY_BILL_LIST, params, 201);
        } else {
            AppClient.post(API_GET_I_INTEGRAL_LIST, params, 201);
        }
    }

    public static void getRechargeMobileBillList(String lt_id, String lt_token, final int pageNo, int size, String type, GetResultCallBack callBack){

        mCallback = callBack;
        String url = "";

        // The label picks one of three bill templates: 话费充值账单 (phone), 流量充值账单 (data) or 加油卡充值账单
        // (fuel card); the GET reports 297.
        if ("话费充值账单".equals(type)) {
            url = String.format(API_GET_RECHARGE_MOBILE_BILL_LIST, lt_id, lt_token, pageNo, size);
        } else if ("流量充值账单".equals(type)) {
            url = String.format(API_GET_RECHARGE_FLOW_BILL_LIST, lt_id, lt_token, pageNo, size);
        } else if ("加油卡充值账单".equals(type)) {
            url = String.format(API_GET_RECHARGE_OIL_BILL_LIST, lt_id, lt_token, pageNo, size);
        }

        AppClient.get(url, 297);
    }

    //转账的列表
    public static void getTransferBillListApi(String lt_id, String lt_token, final int pageNo, int size, String recordType, GetResultCallBack callBack) {

        mCallback = callBack;
        // recordType fills the last slot; the reply is 295.
        String url = String.format(API_GE_TRANSFER_BILL_LIST, lt_id, lt_token, pageNo, size, recordType);
        AppClient.get(url, 295);
    }

    public static void postMyLinkNormal(String lt_id, String lt_token, String type, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("type",type);
        AppClient.post(API_POST_MY_LINK_NORMAL, params, 201);
    }

    public static void postModifyAddressInfo(String lt_id,String lt_token, String address_id, String cityId, String name, String mobile, String address, String lat, String lng, String province, String city, String area, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("city_id",cityId);
        params.put("name",name);
        params.put("mobile",mobile);
        params.put("address",address);
        params.put("lat",lat);
        params.put("lng",lng);
        params.put("province",province);
        params.put("city",city);
        params.put("area",area);

        // A non-empty address_id makes this an edit: the id is posted under both aid and
        // address_id to the edit endpoint. An empty or null id adds a new address instead. Both
        // report 201.
        if (!TextUtils.isEmpty(address_id)) {
            params.put("aid",address_id);
        }
        if (!TextUtils.isEmpty(address_id)) {
            params.put("address_id",address_id);
            AppClient.post(API_POST_MODIFY_ADDRESS, params, 201);
        } else {
            AppClient.post(API_POST_ADD_ADDRESS, params,201);
        }
    }

    public static void postDelAddressInfo(String lt_id,String lt_token, String address_id, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("address_id",address_id);
        AppClient.post(API_POST_DEL_ADDRESS, params, 211);
    }

    public static void postCancelOrder(String lt_id,String lt_token, String order_id, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("order_id",order_id);

        AppClient.post(API_POST_CANCEL_ORDER, params, 218);
    }

    public static void postUserDistribution(String lt_id,String lt_token, String title, String content, String image, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // title is posted as code, content as price and image as imgs.
        params.put("code",title);
        params.put("price",content);
        params.put("imgs",image);

        AppClient.post(API_POST_ADD_NEWS, params, 201);
    }

    public static void postAddFriendCircleWithPicture(String lt_id, String lt_token, String user_type, String content, String pics, String videos, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("user_type",user_type);
        // videos must be non-null. When it is empty, pics is posted as images; otherwise only
        // videos is posted and pics is left out.
        if (videos.isEmpty()) {
            params.put("images",pics);
        } else {
            params.put("videos",videos);
        }
        params.put("content",content);

        AppClient.post(API_POST_ADD_FRIEND_CIRCLE, params, 201);
    }

    public static void postOrderEvaInfoWithPicture(String lt_id,String lt_token, String mark, String order_id, String goods_id, String content, String pics, String speces, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("mark",mark);
        params.put("order_id",order_id);
        params.put("goods_id",goods_id);
        params.put("content",content);
        // pics and speces are passed through as single strings under images and speces.
        params.put("images",pics);
        params.put("speces",speces);

        AppClient.post(API_POST_ORDER_EVALUATION, params, 201);
    }

    public static void getOrderReceive(String lt_id,String lt_token, String goods_id, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_POST_ORDER_RECEIVE, lt_id, lt_token, goods_id);
    }

    public static void getUncompletedOrderList(String lt_id, String lt_token, int pageNo, int size, GetResultCallBack callBack){
       mCallback = callBack;

        String url = String.format(API_GET_UNCOMPLETED_ORDER, lt_id, lt_token, pageNo, size);
        AppClient.get(url, 214);
    }

    public static void getCompletedOrderList(String lt_id, String lt_token, int pageNo, int size, GetResultCallBack callBack){
        mCallback = callBack;

        String url = String.format(API_GET_COMPLETED_ORDER, lt_id, lt_token, pageNo, size);
        AppClient.get(url, 215);
    }

    public static void getOrderLock(String order_id,GetResultCallBack callBack){
        mCallback = callBack;
        String url = String.format(API_GET_ORDER_LOCK,order_id);
        AppClient.get(url, 276);
    }

    public static void getOrderUnlocking(String order_id, GetResultCallBack callBack) {
        mCallback = callBack;
        String url = String.format(API_GET_ORDER_UNLOCKING,order_id);
        AppClient.get(url, 277);
    }

    public static void getOrderDetailInfo(String lt_id,String lt_token,String order_id, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_ORDER_DETAIL_INFO, lt_id, lt_token, order_id);
        AppClient.get(url, 201);
    }

    public static void getLogisticsInformationInfo(String lt_id,String lt_token, String num, String code, GetResultCallBack callBack) {

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // num is posted as express_company and code as express_code; the reply is 254.
        params.put("express_company",num);
        params.put("express_code",code);
        AppClient.post(API_GET_LOGISTICS_INFORMATION_INFO, params, 254);
    }

    public static void postPayBeforeRecharge(String lt_id,String lt_token, String money, GetResultCallBack callBack){
        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("money",money);

        AppClient.post(API_POST_PAY_BEFORE_RECHARGE_INFO, params, 216);
    }

    public static void postPayAfterInfo(String lt_id,String lt_token, String order_id, String num, GetResultCallBack callBack) {
        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("order_id",order_id);

        // num must be non-null. An empty amount goes to the cash-on-delivery endpoint without
        // pay_money; otherwise pay_money is added and the balance-pay endpoint is used. Both
        // report 217.
        if (num.isEmpty()) {
            AppClient.post(API_POST_PAY_AFTER_DELIVERY, params, 217);
        } else {
            params.put("pay_money",num);
            AppClient.post(API_POST_PAY_AFTER_INFO, params, 217);
        }
    }

    public static void postLinePayAfterInfo(String lt_id,String lt_token, String name, String account, String bank_name, String pic, String order_id, String pay_money, GetResultCallBack callBack) {
        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("name",name);
        params.put("account",account);
        params.put("bank",bank_name);
        // Payer name, account, bank and an image reference are posted together with order_id and
        // pay_money; the reply is 217 like the other payment confirmations.
        params.put("img",pic);
        params.put("order_id",order_id);
        params.put("pay_money",pay_money);

        AppClient.post(API_POST_INTEGRAL_PAY_AFTER_INFO, params, 217);
    }

    public static void postShopIndexGoodsInfo(String lt_id,String lt_token, String order_id, String price, GetResultCallBack callBack) {
        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("order_id",order_id);
        // Only the session pair and order_id are posted to the voucher-revert endpoint.
        AppClient.post(API_POST_REVERT_VOUCHER, params, 201);
    }

    public static void getLineCategoryGoodsListInfo(String lat, String lng, String pageNo, String size, String category_id, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lat",lat);
        params.put("lng",lng);
        // pageNo and size are already strings, so String.valueOf returns them unchanged; a null
        // argument becomes the text "null".
        params.put("pageNo", String.valueOf(pageNo));
        params.put("size", String.valueOf(size));
        params.put("category_id",category_id);

        AppClient.post(API_GET_LINE_CATEGORY_GOODS_LIST, params, 200);
    }

    public static void getLineDetailInfo(String lt_id,String lt_token,String line_id,GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_GET_LINE_DETAIL_INFO, lt_id, lt_token, line_id);
        AppClient.get(url, 201);
    }

    public static void getGoodsListDetailInfo(String goods_id, GetResultCallBack callBack) {
        mCallback = callBack;
        String url = String.format(API_GET_GOODS_LIST_DETAIL, goods_id);
        // Reports 235, which getFruitCategoriesInfo also uses for levels other than 2.
        AppClient.get(url, 235);
    }

    public static void getGoodsRestNumber(String lt_id,String lt_token, String goods_ids, GetResultCallBack callBack) {

        mCallback = callBack;
        // goods_ids is one string prepared by the caller and fills the third slot.
        String url = String.format(API_GET_GOODS_REST_NUMBER, lt_id, lt_token, goods_ids);
        AppClient.get(url, 266);
    }

    public static void getCertificationInstruction(GetResultCallBack callBack) {
        mCallback = callBack;
        String url = String.format(API_GET_CERTIFICATION_INTRODUCTION);
        AppClient.get(url, 252);
    }

    public static void postIsMyFavourites(String lt_id, String lt_token, String shop_id, String type, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        // Type 商品 (goods) checks goods favourites with goods_id; 线上 (online) checks shop
        // favourites with shop_id. Any other type posts nothing. Both report 236.
        if ("商品".equals(type)) {
            params.put("goods_id",shop_id);
            AppClient.post(API_POST_IS_MY_FAVOURITES, params, 236);
        } else if ("线上".equals(type)){
            params.put("shop_id",shop_id);
            AppClient.post(API_POST_IS_MY_FAVOURITES_SHOP, params, 236);
        }
    }

    public static void postAddMyFavourites(String lt_id,String lt_token, String shop_id, String type, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        // Same goods and online split as postIsMyFavourites, both reporting 237.
        if ("商品".equals(type)) {

            params.put("goods_id",shop_id);
            AppClient.post(API_POST_ADD_FAVOURITES, params, 237);
        } else if ("线上".equals(type)){
            params.put("shop_id",shop_id);
            // Shop favourites also carry the fixed type 1.
            params.put("type","1");

            AppClient.post(API_POST_ADD_SHOP_FAVOURITES, params, 237);
        }
    }

    public static void postMyFavourites(String lt_id,String lt_token, int pageNo,int size, String type, String other, GetResultCallBack callBack){
        mCallback = callBack;

        // type picks the list: SHOP reads favourite shops and reports 239; browseHistory and the
        // default goods favourites both report 238.
        if ("SHOP".equals(type)) {
            String url = String.format(API_GET_MINE_SHOP_COLLECTION_INFO, lt_id, lt_token, pageNo, size);
            AppClient.get(url, 239);
        } else if ("browseHistory".equals(type)) {
            String url = String.format(API_GET_MINE_HISTORY_BROW_INFO, lt_id, lt_token, pageNo, size);
            AppClient.get(url, 238);
        } else {
            String url = String.format(API_GET_MINE_COLLECTION_INFO, lt_id, lt_token, pageNo, size);
            AppClient.get(url, 238);
        }
    }

    public static void postDelFromCollect(String lt_id,String lt_token, String shop_id, String type, String other, GetResultCallBack callBack){
        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        // Same goods and online split as adding a favourite; both removals report 256 and the shop
        // branch adds type 1.
        if ("商品".equals(type)) {
            params.put("goods_id",shop_id);
            AppClient.post(API_POST_DEL_COLLECT, params, 256);

        } else if ("线上".equals(type)){
            params.put("shop_id",shop_id);
            params.put("type","1");

            AppClient.post(API_POST_DEL_SHOP_COLLECT, params, 256);
        }
    }

    public static void postAddToCarShop(String lt_id,String lt_token, String goods_id, String salesNumber, String quanlity, String costprice, String speces, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("goods_id",goods_id);
        // Arguments are posted under other keys: salesNumber as price, quanlity as count,
        // costprice as speces and speces as attrs. The reply is 238.
        params.put("price",salesNumber);
        params.put("count",quanlity);
        params.put("speces",costprice);
        params.put("attrs",speces);

        AppClient.post(API_POST_ADD_TO_CARSHOP, params, 238);
    }

    public static void getShopCarList(String lt_id,String lt_token,int pageNo,int pageSize, GetResultCallBack callBack){
        mCallback = callBack;

        String url = String.format(API_GET_SHOPCAR_LIST, lt_id, lt_token, pageNo, pageSize);
        // getWithCheck delivers the cart page as 239 whatever its code, so the callback checks the
        // JSON itself.
        AppClient.getWithCheck(url, 239);
    }

    public static void postDelFromShopCart(String lt_id,String lt_token, String shop_id, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // shop_id carries the cart item ids and is posted as ids; the reply is 240.
        params.put("ids",shop_id);

        AppClient.post(API_POST_DEL_SHOP_CART, params, 240);
    }

    public static void postUpdateGoodsNum(String lt_id,String lt_token, List<CountBean> list, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // Only the first CountBean is posted, so the list needs at least one element or get(0)
        // throws before any request. A first bean with cartId 12 and num 3 posts
        // cart_id=12&count=3.
        params.put("cart_id",list.get(0).getCartId()+"");
        params.put("count",list.get(0).getNum()+"");

        AppClient.post(API_POST_UPDATE_GOODS_NUM, params, 242);
    }

    public static void getFreightPriceInfo(String lt_id,String lt_token, String counts, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_FREIGHT_PRICE_INFO, lt_id, lt_token, counts);
        AppClient.get(url, 244);
    }


    public static void getServiceAddressList(String pageNo, String size, String other, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_DISTRIBUTION_CENTER_BEFORE, pageNo, size, other);
        AppClient.get(url, 271);
    }

    public static void postCreateOrder(String lt_id,String lt_token, String items, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // items is the caller's prepared cart id string posted as ids; the reply is 256, the same
        // number as postDelFromCollect.
        params.put("ids",items);

        AppClient.post(API_POST_CREATE_ORDER, params, 256);
    }

    public static void postShopCartCalc(String lt_id,String lt_token,String serviceCenterId, String vouchersMoney, List<CartCalcBean> list, String addressId, String freight, String deveiceWay, String leaveWord, String money, GetResultCallBack callBack) {

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        // Each CartCalcBean is serialised by Gson and reparsed into a JSONObject so the whole list
        // can be posted as one JSON array string under info.
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i=0; i<list.size(); i++){
                JSONObject jsonObject = new JSONObject(new Gson().toJson(list.get(i)));
                jsonArray.put(jsonObject);
                // A voucher amount of exactly 0 only logs; any other amount writes voucher_id and
                // voucher_money into the shared map, so the last vouchered item wins. Amounts 5.0,
                // 0, 3.0 leave voucher_money=3.0 with the third item's id.
                Double voucher_money = list.get(i).getVoucherMoney();
                if (voucher_money == 0){
                    Log.i("TTLLA", "voucherMoney为空");
                }else{
                    params.put("voucher_id",list.get(i).getVoucherId()+"");
                    params.put("voucher_money",voucher_money+"");
                }
            }
        }catch (Exception e) {
            // One catch wraps the whole loop, so a failure stops adding later items but the
            // request is still sent with the items collected so far.
            e.printStackTrace();
        }

        params.put("info",jsonArray.toString());
        params.put("address_id",addressId);
        // serviceCenterId is posted under order_id, and deveiceWay is posted under type.
        params.put("order_id",serviceCenterId);
        params.put("type",deveiceWay);
        params.put("freight",freight);
        params.put("remark",leaveWord);
        params.put("total_money",money);

        AppClient.post(API_POST_SHOP_CART_CALC, params, 243);
    }

    public static void postNowBuyOrderId(String lt_id,String lt_token, String goods_id, String count, String address_id, String speces, String attrs, String freight, String remark, GetResultCallBack callBack){

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        params.put("goods_id",goods_id);
        params.put("address_id",address_id);
        params.put("speces",speces);
        params.put("attrs",attrs);
        params.put("freight",freight);
        params.put("remark",remark);
        params.put("count",count);

        // Buy-now posts one goods line with its spec, attributes, freight, remark and count; the
        // reply is 291.
        AppClient.post(API_POST_IMMEDIATE_BUT_GET_ORDERID, params, 291);
    }

    public static void postImmediateOrderAdd(String lt_id,String lt_token, String address_id, String remark, String ps_method, String total_money, String voucher_id, String voucher_money, List<LableBean> list_speces, String is_fanxian, List<LableBean> list_attrs, GetResultCallBack callBack){

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        params.put("address_id",address_id);
        params.put("remark",remark);
        params.put("ps_method",ps_method);
        params.put("total_money",total_money);
        params.put("voucher_id",voucher_id);
        params.put("voucher_money",voucher_money);

        JSONArray jsonArray = new JSONArray();
        try {
            // Each LableBean in list_speces becomes an object with goods_id from getId and count
            // from getTitle, so the title must hold the quantity; id 8 with title 2 gives goods_id
            // 8 and count 2.
            for (int i=0; i<list_speces.size(); i++){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("goods_id",list_speces.get(i).getId());
                jsonObject.put("count",list_speces.get(i).getTitle());

                jsonArray.put(jsonObject);
            }
        }catch (Exception e) {
            // A JSON failure skips the remaining spec entries, but the order is still posted with
            // what was built.
            e.printStackTrace();
        }
        params.put("add_order_dtos",jsonArray.toString());

        // Any non-empty is_fanxian is replaced by the fixed value 是 (yes); an empty or null value
        // leaves the field out.
        if (!TextUtils.isEmpty(is_fanxian)) {
            params.put("is_fanxian", "是");
        }

        JSONArray array = new JSONArray();
        try {
            // Each attribute bean maps its title to value and its id to attr; the array goes out
            // as dtos.
            for (int i=0; i<list_attrs.size(); i++){
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("value",list_attrs.get(i).getTitle());
                jsonObject.put("attr",list_attrs.get(i).getId());

                array.put(jsonObject);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        params.put("dtos",array.toString());

        AppClient.post(API_POST_ORDER_IMMEDIATE_ADD, params, 243);
    }


    public static void postAnotherOneOrder(String lt_id,String lt_token, String order_id, String address_id, String remark, String ps_method, String freight, String voucher_id, String voucher_money, GetResultCallBack callBack){

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        params.put("order_id",order_id);
        params.put("address_id",address_id);
        params.put("remark",remark);
        params.put("ps_method",ps_method);
        // freight is posted as the fixed string 0.
        params.put("freight","0");
        params.put("voucher_id",voucher_id);
        params.put("voucher_money",voucher_money);

        AppClient.post(API_POST_ORDER_ANOTHER_ONE, params, 243);
    }

    public static void getOrderList(String lt_id,String lt_token,String status, int page, int size, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo",""+page);
        params.put("pageSize",""+size);
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        // An empty status posts no status filter; FINISHED also adds
        // review_status=REVIEW_WAITTING; any other status is posted as given.
        if ("".equals(status)) {

        } else if ("FINISHED".equals(status)) {
            params.put("review_status","REVIEW_WAITTING");
            params.put("status",status);
        }else {
            params.put("status",status);
        }
        AppClient.post(API_POST_ORDER, params, 246);
    }

    public static void getOrderOrderCancel(String lt_id,String lt_token, String order_id, GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_POST_ORDER_CANCEL, lt_id, lt_token, order_id);
        // Cancel, confirm and delete are GET requests reporting 247, 248 and 249, numbers that
        // postReturnRefundStatus and getLineGoodsList also use.
        AppClient.get(url, 247);
    }

    public static void getOrderConfirm(String lt_id,String lt_token, String checkwayCode, GetResultCallBack callBack){

        mCallback = callBack;
        // checkwayCode fills the order_id slot.
        String url = String.format(API_POST_ORDER_ONFIRM, lt_id, lt_token, checkwayCode);
        AppClient.get(url, 248);
    }

    public static void getOrderDelete(String lt_id,String lt_token,String orderCode, GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_POST_ORDER_DELETE, lt_id, lt_token, orderCode);
        AppClient.get(url, 249);
    }

    public static void getGoodsDetail(String goods_id, String lt_id, String lt_token, GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_GET_GOODS_DETAIL, goods_id, lt_id, lt_token);
        AppClient.get(url, 257);
    }

    public static void getShopGoodsDetail(String lt_id, String lt_token, String goods_id, GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_GET_SHOP_GOODS_DETAIL, goods_id);
        AppClient.get(url, 257);
    }

    public static void getGoodsSales(String pageNo, String size, String goods_id, GetResultCallBack callBack){

        mCallback = callBack;
        // Arguments are reordered to the template's goods_id, pageNo, size slots.
        String url = String.format(API_GET_GOODS_SALES, goods_id, pageNo, size);
        AppClient.get(url, 201);
    }

    public static void getGoodsReview(String pageNo, String size, String goods_id, GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_GET_GOODS_REVIEW, goods_id, pageNo, size);
        AppClient.get(url, 201);
    }

    public static void getGoodsCategoryList(int current_page, int size, String idstring, String defalutType, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("category_id",idstring);
        params.put("pageNo",""+current_page);
        params.put("pageSize",""+size);
        // defalutType is posted as sort_type; the reply is 233.
        params.put("sort_type",defalutType);

        AppClient.post(API_GET_GOODS_LIST_FROM_CATEGORY_LIST, params, 233);

    }

    public static void getNewsGoodsList(int pageNo,int size, String id, String sortType, String ids, String brand_id, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo",""+pageNo);
        params.put("pageSize",""+size);
        params.put("category_id",id);
        params.put("sort_type",sortType);
        params.put("ids",ids);
        // Same listing endpoint as getGoodsCategoryList, with extra ids and brand_id filters and
        // its own result 283.
        params.put("brand_id",brand_id);

        AppClient.post(API_GET_GOODS_LIST_FROM_CATEGORY_LIST, params, 283);
    }

    public static void getServiceAPI(String url,GetResultCallBack callBack){

        mCallback = callBack;
        // Requests the fixed API_GET_SERVICE address and reports 306.
        String url2 = String.format(API_GET_SERVICE);
        AppClient.get(url2, 306);
    }

    public static void getLabelFromCategory(String category_id, GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_GET_LABEL_LIST, category_id);
        AppClient.get(url, 307);
    }

    public static void getIsCanBuy(String lt_id, String lt_token, String goodsId, String shopId, String countId, GetResultCallBack callBack) {

        mCallback = callBack;
        // shopId and countId fill the provice and city slots; getWithCheck reports 259 whatever
        // the reply code.
        String url = String.format(API_GETI_IS_CAN_BUY, lt_id, lt_token, goodsId, shopId, countId);
        AppClient.getWithCheck(url, 259);
    }

    public static void postRefundApplyInfo(String lt_id,String lt_token, String order_id,String company, String imgInfor, String wuliuNo, String refundMoney, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        params.put("order_id",order_id);
        params.put("reason",company);
        // imgInfor must be non-null; images is added only when it is non-empty. company is posted
        // as reason and refundMoney as money.
        if (!imgInfor.isEmpty()) {
            params.put("images",imgInfor);
        }
        params.put("money",refundMoney);

        AppClient.post(API_POST_REFUND_APPLY, params, 261);
    }

    public static void postIsRefundApplyOk(String lt_id,String lt_token, String order_id, GetResultCallBack callBack) {
        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        params.put("order_id",order_id);
        AppClient.post(API_POST_IS_REFUND_APPLY, params, 263);
    }

    public static void postIsReturnOfGoodsApplyOk(String lt_id,String lt_token, String order_id, GetResultCallBack callBack) {

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        params.put("order_id",order_id);
        // Same request as postIsRefundApplyOk; only the result differs, 263 there and 264 here.
        AppClient.post(API_POST_IS_REFUND_APPLY, params, 264);
    }

    public static void getRefundStatus(String lt_id,String lt_token, String order_id, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_POST_REFUND_APPLY_STATUS, lt_id, lt_token, order_id);
        // The refund status, confirm, cancel and goods-return status calls report 278, 280, 281
        // and 279, which lets one callback route them.
        AppClient.get(url, 278);
    }

    public static void getRefundSureApi(String lt_id,String lt_token, String order_id, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_POST_REFUND_APPLY_SURE, lt_id, lt_token, order_id);
        AppClient.get(url, 280);
    }

    public static void getRefundRepeal(String lt_id,String lt_token, String order_id, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_POST_REFUND_APPLY_REPEAL, lt_id, lt_token, order_id);
        AppClient.get(url, 281);
    }

    public static void getRefunOfGoodsdStatus(String lt_id,String lt_token, String order_id, GetResultCallBack callBack) {
        mCallback = callBack;
        String url = String.format(API_POST_REFUND_OF_GOODS_APPLY_STATUS, lt_id, lt_token, order_id);
        AppClient.get(url, 279);
    }

    public static void postRefundApplyPass(String lt_id,String lt_token, String order_id,String company, String wuliuNo, String refundMoney, GetResultCallBack callBack) {

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        params.put("order_id",order_id);
        params.put("company",company);
        params.put("wuliu_no",wuliuNo);
        params.put("money",refundMoney);

        // wuliuNo is posted as wuliu_no and refundMoney as money; the reply is 262.
        AppClient.post(API_POST_REFUND_APPLY_PASS, params, 262);
    }

    public static void getRefundList(String lt_id,String lt_token,int pageNo,int size, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_REFUND_LIST, lt_id, lt_token, pageNo,size);
        AppClient.get(url, 260);
    }

    public static void getConsigneeInfo(String lt_id,String lt_token,String order_id, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_CONSIGNEE_INFO_SUCESS, lt_id, lt_token, order_id);
        AppClient.get(url, 282);
    }

    public static void postAfterSaleApply(String lt_id,String lt_token,String order_id, String grounds, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("order_id",order_id);
        params.put("content",grounds);

        // Reports 264, the same number as postIsReturnOfGoodsApplyOk.
        AppClient.post(API_POST_AFTER_SALES_APPLY, params, 264);
    }

    public static void getAfterSaleList(String lt_id,String lt_token,int pageNo,int size, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_AFTER_SALES_LIST, lt_id, lt_token, pageNo,size);
        AppClient.get(url, 265);
    }

    public static void getGoodAttrInfo(String lt_id,String lt_token, String goods_id, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_GOOD_ATTR_INFO, lt_id, lt_token, goods_id);
        // Read through getWithCheck, so a reply whose code is not "000" still reaches the callback
        // as 267.
        AppClient.getWithCheck(url, 267);
    }

    public static void postAttrGetRestNum(String lt_id, String lt_token, String speces, String attrs, GetResultCallBack callBack) {

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        // speces is posted as goods_id and attrs as speces; the reply is 268.
        params.put("goods_id",speces);
        params.put("speces",attrs);
        AppClient.post(API_POST_ATTR_GET_RESTNUM, params, 268);
    }

    public static void getAddressList(String lt_id,String lt_token, int pageNo,int size, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_ADDRESS_URL, lt_id, lt_token, pageNo,size);
        // pageNo fills the no slot of the template.
        AppClient.get(url, 201);
    }

    public static void getVoucherList(String lt_id,String lt_token, int pageNo,int size, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_MY_VOUCHER_INFO, lt_id, lt_token, pageNo,size);
        AppClient.get(url, 201);
    }

    public static void postModifyNick(String lt_id,String lt_token, String nick_name, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("name",nick_name);

        // Same endpoint and result 222 as the nickname branch of postModifyUserBaseInfo.
        AppClient.post(API_POST_NICK_NAME_INFO, params, 222);
    }

    public static void getUserBaseInfo(String lt_id, String lt_token, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_USER_BASE_INFO, lt_id, lt_token);
        AppClient.get(url, 224);
    }

    public static void getVoucherCountInfo(String lt_id,String lt_token, GetResultCallBack callBack) {
        mCallback = callBack;
        String url = String.format(API_GET_USER_VOUCHER_COUNT_INFO, lt_id, lt_token);
        AppClient.get(url, 288);
    }

    public static void postWithDrawStatus(String lt_id, String lt_token, GetResultCallBack callBack) {

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        AppClient.post(API_POST_WITHDRAW_STATUS, params, 275);
    }

    public static void postCertificationStatus(String lt_id, String lt_token, GetResultCallBack callBack) {

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        // Sent through postWithOutCheck, which runs the code check on the reply without first
        // passing it through removeBrace.
        AppClient.postWithOutCheck(API_POST_CERTIFICATION_STATUS, params, 274);
    }

    public static void getApplyShopInfo(String phone,String pwd,String name,String sex,String imgInfor, String address,String grounds, String lt_id, String lt_token, String companyId, String userId, String edit, String verification_code, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();

        params.put("images",imgInfor);
        params.put("city_id",userId);

        // edit updates an existing entry with the session pair; otherwise mobile, password, name,
        // sex, health and vercode go to the sign-up endpoint. images and city_id (taken from
        // userId) are posted in both cases, and both report 233.
        if ("edit".equals(edit)) {
            params.put("lt-id",lt_id);
            params.put("lt-token",lt_token);
            AppClient.post(API_GET_EDIT_SHOP_INFO, params, 233);
        } else {
            params.put("mobile",phone);
            params.put("password",pwd);
            params.put("name",name);
            params.put("sex",sex);
            params.put("health",grounds);
            params.put("vercode",verification_code);
            AppClient.post(API_GET_APPLY_SHOP, params, 233);
        }
    }

    public static void getShopInfo(String lt_id, String lt_token, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        AppClient.post(API_POST_SHOP_INFO, params, 201);
    }

    public static void getVoucherCardInfo(String lt_id,String lt_token, GetResultCallBack callBack) {

        mCallback = callBack;
        String url = String.format(API_GET_VOUCHERCARDS_INFO, lt_id, lt_token);
        AppClient.get(url, 225);
    }

    public static void postVouchercardsBefore(String lt_ud,String lt_token, String payNub, String payWay, String codeNub, GetResultCallBack callBack) {
        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_ud);
        params.put("lt-token",lt_token);

        // payNub is posted as vid, payWay as type and codeNub as money; the reply is 226.
        params.put("vid",payNub);
        params.put("type",payWay);
        params.put("money",codeNub);

        AppClient.post(API_POST_RECHARGE_INFO, params, 226);
    }

    public static void postVouchercardsAfter(String lt_ud,String lt_token, String payNub, String payCode, String payNumber, GetResultCallBack callBack){
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_ud);
        params.put("lt-token",lt_token);

        // payNub is posted as chargeMoney, payCode as pay_code and payNumber as pay_method; the
        // reply is 227.
        params.put("chargeMoney",payNub);
        params.put("pay_code",payCode);
        params.put("pay_method",payNumber);
        AppClient.post(API_POST_VOUCHERCARDS_AFTER, params, 227);
    }

    public static void postWithDraw(String lt_id, String lt_token, String code,String name,String number, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // code is posted as account_name and name as account.
        params.put("account_name",code);
        params.put("account",name);

        AppClient.post(API_POST_WITHDRAW, params, 201);
    }

    public static void postWithDrawYue(String lt_id, String lt_token, String commonUseNumber,String number,String type, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // commonUseNumber is posted as money, number as account_name and type as account.
        params.put("money",commonUseNumber);
        params.put("account_name",number);
        params.put("account",type);

        AppClient.post(API_POST_WITHDRAW_YUE, params, 201);
    }

    public static void postWithDrawBank(String lt_id, String lt_token, String money,String username,String account, String type, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        params.put("cashMoney",money);
        params.put("username",username);
        params.put("account",account);
        params.put("bank_name",type);
        // branch_name is fixed to 1, and the type argument travels as bank_name.
        params.put("branch_name","1");

        AppClient.post(API_POST_WITHDRAW, params, 201);
    }

    public static void postNewsAdd(String lt_id,String lt_token, String phone,String title,String content, String pics, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // phone is posted under user_id.
        params.put("user_id",phone);
        params.put("title",title);
        params.put("content",content);
        params.put("imgs",pics);

        AppClient.post(API_POST_ADD_NEWS, params, 201);
    }

    public static void postReport(String lt_id,String lt_token, String user_id,String title,String content, String pics, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("user_id",user_id);
        params.put("title",title);
        params.put("content",content);
        params.put("imgs",pics);

        AppClient.post(API_POST_REPORT, params, 201);
    }

    public static void postSettlement(String lt_id,String lt_token, String money,String mobile, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("money",money);
        params.put("mobile",mobile);

        AppClient.post(API_POST_SETTLEMENT, params, 201);
    }


    /** 转换码 */
    public static void postTransferCode(String lt_id, String lt_token, String total_money, String typeUser, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // The value passed as total_money is posted under mobile; 293 is shared with the two code
        // requests below.
        params.put("mobile",total_money);
        AppClient.post(API_POST_TRANSFER_CODE, params, 293);
    }

    /** 申请开店转换码 */
    public static void postApplyOnlineShopCode(String lt_id, String lt_token, String shopName, String contact, String number, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("shopname",shopName);
        params.put("contact",contact);
        params.put("mobile",number);
        AppClient.post(API_POST_APPLY_ONLINE_SHOP_CODE, params, 293);
    }

    /**会员升级的转账码 */
    public static void postMembershipUpgradeCode(String lt_id,String lt_token,String levelId, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // levelId is posted as finish_level.
        params.put("finish_level",levelId);
        AppClient.post(API_POST_UPGRADE_MEMBER_CODE, params, 293);
    }

    //话费充值转账码orderid
    public static void pstRechargeMobileMoneyCode(String lt_id, String lt_token, String mobile, String chongOne, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("mobile",mobile);
        // chongOne is posted as money; 296 is shared with the data and fuel-card code requests.
        params.put("money",chongOne);
        AppClient.post(API_POST_RECHARGE_MOBILE_CODE, params, 296);
    }

    public static void postRechargeMobileAccount(String lt_id, String lt_token, String money, String password, String code,String orderId, String typeEmail, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("orderid",orderId);

        // Only orderid is posted; the label picks one of five balance-pay endpoints (话费充值 phone,
        // 流量充值 data, 加油卡充值 fuel card, 会员升级 member upgrade, 线上开店 online shop). All report 217, and
        // an unknown label posts nothing.
        if ("话费充值".equals(typeEmail)) {
            AppClient.post(API_POST_RECHARGE_MOBILE_ACCOUNTS, params, 217);
        } else if ("流量充值".equals(typeEmail)){
            AppClient.post(API_POST_RECHARGE_FLOW_ACCOUNTS, params, 217);
        } else if ("加油卡充值".equals(typeEmail)){
            AppClient.post(API_POST_RECHARGE_OIL_ACCOUNTS, params, 217);
        } else if ("会员升级".equals(typeEmail)){
            AppClient.post(API_POST_USER_LEVEL_ACCOUNTS, params, 217);
        } else if ("线上开店".equals(typeEmail)){
            AppClient.post(API_POST_APPLY_ONLINE_ACCOUNTS, params, 217);
        }

    }

    public static void pstRechargeFlowCheck(String lt_id, String lt_token, String mobile, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("mobile",mobile);
        // postWithOutCheck hands the reply on without brace removal; 298 is shared with
        // pstRechargeOilCheck.
        AppClient.postWithOutCheck(API_POST_RECHARGE_FLOW_CHECK, params, 298);
    }

    public static void pstRechargeMobileFlowCode(String lt_id, String lt_token, String mobile, String flow_price, String flow_id,String flow_name, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("mobile",mobile);
        params.put("flow_price",flow_price);
        params.put("flow_id",flow_id);
        params.put("flow_name",flow_name);

        AppClient.post(API_POST_RECHARGE_FLOW_CODE, params, 296);
    }

    public static void pstRechargeOilCheck(String lt_id, String lt_token, String mobile, GetResultCallBack callBack){

        mCallback = callBack;

        // Fuel-card options are read by a plain GET without parameters.
        String url = String.format(API_POST_RECHARGE_OLIL_CHECK);
        AppClient.get(url, 298);
    }

    public static void pstRechargeOilCodeApi(String lt_id, String lt_token, String rechargeNumber, String oil_price, String oil_id, String oil_name, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // rechargeNumber is posted as oil_number next to oil_id.
        params.put("oil_number",rechargeNumber);
        params.put("oil_id",oil_id);

        AppClient.post(API_POST_RECHARGE_OIL_CODE, params, 296);
    }

    public static void pstRechargeLimitApi(String lt_id, String lt_token, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        AppClient.postWithOutCheck(API_POST_RECHARGE_LIMIT, params, 299);
    }

    public static void postAliPayBack(String lt_id, String lt_token, String pay_code, String symbol, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // pay_code is posted under code; the reply is 294.
        params.put("code",pay_code);

        AppClient.post(API_POST_TRANSFER_BACK_SUCESS, params, 294);
    }


    public static void postTransferAccount(String lt_id1, String lt_token1, String title, String price, String shopNumber, String outTitle, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id1);
        params.put("lt-token",lt_token1);
        // price is posted as money and shopNumber as mobile; the reply is 292.
        params.put("money",price);
        params.put("mobile",shopNumber);

        AppClient.post(API_POST_TRANSFERACCOUNTS, params, 292);
    }

    public static void getBaiduCity(String lng, String lat, GetResultCallBack callBack){

        mCallback = callBack;
        // Longitude and latitude are joined into the single slot, so 116.3 and 39.9 give
        // location=116.3,39.9; the reply is 232.
        String url = String.format(API_GET_CITY_BY_BMAPI,lng+","+lat);
        AppClient.get(url, 232);
    }

    public static void postOpenShopApply(String lt_id, String lt_token, String shopname, String mobile, String username, String addressInfor, String city, String lng, String lat, String province, String area, String midIdZM, String idInforBack, String userIdStr, String businessLicense, String establishRecord, String businessScopeStr, String businessAddressStr, String validatePeriod, String type, GetResultCallBack callBack){
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("shopname",shopname);

        params.put("mobile",mobile);
        params.put("contact",username);
        params.put("city",city);
        params.put("address",addressInfor);
        params.put("lng",lng);
        params.put("lat",lat);

        // Image references are posted under card_face, card_back, card_person, shopface and
        // license.
        params.put("card_face",midIdZM);
        params.put("card_back",idInforBack);
        params.put("card_person",userIdStr);
        params.put("shopface",businessLicense);
        params.put("license",establishRecord);
        params.put("company_name",businessScopeStr);

        // businessAddressStr is posted as license_number and type as category_id; the reply is
        // 233.
        params.put("license_number",businessAddressStr);
        params.put("category_id",type);

        AppClient.post(API_POST_OPEN_SHOP_APPLY_INFO, params, 233);
    }

    public static void postModShopApplyApi(String lt_id, String lt_token, String shopname, String mobile, String username, String addressInfor, String city, String lng, String lat, String businessLicense, GetResultCallBack callBack){
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        params.put("mobile",mobile);
        params.put("contact",username);
        params.put("city",city);
        params.put("address",addressInfor);
        params.put("lng",lng);
        params.put("lat",lat);

        // Uses the same contact and location keys as postOpenShopApply plus shopface, without the
        // shop name; the reply is 233.
        params.put("shopface",businessLicense);

        AppClient.post(API_POST_MOD_SHOP_INFO, params, 233);
    }

    public static void postPayPwd(String lt_id, String lt_token, String pwd, GetResultCallBack callBack){
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("password",pwd);

        AppClient.post(API_POST_PAY_PWD, params, 201);
    }

    public static void getChatFriendsList(String lt_id, String lt_token, List<ContactInfo> allContactsList, String type, GetResultCallBack callBack){
        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);

        JSONArray jsonArray = new JSONArray();
        for (int i=0; i<allContactsList.size(); i++){
            // Contacts whose toString is empty are skipped; each other contact becomes a name and
            // number object from getUserName and getMobilePhone, and the array goes out as one
            // string under mail_list. Two contacts, one empty, give a one-element array.
            if (allContactsList.get(i).toString().isEmpty()) {

            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("name",allContactsList.get(i).getUserName());
                    jsonObject.put("number",allContactsList.get(i).getMobilePhone());
                } catch (JSONException e) {
                    // A failed put leaves that contact's object partly filled, but it is still
                    // added to the array.
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        }

        params.put("mail_list",jsonArray.toString());
        AppClient.post(API_POST_CHACT_FRIENDS_INFO, params, 318);
    }

    public static void getBalanceHistory(String lt_id, String lt_token,int pageNo, int sizeNo, GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_GET_BALANCE_HISTORY_URL, lt_id, lt_token, pageNo, sizeNo);
        AppClient.get(url, 201);
    }

    public static void postSearchContent(String content,GetResultCallBack callBack){
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("title",content);
        // Search asks for page 1 with up to 1000 hits in one request; the reply is 255.
        params.put("pageNo","1");
        params.put("pageSize","1000");

        AppClient.post(API_POST_GOODS_SEARCH_INFO, params, 255);
    }

    public static void getShopCategoryGoodsList(String lt_id, String lt_token, String shop_id, int pageNo, int size, String shopId, GetResultCallBack callBack){
        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("pageNo",pageNo+"");
        params.put("size",size+"");
        params.put("shop_id",shopId);
        // The literal string category_id in shop_id means no category filter; any other value is
        // posted as category_id. shopId fills shop_id.
        if ("category_id".equals(shop_id)) {
        } else {

            params.put("category_id",shop_id);
        }
        AppClient.post(API_GET_SHOP_CSATEGORY_GOODS_LIST, params, 238);
    }

    public static void getFruitCategoriesInfo(String lt_id, String lt_token, final String level, String level2, GetResultCallBack callBack){

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("level",level);
        params.put("super_id",level2);
        // The request is the same at every level; level 2 reports 233 and any other level 235.
        if ("2".equals(level)) {
            AppClient.post(API_GET_FRUIT_CATEGORIES, params, 233);
        } else {
            AppClient.post(API_GET_FRUIT_CATEGORIES, params,235);
        }
    }

    public static void getLineShopCategoriesInfo(String lt_id, String lt_token, final String level, String level2, GetResultCallBack callBack){

        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("level",level);
        params.put("super_id",level2);

        // Level 2 reads the product category list (233); other levels read the business category
        // list (235).
        if ("2".equals(level)) {
            AppClient.post(API_GET_FRUIT_CATEGORIES, params,233);
        } else {
            AppClient.post(API_GET_BUSIBNESS_CATEGORIES, params,235);
        }
    }

    public static void getLineGoodsCategoryList(String lat, String lng, int page, int page_size, String category_id, GetResultCallBack callBack) {
        mCallback = callBack;

        Map params = new HashMap();
        // An empty category_id fetches the first-level categories by GET (233); any other value
        // posts location, paging and category to the shop list (232). The raw Map takes the String
        // values without generic checks.
        if ("".equals(category_id)) {
            String url = String.format(API_GET_GOODS_CATEGORY_ALL_LIST);
            AppClient.get(url, 233);
        } else {

            params.put("lat",lat);
            params.put("lng",lng);
            params.put("pageNo",""+page);
            params.put("size",""+page_size);
            params.put("category_id",category_id);

            AppClient.post(API_GET_LINE_CATEGORY_ALL_LIST, params, 232);
        }
    }

    public static void getGuessLikeList(int current_page, int page_size, String refreshType, GetResultCallBack callBack) {

        mCallback = callBack;

        Map params = new HashMap();
        params.put("pageNo",""+current_page);
        params.put("pageSize",""+page_size);
        params.put("city_id","1");
        params.put("guess_you_like","y");

        // refresh reports 285 and anything else 287; the form is identical, with city_id fixed to
        // 1 and guess_you_like=y.
        if ("refresh".equals(refreshType)){
            AppClient.post(API_GET_GUESS_LIKE_LIST, params, 285);
        } else {
            AppClient.post(API_GET_GUESS_LIKE_LIST, params, 287);
        }
    }

    public static void postShopImagesInfo(String lt_id, String lt_token, String shopImgs, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("images",shopImgs);
        AppClient.post(API_POST_EDIT_BANNER, params, 201);

    }

    public static void postReleaseGood(String lt_id, String lt_token, String goods_id, String img, String images, String introduce_images, String title, String goods_describe, String feature_labels, String price, String marketPrice, String seckill_price, String seckill_count, String seckill_begin, String seckill_end, String category_id, List<StyleBean> list, GetResultCallBack callBack) {
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("img",img);
        params.put("images",images);
        params.put("introduce_images",introduce_images);

        params.put("title",title);
        // The four flash-sale fields are posted together and only when seckill_price is non-empty.
        if (!TextUtils.isEmpty(seckill_price)) {
            params.put("seckill_price",seckill_price);
            params.put("seckill_count",seckill_count);
            params.put("seckill_begin",seckill_begin);
            params.put("secikill_end",seckill_end);
        }

        params.put("category_id",category_id);

        JSONArray jsonArray = new JSONArray();
        // Specs whose toString is empty are skipped; each other spec becomes a title, price and
        // rest_num object. The spec at index 0, if not skipped, also sets the top-level price, so
        // specs priced 9.9 and 12 give price=9.9.
        for (int i=0; i<list.size(); i++){
            if (list.get(i).toString().isEmpty()) {

            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("title",list.get(i).getTitle());
                    jsonObject.put("price",list.get(i).getPrice());
                    jsonObject.put("rest_num",list.get(i).getRest());
                    if (i == 0) {
                        params.put("price",list.get(i).getPrice());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(jsonObject);
            }
        }

        params.put("speces",jsonArray.toString());

        AppClient.post(API_POST_GOODS_RELEASE, params, 236);
    }

    public static void postGoodModifyInfo(String lt1, String lt2, String goods_id, String img, String images, String introduce_images,String goodName, String goods_describe, String feature_labels, String price, String marketPrice, String seckill_price, String seckill_count, String seckill_begin, String seckill_end, String category_id,List<StyleBean> list, GetResultCallBack callBack) {

        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt1);
        params.put("lt-token",lt2);
        params.put("goods_id",goods_id);

        params.put("img",img);
        params.put("images",images);
        params.put("introduce_images",introduce_images);
        params.put("title",goodName);
        // Concatenating with "" turns a null goods_describe into the text null.
        params.put("text",goods_describe+"");
        params.put("feature_labels",feature_labels);
        params.put("price",price);
        params.put("market_price",marketPrice);

        if (!TextUtils.isEmpty(seckill_price)) {
            params.put("seckill_price",seckill_price);
            params.put("seckill_count",seckill_count);
            params.put("seckill_begin",seckill_begin);
            params.put("secikill_end",seckill_end);
        }

        params.put("category_id",category_id);

        JSONArray jsonArray = new JSONArray();
        JSONArray jsonArray2 = new JSONArray();
        for (int i=0; i<list.size(); i++){
            if (list.get(i).toString().isEmpty()) {

            } else {
                // A spec with any of speces_id, price_id or num_id at 0 is new and goes into
                // new_spec without ids, but only when isFullData is true. A spec with all three
                // ids goes into old_speces with them. Ids 5, 6, 7 land in old_speces; ids 0, 0, 0
                // with full data land in new_spec.
                if (list.get(i).getSpeces_id() == 0 || list.get(i).getPrice_id() == 0 || list.get(i).getNum_id() == 0) {
                    if (list.get(i).isFullData()) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("title", list.get(i).getTitle());
                            jsonObject.put("speces_price", list.get(i).getPrice());
                            jsonObject.put("rest_num", list.get(i).getRest());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray2.put(jsonObject);
                    }
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("speces_id", list.get(i).getSpeces_id());
                        jsonObject.put("title", list.get(i).getTitle());
                        jsonObject.put("speces_price", list.get(i).getPrice());
                        jsonObject.put("rest_num", list.get(i).getRest());
                        jsonObject.put("num_id", list.get(i).getNum_id());
                        jsonObject.put("price_id", list.get(i).getPrice_id());
                        // The top-level price is overwritten only when the first spec already has
                        // all its ids; a new first spec leaves the price argument in place.
                        if (i == 0) {
                            params.put("price", list.get(i).getPrice());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
            }
        }
        // Both arrays are always posted, as [] when empty.
        params.put("old_speces",jsonArray.toString());
        params.put("new_spec",jsonArray2.toString());
        AppClient.post(API_POST_GOODS_MODIFY, params, 237);
    }

    public static void getShopGoodsList(String lt_id, String lt_token, String id, int i, int page_size, String defalutType, GetResultCallBack callBack){
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("pageNo",""+i);
        params.put("size",""+page_size);
        // defalutType is posted as the status filter and i as pageNo; the reply is 238.
        params.put("status",defalutType);
        params.put("category_id",id);

        AppClient.post(API_GET_SHOP_GOODS_LIST, params, 238);
    }

    public static void postShopGoodStatus(String lt_id,String lt_token, String good_id, String goods_status, GetResultCallBack callBack) {
        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("goods_id",good_id);
        params.put("status",goods_status);

        AppClient.post(API_POST_GOODS_EDIT_STATUS, params, 239);
    }

    public static void getShopGoodsKindsNum(String lt_id1, String lt_token1, String shopId, GetResultCallBack callBack){

        mCallback = callBack;
        String url = String.format(API_GET_GOODS_KIND_NUM,lt_id1,lt_token1, shopId);
        AppClient.get(url, 201);
    }

    public static void postSetDeliveryMoney(String lt_id, String lt_token, String price, String shopId, String shop, GetResultCallBack callBack) {
        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // Only the session pair and freight are posted, through postWithOutCheck; the reply is
        // 200.
        params.put("freight",price);

        AppClient.postWithOutCheck(API_POST_SHOP_DELIVERY_MONEY, params, 200);
    }

    public static void getShopDetailInfo(String lt_id,String lt_token, String shop_id, GetResultCallBack callBack) {
        mCallback = callBack;

        Map<String, String> params = new HashMap<>();
        // No session pair is posted; shop_id alone identifies the shop, and the reply is 240.
        params.put("shop_id",shop_id);

        AppClient.post(API_GET_SHOP_DETAIL_INFO, params, 240);
    }

    public static void getOrderLogisInfo(String lt_id,String lt_token, String order_id, GetResultCallBack callBack) {
        mCallback = callBack;
        String url = String.format(API_GET_ORDER_LOGIS_INFO,lt_id,lt_token,order_id);
        AppClient.get(url, 241);
    }

    public static void getLogisProgressInfo(String lt1,String lt2,String code1,String code2,GetResultCallBack callBack){
        mCallback = callBack;
        String url = String.format(API_GET_ORDER_LOGIS_PROGRESS, lt1,lt2,code1, code2);
        AppClient.get(url, 242);
    }

    public static void getShopOrderList(String lt_id, String lt_token, int page, int goods_status, String ltNumber, GetResultCallBack callBack){
        mCallback = callBack;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        params.put("pageNo",""+page);
        // goods_status is posted as the page size and ltNumber as status.
        params.put("size",""+goods_status);
        params.put("status",ltNumber);

        AppClient.post(API_GET_SHOP_ORDER_LIST, params, 243);
    }

    public static void getOrderReviewInfo(String lt_id,String lt_token, String id, GetResultCallBack callback){
        mCallback = callback;
        String url = String.format(API_GET_ORDER_REVIEW_INFO,lt_id,lt_token,id);
        AppClient.get(url, 244);
    }

    public static void postModifyLogisticInfo(String shop_id, String staff_id, String products_id, String modifyNumber, String code1, GetResultCallBack callback) {

        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        // shop_id and staff_id fill lt-id and lt-token; modifyNumber is posted as
        // logistics_company and code1 as logistics_no.
        params.put("lt-id",shop_id);
        params.put("lt-token",staff_id);
        params.put("order_id",products_id);
        params.put("logistics_company",modifyNumber);
        params.put("logistics_no",code1);

        AppClient.post(API_POST_MODIFY_ORDER_LOGIS, params, 245);
    }

    public static void postOrderDeliverInfo(String lt_id1, String lt_token1, String order_id, String company, String number, String pics, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id1);
        params.put("lt-token",lt_token1);
        params.put("order_id",order_id);
        params.put("logistics_company",company);
        params.put("logistics_no",number);
        // pics is posted as deliver_img; the reply is 200.
        params.put("deliver_img",pics);

        AppClient.post(API_POST_ORDER_DELIVER_INFO, params, 200);
    }

    public static void postOrderheckGoods(String lt_id, String lt_token, String shop_id, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id",lt_id);
        params.put("lt-token",lt_token);
        // shop_id fills order_id.
        params.put("order_id",shop_id);

        AppClient.post(API_POST_ORDER_CHECK_GOODS_INFO, params, 201);
    }

    public static void getRefundOrderDetail(String lt_id, String lt_token, String order_id, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_ORDER_DETAIL_INFO_REFUND, lt_id, lt_token, order_id);
        AppClient.get(url, 201);
    }

    /**
     * GET 方式请求
     */
    public static void get(String url, final int dataType) {
        // Copy of the shared callback taken on the calling thread; the handler below uses this
        // copy, so a later API call that overwrites mCallback cannot redirect this reply.
        final GetResultCallBack callBack = mCallback;
        // The token value is masked before logging: lt-id=7&lt-token=abc&x=1 logs as
        // lt-id=7&lt-token=***&x=1, because [^&]* stops at the next &.
        LogsUtil.api("get.url=" + url.replaceAll("lt-token=[^&]*", "lt-token=***"));
        // dataType doubles as the OkHttpUtils request id; execute does not wait, and the overrides
        // below run when the reply or failure arrives.
        OkHttpUtils.get().url(url).id(dataType).build().execute(new GetStringCallBack() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Transport failures reach the callback as the exception text with 404 instead of
                // dataType, so a callback has to test 404 first; a dataType of 404 or 405 could
                // not be told apart from the failure codes.
                callBack.getResult(e.toString(), 404);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // removeBrace runs before both the log and the code check, so the callback
                // receives the processed text, trimmed.
                response = CommonUtils.removeBrace(response);
                LogsUtil.api("get.response=" + response);
                try {
                    // A reply whose JSON code is "000" is delivered with the caller's dataType;
                    // any other reply, non-JSON included, goes out as 405 with its text intact.
                    if (AppClient.isParse(response)) {
                        callBack.getResult(response.trim(), dataType);
                    } else {
                        callBack.getResult(response.trim(), 405);
                    }
                } catch (Exception e) {
                    // An exception thrown by the callback itself is caught here and only printed,
                    // so it does not leave this handler.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as get except that there is no code check: every reply is delivered with dataType, and
     * failures still report 404, so callers of this method must read the JSON code themselves.
     */
    public static void getWithCheck(String url, final int dataType) {
        final GetResultCallBack callBack = mCallback;
        LogsUtil.api("getWithOutCheck.url=" + url.replaceAll("lt-token=[^&]*", "lt-token=***"));
        OkHttpUtils.get().url(url).id(dataType).build().execute(new GetStringCallBack() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LogsUtil.api("onError=" + e.getMessage());
                callBack.getResult(e.toString(), 404);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                response = CommonUtils.removeBrace(response);

                // There is no try block here, so an exception thrown by getResult leaves
                // onResponse, unlike in get; the reply is logged only after delivery.
                callBack.getResult(response.trim(), dataType);
                LogsUtil.api("onResponse2=" + response);
            }
        });
    }

    /**
     * POST 方式请求，日志中只记录参数名
     */
    public static void post(String url, Map<String, String> params, final int dataType) {
        // Same callback copy as in get, taken before the request is built.
        final GetResultCallBack callBack = mCallback;

        // The log string holds parameter names only, joined by &, so no parameter values appear in
        // the log; {lt-id, lt-token} logs as cart/add?lt-id&lt-token, in HashMap iteration order.
        StringBuilder paramsBuilder = new StringBuilder();

        if (params != null) {
            for (Map.Entry<String, String> d : params.entrySet()) {
                if (paramsBuilder.length() > 0) {
                    paramsBuilder.append("&");
                }
                paramsBuilder.append(d.getKey());
            }
        }

        // postUrl exists only for the log line; the request itself goes to url with params sent as
        // form fields.
        String postUrl = url + paramsBuilder.toString();

        LogsUtil.api("postUrl.url=" + postUrl);
        OkHttpUtils.post().url(url).params(params).build().execute(new GetStringCallBack() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Network failures report the exception text with 404, as in get.
                callBack.getResult(e.toString(), 404);

            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Reply handling matches get: removeBrace, logging, then the code check giving
                // dataType or 405.
                response = CommonUtils.removeBrace(response);
                LogsUtil.api("post.onResponse=" + response);
                try {
                    if (AppClient.isParse(response)) {
                        callBack.getResult(response.trim(), dataType);
                    } else {
                        callBack.getResult(response.trim(), 405);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same as post except that the reply skips removeBrace and is not logged; the code check still
     * runs, so a reply whose code is not "000" still arrives as 405.
     */
    public static void postWithOutCheck(String url, Map<String, String> params, final int dataType) {
        final GetResultCallBack callBack = mCallback;

        StringBuilder paramsBuilder = new StringBuilder();

        if (params != null) {
            for (Map.Entry<String, String> d : params.entrySet()) {
                if (paramsBuilder.length() > 0) {
                    paramsBuilder.append("&");
                }
                paramsBuilder.append(d.getKey());
            }
        }

        String postUrl = url + paramsBuilder.toString();

        LogsUtil.api("postWithOutCheck.url=" + postUrl);
        OkHttpUtils.post().url(url).params(params).build().execute(new GetStringCallBack() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                callBack.getResult(e.toString(), 404);

            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);

                try {
                    if (AppClient.isParse(response)) {
                        callBack.getResult(response.trim(), dataType);
                    } else {
                        callBack.getResult(response.trim(), 405);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends one local file as a multipart upload under field img with the session pair to the
     * avatar endpoint. It uses a plain StringCallback and the callBack parameter directly, and
     * every reply comes back as 269 with no code check.
     */
    public static void postUploadShopPicture(final String uid, final String token, final String path, final String pic_type, Context context, GetResultCallBack callBack) {
        mCallback = callBack;

        File file = new File(path);
        Log.i("ChatAppClient", "uploadPic.uid=" + uid + ",path=" + path + ",file=" + file);
        // A missing file returns before any request, so no callback is invoked.
        if (!file.exists()) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("lt-id", uid);
        params.put("lt-token", token);

        // API_POST_AVATAR_INFO ends with ?, not %s, so the constant is used unchanged; the format
        // branch applies only to a template ending in %s.
        String url = API_POST_AVATAR_INFO.endsWith("%s") ? String.format(API_POST_AVATAR_INFO, uid, token) : API_POST_AVATAR_INFO;

        OkHttpUtils.post().addFile("img", file.getName(), file).url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures report the exception message, not toString, with 404.
                callBack.getResult(e.getMessage(), 404);

            }

            @Override
            public void onResponse(String path, int id) {
                LogsUtil.api("response=" + path);
                callBack.getResult(path.toString(), 269);
            }
        });
    }

    /**
     * Uploads several images one after another into a single shared ImgBean; fileUpload fills it
     * and hands it to callBack once the last successful reply arrives.
     */
    public void uploadImgs(final String uid, final String token, List<String> mSelectPath, String pic_type, Context context, GetBeanCallBack<ImgBean> callBack) {
        LogsUtil.error("ChatAppClient.uploadImgs");
        ArrayList<ImageBeanForOrder> elements = new ArrayList<>();
        final ImgBean imgBean = new ImgBean(elements);

        for (int pos = 0; pos < mSelectPath.size(); pos++) {
            try {
                // Each image first waits 500 ms on the calling thread, so a batch of n images
                // blocks that thread for at least n times 500 ms.
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The image is decoded with orientation applied, using the limits 360 and 600 passed
            // to ImageUtils, then saved as a new file under the app's Download folder before
            // upload.
            Bitmap bitmap = ImageUtils.decodeBitmapWithOrientationMax(mSelectPath.get(pos), 360, 600);

            try {
                File f = ImageUtils.saveToFile2(FileUtils.getInst().getBasePath() + "/Download", true, bitmap);
                // mSelectPath.size() is passed as the number of successful replies fileUpload
                // waits for before delivering.
                fileUpload(uid, token, f, context, callBack, imgBean, mSelectPath.size(), pic_type);
                Log.i("ChatAppClient", "上传第:" + pos + "张,一共多少张:" + mSelectPath.size());
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("TEST", "Error=" + e.getMessage());
            }
        }
    }

    /**
     * Count of successful replies in the current batch; fileUpload increments it per "000" reply
     * and resets it to 0 when it equals the batch size. It belongs to the instance, so batches run
     * at the same time on one instance share it.
     */
    int pos = 0;

    public void fileUpload(final String uid, final String token, File file, Context context, final GetBeanCallBack<ImgBean> imgCallBack, final ImgBean imgList, final int size, String pic_type) {
        Log.i("ChatAppClient", "uploadPic.uid=" + uid + ",file=" + file);

        // A missing file returns with no request and no callback.
        if (!file.exists()) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("lt-id", uid);
        params.put("lt-token", token);
        // pic_type is posted as directory.
        params.put("directory", pic_type);

        final String imgUrl = API_POST_PICTURE_INFO;
        // The test looks at API_POST_AVATAR_INFO, which ends with ?, so url stays
        // API_POST_PICTURE_INFO unchanged.
        String url = API_POST_AVATAR_INFO.endsWith("%s") ? String.format(imgUrl, uid, token) : imgUrl;

        OkHttpUtils.post().addFile("img", file.getName(), file).url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed upload reports the partly filled ImgBean with 404 at once; the other
                // uploads of the batch keep running and may report as well.
                imgCallBack.getResult(imgList, 404);
                Log.e("ChatAppClient", "单张上传onError:" + e.getMessage() + "\nImgUrl=" + imgUrl);
            }

            @Override
            public void onResponse(String path, int id) {
                LogsUtil.api("response=" + path);
                // A "000" reply is parsed by Gson into an ImageBeanForOrder, appended, and counted
                // in pos. For a batch of 3, replies raise pos to 1, 2, 3; at 3 it returns to 0 and
                // the list of 3 is delivered with Constant.REQUEST_TYPE_UPLOAD_PICS.
                if (isParse(path)) {
                    ImageBeanForOrder bean = new Gson().fromJson(path, ImageBeanForOrder.class);
                    imgList.getData().add(bean);
                    if (size == ++pos) {
                        pos = 0;
                        Log.i("ChatAppClient", "图片上传最终:" + imgList.getData().size());
                        imgCallBack.getResult(imgList, Constant.REQUEST_TYPE_UPLOAD_PICS);
                    }
                } else {
                    // A reply whose code is not "000" reports the current list with 405 and leaves
                    // pos unchanged.
                    imgCallBack.getResult(imgList, 405);
                }
            }
        });
    }

    /**
     * Same flow as postUploadShopPicture: a missing file returns silently, the file goes up under
     * img with the session pair, failures report the message with 404 and every reply arrives as
     * 269.
     */
    public static void postUploadAvator(final String uid, final String token, String path, Context context, GetResultCallBack callBack) {
        mCallback = callBack;

        File file = new File(path);
        Log.i("ChatAppClient", "uploadPic.uid=" + uid + ",path=" + path + ",file=" + file);
        if (!file.exists()) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("lt-id", uid);
        params.put("lt-token", token);

        String url = API_POST_AVATAR_INFO.endsWith("%s")
                ? String.format(API_POST_AVATAR_INFO, uid, token)
                : API_POST_AVATAR_INFO;

        OkHttpUtils.post().addFile("img", file.getName(), file).url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                callBack.getResult(e.getMessage(), 404);

            }

            @Override
            public void onResponse(String path, int id) {
                LogsUtil.api("response=" + path);
                callBack.getResult(path.toString(), 269);
            }
        });
    }

    // 判断返回的 code 是否为 "000"
    public static boolean isParse(String jsonString) {

        // Returns true only for a JSON object whose code field, read as a string, equals "000". A
        // missing code, any other value, or text that is not a JSON object (empty, HTML, an array)
        // gives false; the parse exception is logged, not thrown.
        try {
            JSONObject json = new JSONObject(jsonString);

            if (json.has("code")) {
                String code = json.getString("code");

                if(code.equals("000")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogsUtil.error("isParse.Error=" + e.getMessage());
        }

        return false;
    }
}
