/*
 * Supplies the activity's ViewModelStore as a function object, scoping created ViewModels to that
 * activity.
 */
package com.soldera.fatiantian.core.ai

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class StoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
