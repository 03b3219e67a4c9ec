/*
 * Backs a grid of guess-you-like tiles from a list that can grow in two ways. addAll takes ready
 * GuessYouLikeBean items. addGoods converts category goods into new beans so both sources share
 * one list and one layout. The style is fixed at construction and decides in getView whether each
 * tile's price line is shown. Rows are recycled through a holder kept in the view's tag.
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
import com.jalvevex.hongxin.bean.GoodsCategoryBean;
import com.jalvevex.hongxin.bean.IndexGoodsGroupingBean;

import java.util.List;

/**
 * Guess-you-like goods tiles: picture and title, and the price when the style is
 * STYLE_WITH_PRICE. A tile click reports its position to the item click listener.
 */
public class IndexFavoriteProductGvAdapter2 extends BaseAdapter {

    /**
     * The style the home page passes: tiles show their price.
     */
    public static final int STYLE_WITH_PRICE = 1;

    private List<IndexGoodsGroupingBean.DataBean.GuessYouLikeBean> listData;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private ItemMultClickListener mItemClickListener;
    private DisplayImageOptions options;
    /**
     * Only STYLE_WITH_PRICE shows the price; any other value hides it.
     */
    private int style;

    public static class ViewHolder {
        public ImageView item_goods_pic_iv;
        public TextView item_goods_name_tv, item_goods_price_tv;
    }

    public IndexFavoriteProductGvAdapter2(Context mContext, List<IndexGoodsGroupingBean.DataBean.GuessYouLikeBean> listData, int style) {
        this.layoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.listData = listData;
        this.style = style;
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_defualt_null)
                .showImageForEmptyUri(R.drawable.icon_defualt_null)
                .showImageOnFail(R.drawable.icon_defualt_null)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    public void addAll(List<IndexGoodsGroupingBean.DataBean.GuessYouLikeBean> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a further guess-you-like page from goods/list: the same goods, as tiles of this grid.
     */
    public void addGoods(List<GoodsCategoryBean.DataEntity.DatasEntity> list) {
        // Copies only id, title, img and price into each new bean, so any other field keeps its
        // default. An empty list appends nothing but still refreshes.
        for (GoodsCategoryBean.DataEntity.DatasEntity goods : list) {
            IndexGoodsGroupingBean.DataBean.GuessYouLikeBean item = new IndexGoodsGroupingBean.DataBean.GuessYouLikeBean();
            item.setId(goods.getId());
            item.setTitle(goods.getTitle());
            item.setImg(goods.getImg());
            item.setPrice(goods.getPrice());
            listData.add(item);
        }
        // One notify after the loop, so a page of goods causes one redraw rather than one per
        // item.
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
        return null != listData ? listData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh tile is inflated and searched. A recycled tile brings its holder in its
        // tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_goods_gv, parent, false);
            holder = new ViewHolder();
            holder.item_goods_pic_iv = (ImageView) convertView.findViewById(R.id.item_goods_pic_iv);
            holder.item_goods_name_tv = (TextView) convertView.findViewById(R.id.item_goods_name_tv);
            holder.item_goods_price_tv = (TextView) convertView.findViewById(R.id.item_goods_price_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IndexGoodsGroupingBean.DataBean.GuessYouLikeBean item = listData.get(position);
        ImageLoader.getInstance().displayImage(item.getImg(), holder.item_goods_pic_iv, options);
        holder.item_goods_name_tv.setText(item.getTitle());
        // The price text is filled whatever the style. Visibility alone decides whether it
        // appears.
        holder.item_goods_price_tv.setText(mContext.getString(R.string.goods_price_currency_symbol2) + item.getPrice());
        // GONE rather than INVISIBLE, so a hidden price takes no space. Style 0 gives picture and
        // title only, while style 1 adds the price line.
        holder.item_goods_price_tv.setVisibility(style == STYLE_WITH_PRICE ? View.VISIBLE : View.GONE);
        // Set again on each call, so a recycled tile reports the position it now shows rather than
        // its old one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) mItemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }
}
