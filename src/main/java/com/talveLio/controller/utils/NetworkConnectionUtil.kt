package com.talveLio.controller.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import com.talveLio.MyApplication
import com.talveLio.R
import com.talveLio.controller.interfaces.networkListener.NetworkListener

/**
 * Tracks whether a network is up and offers a retry dialog when it is not. isConnected changes
 * only in checkConnection, so read it right after calling that. One listener is held at a time,
 * and a later registration replaces it.
 */
object NetworkConnectionUtil {
    var isConnected = false
    private var mListener: NetworkListener? = null

    fun getNetworkListener(mListener: NetworkListener) {
        this.mListener = mListener
    }

    fun checkConnection() {
        // Needs MyApplication.instance, which is set only once the Application's onCreate has run.
        val manager = MyApplication.instance
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network at all reads as not connected.
        isConnected = manager.activeNetworkInfo?.isConnected == true
    }

    /*Retry, once connected, hands isEventClick to the registered listener; still offline, the dialog shows again*/
    fun showInternetDialog(mActivity: Activity, isCancelable: Boolean, isEventClick: Boolean) {
        AlertDialog.Builder(mActivity)
            .setMessage(R.string.noInternet)
            .setCancelable(isCancelable)
            .setPositiveButton(R.string.retry) { _, _ ->
                checkConnection()
                if (isConnected) {
                    mListener?.getNetworkListener(isEventClick)
                } else {
                    // Each failed retry opens a fresh dialog, because the tapped one closes as its
                    // button is pressed.
                    showInternetDialog(mActivity, isCancelable, isEventClick)
                }
            }
            .show()
    }
}
