/*
 * Permission entry read by Gson; name defaults to empty, isChecked to false.
 */
package com.talveLio.controller.retrofit.retrofitModel.login

class PermissionItem {
    var id: Int? = null
    var name: String = ""
    var isChecked = false
}
