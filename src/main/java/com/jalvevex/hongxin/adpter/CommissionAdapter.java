/*
 * Feeds a ListView one row per reward record, using item_commission_lv for each row. The rows are
 * backed directly by the caller's list: addAll and clearAll change that list and then ask the view
 * to redraw. Rows are recycled through a holder kept in the view's tag.
 */
package com.jalvevex.hongxin.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.bean.RewardDetailBean;

import java.util.List;

/**
 * Lists reward records, one per row: its description, money and time.
 */
public class CommissionAdapter extends BaseAdapter {

    /**
     * The caller's list itself, not a copy, so changes made here are seen by the caller and the
     * reverse.
     */
    private List<RewardDetailBean.DataEntity.DatasEntity> listData;
    private LayoutInflater layoutInflater;
    private Context mContext;

    public static class ViewHolder {
        public TextView item_commission_title_tv, item_commission_money_tv, item_commission_time_tv;
    }

    public CommissionAdapter(Context mContext, List<RewardDetailBean.DataEntity.DatasEntity> listData) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData = listData;
    }

    public void addAll(List<RewardDetailBean.DataEntity.DatasEntity> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAll() {
        listData.clear();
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
        // The position doubles as the id, so ids shift whenever rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and searched. A recycled row brings its holder in its tag,
        // which saves the three findViewById calls.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_commission_lv, parent, false);
            holder = new ViewHolder();
            holder.item_commission_title_tv = (TextView) convertView.findViewById(R.id.item_commission_title_tv);
            holder.item_commission_money_tv = (TextView) convertView.findViewById(R.id.item_commission_money_tv);
            holder.item_commission_time_tv = (TextView) convertView.findViewById(R.id.item_commission_time_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is written again on each call, so a recycled row keeps no text from the
        // record it showed before.
        RewardDetailBean.DataEntity.DatasEntity item = listData.get(position);
        holder.item_commission_title_tv.setText(item.getDescription());
        holder.item_commission_money_tv.setText(item.getMoney());
        holder.item_commission_time_tv.setText(item.getCreate_time());
        return convertView;
    }
}
