package com.jalvevex.hongxin.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws bar codes with zxing.
 */
public class QRUtils {

    /**
     * Draws the code of content in width x height pixels, with the logo (when not null) scaled to
     * a square of 2 x logoHalfWidth pixels in its middle; the high error correction level keeps the
     * code readable under the logo.
     */
    public static Bitmap createCode(String content, Bitmap logo, BarcodeFormat format, int width, int height,
                                    int logoHalfWidth) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        // A margin of one module instead of the writer's wider default.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
        // One int per pixel. For example, 400x400 needs 160000 entries.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Row-major order, matching the stride of width passed to setPixels.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoHalfWidth * 2, logoHalfWidth * 2, true);
            // The top-left corner sits at the centre minus half the logo side. For example, width
            // 400 and logoHalfWidth 40 place an 80-pixel logo from 160 to 240.
            new Canvas(bitmap).drawBitmap(scaled, width / 2 - logoHalfWidth, height / 2 - logoHalfWidth, null);
        }
        return bitmap;
    }
}
