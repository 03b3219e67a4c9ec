/*
 * Shows the user's profile tab. It loads the stored user, asks AppClient for base info, and fills
 * the name, level, amounts and avatar when getResult parses the reply. Refreshes happen when the
 * tab becomes visible, on EventBus events, and when a launched screen returns result code 145 or
 * 136. Most click handlers first pass checkLogin, which reads the login flag from preferences and
 * shows a login dialog when it is false; they then open another screen, sometimes with a menu
 * index or for a result. getResult routes several network replies by request code, one of them
 * leading to a chat with support through the NIM friend service.
 */
package com.jalvevex.hongxin.fragment;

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
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.orhanobut.logger.Logger;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.address.MyAddressActivity;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.interfaces.GetResultCallBack;
import com.jalvevex.hongxin.activity.mine.AccountCodeActivity;
import com.jalvevex.hongxin.activity.mine.CertificationActivity;
import com.jalvevex.hongxin.activity.mine.MineReportActivity;
import com.jalvevex.hongxin.activity.mine.MyBrowseHistoryActivity;
import com.jalvevex.hongxin.activity.mine.MyVoucherActivity;
import com.jalvevex.hongxin.activity.mine.RecommendSharedActivity;
import com.jalvevex.hongxin.activity.mine.WallectMoneyActivity;
import com.jalvevex.hongxin.activity.mine.WallectMoneyActivity2;
import com.jalvevex.hongxin.activity.mine.friend_cicre.FriendsCircleActivity;
import com.jalvevex.hongxin.activity.mine.membership_upgrade.MembershipUpgradeActivity;
import com.jalvevex.hongxin.activity.mine.my_collection.MyCollectionMenuActivity;
import com.jalvevex.hongxin.activity.more.IntroduceFunctionActivity;
import com.jalvevex.hongxin.activity.more.SettingActivity;
import com.jalvevex.hongxin.activity.my_order.MyOrderMenuActivity;
import com.jalvevex.hongxin.activity.recharge.rewards_member.MembershipGradeActivity;
import com.jalvevex.hongxin.activity.recharge.rewards_member.MembershipGradeActivity2;
import com.jalvevex.hongxin.activity.recharge.rewards_member.TeamPersonsActivity;
import com.jalvevex.hongxin.activity.tools.HtmlMallActivity;
import com.jalvevex.hongxin.activity.user.LoginActivity;
import com.jalvevex.hongxin.bean.CertificationStatusBean;
import com.jalvevex.hongxin.bean.EventBean;
import com.jalvevex.hongxin.bean.KefuBean;
import com.jalvevex.hongxin.bean.ReasultBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.bean.UserInfo;
import com.jalvevex.hongxin.netease_nim_chat.DemoCache;
import com.jalvevex.hongxin.netease_nim_chat.contact.activity.UserProfileSettingActivity;
import com.jalvevex.hongxin.netease_nim_chat.session.SessionHelper;
import com.jalvevex.hongxin.network.AppClient;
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

public class MineFragment extends TFragment implements GetResultCallBack{

	@BindView(R.id.top_title_tv)
	 TextView top_title_tv;
	@BindView(R.id.mine_balance_amount)
	 TextView mine_balance_amount;
	@BindView(R.id.mine_integral_amount)
	 TextView mine_integral_amount;
	
	public View view;
    @BindView(R.id.mineloginTv)//name
    TextView mineloginTv;
    @BindView(R.id.mine_identityTv)//level
    TextView mine_identityTv;
    @BindView(R.id.user_head)
    HeadImageView userHead;
    @BindView(R.id.imageView)//icon
    ImageView imageView;
    private Context mContext;
    /**
     * Mirrors the last setUserVisibleHint value; the EventBus handler uses it so only the visible
     * tab refreshes or opens the upgrade screen.
     */
    private Boolean isVisible = false;
    private Boolean isShowSettlement =false;
	private User mUser;
	/**
	 * Set only when a 224 reply parses; keeps its previous value if a later parse throws, and is
	 * read by myRecommendclick.
	 */
	private UserInfo userInfo;
	private String mIdentity;
	/**
	 * Level text from the last profile reply, shown in mine_identityTv and passed on to
	 * MembershipUpgradeActivity.
	 */
	private String mLevel;
 
