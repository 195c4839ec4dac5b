/*
 * Application subclass that, on process start, publishes itself through INSTANCE and sets up
 * ARouter and Android logging.
 */
package com.jalvanor.basemodule

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        ARouter.init(this)
        // Adapters are cleared first so only the Android adapter remains and each message is
        // printed once.
        Logger.clearLogAdapters()
        Logger.addLogAdapter(AndroidLogAdapter())
    }

    companion object {
        lateinit var INSTANCE: App
    }
}
