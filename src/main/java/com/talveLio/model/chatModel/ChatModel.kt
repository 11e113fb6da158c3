/*
 * One chat entry as Gson reads it; isRead is text.
 */
package com.talveLio.model.chatModel

class ChatModel {
    var senderId: Int? = null
    var receiverId: Int? = null
    var isRead: String? = null
}
