/*
 * Holds the Application passed to initialize and gives static access to its application context
 * and the resources, theme, assets, configuration, display metrics, colors, strings and drawables
 * reached from it. Each accessor reads the stored Application when it is called, so initialize
 * must run first; before that, reading the lateinit field throws
 * UninitializedPropertyAccessException.
 */
package com.soldera.base.utils

import android.app.Application
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

object Abase {
    private lateinit var sApplication: Application

    /**
     * A later call replaces the stored Application, and every accessor then reads the new one.
     */
    fun initialize(application: Application) {
        sApplication = application
    }

    @JvmStatic
    val app:Application get() = sApplication
    @JvmStatic
    val context: Context get() = sApplication.applicationContext

    @JvmStatic
    val resources: Resources get() = context.resources

    @JvmStatic
    val theme: Resources.Theme get() = context.theme

    @JvmStatic
    val assets: AssetManager get() = context.assets

    @JvmStatic
    val configuration: Configuration get() = resources.configuration

    @JvmStatic
    val displayMetrics: DisplayMetrics get() = resources.displayMetrics

    /** The getter forms that Kotlin callers use. */
    @JvmName("context") fun getContext() = context
    @JvmName("app") fun getApp() = app
    @JvmName("resources") fun getResources() = resources

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int {
        // Resolved against the application context, so activity themes do not apply.
        return ContextCompat.getColor(context, id)
    }

    @JvmStatic
    fun getString(@StringRes id: Int): String {
        return resources.getString(id)
    }

    @JvmStatic
    fun getDrawable(@DrawableRes id: Int): Drawable? {
        // May return null when the resource cannot be loaded as a drawable.
        return ContextCompat.getDrawable(context, id)
    }
}
