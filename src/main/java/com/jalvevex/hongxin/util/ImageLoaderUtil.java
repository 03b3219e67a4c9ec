package com.jalvevex.hongxin.util;

import com.jalvevex.hongxin.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Display options of universal-image-loader shared by the screens.
 */
public class ImageLoaderUtil {

    //头像
    public static DisplayImageOptions mAvatorIconLoaderOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.icon_default_avatar)
            .showImageForEmptyUri(R.drawable.icon_default_avatar)
            .showImageOnFail(R.drawable.icon_default_avatar)
            .cacheInMemory(true).cacheOnDisk(true)
            .displayer(new RoundedBitmapDisplayer(100))
            .build();
}
