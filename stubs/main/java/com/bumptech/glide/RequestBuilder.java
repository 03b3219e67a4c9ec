// Small stand-in replacement of Glide 4's RequestBuilder for this project (written from its
// callers): into() shows the placeholder and hands the load to universal-image-loader.
package com.bumptech.glide;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class RequestBuilder {
    private String model;
    private RequestOptions options = new RequestOptions();

    public RequestBuilder load(String string) {
        model = string;
        return this;
    }

    public RequestBuilder apply(RequestOptions requestOptions) {
        options = requestOptions;
        return this;
    }

    public ViewTarget<ImageView> into(ImageView view) {
        final RequestOptions o = options;
        int onFail = o.getErrorId() != 0 ? o.getErrorId() : o.getPlaceholderId();
        // This sets the ImageView's scale type, while Glide's centerCrop crops the bitmap itself
        // and leaves the view's scale type alone.
        if (o.isCenterCrop()) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (o.getPlaceholderId() != 0) {
            view.setImageResource(o.getPlaceholderId());
        }
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(o.getPlaceholderId())
                .showImageForEmptyUri(onFail)
                .showImageOnFail(onFail)
                .cacheInMemory(true)
                .cacheOnDisk(o.getDiskCacheStrategy().isCacheOnDisk())
                .build();
        String uri = model;
        if (!TextUtils.isEmpty(uri) && !uri.contains("://")) {
            uri = "file://" + uri;
        }
        ImageViewAware aware = new ImageViewAware(view) {
            @Override
            public int getWidth() {
                return o.getOverrideWidth() > 0 ? o.getOverrideWidth() : super.getWidth();
            }

            @Override
            public int getHeight() {
                return o.getOverrideHeight() > 0 ? o.getOverrideHeight() : super.getHeight();
            }
        };
        ImageLoader.getInstance().displayImage(uri, aware, displayOptions);
        return new ViewTarget<ImageView>(view);
    }
}
