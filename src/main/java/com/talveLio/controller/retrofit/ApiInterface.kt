/*
 * Declares the server's endpoints as Retrofit calls. ApiClient.api() builds it against baseUrl,
 * ApiClient.enqueue runs each call, and Gson turns every JSON body into the declared return type.
 */
package com.talveLio.controller.retrofit

import com.google.gson.JsonObject
import com.talveLio.controller.retrofit.retrofitModel.login.User
import com.talveLio.controller.retrofit.retrofitModel.otherUserProfile.Data
import com.talveLio.model.chatModel.ChatModel
import com.talveLio.model.homeModel.donationPaymentModel.PaymentModel
import com.talveLio.model.homeModel.messageModel.MessageAlertModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiInterface {
    @GET("user")
    fun getHomeApi(@Query("id") id: Int?): Call<User>

    @GET("configuration")
    fun getConfigurationApi(): Call<JsonObject>

    @GET("ownerConfiguration")
    fun getOwnerConfigurationApi(): Call<JsonObject>

    @GET("chats")
    fun getRecentChatListApi(
        @Query("userId") userId: Int?,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): Call<ArrayList<ChatModel>>

    @GET("profile")
    fun getOtherUserProfile(@Query("id") id: String): Call<Data>

    @GET("payments")
    fun getPaymentApi(): Call<ArrayList<PaymentModel>>

    @GET("messageAlerts")
    fun getMessageAlertApi(): Call<ArrayList<MessageAlertModel>>

    /**
     * The id travels as a URL query parameter, not in a request body.
     */
    @POST("deleteAccount")
    fun deleteAccountApi(@Query("userId") userId: Int?): Call<JsonObject>
}
