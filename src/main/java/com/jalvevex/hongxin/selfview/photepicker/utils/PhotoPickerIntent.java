package com.jalvevex.hongxin.selfview.photepicker.utils;

import android.content.Context;
import android.content.Intent;

import com.jalvevex.hongxin.selfview.photepicker.PhotoPickerActivity;

/**
 * Opens the photo picker; its result holds the paths under PhotoPickerActivity.KEY_SELECTED_PHOTOS.
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /** The most photos the user may tick. */
    public void setPhotoCount(int photoCount) {
        // Without this call the picker allows 9 photos; 0 or less lets nothing be ticked.
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }
}
