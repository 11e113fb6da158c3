/*
 * Reads and writes the app's single private preferences file. The signed-in user is kept there as
 * Gson JSON under a key the caller passes. Writes use apply, which updates memory at once and disk
 * later.
 */
package com.talveLio.controller.sharedPreferences

import android.content.Context
import com.google.gson.Gson
import com.talveLio.controller.retrofit.retrofitModel.login.User

object PrefData {
    private fun prefs(context: Context) =
        context.getSharedPreferences("talveLio_prefs", Context.MODE_PRIVATE)

    fun setBooleanPrefs(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    /**
     * A missing key reads as false.
     */
    fun getBooleanPrefs(context: Context, key: String): Boolean = prefs(context).getBoolean(key, false)

    /**
     * A null value removes the key, as SharedPreferences.Editor.putString does.
     */
    fun setStringPrefs(context: Context, key: String, value: String?) {
        prefs(context).edit().putString(key, value).apply()
    }

    fun getStringPrefs(context: Context, key: String): String? = prefs(context).getString(key, null)

    /*A null model signs the user out*/
    fun setUserDetailModel(context: Context, key: String, mModel: User?) {
        setStringPrefs(context, key, mModel?.let { Gson().toJson(it) })
    }

    /**
     * An absent key gives null; otherwise the stored JSON is turned back into a User.
     */
    fun getUserDetailModel(context: Context, key: String): User? =
        getStringPrefs(context, key)?.let { Gson().fromJson(it, User::class.java) }
}
