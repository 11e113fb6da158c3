/*
 * Fetches one page of the signed-in user's recent chats and passes it to the listener. The
 * listener must be registered through getRecentChatList first, or the page is dropped.
 */
package com.talveLio.controller.retrofit.apiServicesClass.chatServiceClass

import android.app.Activity
import com.talveLio.controller.interfaces.homeListeners.chat.oneToOneChat.RecentChatListener
import com.talveLio.controller.retrofit.ApiClient
import com.talveLio.controller.sharedPreferences.PrefData

class ChatServicesClass(private val mActivity: Activity) {
    private var mRecentChatListener: RecentChatListener? = null

    fun getRecentChatList(mRecentChatListener: RecentChatListener) {
        this.mRecentChatListener = mRecentChatListener
    }

    fun getRecentChatListApi(limit: Int, page: Int) {
        val mUser = PrefData.getUserDetailModel(mActivity, "key_user_detail_model")
        // Failures fall back to enqueue's default, which only logs and hides the progress dialog.
        ApiClient.enqueue(ApiClient.api().getRecentChatListApi(mUser?.id, limit, page)) {
            mRecentChatListener?.getRecentChatList(it)
        }
    }
}
