/*
 * Reads the stored user at each call, so the greeting uses the current sign-in.
 */
package com.talveLio.view.dialogs.birthday

import android.app.Activity
import android.app.AlertDialog
import com.talveLio.R
import com.talveLio.controller.sharedPreferences.PrefData

/*The birthday greeting for the signed-in user*/
class DialogBirthday(private val mActivity: Activity) {
    fun dialogBirthday() {
        val mUser = PrefData.getUserDetailModel(mActivity, "key_user_detail_model")
        AlertDialog.Builder(mActivity)
            .setTitle(R.string.happyBirthday)
            .setMessage(mActivity.getString(R.string.birthdayGreeting, mUser?.name ?: ""))
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
