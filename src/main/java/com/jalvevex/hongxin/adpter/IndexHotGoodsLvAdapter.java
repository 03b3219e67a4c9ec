/*
 * Backs a list of home page activity entries taken from the caller's list, inflating
 * item_index_hot_goods_gv for each. getView binds only the entry's title. Each call also sets a
 * fresh listener that reports the entry's current position. addAll and clearAll change the shared
 * list and redraw the view.
 */
package com.jalvevex.hongxin.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.interfaces.ItemMultClickListener;
import com.jalvevex.hongxin.bean.IndexGoodsGroupingBean;

import java.util.List;

/**
 * Home page activity tiles, each showing its title. A tile click reports its position to the item
 * click listener.
 */
public class IndexHotGoodsLvAdapter extends BaseAdapter {

    /**
     * The caller's list itself, not a copy, so addAll and clearAll change it for the caller too.
     */
    private List<IndexGoodsGroupingBean.DataBean.ActivityBean> listData;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private ItemMultClickListener mItemClickListener;

    public static class ViewHolder {
        public TextView item_hot_goods_title_tv;
    }

    public IndexHotGoodsLvAdapter(Context mContext, List<IndexGoodsGroupingBean.DataBean.ActivityBean> listData) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData = listData;
    }

    public void addAll(List<IndexGoodsGroupingBean.DataBean.ActivityBean> list) {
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
        // A null list shows as zero tiles.
        return null != listData ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh tile is inflated and searched. A recycled tile brings its holder in its
        // tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_index_hot_goods_gv, parent, false);
            holder = new ViewHolder();
            holder.item_hot_goods_title_tv = (TextView) convertView.findViewById(R.id.item_hot_goods_title_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.item_hot_goods_title_tv.setText(listData.get(position).getTitle());
        // Set again on each call, so a recycled tile reports its current position. Clicks while no
        // listener is set are ignored.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) mItemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }
}
