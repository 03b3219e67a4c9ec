/*
 * Drives the account tab: it shows either logged-out placeholders or the stored user's profile as
 * returned by the server, and sends each tapped row to another screen. Most tap handlers first
 * call checkLogin, which reads the login flag from preferences and shows a login dialog instead of
 * navigating when the flag is unset. Server replies come back through getResult, which branches on
 * a numeric control code and hands parsed beans to updateView or to the certification and dial
 * dialogs. Visibility changes, EventBus events and activity results with codes 133, 136 and 145
 * lead back to initView or to a direct avatar refresh. The EventBus registration made in
 * onCreateView is undone in onDestroyView.
 */
package com.jalvevex.hongxin.netease_nim_chat.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.orhanobut.logger.Logger;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.address.MyAddressActivity;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.mine.CertificationActivity;
import com.jalvevex.hongxin.activity.mine.MyBrowseHistoryActivity;
import com.jalvevex.hongxin.activity.mine.MyCollectActivity;
import com.jalvevex.hongxin.activity.mine.MyVoucherActivity;
import com.jalvevex.hongxin.activity.mine.PersonDataActivity;
import com.jalvevex.hongxin.activity.mine.RecommendSharedActivity;
import com.jalvevex.hongxin.activity.mine.WallectMoneyActivity;
import com.jalvevex.hongxin.activity.mine.membership_upgrade.MembershipUpgradeActivity;
import com.jalvevex.hongxin.activity.mine.my_collection.MyCollectionMenuActivity;
import com.jalvevex.hongxin.activity.more.SettingActivity;
import com.jalvevex.hongxin.activity.my_order.MyOrderMenuActivity;
import com.jalvevex.hongxin.activity.recharge.rewards_member.MembershipGradeActivity;
import com.jalvevex.hongxin.activity.recharge.rewards_member.MembershipGradeActivity2;
import com.jalvevex.hongxin.activity.recharge.rewards_member.TeamPersonsActivity;
import com.jalvevex.hongxin.activity.user.LoginActivity;
import com.jalvevex.hongxin.bean.CertificationStatusBean;
import com.jalvevex.hongxin.bean.EventBean;
import com.jalvevex.hongxin.bean.KefuBean;
import com.jalvevex.hongxin.bean.ReasultBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.bean.UserInfo;
import com.jalvevex.hongxin.netease_nim_chat.main.model.MainTab;
import com.jalvevex.hongxin.network.AppClient;
import com.jalvevex.hongxin.pay.RechargeCenterPaymentActivity;
import com.jalvevex.hongxin.util.DialogUtil;
import com.jalvevex.hongxin.util.ImageLoaderUtil;
import com.jalvevex.hongxin.util.LogsUtil;
import com.jalvevex.hongxin.util.PreferenceUtil;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;
import com.umeng.socialize.utils.Log;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMineFragment extends MainTabFragment {

/**
 * Root of the inflated layout; ButterKnife binds the annotated views against it in onCreateView.
 */
public View view;
    private Context mContext;
    /**
     * Holds the last setUserVisibleHint value; the refresh and upgrade events are ignored while it
     * is false, but the exit-account event is not.
     */
    private Boolean isVisible =false;//用来判断时候该刷新
    /**
     * Overwritten from preferences on each initView call; null means no stored user.
     */
    private User mUser;
    @BindView(R.id.mine_integral_amount)
    TextView mine_integral_amount;
    @BindView(R.id.mine_balance_amount)
    TextView mine_balance_amount;
    @BindView(R.id.mine_identityTv)
    TextView mine_identityTv;//身份类型
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.mineloginTv)
    TextView mineloginTv;

    /**
     * Last successfully parsed profile reply (control 224), kept after updateView has drawn it.
     */
    private UserInfo userInfo;

    private Boolean isShowSettlement =false;
    @BindView(R.id.imageView)
    ImageView imageView;

    private String mIdentity;//用户身份
    /**
     * Level text from the profile. It is shown in mine_identityTv and passed along when
     * EVENT_CONFIRM_GO_UPGRADE opens the upgrade screen; it stays null until a profile reply
     * arrives.
     */
    private String mLevel;//用户级别
    private SharePreferenceUtils mPreferenceUtils;
    //是否认证过，认证成功或者正在认证都是
    private String is_check_card;
    private String Online_shop_status;
    private String Line_shop_status;

    /**
     * Fragment found in the activity under R.id.chat_rooms_fragment during onInit; onCurrent
     * forwards to it only when the lookup found one.
     */
    private ChatMineFragment fragment;

    public ChatMineFragment() {
        // Ties this tab to the container id declared for MainTab.CHAT_ROOM.
        setContainerId(MainTab.CHAT_ROOM.fragmentId);
    }

    @Override
    protected void onInit() {
        // The lookup result is cast to ChatMineFragment, so any fragment held in that container
        // must be of this type or the cast throws ClassCastException.
        fragment = (ChatMineFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.chat_rooms_fragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs the current-tab hook once the host activity exists, so the forwarded fragment is
        // notified on first creation as well.
        onCurrent();
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        if (fragment != null) {
            fragment.onCurrent();
        }
    }

    /**
     * **********************Fragment生命周期***********************
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 引入布局
        view =inflater.inflate(
                R.layout.fragment_mine, null);
        // Binding must come before any @BindView field is touched, and the title text set just
        // below depends on it.
        ButterKnife.bind(this, view);

        // Registration lets onEventMainThread receive EventBean posts; onDestroyView unregisters,
        // so each created view pairs one register with one unregister.
        EventBus.getDefault().register(this);

        // The stored context is the hosting activity; every click handler, dialog and login check
        // below uses it.
        mContext = getActivity();
        top_title_tv.setText(R.string.home_mine);

        mPreferenceUtils = SharePreferenceUtils.getInstance(mContext);

        return view;
    }

    /**
     * Redraws the header from preferences, so it can run after any login or logout change;
     * setUserVisibleHint, hasjoinBlacklist, the event handler and onActivityResult all call it.
     */
    private void initView() {
            // The user is re-read from preferences on every call. The logged-out state is drawn
            // here; a stored user's profile is requested and drawn by updateView (224).
            mUser = SharePreferenceUtils.getInstance(getActivity()).getUser();
            if (mUser != null) {
                AppClient.getUserBaseInfo(mUser.getmId(), mUser.getmToken(), this);
            } else {
                // Placeholders for the logged-out header. The balance label gets a plain "0" and
                // the integral label a currency-formatted zero, matching the yesterday_money and
                // money fields that updateView writes to them.
                mineloginTv.setText(R.string.mine_login_tip);
                mine_balance_amount.setText("0");
                mine_integral_amount.setText("￥0.00");
                mine_identityTv.setText("用户身份");
                imageView.setImageResource(R.drawable.icon_default_avatar);

        }
    }

    /**
     * Logs the user out locally by clearing the stored user, the address and the login flag, then
     * has initView redraw from the cleared preferences; EVENT_EXIT_ACCOUNT runs the same steps.
     */
    public void hasjoinBlacklist(){
        mPreferenceUtils.clearUser();
        mPreferenceUtils.clearAddress();
        PreferenceUtil.clearBooleanSharePreference(mContext,
                Constant.CONFIG_IS_LOGIN);
        initView();
    }

    // 显示个人信息
    private void updateView(UserInfo.DataEntity data) {
        // Null data, as when the reply has no data object, leaves the header as it was.
        if(data ==null){
            return;
        }
        //邀请人
        mineloginTv.setText("我的推荐人:" + data.getInviter_mobile());
        // The certification, role and shop status fields are cached from the reply along with the
        // level.
        is_check_card = data.getIs_check_card();
        mIdentity = data.getRole();
        Online_shop_status = data.getOnline_shop_status();
        Line_shop_status = data.getLine_shop_status();
        //level
        mLevel = data.getLevel();

        mine_identityTv.setText(mLevel);

        //用户昵称
        mineloginTv.setText("" + data.getNickname());
        // yesterday_money goes in the balance label, and money, prefixed with ￥, goes in the
        // integral label. No number formatting is applied, so money 12.5 reads ￥12.5.
        mine_balance_amount.setText("" + data.getYesterday_money());
        //铂臻余额
        mine_integral_amount.setText("￥" + data.getMoney());

        //头像
        String img = data.getAvatar();
        // A null or empty avatar becomes "", and that value is also stored in the shared static
        // Constant.CURRENT_AVATAR for other screens to read.
        if (TextUtils.isEmpty(img))
            img = "";
        Constant.CURRENT_AVATAR = img;
        Logger.t("logger").d("img--" + img);
        //设置小图标
        ImageLoader.getInstance().displayImage(img, imageView, ImageLoaderUtil.mAvatorIconLoaderOptions);
                Logger.t("logger").d("img--" + img);
    }

    /**
     * Called as the tab is switched in or out; each time it becomes visible the header reloads,
     * and the flag also gates two event branches.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if(isVisibleToUser) {
            initView();
        }
    }

    /**
     * *********************view点击事件*****************************
     */

    @OnClick(R.id.myshoppingOrderRL)
    public void myshoppingOrderclick() {
        // checkLogin already shows the login dialog, so the handler only needs to stop here.
        if (!checkLogin(mContext)) {
            return;
        } else {
            Intent intent = new Intent(mContext, MyOrderMenuActivity.class);
            // The extra selects the initial tab of MyOrderMenuActivity: 0 here, then 1, 2 and 3 in
            // the pending-payment, pending-arrangement and completed handlers below.
            intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 0);
            // Request code 145. onActivityResult reloads on result code 145 whatever the request
            // code was.
            startActivityForResult(intent, 145);
        }
    }

    // 待付款
    @OnClick(R.id.mine_identity1Layout)
    public void jumpToOrder1() {
        if (!checkLogin(mContext))
            return;
        Intent intent = new Intent(mContext, MyOrderMenuActivity.class);
        intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 1);
        startActivity(intent);
    }

    // 待安排
    @OnClick(R.id.mine_identity3Layout)
    public void jumpToOrder3() {
        if (!checkLogin(mContext))
            return;
        Intent intent = new Intent(mContext, MyOrderMenuActivity.class);
        intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 2);
        startActivity(intent);
    }

    // 已完成
    @OnClick(R.id.activity_identity4Layout)
    public void jumpToOrder4() {
        if (!checkLogin(mContext))
            return;
        Intent intent = new Intent(mContext, MyOrderMenuActivity.class);
        intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 3);
        startActivity(intent);
    }

    // 优惠券
    @OnClick(R.id.coupon2RL)
    public void jumpToCoupon() {
        if (!checkLogin(mContext))
            return;
        startActivity(new Intent(mContext, MyVoucherActivity.class));
    }

    // 充值中心
    @OnClick(R.id.Rechargelayout)
    public void jumpToRechargeTip22() {
        if (!checkLogin(mContext))
            return;
        Intent intent_bar = new Intent(mContext, RechargeCenterPaymentActivity.class);
        // Request code 133. A result code of 136 on this request makes onActivityResult redraw the
        // nickname and avatar from the stored user.
        startActivityForResult(intent_bar, 133);
    }

    @OnClick(R.id.mineloginTv)
    public void mineloginclick() {

        // Compares the label's current text with a literal. The login screen opens only when the
        // label shows exactly that text, so a tap does nothing while any other text, such as a
        // nickname, is shown.
        if (mineloginTv.getText().equals("立即登录")) {
            Intent intent_bar = new Intent(mContext, LoginActivity.class);
            startActivityForResult(intent_bar, 133);

        }
    }



    // 我的推荐
    @OnClick(R.id.myrecommendlayout)
    public void myrecommendclick() {
        if (!checkLogin(mContext))
            return;

            Intent intent_bar = new Intent(mContext, MembershipGradeActivity2.class);
            startActivityForResult(intent_bar, 133);
    }

    // 个人资料
    @OnClick(R.id.identity2Layout)
    public void jumpToPersonData() {
        if (!checkLogin(mContext))
            return;
        startActivity(new Intent(mContext, PersonDataActivity.class));
    }

    // 我的收藏
    @OnClick(R.id.my_ralayout)
    public void my_collectclick() {
        if(!checkLogin(mContext))return;
        startActivity( new Intent(mContext, MyCollectActivity.class));

    }
    // 设置
    @OnClick(R.id.mysettingRelativeLayout)
    public void mysettingclick() {
        // Unlike most rows this one has no login check, and it shows the exit-account dialog
        // instead of opening a screen.
        DialogUtil.exitAccountDialog(getActivity());

    }
    //用户信息
    @OnClick(R.id.fragment_mine_UserInfoRLbut)
    public void myUserInfoclick() {
        // Opens SettingActivity without a login check; a 145 result code from it reloads the
        // header.
        Intent intent_bar = new Intent(mContext, SettingActivity.class);
        startActivityForResult(intent_bar, 145);

    }

    // 实名认证
    @OnClick(R.id.myUpgraderelativeLayout)
    public void myUpgradeclick() {
        if (!checkLogin(mContext))
            return;
        startActivityForResult(new Intent(mContext, CertificationActivity.class), 133);
    }


    // 我要推广
    @OnClick(R.id.myRecommendLayout)
    public void myRecommendclick() {
        if (!checkLogin(mContext))
            return;
        startActivity(new Intent(mContext, RecommendSharedActivity.class));
    }

    @OnClick(R.id.mine_identity4Layout)
    public void jumpToUpgrade() {
        if (!checkLogin(mContext))
            return;
        startActivity(new Intent(mContext, RecommendSharedActivity.class));

    }
    //我的团队
    @OnClick(R.id.mine_identity2Layout)
    public void jumpToOrder2() {
        if (!checkLogin(mContext))
            return;
        startActivity(new Intent(mContext,TeamPersonsActivity.class));
    }
    // 铂臻币
    @OnClick(R.id.mine_integralLayout)
    public void jumpintegral() {
        if (!checkLogin(mContext)) return;
        startActivity(new Intent(mContext, WallectMoneyActivity.class));
    }

    // 铂臻余额
    @OnClick(R.id.mine_incomeLayout)
    public void jumpToIncome() {
        if (!checkLogin(mContext))
            return;
        // Only a toast after the login check; no screen opens.
        ToastUtil.DisplayToast(mContext,"敬请期待");
    }

    // 未使用
    @OnClick(R.id.mine_coupon5Layout)
    public void jumpToCoupon5() {
        if (!checkLogin(mContext))
            return;
        Intent intent_bar = new Intent(mContext, MyVoucherActivity.class);

        startActivityForResult(intent_bar, 133);
    }

    // 会员等级
    @OnClick(R.id.mine_RechargeTip4layout)
    public void jumpToRechargeTip() {
        if (!checkLogin(mContext)) return;
        Intent intent_bar = new Intent(mContext, MembershipGradeActivity.class);
        startActivityForResult(intent_bar, 133);
    }


    // 全部
    @OnClick(R.id.alreadyRechargelayout)
    public void jumpToRecharge() {
        if(!checkLogin(mContext))return;
        Intent intent = new Intent(mContext, MyCollectionMenuActivity.class);
        // Opens the same menu activity as the 招商专场 handler, which selects index 1 instead of 0.
        intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT,0);
        startActivity(intent);
    }

    // 浏览历史
    @OnClick(R.id.mine_CouponAppraiseLayout)
    public void jumpReview() {
        if (!checkLogin(mContext)) return;
        startActivity(new Intent(mContext, MyBrowseHistoryActivity.class));
    }

    // 地址管理
    @OnClick(R.id.mine_CouponAccountLayout)
    public void jumpToccount() {
        if (!checkLogin(mContext))
            return;
        startActivity(new Intent(mContext, MyAddressActivity.class));
    }
    // 招商专场
    @OnClick(R.id.zhaoshangRL)
    public void jumpToZhaoShang() {
        if(!checkLogin(mContext))return;
        Intent intent = new Intent(mContext, MyCollectionMenuActivity.class);
        intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT,1);
        startActivity(intent);
    }

    /**
     * This EventBus version finds the handler by its name, onEventMainThread, and runs it on the
     * main thread. Each action string matches at most one of the three independent checks.
     */
    public void onEventMainThread(EventBean event) {
        if (event.getAction().equals("EVENT_REFRESH_UI")
                && isVisible) {
            initView();
        }
        // Runs even while the tab is hidden, so the header already shows the logged-out state when
        // the tab is next shown.
        if (event.getAction().equals("EVENT_EXIT_ACCOUNT")) {
            Log.i("TTLL","退出账户");
            mPreferenceUtils.clearUser();
            mPreferenceUtils.clearAddress();
            PreferenceUtil.clearBooleanSharePreference(mContext,
                    Constant.CONFIG_IS_LOGIN);
            initView();
        }
        if (event.getAction().equals("EVENT_CONFIRM_GO_UPGRADE") && isVisible) {
            Intent intent = new Intent(mContext, MembershipUpgradeActivity.class);
            // Passes the cached level, which is still null if no profile reply has arrived yet.
            intent.putExtra(Constant.CONFIG_INTENT_USER_LEVEL_TYPE, mLevel);
            startActivityForResult(intent, 133);
        }

    }


    //登录成功回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child that finishes with 145, whatever its
        // request code, reloads the header.
        if (resultCode == 145) {
            initView();
        }

        //"用户发生更新"
        if (requestCode == 133 && resultCode == 136// 登录成功关闭后回到这里
                ) {
            // The nickname and image come from the stored user, not from a new profile request.
            User user = SharePreferenceUtils.getInstance(mContext).getUser();
            mineloginTv.setText(user.getmNick());
            // The default avatar covers loading, an empty URI and failure;
            // RoundedBitmapDisplayer(100) rounds the corners with radius 100, and disk caching is
            // off.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.icon_default_avatar)
                    .showImageForEmptyUri(R.drawable.icon_default_avatar)
                    .showImageOnFail(R.drawable.icon_default_avatar).cacheInMemory(true)
                    .cacheOnDisc(false).resetViewBeforeLoading(false)
                    .displayer(new RoundedBitmapDisplayer(100)).build();

            ImageLoader.getInstance().displayImage(user.getmImage(), imageView, options);


        }


    }

    /*认证是否成功*/
    public void isHasCertification(CertificationStatusBean.DataEntity data) {
        // The reaction is chosen by exact match of the status string. Pending and approved both
        // show the success dialog with the reason, and rejected shows the certification dialog.
        // Any other value, null included, opens CertificationActivity.
        String status = data.getStatus();
        String reason = data.getReason();
        // 待审核:显示，正在审核中
        if ("待审核".equals(status)) {
            DialogUtil.showCertificationSuccessDialog(mContext, reason);
        } else if ("审核通过".equals(status)) {
            // 审核通过
            DialogUtil.showCertificationSuccessDialog(mContext, reason);
        } else if ("审核不通过".equals(status)) {
            DialogUtil.showCertificationDialog(mContext, reason);
        } else {
            Intent intent = new Intent(mContext, CertificationActivity.class);
            startActivity(intent);
        }

    }


    /**
     * *************************处理网络结果******************
     */
    public void getResult(String result, int caontrol) {
        // Every literal "{}" becomes "" before Gson parsing, so an empty object in a field that
        // expects a string still parses; for example {"avatar":{}} becomes {"avatar":""}. Only the
        // control 224 branch uses this rewritten text; the other branches parse the raw result.
        String jsonData = result.replace("{}", "\"\"");
        Gson gson = new Gson();

        // Control 224 carries the user profile; a parse failure is printed and the header stays
        // unchanged.
        if (caontrol == 224) {

            try {
                userInfo = gson.fromJson(jsonData,
                        com.jalvevex.hongxin.bean.UserInfo.class);
                if (userInfo != null) {
                    updateView(userInfo.getData());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        if (caontrol == 288) {
            try {
                ReasultBean ReasultBean = gson.fromJson(result,
                        ReasultBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Control 274 is the certification status. Code "000" leads to isHasCertification, any
        // other code opens CertificationActivity directly, and a reply without a code is only
        // logged.
        if (caontrol == 274) {

            try {
                JSONObject object = new JSONObject(result);
                if (object.has("code")) {
                    // 获取code
                    String code = object.getString("code");
                    // 获取data
                    String data = object.getString("data");
                    // 判断是否成功
                    if (code.equals("000")) {
                        CertificationStatusBean CertificationStatusBean = gson.fromJson(result, CertificationStatusBean.class);
                        if (CertificationStatusBean != null) {
                            isHasCertification(CertificationStatusBean.getData());
                        }
                    } else {
                        Intent intent = new Intent(mContext, CertificationActivity.class);
                        startActivity(intent);
                    }
                } else {
                    LogsUtil.error("数据异常");
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogsUtil.error("isParse.Error="+e.getMessage());
            }
        }

        // 客服电话
        if (caontrol == 288) {
            try {
                KefuBean KefuBean = gson.fromJson(result, KefuBean.class);
                if (KefuBean != null) {
                    DialogUtil.showDialDialog(mContext, KefuBean.getData());
                } else {
                    ToastUtil.DisplayToast(mContext, "数据解析异常!");
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogsUtil.error("isParse.Error="+e.getMessage());
            }
        }
        if (caontrol == 405) {
            if (result != null) {
                try {
                    new JSONObject(result).getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ToastUtil.DisplayToast(mContext, "数据解析异常!");
            }
        }
    }


    /*判断是否已经登录*/
    public boolean checkLogin(Context mContext) {
        // Reads the CONFIG_IS_LOGIN flag with false as the default, so a device with no stored
        // flag counts as logged out; the parameter shadows the field of the same name.
        if (!PreferenceUtil.getBooleanSharePreference(mContext,
                Constant.CONFIG_IS_LOGIN, false)) {
            DialogUtil.showLoginDialog(mContext);
            return false;
        }
        return true;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters so events stop reaching a fragment whose bound views are gone; the next
        // onCreateView registers again.
        EventBus.getDefault().unregister(this);
    }

}