	private String Online_shop_status;
	private String Line_shop_status;
	private SharePreferenceUtils mPreferenceUtils;
	private String  is_check_card ;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_mine, null);
		// Binding must follow inflation and come before any bound view is touched; the EventBus
		// registration below is paired with unregister in onDestroyView.
		ButterKnife.bind(this,view);
		EventBus.getDefault().register(this);
		mContext = getActivity();
		top_title_tv.setText(R.string.home_mine);	
		mPreferenceUtils = SharePreferenceUtils.getInstance(mContext);
		return view;
	}

	/**
	 * Lets a host trigger the same refresh as becoming visible.
	 */
	public void onCurrent(){
		initView();
	}
	/**
	 * With a stored user, the views are filled later, when getResult receives the reply. Without
	 * one, placeholders are written at once: the login tip, zero amounts and the default avatar.
	 */
	private void initView() {
		mUser =SharePreferenceUtils.getInstance(getActivity()).getUser();
		if(mUser != null){
			AppClient.getUserBaseInfo(mUser.getmId(), mUser.getmToken(), this);
		}else{
			mineloginTv.setText(R.string.mine_login_tip);
		    mine_balance_amount.setText("0");
			mine_integral_amount.setText("￥0.00");
            mine_identityTv.setText("用户身份");
			imageView.setImageResource(R.drawable.icon_default_avatar);
		}
	}
	/**清空登录信息后刷新界面*/
	  public  void hasjoinBlacklist(){
		    // Clearing the user, address and login flag before initView makes it take the
		    // logged-out branch, and makes every later checkLogin fail.
		    mPreferenceUtils.clearUser();// 清空当前
			mPreferenceUtils.clearAddress();
 			PreferenceUtil.clearBooleanSharePreference(mContext, Constant.CONFIG_IS_LOGIN);	
		 initView();
	   }

	private void updateView(UserInfo.DataEntity data) {
		// A reply with no data object leaves every view and cached field as it was.
		if (data == null) {
			return;
		}
 		is_check_card = data.getIs_check_card();
 		mIdentity=data.getRole();//跟新身份
		Online_shop_status=data.getOnline_shop_status();
		Line_shop_status=data.getLine_shop_status();
		mLevel=data.getLevel();
		mine_identityTv.setText(mLevel);
		// The yesterday figure goes to the balance view, and the money figure goes to the integral
		// view with a yuan sign, so a money value "12.50" shows as ￥12.50.
		mine_balance_amount.setText(data.getYesterday_money()+"");
		mine_integral_amount.setText("￥"+data.getMoney()); 
		String img = data.getAvatar();
		// A null avatar becomes an empty string before it is published in Constant.CURRENT_AVATAR,
		// so readers of that static never see null.
		if (TextUtils.isEmpty(img)) {
			img = "";
		}
      	Constant.CURRENT_AVATAR=(img);
 		LogsUtil.normal("img--" + img);
		Logger.t("logger").d("img--"+img);
		//显示当前头像
		ImageLoader.getInstance().displayImage(img, imageView, ImageLoaderUtil.mAvatorIconLoaderOptions);		
		//云信头像+name; the profile's nickname while the chat service has no info on the account
 		NimUserInfo info = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(DemoCache.getAccount());
 		mineloginTv.setText(info != null ? info.getName() : data.getNickname());
 		// userHead loads the chat avatar for the chat account, separately from imageView, which
 		// shows the profile avatar.
 		userHead.loadBuddyAvatar(DemoCache.getAccount());
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Becoming visible triggers a full refresh; becoming hidden only updates the flag.
		isVisible = isVisibleToUser;
		if (isVisibleToUser) {
			initView();
		}
	}

	@OnClick(R.id.myshopping_order_ll)//全部订单
	public void myshoppingOrderclick() {
 		// Opens the order menu on tab 0, while the order buttons below pass 1, 2 and 3. Only this
 		// one starts for a result, with request code 145.
 		if (!checkLogin(mContext))
			return;
		Intent intent = new Intent(mContext, MyOrderMenuActivity.class);
		intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 0);
	 startActivityForResult(intent, 145);
	}
	@OnClick(R.id.jumpto_order1_tv)
	public void jumpToOrder1() {
	    if (!checkLogin(mContext))
			return;
		Intent intent = new Intent(mContext, MyOrderMenuActivity.class);
		intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 1);
		startActivity(intent);
	}

	@OnClick(R.id.jumpto_order3_tv)
	public void jumpToOrder3() {
		if (!checkLogin(mContext))
			return;
		Intent intent = new Intent(mContext, MyOrderMenuActivity.class);
		intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 2);
		startActivity(intent);
	}

	@OnClick(R.id.jumpto_order4_tv)
	public void jumpToOrder4() {
		if (!checkLogin(mContext))
			return;
		Intent intent = new Intent(mContext, MyOrderMenuActivity.class);
		intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 3);
		startActivity(intent);
	}

	@OnClick(R.id.jumpto_order5_tv)
	public void jumpToCoupon() {
		if (!checkLogin(mContext))
			return;
		startActivity(new Intent(mContext, MyVoucherActivity.class));
	}
	@OnClick(R.id.mine1_recharge_ll)//充值
	public void jumpToRechargeTip22() {
		if (!checkLogin(mContext))
			return;
		// Request code 133 marks screens whose result code 136 makes onActivityResult reload the
		// name and avatar from preferences.
		startActivityForResult(new Intent(mContext, WallectMoneyActivity2.class), 133);
	}
	@OnClick(R.id.mineloginTv)
	public void mineloginclick() {
		// Opens login only while the label still holds this exact text; once a name is shown, the
		// tap does nothing.
		if ("立即登录".equals(mineloginTv.getText())) {
			startActivityForResult(new Intent(mContext, LoginActivity.class), 133);
		}

	}

	@OnClick(R.id.my_recommend)//我的推荐
	public void myrecommendclick() {
		if (!checkLogin(mContext))
			return;
		startActivityForResult(new Intent(mContext, MembershipGradeActivity2.class), 133);
	}   
	@OnClick(R.id.mine1_account_rl)//个人资料
	public void jumpToPersonData() {
 	 	if (!checkLogin(mContext))
			return;
 	 	Intent intent = new Intent();
 	 	intent.setClass(mContext, UserProfileSettingActivity.class);
 	 	intent.putExtra("account", DemoCache.getAccount());
 	 	// SINGLE_TOP reuses the profile screen if it is already on top instead of stacking another
 	 	// copy.
 	 	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
 	 	startActivityForResult(intent, 133);
 	}
	@OnClick(R.id.add_address)//kefu
	public void add_addressclick() {
		if (!checkLogin(mContext))
			return;
		// Starts the support request; the reply comes back to this fragment through getResult.
		AppClient.getKefuPhone("", this);//获取客服
	}

	@OnClick(R.id.my_collect)
	public void my_collectclick() {
		if (!checkLogin(mContext))
			return;
		startActivity(new Intent(mContext, IntroduceFunctionActivity.class));
	}

	@OnClick(R.id.mysetting)// 设置
	public void mysettingclick() {
		// Settings and personal info both open SettingActivity; whenever it returns result code
		// 145, onActivityResult refreshes the view.
		startActivityForResult(new Intent(mContext, SettingActivity.class), 145);
	}
	@OnClick(R.id.rl_person_data)// 个人信息
	public void myUserInfoclick() {
		startActivityForResult(new Intent(mContext, SettingActivity.class), 145);
	}

	@OnClick(R.id.my_upgrade)// 人脉圈
	public void myUpgradeclick() {
		if (!checkLogin(mContext))
			return;
		startActivityForResult(new Intent(mContext, FriendsCircleActivity.class), 133);
	}

	@OnClick(R.id.jumpto_order7_tv)// 找店超市
	public void jumpToMallTip() {
 		if (!checkLogin(mContext))
			return;
			startActivityForResult(new Intent(mContext, HtmlMallActivity.class), 133);
	}
	@OnClick(R.id.my_report)//跳转报表
	public void myReportclick() {
	  	if (!checkLogin(mContext))
			return;
		startActivityForResult(new Intent(mContext, MineReportActivity.class), 133);
	}  
	@OnClick(R.id.my_recommend1)
	public void myRecommendclick() {
 		if (!checkLogin(mContext))
			return;
		Intent intent=new Intent(mContext, AccountCodeActivity.class);
		// userInfo is set only after a 224 reply has been parsed. Tapping before that, or after
		// the reply failed, shows the failure instead.
		if (userInfo == null) {
			ToastUtil.DisplayToast(mContext, "数据解析异常!");
			return;
		}
		intent.putExtra(Constant.CONFIG_INTENT_CONTENT,userInfo.getData().getMobile());
  		startActivity(intent);
	}

	@OnClick(R.id.jumpto_upgrade_rl)
	public void jumpToUpgrade() {
		if (!checkLogin(mContext))
			return;
		startActivity(new Intent(mContext, RecommendSharedActivity.class));
	}
	@OnClick(R.id.jumpto_order2_tv)
	public void jumpToOrder2() {
		if (!checkLogin(mContext))
			return;
		startActivity(new Intent(mContext, TeamPersonsActivity.class));
	}
	@OnClick(R.id.jumpto_order33_tv)//我的积分
	public void jumpintegral() {
		if (!checkLogin(mContext))
			return;
		Intent intent = new Intent(mContext, WallectMoneyActivity.class);
		startActivity(intent);
	}

	@OnClick(R.id.jumpto_order6_tv)//收益大厅
	public void jumpToIncome() {
 		if (!checkLogin(mContext))
			return;
		
		// Logged-in users only get a notice toast here; no screen opens.
		ToastUtil.DisplayToast(mContext, "敬请期待");
	}

	@OnClick(R.id.jumpto_coupon5_tv)// 优惠劵
	public void jumpToCoupon5() {
		if (!checkLogin(mContext))
			return;
		startActivityForResult(new Intent(mContext, MyVoucherActivity.class), 133);
	}

	@OnClick(R.id.jumpto_rechargetip_tv)
	public void jumpToRechargeTip() {	
 		if (!checkLogin(mContext))
			return;
 		startActivityForResult(new Intent(mContext, MembershipGradeActivity.class), 133);
 	}

	@OnClick(R.id.my_attention)// 我的收藏（商品）
	public void jumpToRecharge() {
 		if (!checkLogin(mContext))
			return;
		Intent intent = new Intent(mContext, MyCollectionMenuActivity.class);
		intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 0);
		startActivity(intent);
	}

	@OnClick(R.id.jumpto_review)
	public void jumpReview() {
 		if (!checkLogin(mContext))
			return;
		startActivity(new Intent(mContext, MyBrowseHistoryActivity.class));
	}

	@OnClick(R.id.jumpto_account)//地址
	public void jumpToccount() {
 		if (!checkLogin(mContext))
			return;
		startActivity(new Intent(mContext, MyAddressActivity.class));
	}

	@OnClick(R.id.my_merchant)
	public void jumpToZhaoShang() {
 		if (!checkLogin(mContext))
			return;
		// Same collection menu as my_attention, but opened on tab 1 instead of 0.
		Intent intent = new Intent(mContext, MyCollectionMenuActivity.class);
		intent.putExtra(Constant.CONFIG_INENT_MENU_CUR_SELECT, 1);
		startActivity(intent);
	}
   //--云信
	/**
	 * 添加好友
	 *
	 * @param account
	 *            帐号
	 * @param verifyMsg
	 *            验证消息
	 * @param directAdd
	 *            直接添加好友
	 */
	private void doAddFriend(final String account, String verifyMsg, boolean directAdd) {
		// Both checks run before any request: no network, or the user's own account, ends with a
		// toast.
		if (!NetworkUtil.isNetAvailable(mContext)) {
			ToastHelper.showToast(mContext, R.string.network_is_not_available);
			return;
		}

		if (!TextUtils.isEmpty(account) && account.equals(DemoCache.getAccount())) {
			ToastHelper.showToast(mContext, "不能加自己为好友");
			return;
		}

		// A direct add makes the friendship immediate and opens a one-to-one chat on success; a
		// verify request only sends the request and logs it.
		final VerifyType verifyType = directAdd ? VerifyType.DIRECT_ADD : VerifyType.VERIFY_REQUEST;
		NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, verifyType, verifyMsg))
				.setCallback(new RequestCallback<Void>() {

					@Override
					public void onSuccess(Void param) {
						if (VerifyType.DIRECT_ADD == verifyType) {
							SessionHelper.startP2PSession(mContext, account);
							LogsUtil.normal("添加好友成功");
						} else {
							LogsUtil.normal("添加好友请求发送成功");
						}
					}

					@Override
					public void onFailed(int code) {
						// Code 408 is shown as the network-unavailable message, and any other code
						// is shown raw after "on failed:".
						if (code == 408) {
							ToastHelper.showToast(mContext, R.string.network_is_not_available);
						} else {
							ToastHelper.showToast(mContext, "on failed:" + code);
						}
					}

					@Override
					public void onException(Throwable exception) {
					}
				});
	}
	   
	/** 事件总线 */
	public void onEventMainThread(EventBean eventBean) {
		// Each action name is tested separately, and an event matches at most one of the three.
		if (eventBean.getAction().equals("EVENT_REFRESH_UI")) {
			if (isVisible)
				initView();
		}
		/** 退出账户 清空所有数据 状态 */
		if (eventBean.getAction().equals("EVENT_EXIT_ACCOUNT")) {
			Log.i("TTLL", "退出账户");
			// Logout clears state whether or not the tab is visible, so the logged-out
			// placeholders are in place when it next shows.
			mPreferenceUtils.clearUser();// 清空当前
			mPreferenceUtils.clearAddress();
  			PreferenceUtil.clearBooleanSharePreference(mContext, Constant.CONFIG_IS_LOGIN);	
			initView();
		}
		/**
		 * 当前选项卡确认前往升级的会员
		 */
		if (eventBean.getAction().equals("EVENT_CONFIRM_GO_UPGRADE")) {
			if (isVisible) {
				// Only the visible tab acts, so one confirm event opens one upgrade screen,
				// carrying the cached level.
				Intent intent = new Intent(mContext,MembershipUpgradeActivity.class);
				intent.putExtra(Constant.CONFIG_INTENT_USER_LEVEL_TYPE,mLevel);
				this.startActivityForResult(intent, 133);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 145 refreshes from the server whatever the request code was. Request 133 with
		// result 136 instead updates the name and avatar locally from the stored user, with no
		// network call.
		if (resultCode == 145)
			initView();
		if (requestCode == 133 && resultCode == 136) {
			User user = SharePreferenceUtils.getInstance(mContext).getUser();
			mineloginTv.setText(user.getmNick());
			// Rounded display with radius 100, using the default avatar while loading, for an
			// empty URI and on failure; memory cache is on and disk cache off.
			DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_default_avatar)
	                .showImageForEmptyUri(R.drawable.icon_default_avatar).showImageOnFail(R.drawable.icon_default_avatar).cacheInMemory(true)
	                .cacheOnDisc(false).resetViewBeforeLoading(false).displayer(new RoundedBitmapDisplayer(100))
	                .build();
			ImageLoader.getInstance().displayImage(user.getmImage(), imageView, options);
		}
	}
	
	/**
	 * 判断账户是否已有申请认证中
	 */
	 protected  final int  RQF_CHECK_CANSEE = 274;
	/**判断是否有申请计证中*/
	public void isHasCertification(CertificationStatusBean.DataEntity data){
		// Pending and approved both show the success dialog with the server's reason, and
		// rejection shows the reapply dialog. Any other status, null included, opens
		// CertificationActivity directly.
		String status = data.getStatus();
		String reason = data.getReason();
		if("待审核".equals(status)){
		 //当前用户正在申请认证中,请等待审核通过
		 DialogUtil.showCertificationSuccessDialog(mContext,reason);
		}else if("审核通过".equals(status)){
		 //显示提示对话框，表示用户已经认证
		  DialogUtil.showCertificationSuccessDialog(mContext,reason);
		}else if("审核不通过".equals(status)){
		//显示提示对话框，表示审核不通过，可以重新申请
		  DialogUtil.showCertificationDialog(mContext,reason);
		}else{
			startActivity(new Intent(mContext,CertificationActivity.class));
 
	     }
	}
	
	/**
	 * 获取客服电话
	 */
	protected final int RQF_GET_KEFU_INFO = 405;
	/**
	 * 客服信息
	 */
	protected final int RQF_GET_KEFU_INFO2 = 288;

 	@Override
	public void getResult(String data, int requestCode) {
		// only the user info response is parsed with "{}" replaced by an empty string
		String replacedData = data.replace("{}", "\"\"");
		Gson mGson = new Gson();
		//获取个人信息
	    if(requestCode == 224){
	    	try {
	    		// An empty reply makes fromJson return null, which leaves userInfo null and skips
	    		// updateView.
	    		userInfo = mGson.fromJson(replacedData, UserInfo.class);
				if(userInfo != null){
						updateView(userInfo.getData());
					}			
			} catch (Exception e) {
				e.printStackTrace();
			} 
	    }
		if(requestCode ==RQF_GET_KEFU_INFO2){
			try {
				ReasultBean kefuBean = mGson.fromJson(data, ReasultBean.class);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
		/** 判断账户是否已有申请认证中 */
 		if (requestCode==RQF_CHECK_CANSEE) {
			try {		    	
				JSONObject object = new JSONObject(data);
				if (object.has("code")) {
					String dataCode = object.getString("code");
					// A reply with a code but no data field throws here, and the catch logs it
					// instead of routing it.
					String dataMessage = object.getString("data");
					// Code "000" means the status is in the body; any other code opens
					// CertificationActivity directly.
					if (dataCode.equals("000")) {
						CertificationStatusBean statusBean = mGson.fromJson(data, CertificationStatusBean.class);
						if (statusBean!= null) {	
							isHasCertification(statusBean.getData());							
							
						}
					}else {
						startActivity(new Intent(mContext,CertificationActivity.class));
						
					}
				} else {
					LogsUtil.error("数据异常");
				}
			} catch (Exception e) {
				e.printStackTrace();
				LogsUtil.error("isParse.Error=" + e.getMessage());
			}
		}
 
 		if(requestCode==RQF_GET_KEFU_INFO2){//云信
 			try {
				KefuBean kefuBean = mGson.fromJson(data, KefuBean.class);
				if (kefuBean != null) {
						//判断对方是否是我们的好友	
					if(NIMClient.getService(FriendService.class).isMyFriend(kefuBean.getData())){
						//already friend
		    			SessionHelper.startP2PSession(mContext, kefuBean.getData());		    									
    					}else{
    			    	doAddFriend(kefuBean.getData(),"添加开发为好友",true);
					} 

				}else {
					ToastUtil.DisplayToast(mContext, "数据解析异常!");				}
			} catch (Exception e) {
				e.printStackTrace();
				LogsUtil.error("isParse.Error=" + e.getMessage());
			}
 		}
		if(requestCode ==RQF_GET_KEFU_INFO){
			try {
				//获取客服信息
				if (data != null) {
					JSONObject object = new JSONObject(data);
					String phone = object.getString("data");
				}else
					ToastUtil.DisplayToast(mContext, "数据解析异常!");

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
 
	}
	
	/**
	 * 检查是否登录
	 * 
	 */
	public boolean checkLogin(Context context) {
		// The login flag defaults to false, so a missing preference counts as logged out and shows
		// the login dialog.
		if (!PreferenceUtil.getBooleanSharePreference(context, Constant.CONFIG_IS_LOGIN,
				false)) {
			DialogUtil.showLoginDialog(context);
			return false;
		} else {
			return true;
		}

	}
	
	@Override
	public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in onCreateView; without it the bus would keep a reference to this
        // fragment and keep delivering events to unbound views.
        EventBus.getDefault().unregister(this);
	}
 
}
