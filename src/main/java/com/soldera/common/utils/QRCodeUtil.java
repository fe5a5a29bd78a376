/*
 * Builds a QR code bitmap from a string, trims the encoder's default quiet zone down to a
 * caller-chosen margin, and can centre a scaled logo on the result. createQRCode encodes into a
 * BitMatrix sized from dp. updateBit then crops and re-pads that matrix, each module is painted
 * black or white into an ARGB_8888 bitmap, and addLogo overlays the logo. An encoding failure is
 * printed and yields null.
 */
package com.soldera.common.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {
    public static Bitmap createQRCode(String url, Bitmap bitmap, View view, int size, int marginWidth, float iconSize) {
        try {
            // size is in dp and is converted with the view's display metrics, e.g. 200 dp at
            // density 2.0 gives 400 px; width and height use the same value, so the request is
            // square.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, view.getResources().getDisplayMetrics());
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, view.getResources().getDisplayMetrics());
            QRCodeWriter qRCodeWriter = new QRCodeWriter();
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // The UTF-8 hint lets text outside ASCII be encoded.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix bitMatrix = null;
            bitMatrix = qRCodeWriter.encode(url,
                    BarcodeFormat.QR_CODE,
                    width,
                    height, hints);
            // Replaces the encoder's own border with exactly marginWidth blank modules per side,
            // so the final bitmap size comes from this matrix, not from width and height.
            bitMatrix = updateBit(bitMatrix, marginWidth);
            // Pixels are row-major at index y * width + x, which matches the stride passed to
            // setPixels below.
            int[] pixels = new int[bitMatrix.getWidth() * bitMatrix.getHeight()];
            for (int y = 0; y < bitMatrix.getHeight(); y++) {
                for (int x = 0; x < bitMatrix.getWidth(); x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * bitMatrix.getWidth() + x] = 0xff000000;
                    } else {
                        pixels[y * bitMatrix.getWidth() + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap1 = Bitmap.createBitmap(bitMatrix.getWidth(), bitMatrix.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap1.setPixels(pixels, 0, bitMatrix.getWidth(), 0, 0, bitMatrix.getWidth(), bitMatrix.getHeight());
            // The bitmap parameter is the logo; null leaves the plain code.
            if (bitmap != null) {
                bitmap1 = addLogo(bitmap1, bitmap, iconSize);
            }
            return bitmap1;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Crops the matrix to the bounding box of its set cells, then pads it with margin unset cells
     * on every side. getEnclosingRectangle returns left, top, width and height; e.g. with {30, 30,
     * 340, 340} and margin 10, the result is 360x360 and source cell (30,30) lands at (10,10).
     */
    private static BitMatrix updateBit(BitMatrix matrix, int margin) {
        int tempM = margin * 2;
        int[] rec = matrix.getEnclosingRectangle();//获取二维码图案的属性
        int resWidth = rec[2] + tempM;
        int resHeight = rec[3] + tempM;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight); // 按照自定义边框生成新的BitMatrix
        // Starts with every cell unset so the padding stays white.
        resMatrix.clear();
        for (int i = margin; i < resWidth - margin; i++) {   //循环，将二维码图案绘制到新的bitMatrix中
            for (int j = margin; j < resHeight - margin; j++) {
                // Maps a target cell back to the source by removing the margin and adding the
                // box's top-left corner.
                if (matrix.get(i - margin + rec[0], j - margin + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * 添加logo
     *
     * @param src  二维码原图
     * @param logo logo图
     * @return 合成图
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo, float iconSize) {
        if (src == null) {
            return null;
        }

        if (logo == null) {
            return src;
        }
        int iconSizePx = ConvertUtils.dp2px(iconSize); // logo边长转换为像素
        logo = Bitmap.createScaledBitmap(
                logo, iconSizePx, iconSizePx, true); // 缩放图片到指定大小
        Bitmap bitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig()); // 创建一个同样大小的图片
        Canvas canvas = new Canvas(bitmap); // 创建画布
        canvas.drawBitmap(src, 0, 0, null); // 把原图在左上角画上
        canvas.drawBitmap(logo, (int) ((src.getWidth() - logo.getWidth()) / 2f), (int) ((src.getHeight() - logo.getHeight()) / 2f), null); // 画上logo
        return bitmap; // 返回合成图
    }
}
