/*
 * Builds an image view for the member's profile image and shows it in an AlertDialog under their
 * name and email.
 */
package com.talveLio.view.dialogs.scan

import android.app.Activity
import android.app.AlertDialog
import android.widget.ImageView
import com.talveLio.R
import com.talveLio.controller.retrofit.retrofitModel.otherUserProfile.Data
import com.talveLio.controller.utils.Utils

/*The scanned member: name, email and image*/
class ScanDialog(private val mActivity: Activity) {
    fun scanDialog(mModel: Data) {
        val mImage = ImageView(mActivity)
        // The image URL is the upload folder plus profileImage. An image that cannot be loaded
        // shows dummy_user through imgDisplayOptions.
        Utils.getImageLoader()?.displayImage(
            "https://app.example/public/uploads/user/profile_image/" + mModel.profileImage,
            mImage, Utils.imgDisplayOptions
        )
        AlertDialog.Builder(mActivity)
            .setTitle(mModel.name)
            .setMessage(mModel.email)
            .setView(mImage)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
