/*
 * Backs the home page category grid with the caller's list, inflating item_index_category_gv for
 * each tile. Each call to getView fills the icon through the shared image options and the name
 * from the entry. It also sets a fresh click listener that reports the tile's current position.
 * addAll and clearAll change that shared list and redraw the grid.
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
import com.jalvevex.hongxin.activity.interfaces.ItemMultClickListener;
import com.jalvevex.hongxin.bean.IndexGoodsCategoryBean;

import java.util.List;

/**
 * Home page category tiles: icon and name. A tile click reports its position to the item click
 * listener.
 */
public class IndexGoodsCategoryGvAdapter extends BaseAdapter {

    /**
     * The caller's list itself, not a copy. addAll and clearAll change it for the caller too.
     */
    private List<IndexGoodsCategoryBean.DataEntity> listData;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private ItemMultClickListener mItemClickListener;
    private DisplayImageOptions options;

    public static class ViewHolder {
        public ImageView item_category_icon_iv;
        public TextView item_category_name_tv;
    }

    public IndexGoodsCategoryGvAdapter(Context mContext, List<IndexGoodsCategoryBean.DataEntity> listData) {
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

    public void addAll(List<IndexGoodsCategoryBean.DataEntity> list) {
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
        // The position doubles as the id, so ids shift when categories are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh tile is inflated and searched. A recycled tile brings its holder in its
        // tag, which saves the findViewById calls.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_index_category_gv, parent, false);
            holder = new ViewHolder();
            holder.item_category_icon_iv = (ImageView) convertView.findViewById(R.id.item_category_icon_iv);
            holder.item_category_name_tv = (TextView) convertView.findViewById(R.id.item_category_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IndexGoodsCategoryBean.DataEntity item = listData.get(position);
        // Missing, loading or failed icons all show the same placeholder. Loaded icons are cached
        // in memory and on disk, so repeat visits skip the download.
        ImageLoader.getInstance().displayImage(item.getImg(), holder.item_category_icon_iv, options);
        holder.item_category_name_tv.setText(item.getName());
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
