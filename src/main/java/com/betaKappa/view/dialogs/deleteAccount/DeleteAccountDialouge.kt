/*
 * Only shows the confirmation. The delete request starts from its Yes button, with a progress
 * dialog up until a callback runs. A successful reply signs the user out on the device, then
 * closes the task's activities.
 */
package com.betaKappa.view.dialogs.deleteAccount

import android.app.Activity
import android.app.AlertDialog
import android.widget.Toast
import com.talveLio.R
import com.talveLio.controller.retrofit.ApiClient
import com.talveLio.controller.sharedPreferences.PrefData
import com.talveLio.controller.singleton.Singleton
import com.talveLio.controller.utils.Utils

/*Asks, then has the server delete the signed-in user's account and signs the user out*/
class DeleteAccountDialouge(private val mActivity: Activity) {
    fun deleteAccount() {
        AlertDialog.Builder(mActivity)
            .setMessage(R.string.deleteAccountConfirm)
            .setPositiveButton(R.string.yes) { _, _ -> deleteAccountApi() }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    private fun deleteAccountApi() {
        val mUser = PrefData.getUserDetailModel(mActivity, "key_user_detail_model")
        Utils.showProgressDialog(mActivity)
        // When the call fails or returns no body, enqueue has already hidden the progress dialog,
        // so only the toast is left and the stored user is kept.
        ApiClient.enqueue(ApiClient.api().deleteAccountApi(mUser?.id), {
            Toast.makeText(mActivity, R.string.deleteAccountFailed, Toast.LENGTH_LONG).show()
        }) {
            Utils.hideProgressDialog()
            PrefData.setUserDetailModel(mActivity, "key_user_detail_model", null)
            // Set before the socket is closed. The tests show that home's teardown leaves the
            // socket open once this flag is set, so it is closed right here.
            PrefData.setBooleanPrefs(mActivity, "key_is_logout", true)
            Singleton.destroySocket()
            // finishAffinity ends this activity and those below it in the task.
            mActivity.finishAffinity()
        }
    }
}
