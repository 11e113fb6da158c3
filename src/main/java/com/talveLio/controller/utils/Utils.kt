/*
 * Groups app-wide UI helpers in one object: a single tracked progress dialog, which screens and
 * ApiClient's failure path show and hide; shared image options; URL opening; and createdAt
 * formatting.
 */
package com.talveLio.controller.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.talveLio.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object Utils {
    private var mProgressDialog: ProgressDialog? = null

    /**
     * Empty URIs and failed loads both show dummy_user, and loaded images are cached in memory and
     * on disk.
     */
    val imgDisplayOptions: DisplayImageOptions = DisplayImageOptions.Builder()
        .showImageForEmptyUri(R.drawable.dummy_user)
        .showImageOnFail(R.drawable.dummy_user)
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .build()

    fun getImageLoader(): ImageLoader? = ImageLoader.getInstance()

    fun showProgressDialog(mActivity: Activity) {
        // Dismissing first keeps only one dialog tracked. Otherwise the earlier dialog would stay
        // on screen with no reference left to close it.
        hideProgressDialog()
        mProgressDialog = ProgressDialog.show(mActivity, null, mActivity.getString(R.string.loading))
    }

    fun hideProgressDialog() {
        // Does nothing when no dialog is tracked, so both the success and failure paths may call
        // it.
        mProgressDialog?.dismiss()
        mProgressDialog = null
    }

    fun openUrl(url: String, mActivity: Activity) {
        mActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /*The server's createdAt ("2026-12-01 18:30:00") as a date, "01 Dec 2026"; empty when it can't be read*/
    fun convertDateTime(createdAt: String) = formatCreatedAt(createdAt, "dd MMM yyyy")

    /*The server's createdAt as a time, "06:30 PM"; empty when it can't be read*/
    fun getTime(createdAt: String) = formatCreatedAt(createdAt, "hh:mm a")

    /**
     * Locale.ENGLISH keeps month names and AM/PM in English on any device. A null createdAt,
     * turned into the text null by callers, throws ParseException and gives an empty string.
     */
    private fun formatCreatedAt(createdAt: String, pattern: String): String = try {
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(createdAt)
        SimpleDateFormat(pattern, Locale.ENGLISH).format(date!!)
    } catch (e: ParseException) {
        ""
    }
}
