/*
 * One-method callback that receives a row position and its name.
 */
package com.talveLio.controller.interfaces.homeListeners

interface HomeDrawerAdapterListener {
    fun homeDrawerAdapterListener(position: Int, name: String)
}
