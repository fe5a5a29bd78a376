package com.soldera.fatiantian.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The maximum passed to the superclass is fixed at construction. updateMaxItems only changes the
 * value written by createIntent.
 */
class CustomPickMultipleVisualMedia(private var maxItems: Int) : ActivityResultContracts.PickMultipleVisualMedia(maxItems) {

    fun updateMaxItems(newMaxItems: Int) {
        maxItems = newMaxItems
    }

    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
        val intent = super.createIntent(context, input)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // This replaces any limit the superclass already put under the same key. Below API 33
            // the updated value is not applied.
            // A limit of 1 is not accepted by the picker, so single selection drops the limit instead.
            if (maxItems > 1) {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems)
            } else {
                intent.removeExtra(MediaStore.EXTRA_PICK_IMAGES_MAX)
            }
        }
        return intent
    }
}
