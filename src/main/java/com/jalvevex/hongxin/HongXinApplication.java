package com.jalvevex.hongxin;

import android.app.Application;

import com.jalvevex.hongxin.netease_nim_chat.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up, before any screen, what the screens use: the image loader, the chat UIKit and the
 * chat part's cache.
 */
public class HongXinApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // ImageLoader has to be initialised before any screen displays an image, because the
        // loader refuses to work until init has run.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // The chat UIKit and DemoCache get the application context, which outlives every activity.
        NimUIKit.init(this);
        DemoCache.setContext(this);
    }
}
