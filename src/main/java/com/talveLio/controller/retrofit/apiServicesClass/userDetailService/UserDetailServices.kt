/*
 * Fetches a member's profile by id and passes it to the listener registered beforehand.
 */
package com.talveLio.controller.retrofit.apiServicesClass.userDetailService

import android.app.Activity
import com.talveLio.controller.interfaces.homeListeners.otherUserProfileListener.GetOtherUserProfileListener
import com.talveLio.controller.retrofit.ApiClient

class UserDetailServices(private val mActivity: Activity) {
    private var mListener: GetOtherUserProfileListener? = null

    fun getOtherUserProfileListener(mListener: GetOtherUserProfileListener) {
        this.mListener = mListener
    }

    fun getOtherUserProfile(id: String) {
        ApiClient.enqueue(ApiClient.api().getOtherUserProfile(id)) {
            // A reply that arrives after the activity began finishing is dropped, so no dialog
            // opens on a closing screen.
            if (!mActivity.isFinishing) mListener?.getOtherUserProfileListener(it)
        }
    }
}
