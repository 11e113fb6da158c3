/*
 * Thin wrappers that start an activity of the given class from mActivity: plainly, with a bundle
 * of extras, or for a result that returns to mActivity's onActivityResult under requestCode.
 */
package com.talveLio.controller.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

object CommonUtils {
    fun performIntent(mActivity: Activity, mClass: Class<*>) {
        mActivity.startActivity(Intent(mActivity, mClass))
    }

    fun performIntentWithBundle(mActivity: Activity, mClass: Class<*>, bundle: Bundle) {
        mActivity.startActivity(Intent(mActivity, mClass).putExtras(bundle))
    }

    fun performIntentActivityResult(mActivity: Activity, mClass: Class<*>, requestCode: Int) {
        mActivity.startActivityForResult(Intent(mActivity, mClass), requestCode)
    }
}
