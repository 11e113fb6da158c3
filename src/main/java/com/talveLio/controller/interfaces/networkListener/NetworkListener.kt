/*
 * NetworkConnectionUtil's retry calls this once connected, passing isEventClick back.
 */
package com.talveLio.controller.interfaces.networkListener

interface NetworkListener {
    fun getNetworkListener(isEventClick: Boolean)
}
