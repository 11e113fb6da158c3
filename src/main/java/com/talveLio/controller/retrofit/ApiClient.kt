package com.talveLio.controller.retrofit

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.talveLio.controller.utils.Utils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    /* The server's address, a setting: the start and the tests point it at their own server */
    var baseUrl = "https://app.example/api/"
    private var mRetrofit: Retrofit? = null

    @Synchronized
    fun api(): ApiInterface {
        if (mRetrofit?.baseUrl()?.toString() != baseUrl) {
            mRetrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
        }
        return mRetrofit!!.create(ApiInterface::class.java)
    }

    /* Hands the result to onResult on the main thread; a failed call logs, hides the progress dialog and calls onFailure */
    fun <T> enqueue(call: Call<T>, onFailure: () -> Unit = {}, onResult: (T) -> Unit) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                if (body != null) onResult(body)
                else onFailure(call, Exception("HTTP " + response.code()))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                Log.e("ApiClient", call.request().url().toString(), t)
                Utils.hideProgressDialog()
                onFailure()
            }
        })
    }
}
