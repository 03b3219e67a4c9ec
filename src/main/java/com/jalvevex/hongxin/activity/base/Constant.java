/*
 * Holds the result ids that come with replies to getResult, plus the Intent extra keys and
 * preference keys that the screens share. It also holds three mutable static fields of
 * process-wide state. The sender's putExtra and the receiver's getExtra must use the same
 * constant, because only the string value travels in the Intent. The mutable fields are not final,
 * so any screen can change them. They return to their initial values whenever the process
 * restarts.
 */
package com.jalvevex.hongxin.activity.base;

/**
 * Shared constants: result ids handed to getResult, Intent extra and preference keys.
 */
public class Constant {

    // ======================--------接口返回类型-----------------------------------
    public static final int API_GET_PHONE_CODE_SUCCESS = 101;
    /**
     * Result ids 101 to 103 are all different, so one getResult can tell apart replies from
     * several requests.
     */
    public static final int API_GET_PAY_PWD_PHONE_CODE_SUCCESS = 102;
    /**
     * Used as the result id when uploaded pictures come back, not as an Intent key.
     */
    public static final int REQUEST_TYPE_UPLOAD_PICS = 103;

    /**
     * 2 * 1024 gives a 2048-byte buffer for stream copies.
     */
    public static final int IO_BUFFER_SIZE = 2 * 1024;

    //图片上传目录
    public static final String UPLOAD_TYPE_ORDER_REVIEW = "order_review";

    /**
     * Not final and not synchronized. A write on one thread has no guaranteed visibility on
     * another, and the value falls back to false after a process restart.
     */
    public static boolean IS_FIXED_ADDRESS = false;
    /**
     * Empty until a screen sets it, so readers must handle "" as no avatar.
     */
    public static String CURRENT_AVATAR = "";
    public static String CURRENT_ACCOUNT = "";

    //退出应用
    public static final String TAG_EXIT = "APP_QUIT";

    // ======================--------登录-----------------------------------
    public static final String CONFIG_IS_LOGIN = "config_is_login";
    /**
     * Only the string value is stored, and it can differ from the constant's spelling. Search code
     * by the constant name, not by the text.
     */
    public static final String CONFIG_LOGIN_ACCOUTN = "config_login_account";
    public static final String CONFIG_INTENT_LOGIN_FLAG = "config_intent_login_flag";
    public static final String CONFIG_JUMP_FROM_REPORT = "config_jump_from_report";
    public static final String CONFIG_JUMP_FROM_GOODS_DETAIL = "config_jump_from_goods_detail";
    /**
     * The value reads "intent" although the name reads INENT. Any code that still uses the literal
     * string must match the value.
     */
    public static final String CONFIG_INENT_IS_PAY_PWD = "config_intent_is_pay_pwd";
    public static final String CONFIG_INTENT_PAY_PWD_TYPE = "config_intent_pay_pwd_type";
    public static final String CONFIG_INTENT_NICK_NAME = "config_intent_nick_name";
    public static final String CONFIG_INTENT_TYPE = "config_intent_type";
    public static final String CONFIG_INTENT_CONTENT = "config_intent_content";
    /**
     * Like the other CONFIG_INTENT keys, this works only if the receiving screen reads it with the
     * same extra type the sender used.
     */
    public static final String CONFIG_INTENT_USER_LEVEL_TYPE = "config_intent_user_level_type";

