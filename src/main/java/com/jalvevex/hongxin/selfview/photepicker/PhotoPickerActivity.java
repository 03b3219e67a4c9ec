/*
 * Lists the device's images from MediaStore in a grid and lets the user tick up to a maximum.
 * Ticks are kept as paths in mSelected, in the order ticked. The adapter reads that list to set
 * each check box, so every toggle only redraws the grid. The finish button returns the ticked
 * list; it is the only place here that sets a result.
 */
package com.jalvevex.hongxin.selfview.photepicker;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.BaseActivity;
import com.jalvevex.hongxin.util.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo picker: the device's images in a grid, up to the asked count ticked; 完成 returns the
 * ticked file paths under KEY_SELECTED_PHOTOS.
 */
public class PhotoPickerActivity extends BaseActivity {

    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    /**
     * Every image path found at start, newest first; grid positions index into this list.
     */
    private List<String> mPhotos = new ArrayList<>();
    /**
     * Ticked paths in tick order. Its size never exceeds mMaxCount, because adding happens only
     * while it is below the limit.
     */
    private ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxCount;
    private PhotoGridAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        initBaseView();
        setBaseTitle(getResources().getString(R.string.photo_picker_title), 0);
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);
        // The limit is nine when the caller gives no count. A count of 0 or less makes every tick
        // show the limit toast.
        mMaxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 9);

        // Loaded on the main thread before the adapter is set, so the first layout already has
        // every path.
        loadPhotos();
        GridView gridView = (GridView) findViewById(R.id.photo_picker_gv);
        // The empty view shows when the query found no usable file or returned no cursor.
        gridView.setEmptyView(findViewById(R.id.photo_picker_empty_tv));
        mAdapter = new PhotoGridAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(mPhotos.get(position));
            }
        });
        findViewById(R.id.finish_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the ticked paths in tick order, or an empty list if nothing was ticked.
                Intent data = new Intent();
                data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, mSelected);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * The image files that MediaStore knows, newest first.
     */
    private void loadPhotos() {
        // Only the file path column is requested, so index 0 of each row is that path. Rows are
        // sorted by DATE_ADDED in descending order.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty, and the grid falls back to its empty view.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path, or whose file no longer exists, are skipped, so only files
                // present at load time are offered.
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    mPhotos.add(path);
                }
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close();
        }
    }

    private void toggle(String path) {
        // A ticked path is unticked even at the limit, so the user can always swap one photo for
        // another.
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMaxCount) {
            ToastUtil.DisplayToast(this, "最多只能选择" + mMaxCount + "张图片");
            return;
        } else {
            mSelected.add(path);
        }
        mAdapter.notifyDataSetChanged();
    }

    private class PhotoGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public Object getItem(int position) {
            return mPhotos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so the image and the check state are both set again for the new
            // position and no stale tick carries over.
            if (convertView == null) {
                convertView = View.inflate(PhotoPickerActivity.this, R.layout.item_photo_picker, null);
            }
            String path = mPhotos.get(position);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.photo_picker_item_iv);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.photo_picker_item_cb);
            ImageLoader.getInstance().displayImage("file://" + path, imageView);
            checkBox.setChecked(mSelected.contains(path));
            return convertView;
        }
    }
}
