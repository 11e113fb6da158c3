/*
 * A message alert that Gson fills from the server and that travels between activities as a
 * Parcelable. The parcel constructor reads the three strings in exactly the order writeToParcel
 * writes them, so adding a field means changing both together.
 */
package com.talveLio.model.homeModel.messageModel

import android.os.Parcel
import android.os.Parcelable

class MessageAlertModel() : Parcelable {
    var name: String? = null
    var message: String? = null
    var createdAt: String? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        message = parcel.readString()
        createdAt = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(message)
        parcel.writeString(createdAt)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MessageAlertModel> {
        override fun createFromParcel(parcel: Parcel) = MessageAlertModel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<MessageAlertModel>(size)
    }
}
