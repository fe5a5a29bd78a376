package com.soldera.common.weight

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/** The app's switch; its look (SwitchStyle, selector_switch_thumb/track) comes from the layout. */
class ComSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs)
