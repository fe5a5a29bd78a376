// Stand-in for uCrop (com.yalantis.ucrop, not on Maven Central, an interactive image cropper): the
// builder the app calls and UCropActivity, which crops without user interaction (see there).
// The look options (colours, frame, grid, title) have no screen to apply to and are only carried.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_ASPECT_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_Y = "com.yalantis.ucrop.AspectRatioY";
    static final String EXTRA_MAX_X = "com.yalantis.ucrop.MaxSizeX";
    static final String EXTRA_MAX_Y = "com.yalantis.ucrop.MaxSizeY";
    private final Bundle bundle = new Bundle();

    private UCrop(Uri source, Uri destination) {
        bundle.putParcelable(EXTRA_INPUT_URI, source);
        bundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        bundle.putFloat(EXTRA_ASPECT_X, x);
        bundle.putFloat(EXTRA_ASPECT_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        bundle.putInt(EXTRA_MAX_X, width);
        bundle.putInt(EXTRA_MAX_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        bundle.putAll(options.bundle);
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(bundle);
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /**
     * Each option goes into the bundle under a bare key such as "CircleDimmedLayer". uCrop names
     * its option keys with a "com.yalantis.ucrop." prefix. UCropActivity here reads none of these
     * keys, so the options have no effect.
     */
    public static class Options {
        final Bundle bundle = new Bundle();

        public void setCircleDimmedLayer(boolean b) { bundle.putBoolean("CircleDimmedLayer", b); }

        public void setShowCropFrame(boolean b) { bundle.putBoolean("ShowCropFrame", b); }

        public void setShowCropGrid(boolean b) { bundle.putBoolean("ShowCropGrid", b); }

        public void setHideBottomControls(boolean b) { bundle.putBoolean("HideBottomControls", b); }

        public void setStatusBarColor(int color) { bundle.putInt("StatusBarColor", color); }

        public void setToolbarColor(int color) { bundle.putInt("ToolbarColor", color); }

        public void setToolbarWidgetColor(int color) { bundle.putInt("ToolbarWidgetColor", color); }

        public void setToolbarTitle(String title) { bundle.putString("ToolbarTitle", title); }
    }
}
