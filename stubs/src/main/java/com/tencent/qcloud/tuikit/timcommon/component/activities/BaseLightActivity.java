// Stand-in for Tencent TIMCommon (TUIKit common UI module; not on Maven Central):
// the base of the TUIKit screens.
package com.tencent.qcloud.tuikit.timcommon.component.activities;

import android.app.Activity;

public class BaseLightActivity extends Activity {
}
