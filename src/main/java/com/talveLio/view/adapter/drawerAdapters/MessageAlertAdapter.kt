/*
 * Lists message alerts as rows showing the name rendered from HTML, plus a date and a time both
 * derived from createdAt. Tapping a row opens MessageAlertDetailActivity with that row's model
 * placed in a Bundle under the key "model". updateArraylist replaces the backing list and redraws
 * all rows.
 */
package com.talveLio.view.adapter.drawerAdapters

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talveLio.R
import com.talveLio.controller.utils.CommonUtils
import com.talveLio.controller.utils.Utils
import com.talveLio.model.homeModel.messageModel.MessageAlertModel
import com.talveLio.view.activities.drawer.messageAlert.MessageAlertDetailActivity

class MessageAlertAdapter(
    private val mActivity: Activity,
    private var mArrayList: ArrayList<MessageAlertModel>
) : RecyclerView.Adapter<MessageAlertAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_message_alert, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mArrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val messageModel: MessageAlertModel = mArrayList[position]
        // The name is parsed as HTML, so markup in it shows as styling rather than as literal
        // tags.
        holder.mText.text = Html.fromHtml(messageModel.name)
        // Date and time both come from the same createdAt string through two separate Utils calls.
        holder.mDateText.text =
            Utils.convertDateTime(
                messageModel.createdAt.toString()
            )
        holder.mTimeText.text =
            Utils.getTime(
                messageModel.createdAt.toString()
            )

        holder.mMainLay.setOnClickListener {
            val bundle = Bundle()
            // The model is passed through putParcelable, so MessageAlertModel must be Parcelable
            // for this to compile.
            bundle.putParcelable("model",messageModel)
            CommonUtils.performIntentWithBundle(mActivity,MessageAlertDetailActivity::class.java,bundle)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mMainLay: LinearLayout = itemView.findViewById(R.id.mMainLay)
        val mText: TextView = itemView.findViewById(R.id.mText)
        val mMessageDetailText: TextView = itemView.findViewById(R.id.mMessageDetailText)
        val mDateText: TextView = itemView.findViewById(R.id.mDateText)
        val mTimeText: TextView = itemView.findViewById(R.id.mTimeText)
    }

    /**
     * Empties the old list object before adopting the new one, so any other holder of the old list
     * sees it empty, unless the new list is that same object. The whole list is then redrawn.
     */
    @Throws(Exception::class)
    fun  updateArraylist(list: ArrayList<MessageAlertModel>) {
        // The check uses identity (!==), not equality. If the caller passes the current list back,
        // clearing it would empty the very data about to be shown.
        if (mArrayList.size>0 && mArrayList !== list){
            mArrayList.clear()
        }
        mArrayList = list

        notifyDataSetChanged()
    }

}
