/*
 * Shows the goods of one order as list rows, each with a picture, title, spec text, price and
 * count, and makes every row open the order detail screen. The caller builds one instance per
 * order and passes the goods list, the order id and a review flag. getView reads the goods at the
 * row's position, reuses row views through ViewHolder, and the row click turns the order id and
 * the flag into extras for OrderDetailActivity.
 */
package com.jalvevex.hongxin.adpter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.interfaces.ItemMultClickListener;
import com.jalvevex.hongxin.activity.my_order.OrderDetailActivity;
import com.jalvevex.hongxin.bean.OrderAllSingleBean;

import java.util.List;

public class OrderGoodsSingleLvAdapter extends BaseAdapter {

    /**
     * The constructor stores the caller's list object itself, so addAll and clearAll change that
     * same list.
     */
    private List<OrderAllSingleBean.DataEntity.DatasEntity.GoodsInfoEntity> listData;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private ItemMultClickListener mItemClickListener;
    /**
     * Caches the row's child views on the row through setTag, so a recycled row skips the
     * findViewById lookups.
     */
    public class ViewHolder {
        public ImageView item_goods_pic_iv;
        public LinearLayout item_delete_linear;
        public LinearLayout item_showinfo_linear;
        public TextView item_goods_name_tv;
        public TextView item_goods_descrip_tv;
        public RatingBar item_goods_ratingbar;
        public TextView item_goods_ratingbar_tv;
        public TextView item_goods_lable_tv;
        public TextView item_goods_price_tv;
        public TextView item_goods_overdue_tv;
        public TextView item_goods_number_tv;
        public TextView item_goods_attr_tv;
        public CountdownView cv_countdownView;//倒计时
        public RelativeLayout item_goods_sub_rl;//加减
        public TextView item_goods_sum_tv;
        public RelativeLayout item_goods_add_rl;
        public LinearLayout item_delete_confirm_linear;
        public LinearLayout item_countdown_ll;
    }
    private int curposition=0;
    /**
     * Holds the id of the order that owns every row; each row click sends it as the order code.
     */
    private int orderId=0;
    /**
     * Decides which evaluate flag the row click sends: 1 when true, 0 when false.
     */
    boolean isReview;
    /**
     * The inflater comes from the given context and is reused for every row.
     */
    public OrderGoodsSingleLvAdapter(Context mContext, List<OrderAllSingleBean.DataEntity.DatasEntity.GoodsInfoEntity> listData, int orderId, boolean isReview) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.orderId =orderId;
        this.listData=listData;
        this.isReview=isReview;
    }

    /**
     * Appends to the current rows and calls notifyDataSetChanged so the list redraws with the new
     * count.
     */
    public void addAll(List<OrderAllSingleBean.DataEntity.DatasEntity.GoodsInfoEntity> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMultClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing instead of failing.
        return null != listData ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot tell rows apart by id.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A null convertView means there is no row to reuse, so one is inflated and its holder is
        // built once and tagged on it.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_order_goods_lv, null);
            holder.item_goods_pic_iv = (ImageView) convertView.findViewById(R.id.item_goods_pic_iv);
            holder.item_delete_linear = (LinearLayout) convertView.findViewById(R.id.item_delete_linear);
            holder.item_showinfo_linear=(LinearLayout)convertView.findViewById(R.id.item_showinfo_linear);
            holder.item_goods_name_tv=(TextView)convertView.findViewById(R.id.item_goods_name_tv);
            holder.item_goods_descrip_tv=(TextView)convertView.findViewById(R.id.item_goods_descrip_tv);
            holder.item_goods_ratingbar=(RatingBar)convertView.findViewById(R.id.item_goods_ratingbar);
            holder.item_goods_ratingbar_tv=(TextView)convertView.findViewById(R.id.item_goods_ratingbar_tv);
            holder.item_goods_lable_tv=(TextView)convertView.findViewById(R.id.item_goods_lable_tv);
            holder.item_goods_price_tv=(TextView)convertView.findViewById(R.id.item_goods_price_tv);
            holder.item_goods_overdue_tv=(TextView)convertView.findViewById(R.id.item_goods_overdue_tv);
            holder.item_goods_number_tv=(TextView)convertView.findViewById(R.id.item_goods_number_tv);
            holder.item_goods_attr_tv=(TextView)convertView.findViewById(R.id.item_goods_attr_tv);
            holder.cv_countdownView=(CountdownView) convertView.findViewById(R.id.cv_countdownView);
            holder.item_goods_sub_rl=(RelativeLayout)convertView.findViewById(R.id.item_goods_sub_rl);
            holder.item_goods_sum_tv=(TextView)convertView.findViewById(R.id.item_goods_sum_tv);
            holder.item_goods_add_rl=(RelativeLayout)convertView.findViewById(R.id.item_goods_add_rl);
            holder.item_delete_confirm_linear=(LinearLayout)convertView.findViewById(R.id.item_delete_confirm_linear);
            holder.item_countdown_ll=(LinearLayout)convertView.findViewById(R.id.item_countdown_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // TextUtils.isEmpty is true for both null and an empty string, so a missing image URL
        // reaches the loader as an empty string and gets the empty-URI placeholder.
        String image_url = listData.get(position).getImg();
        image_url = TextUtils.isEmpty(image_url) ? "" : image_url;
        // Loading, empty-URI and failed images all show the same default drawable.
        // resetViewBeforeLoading clears a recycled ImageView so it does not briefly show the
        // previous row's picture.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .displayer(new RoundedBitmapDisplayer(0))
                .build();
        ImageLoader.getInstance().displayImage(image_url, holder.item_goods_pic_iv, options);

        // The countdown stays INVISIBLE and keeps its space, while the delete area is GONE and
        // takes none; both are set on every call because a recycled row keeps its earlier state.
        holder.item_countdown_ll.setVisibility(View.INVISIBLE);
        holder.item_delete_linear.setVisibility(View.GONE);
        holder.item_showinfo_linear.setVisibility(View.VISIBLE);
        holder.item_goods_name_tv.setText(listData.get(position).getTitle());
        // The spec text gets a fixed label prefix. The count is shown with an x prefix, so a count
        // of 3 shows as x3.
        holder.item_goods_descrip_tv.setText("属性： "+listData.get(position).getSpeces());
        // Adding an empty string turns the price into text; passing a number to setText would be
        // treated as a resource id.
        holder.item_goods_price_tv.setText(listData.get(position).getPrice()+"");
        holder.item_goods_number_tv.setText("x"+listData.get(position).getCount());


        // The listener is set again on every call so a recycled row acts for its current position
        // rather than the position it was built for.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listData.get(position).getStatus();
                // Both branches open the same screen with the same order code; only the evaluate
                // flag differs, so an order id of 42 is sent as the text 42 with flag 1 or 0.
                if(isReview) {
                    Intent in = new Intent(mContext, OrderDetailActivity.class);
                    in.putExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, 1);
                    in.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, orderId + "");
                    mContext.startActivity(in);
                }else{
                    Intent in = new Intent(mContext, OrderDetailActivity.class);
                    in.putExtra(Constant.CONFIG_INTENT_EVALUATE_FLAG, 0);
                    in.putExtra(Constant.CONFIG_INTENT_ORDER_CODE, orderId + "");
                    mContext.startActivity(in);
                }
            }
        });

        return convertView;
    }

}
