/*
 * Shows the server's payment options in a RecyclerView built in code, with a progress dialog shown
 * until the list arrives.
 */
package com.talveLio.view.activities.home.payment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talveLio.controller.retrofit.ApiClient
import com.talveLio.controller.utils.Utils
import com.talveLio.view.adapter.homeAdapters.PaymentAdapter

class PaymentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter starts with an empty list so the view is attached before the call returns.
        val mPaymentAdapter = PaymentAdapter(this, ArrayList())
        val mRecyclerview = RecyclerView(this)
        mRecyclerview.layoutManager = LinearLayoutManager(this)
        mRecyclerview.adapter = mPaymentAdapter
        setContentView(mRecyclerview)

        Utils.showProgressDialog(this)
        // A failed call leaves the list empty; enqueue hides the progress dialog on that path.
        ApiClient.enqueue(ApiClient.api().getPaymentApi()) {
            Utils.hideProgressDialog()
            mPaymentAdapter.updateArraylist(it)
        }
    }
}
