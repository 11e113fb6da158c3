/*
 * Shows the home drawer's permission items as rows, each given a label and icon chosen by matching
 * the item's id against numeric ids held as string resources. The list is held by reference, so
 * selection flags set here land on the caller's PermissionItem objects. A tap marks one row
 * checked and clears the rest, then redraws every row so the selected state follows the flags. It
 * then reports the position and item name to the listener set through homeDrawerAdapterListener.
 */
package com.talveLio.view.adapter.drawerAdapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talveLio.R
import com.talveLio.controller.interfaces.homeListeners.HomeDrawerAdapterListener
import com.talveLio.controller.retrofit.retrofitModel.login.PermissionItem

class HomeDrawerAdapter(
    private val mActivity: Activity,
    private var mDrawerList: ArrayList<PermissionItem>
) : RecyclerView.Adapter<HomeDrawerAdapter.ViewHolder>() {

    /**
     * Null until homeDrawerAdapterListener is called; while null, taps still move the selection
     * but report to no one.
     */
    private var mListener: HomeDrawerAdapterListener? = null
    /**
     * Starts at -1, meaning no tap yet; only the click handler writes it.
     */
    private var selectedposition = -1
    private var mArrayList = ArrayList<PermissionItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_home_drawer, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return mDrawerList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val drawerItem: PermissionItem = mDrawerList[position]
        // Each id resource is parsed with toInt, so it must hold a plain integer or binding throws
        // NumberFormatException. An id matching none of these branches leaves the row's text and
        // icon unchanged.
        if (drawerItem.id == mActivity.resources.getString(R.string.permission_id_about_us).toInt()) {
            holder.mText.text = mActivity.getString(R.string.aboutMu)
            holder.mDrawerImg.setImageResource(R.drawable.svg_about_mu)
        }else if(drawerItem.id == mActivity.resources.getString(R.string.permission_id_message_Alert).toInt()){
            holder.mText.text = mActivity.getString(R.string.messageAlert)
            holder.mDrawerImg.setImageResource(R.drawable.svg_message_alert)
        }else if(drawerItem.id == mActivity.resources.getString(R.string.permission_id_mu_social_media).toInt()){
            holder.mText.text = mActivity.getString(R.string.muSocial)
            holder.mDrawerImg.setImageResource(R.drawable.svg_network)
        }else if(drawerItem.id == mActivity.resources.getString(R.string.permission_id_alpha_links).toInt()){
            holder.mText.text = mActivity.getString(R.string.alphaLinks)
            holder.mDrawerImg.setImageResource(R.drawable.svg_alpha_links)
        }else if(drawerItem.id == mActivity.resources.getString(R.string.permission_id_news_ticker).toInt()){
            holder.mText.text = mActivity.getString(R.string.newsTicker)
            holder.mDrawerImg.setImageResource(R.drawable.svg_news_ticker)
        }else if(drawerItem.id == mActivity.resources.getString(R.string.permission_id_torch).toInt()){
            holder.mText.text = mActivity.getString(R.string.theTorch)
            holder.mDrawerImg.setImageResource(R.drawable.svg_torch)
        }else if(drawerItem.id == mActivity.resources.getString(R.string.permission_id_setting).toInt()){
            holder.mText.text = mActivity.getString(R.string.settings)
            holder.mDrawerImg.setImageResource(R.drawable.svg_setting)
        }else if (drawerItem.id == mActivity.resources.getString(R.string.permission_id_helpline).toInt()){
            holder.mText.text = mActivity.getString(R.string.helpdesk)
            holder.mDrawerImg.setImageResource(R.drawable.svg_helpdesk)
        }else if (drawerItem.id == mActivity.resources.getString(R.string.permission_id_delete_account).toInt()){
            holder.mText.text = mActivity.getString(R.string.deleteaccount)
            holder.mDrawerImg.setImageResource(R.drawable.svg_helpdesk)
        }


        // The selected look comes only from isChecked, not from selectedposition, so it is
        // restored whenever a row is rebound or recycled.
        if(drawerItem.isChecked){
            holder.mDrawerLay.isSelected = true
        }else{
            holder.mDrawerLay.isSelected = false
        }

        holder.mDrawerLay.setOnClickListener{
            // Uses the position captured when this row was bound. Example: with three rows,
            // tapping row 1 sets isChecked true on item 1 and false on items 0 and 2.
            selectedposition = position
            for (i in 0 until mDrawerList.size) {
                var model =mDrawerList[i]
                if (i == selectedposition) {
                    model.isChecked=true
                    mDrawerList[i] = model
                } else {
                    model.isChecked=false
                    mDrawerList[i] = model
                }
            }
            // Rebinds every row, since the row losing its selection may be anywhere in the list.
            notifyDataSetChanged()
            // Runs after the flags are updated and the redraw is requested, so the listener sees
            // the new selection state.
            mListener?.homeDrawerAdapterListener(position, drawerItem.name)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var mDrawerLay: RelativeLayout = itemView.findViewById(R.id.mDrawerLay)
        var mDrawerImg: ImageView = itemView.findViewById(R.id.mDrawerImg)
        var mText: TextView = itemView.findViewById(R.id.mText)
    }

    /**
     * Must be called before the drawer is used if taps are to be reported.
     */
    fun homeDrawerAdapterListener(mListener: HomeDrawerAdapterListener) {
        this.mListener = mListener
    }
}
