/*
 * Clears home's unread-alert flag first, then fills a list built in code from the server. Because
 * the flag is cleared before the call, it stays cleared even when loading fails.
 */
package com.talveLio.view.activities.drawer.messageAlert

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talveLio.controller.retrofit.ApiClient
import com.talveLio.controller.sharedPreferences.PrefData
import com.talveLio.controller.utils.Utils
import com.talveLio.view.adapter.drawerAdapters.MessageAlertAdapter

class MessageAlertActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*The alerts are being read: home's message dot goes*/
        PrefData.setBooleanPrefs(this, "key_is_message", false)

        // The adapter starts with an empty list so the view can attach before the data arrives.
        val mMessageAlertAdapter = MessageAlertAdapter(this, ArrayList())
        val mRecyclerview = RecyclerView(this)
        mRecyclerview.layoutManager = LinearLayoutManager(this)
        mRecyclerview.adapter = mMessageAlertAdapter
        setContentView(mRecyclerview)

        // On failure, enqueue hides this progress dialog itself and the list simply stays empty.
        Utils.showProgressDialog(this)
        ApiClient.enqueue(ApiClient.api().getMessageAlertApi()) {
            Utils.hideProgressDialog()
            mMessageAlertAdapter.updateArraylist(it)
        }
    }
}
