/*
 * Listens for connectivity broadcasts and compares the active network type with the last one seen.
 * It calls the listener only when the type differs, so repeated broadcasts for the same network
 * are ignored. The receiver is registered on construction, so destroy has to be called to
 * unregister it. The mobile-data consent flag can only be turned on.
 */
package com.jalvanor.basemodule.polyv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * Reports changes of the active network type (ConnectivityManager.TYPE_*, -1 for none) and remembers whether the
 * user allowed playing over mobile data.
 */
class PolyvNetworkDetection(private val context: Context) {
    var isAllowMobile = false
        private set
    /**
     * Seeded at construction, so a broadcast for the network that is already active does not fire
     * the listener.
     */
    private var current = type()
    private var listener: ((Int) -> Unit)? = null
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            val type = type()
            if (type != current) {
                current = type
                listener?.invoke(type)
            }
        }
    }

    init {
        context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun type(): Int =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.type ?: -1

    /**
     * Queried fresh on each read rather than taken from the cached type.
     */
    val isMobileType: Boolean get() = type() == ConnectivityManager.TYPE_MOBILE

    val isWifiType: Boolean get() = type() == ConnectivityManager.TYPE_WIFI

    fun allowMobile() {
        isAllowMobile = true
    }

    fun setOnNetworkChangedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun destroy() {
        context.unregisterReceiver(receiver)
    }
}
