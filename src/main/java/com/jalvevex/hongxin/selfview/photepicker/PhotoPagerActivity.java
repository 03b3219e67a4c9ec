/*
 * Pages through a list of photo paths or urls full screen, titled as position/count. The activity
 * owns the list: a deletion removes from it, the adapter redraws every page, and the result intent
 * is rebuilt after each change. That way, finishing by any route returns the list as it stands,
 * and deleting the last photo finishes the screen with an empty list.
 */
package com.jalvevex.hongxin.selfview.photepicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvevex.hongxin.R;
import com.jalvevex.hongxin.activity.base.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Full-screen viewer of the "photos" list from "current_item" on; when "editable", 删除 removes
 * the shown photo. Leaving returns RESULT_OK with the remaining paths under SELECTED_PHOTOS.
 */
public class PhotoPagerActivity extends BaseActivity {

    private ArrayList<String> mPhotos;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager);
        initBaseView();
        initBackButton(R.id.top_back_iv);
        setTranslucentStatus(R.color.top_bar_bg);

        // A missing extra becomes an empty list, so the pager has no pages and the title reads
        // 1/0.
        mPhotos = getIntent().getStringArrayListExtra("photos");
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        mViewPager = (ViewPager) findViewById(R.id.photo_pager_vp);
        mViewPager.setAdapter(new PhotoPagerAdapter());
        // The title is refreshed on each swipe. setOnPageChangeListener replaces any listener set
        // before it.
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        // The jump is not animated, so the pager opens directly on the requested photo. ViewPager
        // clamps an index past the end: 7 with three photos opens the third.
        mViewPager.setCurrentItem(getIntent().getIntExtra("current_item", 0), false);

        View deleteTv = findViewById(R.id.photo_pager_delete_tv);
        deleteTv.setVisibility(getIntent().getBooleanExtra("editable", false) ? View.VISIBLE : View.GONE);
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });
        updateTitle();
        // Setting the result now means that leaving without deleting anything still returns
        // RESULT_OK with the unchanged list.
        updateResult();
    }

    private void deleteCurrent() {
        if (mPhotos.isEmpty()) {
            return;
        }
        // Removes by the index of the page now shown. Example: deleting page 3 of 3 removes index
        // 2, and the pager falls back to the new last page, titled 2/2.
        mPhotos.remove(mViewPager.getCurrentItem());
        // This must follow the removal so that getCount already matches the shorter list when the
        // pager redraws.
        mViewPager.getAdapter().notifyDataSetChanged();
        updateResult();
        // With nothing left there is no page to show, so the screen closes with the empty result
        // just set.
        if (mPhotos.isEmpty()) {
            finish();
            return;
        }
        updateTitle();
    }

    private void updateTitle() {
        setBaseTitle((mViewPager.getCurrentItem() + 1) + "/" + mPhotos.size(), 0);
    }

    /** Back and the back button both finish with the list as it now stands. */
    private void updateResult() {
        Intent data = new Intent();
        // A copy is stored, so later deletions do not alter an intent that has already been set.
        data.putStringArrayListExtra(PhotoPickerActivity.KEY_SELECTED_PHOTOS, new ArrayList<>(mPhotos));
        setResult(RESULT_OK, data);
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PhotoPagerActivity.this);
            String path = mPhotos.get(position);
            // local files, and urls of photos already uploaded
            ImageLoader.getInstance().displayImage(path.contains("://") ? path : "file://" + path, imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // redraw every page after a deletion
            return POSITION_NONE;
        }
    }
}
