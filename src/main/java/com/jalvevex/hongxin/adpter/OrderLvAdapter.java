/*
 * Lists orders. Each row shows the order status text, the total piece count, the total money with
 * freight, the order's goods in an inner list and up to four action buttons. getView maps the
 * status text to an index through statusList and getStatus, and sets button visibility and text
 * from that index. A non-empty refund status then overrides that button layout. Each button click
 * goes to the ItemMoreClickListener, if one is set, as the status index, the button number 1 to 4
 * and the row position.
 */
package com.jalvevex.hongxin.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.interfaces.ItemMoreClickListener;
import com.jalvevex.hongxin.bean.OrderAllSingleBean;

import java.util.ArrayList;
import java.util.List;

public class OrderLvAdapter extends BaseAdapter {

    /**
     * The constructor stores the caller's list object itself, so addAll and clearAll change that
     * list too.
     */
    private List<OrderAllSingleBean.DataEntity.DatasEntity> listData;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private ItemMoreClickListener mItemClickListener;
    private List<Integer> selectList = new ArrayList<>();
    /**
     * Holds the four action buttons, the status and total texts, and the inner goods list of one
     * row, cached on the row through setTag.
     */
    public static class ViewHolder {
        public TextView item_btn1_tv, item_btn2_tv, item_btn3_tv, item_btn4_tv,item_type_tv,order_status_tv,item_order_goods_number_tv,item_order_goods_price_tv;
        public ListView item_order_forbidlv;
        public LinearLayout item_order_forbid_linear;

    }
    /**
     * The order of entries is the mapping from status text to index that getStatus returns and the
     * switch in getView tests, so inserting or reordering entries changes which buttons each
     * status shows.
     */
    private List<String> statusList = new ArrayList<>();


