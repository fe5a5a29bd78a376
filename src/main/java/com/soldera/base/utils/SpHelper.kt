/*
 * Wraps the default MMKV instance as a key-value store with typed encode and decode calls. When
 * the instance is null, writes do nothing and reads return their fallback. MMKV.defaultMMKV() runs
 * the first time this object is touched, so MMKV has to be initialized before then.
 */
package com.soldera.base.utils

import android.os.Parcelable

import com.tencent.mmkv.MMKV

import java.util.Collections

object SpHelper {

    private var mmkv: MMKV? = MMKV.defaultMMKV()

    @JvmStatic
    fun encode(key: String, value: Any?) {
        // Values of any other type, and null, are ignored without writing, so nothing is removed
        // either.
        when (value) {
            is String -> mmkv?.encode(key, value)
            is Float -> mmkv?.encode(key, value)
            is Boolean -> mmkv?.encode(key, value)
            is Int -> mmkv?.encode(key, value)
            is Long -> mmkv?.encode(key, value)
            is Double -> mmkv?.encode(key, value)
            is ByteArray -> mmkv?.encode(key, value)
        }
    }


    @JvmStatic
    fun <T : Parcelable?> encode(key: String, t: T?) {
        // A null value leaves any existing entry under the key as it is.
        if (t == null) {
            return
        }
        mmkv?.encode(key, t)
    }

    @JvmStatic
    fun encode(key: String, sets: Set<String?>?) {
        if (sets == null) {
            return
        }
        mmkv?.encode(key, sets)
    }

    @JvmStatic
    fun decodeInt(key: String): Int {
        // A missing key and a stored 0 both read as 0.
        return mmkv?.decodeInt(key, 0) ?: 0
    }

    @JvmStatic
    fun decodeInt(key: String, default: Int): Int {
        return mmkv?.decodeInt(key, default) ?: default
    }

    @JvmStatic
    fun decodeDouble(key: String): Double {
        return mmkv?.decodeDouble(key, 0.toDouble()) ?: 0.0
    }

    @JvmStatic
    fun decodeLong(key: String): Long {
        return mmkv?.decodeLong(key, 0) ?: 0
    }

    @JvmStatic
    fun decodeBoolean(key: String): Boolean {
        return mmkv?.decodeBool(key, false) ?: false
    }

    @JvmStatic
    fun decodeBoolean(key: String, defValue:Boolean = false): Boolean {
        return mmkv?.decodeBool(key, defValue) ?: defValue
    }

    @JvmStatic
    fun decodeFloat(key: String): Float {
        return mmkv?.decodeFloat(key, 0f) ?: 0f
    }

    @JvmStatic
    fun decodeByteArray(key: String): ByteArray? {
        return mmkv?.decodeBytes(key)
    }

    @JvmStatic
    fun decodeString(key: String): String {
        // A missing key yields an empty string rather than null.
        return mmkv?.decodeString(key, "") ?: ""
    }

    @JvmStatic
    fun <T : Parcelable?> decodeParcelable(key: String, tClass: Class<T>): T? {
        return mmkv?.decodeParcelable(key, tClass)
    }

    @JvmStatic
    fun decodeStringSet(key: String): Set<String?>? {
        // A missing key falls back to an empty set.
        return mmkv?.decodeStringSet(key, Collections.emptySet())
    }

    @JvmStatic
    fun removeKey(key: String) {
        mmkv?.removeValueForKey(key)
    }

    @JvmStatic
    fun removeValuesForKeys(key: Array<String?>) {
        mmkv?.removeValuesForKeys(key)
    }

    @JvmStatic
    fun clearAll() {
        // Wipes every key in the default instance, including keys written outside this helper.
        mmkv?.clearAll()
    }

}
