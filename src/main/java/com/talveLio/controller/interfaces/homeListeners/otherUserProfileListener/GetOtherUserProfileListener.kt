/*
 * Receives the profile Data that UserDetailServices.getOtherUserProfile fetched for an id.
 */
package com.talveLio.controller.interfaces.homeListeners.otherUserProfileListener

import com.talveLio.controller.retrofit.retrofitModel.otherUserProfile.Data

interface GetOtherUserProfileListener {
    fun getOtherUserProfileListener(mModel: Data)
}