    public OrderLvAdapter(Context mContext, List<OrderAllSingleBean.DataEntity.DatasEntity> listData) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData=listData;
    }

    public void addAll(List<OrderAllSingleBean.DataEntity.DatasEntity> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMoreClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }
    /**
     * Returns the order at index i of the adapter's list; an index outside the list throws from
     * List.get.
     */
    public OrderAllSingleBean.DataEntity.DatasEntity getOrerBeans(int i){
        return listData.get(i);
    }

    /**
     * Returns the goods list of the order at index i as held in the data, so changes to it affect
     * what the inner list shows.
     */
    public List<OrderAllSingleBean.DataEntity.DatasEntity.GoodsInfoEntity> getListData(int i){
        return listData.get(i).getGoods_info();
    }

    @Override
    public int getCount() {
        return null != listData ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A fresh goods adapter is built on every call, recycled rows included. The review flag is
        // true only when the status text is "已完成" and the refund status is not "拒绝退款"; every other
        // status, or that refund status, gives false.
        OrderGoodsSingleLvAdapter adapter ;
        if ("已完成".equals(listData.get(position).getStatus())) {
            if ("拒绝退款".equals(listData.get(position).getRefund_status())) {
                adapter = new OrderGoodsSingleLvAdapter(mContext,listData.get(position).getGoods_info(),listData.get(position).getId(),false);
            }else {
                adapter = new OrderGoodsSingleLvAdapter(mContext,listData.get(position).getGoods_info(),listData.get(position).getId(),true);
            }
        }else {
            adapter = new OrderGoodsSingleLvAdapter(mContext,listData.get(position).getGoods_info(),listData.get(position).getId(),false);
        }
        // statusList is filled here each time a row is inflated, so it is filled before the first
        // getStatus call. Later fills repeat the entries, but indexOf returns the first match, so
        // the indices stay 0 to 7.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_order_lv, null);
            holder = new ViewHolder();
            statusList.add("待付款");
            statusList.add("待发货");
            statusList.add("待收货");
            statusList.add("待评价");
            statusList.add("已评价");
            statusList.add("已完成");
            statusList.add("已取消");
            statusList.add("已关闭");
            holder.item_btn1_tv=(TextView)convertView.findViewById(R.id.item_btn1_tv);
            holder.item_btn2_tv=(TextView)convertView.findViewById(R.id.item_btn2_tv);
            holder.item_btn3_tv=(TextView)convertView.findViewById(R.id.item_btn3_tv);
            holder.item_btn4_tv=(TextView)convertView.findViewById(R.id.item_btn4_tv);
            holder.item_type_tv=(TextView) convertView.findViewById(R.id.item_type_tv);
            holder.order_status_tv=(TextView)convertView.findViewById(R.id.order_status_tv);
            holder.item_order_goods_number_tv=(TextView)convertView.findViewById(R.id.item_order_goods_number_tv);
            holder.item_order_goods_price_tv=(TextView)convertView.findViewById(R.id.item_order_goods_price_tv);
            holder.item_order_forbidlv=(ListView)convertView.findViewById(R.id.item_order_forbidlv);
            holder.item_order_forbid_linear=(LinearLayout) convertView.findViewById(R.id.item_order_forbid_linear);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // For example "待收货" is the third entry added, so it maps to 2 and shows only the fourth
        // button.
        int status = getStatus(listData.get(position).getStatus());
        // Adds the counts of all the order's goods, so goods with counts 2 and 3 give 5.
        int sum = 0;
        for (int i = 0; i < listData.get(position).getGoods_info().size(); i++) {
            sum += listData.get(position).getGoods_info().get(i).getCount();
        }
        holder.order_status_tv.setText(listData.get(position).getStatus());
        holder.item_order_goods_number_tv.setText(mContext.getString(R.string.mine_order_all) + sum + mContext.getString(R.string.goods_piece));
        // The total money and the freight are joined into one line, with the freight in brackets
        // after the total.
        holder.item_order_goods_price_tv.setText(listData.get(position).getTotal_money() + mContext.getString(R.string.mine_order_all)+"(含运费"+listData.get(position).getFreight()+")"+mContext.getString(R.string.mine_order_all));
        // The inner list gets its adapter again on every call, so a recycled row shows this
        // order's goods and not the previous order's.
        holder.item_order_forbidlv.setAdapter(adapter);
        String refund_status = listData.get(position).getRefund_status();
        // Each case sets all four visibilities because recycled rows keep the previous row's
        // state. Statuses 3 and 7 hide all four, as a new row does.
        switch (status){
            // getStatus returns 0 for any text not in statusList, so an unknown status gets the
            // layout of case 0.
            case 3:
            case 7:
                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn4_tv.setVisibility(View.INVISIBLE);
                break;
            // Index 0 is "待付款": only the third and fourth buttons show, labelled to pay and to
            // cancel the order.
            case 0:
                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.VISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                holder.item_btn3_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn4_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn3_tv.setText("去支付");
                holder.item_btn4_tv.setText("取消订单");
                break;
            // Index 1 is "待发货": the first button shows the refund text from resources, the fourth
            // a reminder to ship.
            case 1:
                holder.item_btn1_tv.setVisibility(View.VISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                holder.item_btn1_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn1_tv.setText(R.string.mine_orders_refund);
                holder.item_btn4_tv.setText("提醒发货");
                holder.item_btn4_tv.setBackgroundResource(R.color.main_bg);

                break;
            // Index 2 shows only the fourth button, labelled to confirm receipt.
            case 2:
                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                holder.item_btn4_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn4_tv.setText("确认收货");
                break;
            // Index 4 is "已评价": the third button is greyed with the reviewed text, and the fourth
            // offers delete.
            case 4:
                holder.item_btn1_tv.setVisibility(View.VISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.VISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                holder.item_btn1_tv.setText("申请售后");
                holder.item_btn2_tv.setText("退货/退款");
                holder.item_btn3_tv.setBackgroundResource(R.color.text_font_gray);
                holder.item_btn3_tv.setText("已评价");
                holder.item_btn4_tv.setText("删除");
                break;
            case 5:
                // Index 5 is "已完成". It splits on the review status: "待评价" shows an after-sales
                // button and a review button; any other value adds a delete button and greys the
                // fourth as already reviewed.
                if ("待评价".equals(listData.get(position).getReview_status())) {

                    holder.item_btn1_tv.setVisibility(View.VISIBLE);
                    holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                    holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                    holder.item_btn4_tv.setVisibility(View.VISIBLE);
                    holder.item_btn1_tv.setBackgroundResource(R.color.main_bg);
                    holder.item_btn1_tv.setText("申请售后");

                    holder.item_btn4_tv.setBackgroundResource(R.color.main_bg);
                    holder.item_btn4_tv.setText("去评价");

                }else {
                    holder.item_btn1_tv.setVisibility(View.VISIBLE);
                    holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                    holder.item_btn3_tv.setVisibility(View.VISIBLE);
                    holder.item_btn4_tv.setVisibility(View.VISIBLE);
                    holder.item_btn1_tv.setBackgroundResource(R.color.main_bg);
                    holder.item_btn1_tv.setText("申请售后");
                    holder.item_btn3_tv.setBackgroundResource(R.color.main_bg);
                    holder.item_btn3_tv.setText("删除");
                    holder.item_btn4_tv.setBackgroundResource(R.color.text_font_gray);
                    holder.item_btn4_tv.setText("已评价");

                }
                break;

            // Index 6 shows only a delete button in the fourth slot.
            case 6:
                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                holder.item_btn4_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn4_tv.setText("删除");
                break;

        }
        // This runs after the switch, so for a non-empty refund status its settings replace the
        // status-based layout. Buttons a branch does not touch keep what the switch gave them.
        if (!refund_status.isEmpty()){
            // While a refund is requested, only the second button shows, greyed, with the refund
            // status text itself; the first button is GONE and frees its space.
            if ("申请退款".equals(refund_status)) {
                holder.item_btn1_tv.setVisibility(View.GONE);
                holder.item_btn2_tv.setVisibility(View.VISIBLE);
                holder.item_btn4_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setText(listData.get(position).getRefund_status());
                holder.item_btn2_tv.setBackgroundResource(R.color.text_font_gray);


            }else if ("已退款".endsWith(refund_status)) {
                // Only the third button shows, labelled delete, and the fourth is GONE.
                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.VISIBLE);
                holder.item_btn3_tv.setText("删除");
                holder.item_btn3_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn4_tv.setVisibility(View.GONE);
            } else if ("拒绝退款".endsWith(refund_status)){
                // Only the fourth button shows, labelled to remind the shop to ship.
                holder.item_btn1_tv.setVisibility(View.INVISIBLE);
                holder.item_btn2_tv.setVisibility(View.INVISIBLE);
                holder.item_btn3_tv.setVisibility(View.INVISIBLE);
                holder.item_btn4_tv.setVisibility(View.VISIBLE);
                holder.item_btn1_tv.setBackgroundResource(R.color.main_bg);
                holder.item_btn4_tv.setText("提醒发货");
                holder.item_btn4_tv.setBackgroundResource(R.color.main_bg);
            }
        }
        // The listeners are set again on each call so they hold this row's position and status.
        // The status passed is the switch index, not the refund status, so a refund override
        // changes the labels but not what the callback receives.
        holder.item_btn1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener!=null)mItemClickListener.onItemMulViewClick(status,1,position);
            }
        });
        holder.item_btn2_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener!=null)mItemClickListener.onItemMulViewClick(status,2,position);
            }
        });
        holder.item_btn3_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener!=null)mItemClickListener.onItemMulViewClick(status,3,position);
            }
        });
        holder.item_btn4_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener!=null)mItemClickListener.onItemMulViewClick(status,4,position);
            }
        });


        return convertView;
    }

    /**
     * Returns the first index of the text in statusList, or 0 when it is absent, null included, so
     * unknown text is handled as index 0.
     */
    private int getStatus(String status) {
        if (statusList.contains(status)) {
            return statusList.indexOf(status);
        }
        return 0;
    }

}