    // ======================--------商品-----------------------------------
    public static final String CONFIG_INTENT_ID = "config_intent_id";
    public static final String CONFIG_INTENT_IMG = "config_intent_img";
    public static final String CONFIG_INTENT_GOODS_ID = "config_intent_goods_id";
    /**
     * The name says GOOGS but the value says goods, the same as the first-category key below.
     */
    public static final String CONFIG_INTENT_GOOGS_CATEGORY_ID = "config_intent_goods_category_id";
    public static final String CONFIG_INTENT_GOOGS_CATEGORY_NAME = "config_intent_goods_category_name";
    public static final String CONFIG_INTENT_GOOGS_BRAND_ID = "config_intent_goods_brand_id";
    public static final String CONFIG_INTENT_FIRST_GOOGS_CATEGORY_ID = "config_intent_first_goods_category_id";
    public static final String CONFIG_INTENT_INDEX_TITLE = "config_intent_index_title";
    public static final String CONFIG_INTENT_COMPANY_NEWS_DETAIL = "config_intent_company_news_detail";
    /**
     * The value is a plain key string. The flag's type and meaning are set by whichever screens
     * put and read it.
     */
    public static final String CONFIG_IS_BACKTO_LIST = "config_is_backto_list";
    public static final String CONFIG_INTENT_IS_FROM_SEARCH = "config_intent_is_from_search";
    public static final String CONFIG_INENT_MENU_CUR_SELECT = "config_intent_menu_cur_select";

    // ======================--------订单-----------------------------------
    public static final String CONFIG_INENT_IS_CASH_BACK = "config_intent_is_cash_back";
    public static final String CONFIG_INENT_IS_BUY_NOW = "config_intent_is_buy_now";
    public static final String CONFIG_INENT_IS_ANOTHER_ONE = "config_intent_is_another_one";
    /**
     * The key for the order bean list extra. The list must be of a type an Intent can carry, such
     * as Serializable or Parcelable.
     */
    public static final String CONFIG_INENT_ORDER_BEAN_LIST = "config_intent_order_bean_list";
    public static final String CONFIG_INENT_ORDER_SPECES = "config_intent_order_speces";
    public static final String CONFIG_INENT_ORDER_ATTRS = "config_intent_order_attrs";
    /**
     * The order id and order code are separate keys, so a screen can pass either one or both.
     */
    public static final String CONFIG_INTENT_ORDER_ID = "config_intent_order_id";
    public static final String CONFIG_INTENT_ORDER_CODE = "config_intent_order_code";
    public static final String CONFIG_INTENT_ORDER_GOODS_SPECES = "config_intent_order_goods_speces";
    public static final String CONFIG_INTENT_ORDER_IS_FANXIAN = "config_intent_order_is_fanxian";
    public static final String CONFIG_INTENT_EVALUATE_FLAG = "config_intent_evaluate_flag";
    public static final String CONFIG_INTENT_PAY_CODE = "config_intent_pay_code";
    /**
     * Pay code and pay money travel as separate extras, so both must be put for a receiver that
     * reads both.
     */
    public static final String CONFIG_INTENT_PAY_MONEY = "config_intent_pay_money";

    // ======================--------地址与卡-----------------------------------
    public static final String CONFIG_INTENT_ADDRESS_ID = "config_intent_address_id";
    public static final String CONFIG_INTENT_ADDRESS_NAME = "config_intent_address_name";
    public static final String CONFIG_INTENT_ADDRESS_PHONE = "config_intent_address_phone";
    /**
     * Address extras are split field by field. A receiver rebuilding an address needs every one of
     * these keys.
     */
    public static final String CONFIG_INTENT_ADDRESS_DISTRICTCODE = "config_intent_address_districtcode";
    public static final String CONFIG_INTENT_ADDRESS_DETAIL = "config_intent_address_detail";
    public static final String CONFIG_INTENT_CARD_ID = "config_intent_card_id";
    public static final String CONFIG_INTENT_CARD_NAME = "config_intent_card_name";
    /**
     * The value keeps the "sucess" spelling, so a literal lookup must use that text.
     */
    public static final String CONFIG_INTENT_CARD_SUCESS = "config_intent_card_sucess";

    // ======================--------本地保存-----------------------------------
    public static final String CONFIG_PREFERENCE_BANNER = "config_preference_banner";
    public static final String CONFIG_PREFERENCE_GOODS_CATEGORY = "config_preference_goods_category";
    public static final String CONFIG_PREFERENCE_FLAG_ID = "config_preference_flag_id";
    public static final String CONFIG_PREFERENCE_IS_SEARCH_DIRECT = "config_preference_is_search_direct";
}
