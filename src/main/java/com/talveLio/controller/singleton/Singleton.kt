package com.talveLio.controller.singleton

import okhttp3.WebSocket

object Singleton {
    /*The chat socket, kept while the app runs*/
    var mSocket: WebSocket? = null

    fun destroySocket() {
        mSocket?.close(1000, null)
        mSocket = null
    }
}
