/*
 * Receives the chat page that ChatServicesClass.getRecentChatListApi fetched.
 */
package com.talveLio.controller.interfaces.homeListeners.chat.oneToOneChat

import com.talveLio.model.chatModel.ChatModel

interface RecentChatListener {
    fun getRecentChatList(chatList: ArrayList<ChatModel>)
}
