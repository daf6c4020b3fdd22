package com.qrcode.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Saves a QR code image (zxing) as a PNG file of the app.
 */
public class QrImageSaver {

    /**
     * Draws content as a black on white QR code of width x height pixels into a PNG file and
     * returns its path, or null when encoding or writing fails.
     *
     * @param margin   keep zxing's quiet zone around the code (false: none)
     * @param external write to the app's external files folder (false: the internal one)
     */
    public static String saveQrImage(Context context, String content, int width, int height,
                                     boolean margin, boolean external) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets text beyond Latin-1, such as Chinese, survive encoding.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            if (!margin) {
                // Zero removes the quiet zone. Without this hint zxing adds its own default
                // margin.
                hints.put(EncodeHintType.MARGIN, 0);
            }
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // zxing can return a matrix larger than width x height when the code needs more
            // modules, so the matrix's own size is used.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
            File dir = external ? context.getExternalFilesDir(null) : context.getFilesDir();
            // The name comes from the content's hash. The same content overwrites one file, and so
            // does different content with an equal hash.
            File file = new File(dir, "qr_" + Integer.toHexString(content.hashCode()) + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // The stream is closed in finally, so it is released even when compress throws.
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (WriterException | IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
