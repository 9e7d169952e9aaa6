/*
 * Encodes text as a QR code with ZXing and paints the result into a black-and-white ARGB bitmap.
 * It returns null for empty text or when encoding fails.
 */
package com.dx.ybb_user_android.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码：把文字编码成黑白位图（尺寸不足时取二维码本身的大小）
 */
public class QRCodeUtil {

    public static Bitmap createQRCodeBitmap(String content, int width, int height) {
        // Null or empty content returns null without calling the encoder.
        if (content == null || content.length() == 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Leaves a quiet zone of one module around the code instead of ZXing's wider default.
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            // Negative sizes are clamped to 0. The writer never returns a matrix smaller than the
            // code itself, which is why w and h are read back from the matrix.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    Math.max(width, 0), Math.max(height, 0), hints);
            int w = matrix.getWidth(), h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are stored row by row: pixel (x, y) goes to index y*w+x, so in a
                    // 100-wide matrix (3, 2) lands at 203.
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            // Content too long for a QR code, and other encoding failures, return null.
            return null;
        }
    }
}
