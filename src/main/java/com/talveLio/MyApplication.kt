/*
 * Sets the process-wide instance that NetworkConnectionUtil reads, and starts the image loader
 * with defaults before any activity uses Utils' image options.
 */
package com.talveLio

import android.app.Application
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this))
    }

    companion object {
        lateinit var instance: MyApplication
    }
}
