/*
 * Lists payment entries by name and opens each entry's link through Utils.openUrl when its card is
 * tapped. Rows are inflated from list_item_payment and bound straight from mArraylist, which
 * updateArraylist swaps for a new list before redrawing everything.
 */
package com.talveLio.view.adapter.homeAdapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.talveLio.R
import com.talveLio.controller.utils.Utils
import com.talveLio.model.homeModel.donationPaymentModel.PaymentModel

class PaymentAdapter(
    private val mActivity: Activity,
    private var mArraylist: ArrayList<PaymentModel>
) : RecyclerView.Adapter<PaymentAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_payment, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mArraylist.size
    }

    /**
     * The click handler captures this row's model, so a recycled holder opens the link of the item
     * it currently shows.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val paymentModel = mArraylist[position]
        holder.mText.text = paymentModel.name
        holder.mCardViewClick.setOnClickListener {
            Utils.openUrl(
                paymentModel.link.toString(),
                mActivity
            )
        }
    }

    /**
     * Holds the label and card, looked up once per inflated row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mText: TextView = itemView.findViewById(R.id.mText)
        var mCardViewClick: CardView = itemView.findViewById(R.id.mCardViewClick)
    }

    @Throws(Exception::class)
    fun updateArraylist(list: ArrayList<PaymentModel>) {
        // Clearing empties the previous list object itself, which any other holder of it also
        // sees; a refresh that hands back that same list keeps it. The new list is then held by
        // reference.
        if (mArraylist.size > 0 && mArraylist !== list) mArraylist.clear()
        // notifyDataSetChanged redraws every row, since no per-item change is tracked; an empty
        // list shows no rows.
        mArraylist = list
        notifyDataSetChanged()
    }

}
