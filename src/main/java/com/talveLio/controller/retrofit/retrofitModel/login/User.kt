/*
 * User read by Gson from the server or from PrefData's stored JSON.
 */
package com.talveLio.controller.retrofit.retrofitModel.login

class User {
    var id: Int? = null
    var name: String? = null
    var email: String? = null
    var profileImage: String? = null
    var role: Role? = null
}
