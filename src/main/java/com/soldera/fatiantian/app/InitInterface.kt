/*
 * Declares the three startup stages that FTTApp calls in order.
 */
package com.soldera.fatiantian.app

import android.app.Application

interface InitInterface {
    fun initHighPriority(application: Application)
    fun initOnlyMainThread()
    fun initInLowPriorityThread()
}
