// Stand-in for Tencent TIMCommon (TUIKit common UI module; not on Maven Central):
// a title bar: back text on the left, title in the middle, a text on the right.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;

public class TitleBarLayout extends LinearLayout implements ITitleBarLayout {
    private final TextView left, middle, right;

    public TitleBarLayout(Context context) { this(context, null); }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        left = add("");
        middle = add("");
        middle.setGravity(Gravity.CENTER);
        ((LayoutParams) middle.getLayoutParams()).weight = 1;
        right = add("");
    }

    private TextView add(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setPadding(24, 24, 24, 24);
        addView(t, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return t;
    }

    @Override public void setTitle(String title, Position position) {
        (position == Position.LEFT ? left : position == Position.RIGHT ? right : middle).setText(title);
    }

    /** The left text becomes a back button that closes the given activity. */
    @Override public void setLeftReturnListener(Context context) {
        if (left.getText().length() == 0) left.setText("返回");
        left.setOnClickListener(v -> { if (context instanceof Activity) ((Activity) context).finish(); });
    }
}
