/*
 * Another member's profile as Gson reads it; ScanDialog shows these fields.
 */
package com.talveLio.controller.retrofit.retrofitModel.otherUserProfile

class Data {
    var id: Int? = null
    var name: String? = null
    var email: String? = null
    var profileImage: String? = null
}
