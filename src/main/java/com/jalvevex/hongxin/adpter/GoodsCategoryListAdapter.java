/*
 * Backs a RecyclerView with the caller's list of category goods, built from the item_goods_gv
 * layout. onCreateViewHolder builds the holder once per view and onBindViewHolder fills it for
 * each position. addAll and clearAll change the shared list and redraw everything. Clicks are
 * passed on by position only, so the listener looks the goods up itself, for example through
 * getItem.
 */
package com.jalvevex.hongxin.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.interfaces.ItemMultClickListener;
import com.jalvevex.hongxin.bean.GoodsCategoryBean;

import java.util.List;

/**
 * Goods of one category as grid tiles: picture, title and price. A tile click reports its
 * position to the item click listener.
 */
public class GoodsCategoryListAdapter extends RecyclerView.Adapter<GoodsCategoryListAdapter.ViewHolder> {

    private List<GoodsCategoryBean.DataEntity.DatasEntity> listData;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private ItemMultClickListener mItemClickListener;
    /**
     * One options set serves every tile. It shows the same placeholder while loading, for an empty
     * URL and on failure, and caches results in memory and on disk.
     */
    private DisplayImageOptions options;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView item_goods_pic_iv;
        public TextView item_goods_name_tv, item_goods_price_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            item_goods_pic_iv = (ImageView) itemView.findViewById(R.id.item_goods_pic_iv);
            item_goods_name_tv = (TextView) itemView.findViewById(R.id.item_goods_name_tv);
            item_goods_price_tv = (TextView) itemView.findViewById(R.id.item_goods_price_tv);
        }
    }

    public GoodsCategoryListAdapter(Context mContext, List<GoodsCategoryBean.DataEntity.DatasEntity> listData) {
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

    public void addAll(List<GoodsCategoryBean.DataEntity.DatasEntity> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Can be set or replaced at any time. Clicks while it is null are ignored.
     */
    public void setItemClickListener(ItemMultClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void clearAll() {
        listData.clear();
        notifyDataSetChanged();
    }

    /**
     * Plain helpers, not RecyclerView overrides. getItemCount delegates here, so a null list gives
     * zero tiles.
     */
    public int getCount() {
        return null != listData ? listData.size() : 0;
    }

    public GoodsCategoryBean.DataEntity.DatasEntity getItem(int position) {
        return listData.get(position);
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every tile uses one layout. It is inflated against parent for
        // its layout params but not attached, because RecyclerView attaches it itself.
        return new ViewHolder(layoutInflater.inflate(R.layout.item_goods_gv, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GoodsCategoryBean.DataEntity.DatasEntity item = listData.get(position);
        // Universal Image Loader must have been initialised with a configuration before this first
        // display call, or it throws.
        ImageLoader.getInstance().displayImage(item.getImg(), holder.item_goods_pic_iv, options);
        holder.item_goods_name_tv.setText(item.getTitle());
        // The goods_price_currency_symbol2 string is followed directly by the price with no space,
        // so a price of 25 shows as that symbol then 25.
        holder.item_goods_price_tv.setText(mContext.getString(R.string.goods_price_currency_symbol2) + item.getPrice());
        // A new listener is set on each bind so a recycled itemView reports the position it now
        // shows. The position is captured at bind time and stays fixed until the next bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) mItemClickListener.onItemClick(v, position);
            }
        });
    }
}
