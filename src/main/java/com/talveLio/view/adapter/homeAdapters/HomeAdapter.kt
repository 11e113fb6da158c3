/*
 * Shows the home-screen tiles, one per PermissionItem, and turns a tap into navigation. Each bind
 * reads the item's name and numeric id. The id is matched against numbers parsed from string
 * resources, first to pick the tile icon and then, inside the click listener, to choose which
 * screen to open. The adapter reads and rewrites the very list handed to its constructor, and
 * notifyArraylist refills that list and redraws every row.
 */
package com.talveLio.view.adapter.homeAdapters

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talveLio.R
import com.talveLio.controller.enumClasses.WebViewEnum
import com.talveLio.controller.retrofit.retrofitModel.login.PermissionItem
import com.talveLio.controller.utils.CommonUtils
import com.talveLio.view.activities.commonWebViewActivity.CommonViewActivity
import com.talveLio.view.activities.home.chat.groupChat.GroupChatActivity
import com.talveLio.view.activities.home.directories.DirectoryActivity
import com.talveLio.view.activities.home.documents.DocumentActivity
import com.talveLio.view.activities.home.events.EventsActivity
import com.talveLio.view.activities.home.payment.PaymentActivity
import com.talveLio.view.activities.home.scan.ScannerActivity
import com.talveLio.view.activities.home.vipPartners.VipPartnerActivity

/**
 * mArrayList is the caller's list object itself, not a copy, so notifyArraylist changes what the
 * caller holds, and changes made elsewhere appear only after a notify call.
 */
class HomeAdapter(
    private val mActivity: Activity,
    private val mArrayList: ArrayList<PermissionItem>
) :
    RecyclerView.Adapter<HomeAdapter.ViewHolder>() {

    var list : ArrayList<PermissionItem> = ArrayList()

    /**
     * Looks up the icon, label and clickable container once per inflated row, so binding only sets
     * values.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mHomeImg: ImageView = itemView.findViewById(R.id.mHomeImg)
        var mText: TextView = itemView.findViewById(R.id.mText)
        var mCardViewClick: LinearLayout = itemView.findViewById(R.id.mCardViewClick)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_home_new, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mArrayList.size
    }

    /**
     * Runs for each row that scrolls into view, so the icon and click listener are set again every
     * time; the new listener replaces the one a recycled holder kept from its previous item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mArrayList[position]
        holder.mText.text = item.name
        val id = item.id

        // Permission ids are kept as string resources; each id picks its own icon
        when (id) {
            // Branches are tried top to bottom and the first equal id wins; each parses its
            // resource with toInt, which throws NumberFormatException on a non-numeric value. An
            // id matching no branch sets no image, leaving whatever the holder showed before.
            mActivity.resources.getString(R.string.permission_id_directory).toInt() -> holder.mHomeImg.setImageResource(R.drawable.svg_directory)
            mActivity.resources.getString(R.string.permission_id_group_chat).toInt() -> holder.mHomeImg.setImageResource(R.drawable.svg_group_chat)
            mActivity.resources.getString(R.string.permission_id_events).toInt() -> holder.mHomeImg.setImageResource(R.drawable.svg_events)
            mActivity.resources.getString(R.string.permission_id_documents).toInt() -> holder.mHomeImg.setImageResource(R.drawable.svg_documents)
            mActivity.resources.getString(R.string.permission_id_payments).toInt() -> holder.mHomeImg.setImageResource(R.drawable.svg_payments)
            mActivity.resources.getString(R.string.permission_id_voting).toInt() -> holder.mHomeImg.setImageResource(R.drawable.svg_voting_n)
            mActivity.resources.getString(R.string.permission_id_scan).toInt() -> holder.mHomeImg.setImageResource(R.drawable.svg_scan)
            mActivity.resources.getString(R.string.permission_id_vip_partners).toInt() -> holder.mHomeImg.setImageResource(R.drawable.svg_vip_partners)
        }

        // The listener captures item from this bind and matches the same ids again, so a tile
        // opens the screen that goes with the icon it shows.
        holder.mCardViewClick.setOnClickListener { view ->
            run {

                when (item.id) {
                    mActivity.resources.getString(R.string.permission_id_directory).toInt() -> CommonUtils.performIntent(mActivity, DirectoryActivity::class.java)
                    mActivity.resources.getString(R.string.permission_id_group_chat).toInt() -> CommonUtils.performIntent(mActivity, GroupChatActivity::class.java)
                    mActivity.resources.getString(R.string.permission_id_events).toInt() -> CommonUtils.performIntent(mActivity, EventsActivity::class.java)
                    mActivity.resources.getString(R.string.permission_id_documents).toInt() -> CommonUtils.performIntent(mActivity, DocumentActivity::class.java)
                    mActivity.resources.getString(R.string.permission_id_payments).toInt() -> CommonUtils.performIntent(mActivity, PaymentActivity::class.java)
                    // Voting has no screen of its own here: it opens CommonViewActivity with the
                    // VOTING webViewType under the key webViewType.
                    mActivity.resources.getString(R.string.permission_id_voting).toInt() -> {
                        val bundle = Bundle()
                        bundle.putString(
                            "webViewType",
                            WebViewEnum.VOTING.webViewType
                        )
                        CommonUtils.performIntentWithBundle(
                            mActivity,
                            CommonViewActivity::class.java,
                            bundle
                        )
                    }
                    // Scan is the only entry launched through performIntentActivityResult, passing
                    // 400 along with the target, instead of performIntent.
                    mActivity.resources.getString(R.string.permission_id_scan).toInt() -> CommonUtils.performIntentActivityResult(
                        mActivity,
                        ScannerActivity::class.java,
                        400
                    )

                    mActivity.resources.getString(R.string.permission_id_vip_partners).toInt() -> CommonUtils.performIntent(mActivity, VipPartnerActivity::class.java)
                }

            }
        }

    }

    /**
     * A null argument just empties the list. Because mArrayList is the constructor's list, clear
     * mutates the caller's object, and notifyDataSetChanged then redraws all rows.
     */
    fun notifyArraylist(arraylist: ArrayList<PermissionItem>?) {
        mArrayList.clear()
        if (arraylist is ArrayList<PermissionItem>) {
            mArrayList.addAll(arraylist)
        }
        notifyDataSetChanged()
        Log.d("HomeAdapter", mArrayList.size.toString())
    }
}
