/*
 * Builds one list row per group and fills a strip of goods cells inside each row from the parallel
 * goodsLists. Row views are recycled through a holder in the tag. The strip's children are not, so
 * they are torn down and inflated again on each getView. The row count comes from the groups
 * alone, and goodsLists only decides what goes inside each row. There is no addAll, so changes to
 * the passed lists show only after the caller asks for a redraw.
 */
package com.jalvevex.hongxin.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.interfaces.ItemMultClickListener;
import com.jalvevex.hongxin.bean.IndexGoodsBean;
import com.jalvevex.hongxin.bean.IndexGroupBean;

import java.util.List;

/**
 * Home page goods groups: each row shows the group's title and picture, then the group's goods
 * side by side (goodsLists holds the goods of group n at index n). A row click reports its
 * position to the item click listener.
 */
public class IndexGoodsGroupingLvAdapter extends BaseAdapter {

    private List<IndexGroupBean> listData;
    /**
     * Indexed in parallel with listData. It may be null or shorter, and groups without a matching
     * entry show no goods.
     */
    private List<List<IndexGoodsBean>> goodsLists;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private ItemMultClickListener mItemClickListener;
    private DisplayImageOptions options;

    public static class ViewHolder {
        public TextView item_group_title_tv;
        public ImageView item_group_pic_iv;
        public LinearLayout item_group_goods_ll;
    }

    /**
     * Both lists are used as given, not copied.
     */
    public IndexGoodsGroupingLvAdapter(Context mContext, List<IndexGroupBean> listData, List<List<IndexGoodsBean>> goodsLists) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData = listData;
        this.goodsLists = goodsLists;
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Can be replaced at any time. Clicks while it is null are ignored.
     */
    public void setItemClickListener(ItemMultClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // Counts groups only; goodsLists never changes the row count.
        return null != listData ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and searched. A recycled row brings its holder in its tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_index_grouping_lv, parent, false);
            holder = new ViewHolder();
            holder.item_group_title_tv = (TextView) convertView.findViewById(R.id.item_group_title_tv);
            holder.item_group_pic_iv = (ImageView) convertView.findViewById(R.id.item_group_pic_iv);
            holder.item_group_goods_ll = (LinearLayout) convertView.findViewById(R.id.item_group_goods_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IndexGroupBean group = listData.get(position);
        holder.item_group_title_tv.setText(group.getGroup_title());
        ImageLoader.getInstance().displayImage(group.getImg(), holder.item_group_pic_iv, options);
        // A recycled row still holds the previous group's goods cells, so they are rebuilt here.
        holder.item_group_goods_ll.removeAllViews();
        // With three groups and two goods lists, row 2 still shows its title and picture but
        // leaves its goods strip empty.
        if (goodsLists != null && position < goodsLists.size()) {
            for (IndexGoodsBean goods : goodsLists.get(position)) {
                // Inflated against the strip for its layout params but not attached, because
                // addView below attaches it with its own params.
                View cell = layoutInflater.inflate(R.layout.item_goods_gv, holder.item_group_goods_ll, false);
                ImageLoader.getInstance().displayImage(goods.getImg(), (ImageView) cell.findViewById(R.id.item_goods_pic_iv), options);
                ((TextView) cell.findViewById(R.id.item_goods_name_tv)).setText(goods.getTitle());
                ((TextView) cell.findViewById(R.id.item_goods_price_tv)).setText(mContext.getString(R.string.goods_price_currency_symbol2) + goods.getPrice());
                // If the strip lays its children out horizontally, width 0 with weight 1 gives
                // each cell an equal share, so three goods take a third of the row each.
                holder.item_group_goods_ll.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        // The goods cells get no listener here, so the report carries the group's position, not
        // which goods was tapped.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) mItemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }
}
