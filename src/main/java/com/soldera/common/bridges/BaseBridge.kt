package com.soldera.common.bridges

import android.content.Context

/**
 * A JS bridge: JsManager exposes it to the page as `window.<name>`; a call from the page reaches
 * doJump on the UI thread with the page's argument.
 */
abstract class BaseBridge(val name: String) {
    abstract fun doJump(context: Context, paramJson: String?)
}
