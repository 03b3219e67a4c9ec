/*
 * Shows the order-confirmation screen, adds up the goods passed in through the Intent, and turns
 * them into an order that goes on to payment. initView loads the stored user, default address and
 * freight. initIntent fills the goods list, and updataView adds the counts and prices into the
 * subtotal and total fields. Click handlers choose the address, voucher, delivery method and
 * distribution center, and the address and voucher screens send their results back through
 * onActivityResult. Submitting calls a buy-now API or a create-order API. getResult then chains
 * the order id into a calc request and the calc reply into PaymentActivity, and the payment result
 * closes this screen.
 */
package com.jalvevex.hongxin.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.address.MyAddressActivity;
import com.jalvevex.hongxin.activity.base.BaseActivity;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.base.IntentBundleKey;
import com.jalvevex.hongxin.activity.mine.MyVoucherActivity;
import com.jalvevex.hongxin.adpter.OrderConfirmLvAdapter;
import com.jalvevex.hongxin.bean.AddressBean;
import com.jalvevex.hongxin.bean.AddressDistributionCenterBean;
import com.jalvevex.hongxin.bean.CalcBean;
import com.jalvevex.hongxin.bean.CartCalcBean;
import com.jalvevex.hongxin.bean.EventBean;
import com.jalvevex.hongxin.bean.GoodsBean;
import com.jalvevex.hongxin.bean.LableBean;
import com.jalvevex.hongxin.bean.OrderBuyNoewBean;
import com.jalvevex.hongxin.bean.ShopCartBean;
import com.jalvevex.hongxin.bean.User;
import com.jalvevex.hongxin.pay.PaymentActivity;
import com.jalvevex.hongxin.util.LogsUtil;
import com.jalvevex.hongxin.util.RegexUtil;
import com.jalvevex.hongxin.util.SharePreferenceUtils;
import com.jalvevex.hongxin.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderImmediateActivity extends BaseActivity {

    @BindView(R.id.order_person_name_tv)
    TextView order_person_name_tv;
    @BindView(R.id.order_person_phone_tv)
    TextView order_person_phone_tv;
    @BindView(R.id.order_person_address_tv)
    TextView order_person_address_tv;
    @BindView(R.id.order_info_detail_lv)
    ListView order_info_detail_lv;
    @BindView(R.id.order_sum_tv)
    TextView order_sum_tv;
    @BindView(R.id.fright_coupon_tv)
    TextView fright_coupon_tv;
    @BindView(R.id.taxation_coupon_tv)
    TextView taxation_coupon_tv;
    @BindView(R.id.total_money_coupon_tv)
    TextView total_money_coupon_tv;
    @BindView(R.id.recharge_coupon_tv)
    TextView recharge_coupon_tv;
    @BindView(R.id.select_address_tip_tv)
    TextView select_address_tip_tv;
    @BindView(R.id.select_address_rl)
    RelativeLayout select_address_rl;
    @BindView(R.id.order_botton_sum_tv)
    TextView order_botton_sum_tv;
    @BindView(R.id.delivery_self_pickup_iv)
    ImageView delivery_self_pickup_iv;
    @BindView(R.id.delivery_express_iv)
    ImageView delivery_express_iv;
    @BindView(R.id.item_remark_et)
    EditText item_remark_et;
    /**
     * Id of the chosen receiving address. It comes from the stored default address or from the
     * address picker, and jumpToSubmit refuses to submit while it is null or empty.
     */
    private String a_id = "";
    private String a_name = "";
    private String a_phone = "";
    private String a_district = "";
    private String a_districtCode = "";
    private String a_detail = "";
    private List<GoodsBean> goodsListBeans = new ArrayList<>();
    private AddressBean.DataEntity.DatasEntity mAddress = null;
    private OrderConfirmLvAdapter orderConfirmLvAdapter;
    /**
     * Total quantity across all goods. updataView adds to it and never resets it.
     */
    private int sum = 0;
    /**
     * Replaced in initIntent by the list from the Intent. The adapter keeps the empty list it was
     * built with and gets its rows through addAll.
     */
    private List<ShopCartBean.DataEntity.DatasEntity> getBeanList = new ArrayList<ShopCartBean.DataEntity.DatasEntity>();
    private String mGetAttr;
    private List<LableBean> getAttrList = new ArrayList<>();
    /**
     * Cart ids of the shown goods. getListIds joins them into the comma list sent to the
     * create-order API.
     */
    private List<Integer> cartIdList = new ArrayList<>();
    /**
     * Goods subtotal, the sum of price times count. Freight and voucher are not included.
     */
    private Double getSumPrice = 0.00;//商品总价
    /**
     * Voucher amount, 0 until a voucher is returned. It is subtracted from both the submitted
     * goods money and the displayed total.
     */
    private Double v_value = 0.00;//优惠券金额
    /**
     * Stays 0 when no voucher was chosen, and is sent as is in the order entry.
     */
    int voucher_id;

    private User mUser = null;
    private Boolean isCashBack = false;
    private Boolean isBuyNowFromGoodsDetail = false;//是否从立即购买跳转过来
    private Boolean isAnotherOne = false;//是否是再来一单
    private String m_orderId = "";//再来一单，订单ID
    /**
     * Toggled between express ("快递") and self pickup ("自提") by the two delivery click handlers.
     */
    private String deliveryType = "快递";//送货方式
    /**
     * Holds exactly one entry after each submit. getResult writes the new order id into its first
     * element.
     */
    private List<CartCalcBean> cartCalcBeans = new ArrayList<>();
    private List<LableBean> lableBeans = new ArrayList<>();
    private List<LableBean> getSpecesList = new ArrayList<>();
    private String mFeight = "";
    private String mCount = "";
    private String mAddressId = "";
    private String mRemark = "";
    private String mSpeces = "";
    private String mGoodId = "";
    /**
     * The payment screen uses request code 133, which onActivityResult handles separately from
     * these two codes.
     */
    private static final int REQUESTCODE_SELECT = 1;
    private static final int REQUEST_VOUCHER = 100;//请求优惠券
    /**
     * Parsed from the stored user's freight string. It is 0 when that string is null or empty.
     */
    private Double m_freight = 0.00;//运费
    /**
     * Subtotal plus freight, minus the voucher once one is chosen. The calc request sends it
     * formatted to two decimals.
     */
    private Double m_totalMoney = 0.00;//合计
    private OptionsPickerView pvCustomOptions;
    /**
     * Replaced by the list from the id 271 response before the picker is rebuilt.
     */
    private List<AddressDistributionCenterBean.DataBean.DatasBean> cardItem = new ArrayList<>();//配送地址列表
    /**
     * Set from the picked distribution center's id.
     */
    private String serviceAddressId = "";//配送地址ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView writes to the bound views, and initAdapter
        // must run before initIntent, because initIntent calls addAll on the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        initBaseView();
        setBaseTitle(getResources().getText(R.string.order_confirm).toString(), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        initView();
        initAdapter();
        initIntent();
    }

    /**
     * @Method: initView
     * @Description: 去获取默认地址
     */
    private void initView() {
        // The user is dereferenced a few lines below, so a stored user must exist when this screen
        // opens.
        mUser = SharePreferenceUtils.getInstance(OrderImmediateActivity.this).getUser();
        mAddress = SharePreferenceUtils.getInstance(OrderImmediateActivity.this).getAddress();
        if (mAddress != null) {
            order_person_name_tv.setText(mAddress.getName());
            order_person_phone_tv.setText(mAddress.getMobile());
            order_person_address_tv.setText("收货地址" + ":" + mAddress.getAddress());
            a_name = mAddress.getName();
            a_phone = mAddress.getMobile();
            a_detail = mAddress.getAddress();
            a_id = mAddress.getId();
        }
        // An empty or null freight gives 0. A value such as "12.5" becomes 12.5, while a
        // non-numeric string would make Double.parseDouble throw NumberFormatException.
        if (mUser.getmFreight() != null && !mUser.getmFreight().isEmpty()) {
            m_freight = Double.parseDouble(mUser.getmFreight());
        } else {
            m_freight = 0.00;
        }
    }

    private void initAdapter() {
        orderConfirmLvAdapter = new OrderConfirmLvAdapter(OrderImmediateActivity.this, getBeanList);
        order_info_detail_lv.setAdapter(orderConfirmLvAdapter);
    }

    private void initIntent() {
        //来自于直接购买的特殊处理
        getBeanList = (List<ShopCartBean.DataEntity.DatasEntity>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_BEAN_LIST);
        // The spec list is later serialized to JSON with Gson for the buy-now request.
        getSpecesList = (List<LableBean>) getIntent().getSerializableExtra(Constant.CONFIG_INENT_ORDER_SPECES);
        // Sent unchanged as the attrs argument of the buy-now request.
        mGetAttr = getIntent().getStringExtra(Constant.CONFIG_INENT_ORDER_ATTRS);//描述信息
        isCashBack = getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_CASH_BACK, false);
        //是否是直接购买
        isBuyNowFromGoodsDetail = getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_BUY_NOW, false);
        isAnotherOne = getIntent().getBooleanExtra(Constant.CONFIG_INENT_IS_ANOTHER_ONE, false);
        m_orderId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ORDER_ID);

        // For buy-now, only the first entry is copied, since the loop runs once. The Intent list
        // must therefore hold at least one entry.
        if (isBuyNowFromGoodsDetail) {
            List<ShopCartBean.DataEntity.DatasEntity> getMyBeanList = new ArrayList<ShopCartBean.DataEntity.DatasEntity>();
            for (int i = 0; i < 1; i++) {
                getMyBeanList.add(getBeanList.get(i));
            }
            //单次进行数据加成
            updataView(getMyBeanList);
            // The count shown is the number of list entries, not the summed quantities held in
            // sum.
            order_sum_tv.setText(getString(R.string.order_commit_goods_detail) + "(" + getString(R.string.mine_order_all) + getMyBeanList.size() + getString(R.string.goods_piece) + ")");
            for (int i = 0; i < getMyBeanList.size(); i++) {
                cartIdList.add(Integer.valueOf(getMyBeanList.get(i).getCart_id()));
            }
            orderConfirmLvAdapter.addAll(getMyBeanList, false);

        } else {
            //单次进行数据加成
            updataView(getBeanList);
            order_sum_tv.setText(getString(R.string.order_commit_goods_detail) + "(" + getString(R.string.mine_order_all) + getBeanList.size() + getString(R.string.goods_piece) + ")");
            for (int i = 0; i < getBeanList.size(); i++) {
                cartIdList.add(Integer.valueOf(getBeanList.get(i).getCart_id()));
            }
            orderConfirmLvAdapter.addAll(getBeanList, false);
        }

    }

    /**
     * @Method: updataView
     * @Description: 新增商品数量增加
     */
    private void updataView(List<ShopCartBean.DataEntity.DatasEntity> newInfo) {
        // Adds into the fields without clearing them first. For example, items priced "10" with
        // count 2 and "5.5" with count 1 give sum 3 and subtotal 25.5, and with freight 6 the
        // total is 31.5.
        for (int i = 0; i < newInfo.size(); i++) {
            // Goods id and count are both kept as strings.
            LableBean model = new LableBean("" + newInfo.get(i).getGoods_id(), "" + newInfo.get(i).getCount());
            lableBeans.add(model);

            sum += newInfo.get(i).getCount();
            getSumPrice += Double.valueOf(newInfo.get(i).getPrice()) * newInfo.get(i).getCount();
        }
        // The freight part shows the parsed m_freight value, so a missing freight shows 0.00.
        order_botton_sum_tv.setText(getString(R.string.goods_price_currency_symbol2) + RegexUtil.numberFormat("0.00", getSumPrice) + "+" + getString(R.string.goods_price_currency_symbol2) + RegexUtil.numberFormat("0.00", m_freight) + "(" + getString(R.string.mine_order_freight) + ")");
        // The total here does not yet include any voucher. onActivityResult recomputes it once a
        // voucher is returned.
        m_totalMoney = getSumPrice + m_freight;
        // Tax is always shown as zero.
        taxation_coupon_tv.setText(getString(R.string.goods_price_currency_symbol2) + "0");
        fright_coupon_tv.setText(getString(R.string.goods_price_currency_symbol2) + RegexUtil.numberFormat("0.00", m_freight));
        total_money_coupon_tv.setText(getString(R.string.goods_price_currency_symbol2) + RegexUtil.numberFormat("0.00", m_totalMoney));
    }


    @OnClick(R.id.order_address_ll)
    public void jumpToSelectAddress() {
        Intent toSeletec = new Intent(OrderImmediateActivity.this, MyAddressActivity.class);
        // The chosen address comes back in onActivityResult under REQUESTCODE_SELECT.
        startActivityForResult(toSeletec, REQUESTCODE_SELECT);
    }

    @OnClick(R.id.order_botton_sum_tv)
    public void jumpToSubmit() {
        // Checked first, so nothing is sent without an address.
        if (TextUtils.isEmpty(a_id)) {
            ToastUtil.DisplayToast(OrderImmediateActivity.this, getString(R.string.mine_address_not_select));
            return;
        }
        // For example, cart ids [3, 7] become "3,7".
        String ids = getListIds(cartIdList);
        String buyMessage = item_remark_et.getText().toString();
        LogsUtil.normal("提交前结果:" + cartCalcBeans.toString());
        // The voucher amount is taken off the goods subtotal before that subtotal goes into the
        // order entry below; a second submit starts again from the subtotal and one entry.
        Double goodsMoney = getSumPrice - v_value;
        //加工数据

        CartCalcBean cartCalcBean = new CartCalcBean(voucher_id, getBeanList.get(0).getShop_id(), 0, m_freight, v_value, buyMessage, goodsMoney);
        // The entry built just above takes its shop id from the first goods entry only, so the
        // whole order is filed under that shop.
        cartCalcBeans.clear();
        cartCalcBeans.add(cartCalcBean);

        //点击立即付款
        if (isBuyNowFromGoodsDetail) {
            // Buy-now sends the first entry's goods id and count, the specs as JSON, and the
            // freight as a string. Its reply is handled in getResult under id 291.
            postNowBuyOrderIdApi(mUser.getmId(), mUser.getmToken(), "" + getBeanList.get(0).getGoods_id(), "" + getBeanList.get(0).getCount(), a_id, new Gson().toJson(getSpecesList), mGetAttr, "" + m_freight, buyMessage);
        } else {
            // The cart path sends only the joined cart ids, and its reply is handled under id 256.
            postCreateOrderApi(mUser.getmId(), mUser.getmToken(), ids);
        }
    }

    /**
     * @Method: jumpToSelectVouchers
     * @Description: 选择优惠券
     */
    @OnClick(R.id.recharge_coupon_tv)
    public void jumpToSelectVouchers() {
        Intent intent2 = new Intent(OrderImmediateActivity.this, MyVoucherActivity.class);
        // Passes the goods subtotal, not the total with freight. The voucher screen answers with
        // result code 137.
        intent2.putExtra(IntentBundleKey.VOUCHER_ID, 1);
        intent2.putExtra(IntentBundleKey.VOUCHER_VALUE, getSumPrice);
        startActivityForResult(intent2, REQUEST_VOUCHER);

    }

    @OnClick(R.id.delivery_express_iv)
    public void sendToHome() {
        deliveryType = "快递";
        // Express hides the distribution-center row.
        select_address_rl.setVisibility(View.GONE);
        delivery_self_pickup_iv.setImageResource(R.drawable.icon_select_empty);
        delivery_express_iv.setImageResource(R.drawable.icon_select_ok);
    }

    @OnClick(R.id.delivery_self_pickup_iv)
    public void selfPickUp() {
        deliveryType = "自提";
        // Self pickup shows the distribution-center row so a center can be chosen.
        select_address_rl.setVisibility(View.VISIBLE);
        delivery_self_pickup_iv.setImageResource(R.drawable.icon_select_ok);
        delivery_express_iv.setImageResource(R.drawable.icon_select_empty);
    }

    @OnClick(R.id.select_distribution_center_ll)
    public void jumpToSelectDAddress() {
        // The list it returns is handled in getResult under id 271, which builds and shows the
        // picker.
        getServiceAddressListApi("1", "1000", "");
    }

    /**
     * put一个list数组，转换成1,2,3，去除,2这种
     */

    private String getListIds(List<Integer> getLsit) {
        // Builds the list with no trailing comma. [3, 7, 9] gives "3,7,9", one element gives just
        // "3", and an empty list gives "".
        String mData = "";
        for (int i = 0; i < getLsit.size(); i++) {
            if (i == getLsit.size() - 1) {
                mData += String.valueOf(getLsit.get(i));
            } else {
                mData += String.valueOf(getLsit.get(i)) + ",";
            }

        }
        return mData;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 133 is the request code used to launch PaymentActivity. Any result from it closes this
        // screen with RESULT_OK.
        if (requestCode == 133) {
            setResult(RESULT_OK);
            finish();
        }
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE_SELECT) {
            //地址列表回传
            if (data != null) {
                // A missing extra gives null, and TextUtils.isEmpty treats null as empty, so
                // jumpToSubmit still blocks.
                a_id = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_ID);
                a_name = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_NAME);
                a_phone = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_PHONE);
                a_districtCode = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_DISTRICTCODE);
                a_detail = data.getStringExtra(Constant.CONFIG_INTENT_ADDRESS_DETAIL);
                order_person_name_tv.setText(a_name);
                order_person_phone_tv.setText(a_phone);
                order_person_address_tv.setText("收货地址" + ":" + a_detail);
            }
        }
        // The voucher screen answers with custom result code 137 rather than RESULT_OK, and data
        // is read without a null check.
        if (requestCode == REQUEST_VOUCHER && resultCode == 137) {
            LogsUtil.normal("优惠券返回");
            voucher_id = data.getIntExtra(IntentBundleKey.VOUCHER_ID, 0);
            v_value = data.getDoubleExtra(IntentBundleKey.VOUCHER_VALUE, 0.00);
            Double v_needed = data.getDoubleExtra(IntentBundleKey.VOUCHER_NEEDED, 0.00);
            // For example, needed 100.0 and value 10.0 give "满100.0减10.0", because %s prints the
            // Double as is.
            String vouchers = String.format("满%1$s减%2$s", v_needed, v_value);
            recharge_coupon_tv.setText(vouchers);
            //改一下金额
            order_botton_sum_tv.setText(getString(R.string.goods_price_currency_symbol2) + RegexUtil.numberFormat("0.00", getSumPrice) + "+" + getString(R.string.goods_price_currency_symbol2) + RegexUtil.numberFormat("0.00", m_freight) + "(" + getString(R.string.mine_order_freight) + ")-" + getString(R.string.goods_price_currency_symbol2) + v_value + "(" + getString(R.string.mine_voucher_tip) + ")");
            // For example, subtotal 25.5, freight 6 and voucher 5 give 26.5.
            m_totalMoney = getSumPrice + m_freight - v_value;
        }

    }

    /**
     * @Method: initCustomOptionPicker
     * @Description: 配送地址选择器
     */
    private void initCustomOptionPicker() {

        // The picker is rebuilt each time a distribution-center list arrives, and only the first
        // option column is used.
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // This local name hides the mAddress field.
                String mAddress = cardItem.get(options1).getName();
                serviceAddressId = "" + cardItem.get(options1).getId();
                select_address_tip_tv.setText(mAddress);
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onOptionsSelect with the current choice before
                                // the picker closes.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The picker shows the cardItem list as it is at build time.
        pvCustomOptions.setPicker(cardItem);
    }


    @Override
    public void getResult(String result, int id) {
        super.getResult(result, id);
        // Runs for every request id, so the progress dialog closes even for ids not handled below.
        closeProcessDialog();
        Gson gson = new Gson();
        if (id == 271) {
            AddressDistributionCenterBean bean = gson.fromJson(result, AddressDistributionCenterBean.class);
            if (bean != null) {
                // cardItem must be set before initCustomOptionPicker, because the picker reads it.
                cardItem = bean.getData().getDatas();
                initCustomOptionPicker();
                pvCustomOptions.show();
            }
        }
        // 291 (buy now) and 256 (from the cart) return the new order id. The id is stored on the
        // first order entry before the calc request is sent, so cartCalcBeans must not be empty here.
        if (id == 291 || id == 256) {
            OrderBuyNoewBean bean = gson.fromJson(result, OrderBuyNoewBean.class);
            if (bean != null) {
                // Saved in a field, because the later calc reply (id 243) passes it to
                // PaymentActivity as the order code.
                order_id = bean.getData();
                cartCalcBeans.get(0).setOrderId(order_id);
                // Sends the order id, the single order entry, the address, the freight and the
                // formatted total. The reply arrives under id 243.
                postShopCartCalcApi(mUser.getmId(), mUser.getmToken(), "" + bean.getData(), "快递", cartCalcBeans, a_id, "" + m_freight, "money", "", "" + RegexUtil.numberFormat("0.00", m_totalMoney));

            }
        }
        if (id == 243) {
            CalcBean bean = gson.fromJson(result, CalcBean.class);
            if (bean != null) {
                // The payment screen is opened with request code 133, and its result closes this
                // screen in onActivityResult.
                Intent toMakeMoney = new Intent(OrderImmediateActivity.this, PaymentActivity.class);
                toMakeMoney.putExtra(Constant.CONFIG_INTENT_PAY_CODE, bean.getData().getPay_code());
                toMakeMoney.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, "" + order_id);
                toMakeMoney.putExtra(Constant.CONFIG_INTENT_ORDER_ID, bean.getData().getOrder_id());
                toMakeMoney.putExtra(Constant.CONFIG_INTENT_PAY_MONEY, bean.getData().getTotal_money());
                startActivityForResult(toMakeMoney, 133);

            }
        }
    }

    /**
     * Filled from the order-creation reply, and 0 until then.
     */
    int order_id;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * greenrobot EventBus delivers EventBean posts to this method on the main thread, and the
     * empty body ignores them.
     */
    public void onEventMainThread(EventBean event) {

    }
}
