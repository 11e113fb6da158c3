/*
 * Receives the User that HomeServiceClass.getHomeApi fetched from the server.
 */
package com.talveLio.controller.interfaces.homeListeners

import com.talveLio.controller.retrofit.retrofitModel.login.User

interface HomeListener {
    fun getHomeListener(mModel: User)
}
