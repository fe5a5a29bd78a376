// Stand-in for the MMKV SDK (com.tencent.mmkv; its package is native-only and cannot run on the JVM):
// a typed key-value store kept in memory and written to <rootDir>/mmkv.default on every change, so
// values survive a restart. rootDir is <filesDir>/mmkv of the context given to initialize(), or of the
// running application when initialize() was never called. Parcelables are kept as Parcel bytes.
package com.tencent.mmkv

import android.app.ActivityThread
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File

class MMKV private constructor(private val file: File) {
    private val map = LinkedHashMap<String, Any>()

    init {
        try {
            if (file.exists()) DataInputStream(file.inputStream().buffered()).use { i ->
                repeat(i.readInt()) {
                    val k = i.str()
                    map[k] = when (i.read()) {
                        0 -> i.str()
                        1 -> i.readInt()
                        2 -> i.readBoolean()
                        3 -> i.readLong()
                        4 -> i.readFloat()
                        5 -> i.readDouble()
                        6 -> ByteArray(i.readInt()).also { i.readFully(it) }
                        else -> (1..i.readInt()).mapTo(HashSet()) { i.str() }
                    }
                }
            }
        } catch (e: Exception) {
            map.clear() // an unreadable file starts an empty store, as a fresh install would
        }
    }

    private fun DataInputStream.str() = String(ByteArray(readInt()).also { readFully(it) })
    private fun DataOutputStream.str(s: String) = s.toByteArray().let { writeInt(it.size); write(it) }

    @Synchronized
    private fun put(key: String, value: Any?): Boolean {
        if (value == null) map.remove(key) else map[key] = value
        return save()
    }

    /**
     * Every change rewrites the whole store into a .tmp file and renames it over mmkv.default, so
     * encode returns the rename's result, and false when writing fails; MMKV instead appends to a
     * memory-mapped file.
     */
    private fun save(): Boolean = try {
        file.parentFile?.mkdirs()
        val tmp = File(file.path + ".tmp")
        DataOutputStream(tmp.outputStream().buffered()).use { o ->
            o.writeInt(map.size)
            for ((k, v) in map) {
                o.str(k)
                when (v) {
                    is String -> { o.write(0); o.str(v) }
                    is Int -> { o.write(1); o.writeInt(v) }
                    is Boolean -> { o.write(2); o.writeBoolean(v) }
                    is Long -> { o.write(3); o.writeLong(v) }
                    is Float -> { o.write(4); o.writeFloat(v) }
                    is Double -> { o.write(5); o.writeDouble(v) }
                    is ByteArray -> { o.write(6); o.writeInt(v.size); o.write(v) }
                    is Set<*> -> { o.write(7); o.writeInt(v.size); v.forEach { o.str(it as String) } }
                }
            }
        }
        tmp.renameTo(file)
    } catch (e: Exception) {
        false
    }

    @Synchronized
    private fun get(key: String): Any? = map[key]

    fun encode(key: String, value: String?) = put(key, value)
    fun encode(key: String, value: Int) = put(key, value)
    fun encode(key: String, value: Boolean) = put(key, value)
    fun encode(key: String, value: Long) = put(key, value)
    fun encode(key: String, value: Float) = put(key, value)
    fun encode(key: String, value: Double) = put(key, value)
    fun encode(key: String, value: ByteArray?) = put(key, value?.copyOf())
    fun encode(key: String, value: Set<String?>?) = put(key, value?.filterNotNullTo(HashSet()))
    fun encode(key: String, value: Parcelable?): Boolean {
        value ?: return put(key, null)
        val p = Parcel.obtain()
        try {
            value.writeToParcel(p, 0)
            return put(key, p.marshall())
        } finally {
            p.recycle()
        }
    }

    fun decodeInt(key: String, defaultValue: Int) = (get(key) as? Number)?.toInt() ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long) = (get(key) as? Number)?.toLong() ?: defaultValue
    fun decodeFloat(key: String, defaultValue: Float) = (get(key) as? Number)?.toFloat() ?: defaultValue
    fun decodeDouble(key: String, defaultValue: Double) = (get(key) as? Number)?.toDouble() ?: defaultValue
    fun decodeBool(key: String, defaultValue: Boolean) = get(key) as? Boolean ?: defaultValue
    fun decodeBytes(key: String): ByteArray? = (get(key) as? ByteArray)?.copyOf()
    fun decodeString(key: String, defaultValue: String?): String? = get(key) as? String ?: defaultValue

    @Suppress("UNCHECKED_CAST")
    fun decodeStringSet(key: String, defaultValue: Set<String>?): Set<String>? =
        (get(key) as? Set<String>)?.toHashSet() ?: defaultValue

    @Suppress("UNCHECKED_CAST")
    fun <T : Parcelable?> decodeParcelable(key: String, tClass: Class<T>): T? {
        val b = get(key) as? ByteArray ?: return null
        val p = Parcel.obtain()
        return try {
            p.unmarshall(b, 0, b.size)
            p.setDataPosition(0)
            (tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>).createFromParcel(p)
        } catch (e: Exception) {
            null
        } finally {
            p.recycle()
        }
    }

    @Synchronized
    fun removeValueForKey(key: String) {
        if (map.remove(key) != null) save()
    }

    @Synchronized
    fun removeValuesForKeys(keys: Array<String?>) {
        keys.forEach { map.remove(it) }
        save()
    }

    @Synchronized
    fun clearAll() {
        map.clear()
        save()
    }

    companion object {
        private var rootDir: String? = null
        private var default: MMKV? = null

        /** Sets the storage folder to <context.filesDir>/mmkv and returns it. */
        @JvmStatic
        fun initialize(context: Context): String =
            File(context.filesDir, "mmkv").path.also { rootDir = it }

        /** The default store, or null while no folder is known (no initialize() and no application). */
        @JvmStatic
        @Synchronized
        fun defaultMMKV(): MMKV? {
            // Without initialize() this stub falls back to the running application's filesDir, and
            // returns null when there is no application; MMKV instead throws IllegalStateException
            // asking for initialize() to be called first.
            val root = rootDir ?: ActivityThread.currentApplication()?.let { File(it.filesDir, "mmkv").path } ?: return null
            val f = File(root, "mmkv.default")
            return default?.takeIf { it.file == f } ?: MMKV(f).also { default = it }
        }
    }
}
