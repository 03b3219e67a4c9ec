/*
 * Turns a photo file into a bitmap no bigger than needed and upright by its EXIF orientation, and
 * writes bitmaps to new JPEG files. decodeBitmapWithOrientationMax decodes twice: once for the
 * bounds only, to pick a power-of-two sample size, and then for the pixels. After that it rotates
 * a copy when the orientation asks for it. saveToFile2 compresses whatever bitmap it is given into
 * a freshly named file under the given folder.
 */
package com.jalvevex.hongxin.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales photos down before upload and writes them out as JPEG files.
 */
public class ImageUtils {

    /**
     * Decodes the file at no more than about maxWidth x maxHeight, turned upright by its EXIF
     * orientation.
     */
    public static Bitmap decodeBitmapWithOrientationMax(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The loop halves again only while both sides would still reach the limits. For example, a
        // 4000x3000 photo with limits 1000x1000 passes at 2000x1500, so sample becomes 2. At
        // 1000x750 the height fails, so a 2000x1500 bitmap is decoded.
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded gives null before any EXIF reading.
        if (bitmap == null) {
            return null;
        }
        int degree = 0;
        try {
            // A missing tag counts as normal. Orientations other than the three rotations, such as
            // the mirrored ones, leave degree at 0, so the bitmap comes back unrotated.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException e) {
            // An unreadable EXIF block is only logged, and the decoded bitmap is still returned
            // unrotated.
            LogsUtil.error("exif: " + e.getMessage());
        }
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The rotated copy is filtered, and for 90 or 270 degrees its width and height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as a new JPEG file in dir (created when missing).
     *
     * @param compress true for quality 80, false for 100
     */
    public static File saveToFile2(String dir, boolean compress, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("no image");
        }
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The name joins the current milliseconds with the last three digits of nanoTime, so two
        // saves in the same millisecond usually get different names.
        File file = new File(folder, System.currentTimeMillis() + "_" + System.nanoTime() % 1000 + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, compress ? 80 : 100, out);
        } finally {
            // Closing in finally releases the stream even when compress throws. An IOException
            // from opening or closing reaches the caller.
            out.close();
        }
        return file;
    }
}
