/*
 * Shows the order's goods from the caller's list, one item_order_confirm_lv row each, with no
 * click handling. The rows are display only. getView fills the picture through the shared image
 * options, then the title, the currency-prefixed unit price and the count. addAll either appends
 * to the rows or replaces them and then redraws.
 */
package com.jalvevex.hongxin.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.bean.ShopCartBean;

import java.util.List;

/**
 * The goods of the order being confirmed, one per row: picture, title, unit price and count.
 */
public class OrderConfirmLvAdapter extends BaseAdapter {

    /**
     * Shared with the caller, so clear also empties the caller's list.
     */
    private List<ShopCartBean.DataEntity.DatasEntity> listData;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private DisplayImageOptions options;

    public static class ViewHolder {
        public ImageView item_goods_pic_iv;
        public TextView item_goods_name_tv, item_goods_price_tv, item_goods_number_tv;
    }

    /**
     * listData is used as given, not copied, so addAll changes the caller's list too.
     */
    public OrderConfirmLvAdapter(Context mContext, List<ShopCartBean.DataEntity.DatasEntity> listData) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData = listData;
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Appends the goods; with clear true the rows shown so far are dropped first.
     */
    public void addAll(List<ShopCartBean.DataEntity.DatasEntity> list, boolean clear) {
        // With three rows shown and two passed, clear true leaves two rows and clear false leaves
        // five.
        if (clear) {
            listData.clear();
        }
        listData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return null != listData ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and searched. A recycled row brings its holder in its tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_order_confirm_lv, parent, false);
            holder = new ViewHolder();
            holder.item_goods_pic_iv = (ImageView) convertView.findViewById(R.id.item_goods_pic_iv);
            holder.item_goods_name_tv = (TextView) convertView.findViewById(R.id.item_goods_name_tv);
            holder.item_goods_price_tv = (TextView) convertView.findViewById(R.id.item_goods_price_tv);
            holder.item_goods_number_tv = (TextView) convertView.findViewById(R.id.item_goods_number_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ShopCartBean.DataEntity.DatasEntity item = listData.get(position);
        ImageLoader.getInstance().displayImage(item.getImg(), holder.item_goods_pic_iv, options);
        holder.item_goods_name_tv.setText(item.getTitle());
        // This is the unit price, not price times count; the symbol string is followed directly by
        // the price.
        holder.item_goods_price_tv.setText(mContext.getString(R.string.goods_price_currency_symbol2) + item.getPrice());
        // A count of 3 shows as x3.
        holder.item_goods_number_tv.setText("x" + item.getCount());
        return convertView;
    }
}
