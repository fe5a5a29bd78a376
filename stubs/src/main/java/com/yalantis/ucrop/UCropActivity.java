// Stand-in for uCrop's crop screen (com.yalantis.ucrop, not on Maven Central). With no user to
// move a crop frame, it crops at once: the largest centred area of the source image with the
// requested aspect ratio, scaled down to the max result size, written as JPEG to the output Uri.
// Result: RESULT_OK with the output Uri, or UCrop.RESULT_ERROR with the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri src = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI), dest = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (src == null || dest == null) throw new IllegalArgumentException("missing input or output Uri");
            Bitmap bmp;
            try (InputStream is = "file".equals(src.getScheme()) ? new FileInputStream(src.getPath()) : getContentResolver().openInputStream(src)) {
                bmp = BitmapFactory.decodeStream(is);
            }
            if (bmp == null) throw new IOException("cannot decode image " + src);
            int w = bmp.getWidth(), h = bmp.getHeight(), cw = w, ch = h;
            float ax = in.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0), ay = in.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0);
            if (ax > 0 && ay > 0) {
                if (w * ay > h * ax) cw = Math.max(1, Math.round(h * ax / ay));
                else ch = Math.max(1, Math.round(w * ay / ax));
            }
            int mx = in.getIntExtra(UCrop.EXTRA_MAX_X, 0), my = in.getIntExtra(UCrop.EXTRA_MAX_Y, 0);
            float scale = 1f;
            if (mx > 0 && my > 0) scale = Math.min(1f, Math.min((float) mx / cw, (float) my / ch));
            Matrix m = new Matrix();
            m.setScale(scale, scale);
            Bitmap out = Bitmap.createBitmap(bmp, (w - cw) / 2, (h - ch) / 2, cw, ch, m, true);
            try (OutputStream os = "file".equals(dest.getScheme()) ? new FileOutputStream(dest.getPath()) : getContentResolver().openOutputStream(dest)) {
                if (os == null || !out.compress(Bitmap.CompressFormat.JPEG, 90, os)) throw new IOException("cannot write " + dest);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, dest));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
