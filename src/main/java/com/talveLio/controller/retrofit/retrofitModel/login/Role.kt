/*
 * A role's permission list as Gson reads it; null if absent.
 */
package com.talveLio.controller.retrofit.retrofitModel.login

class Role {
    var permission: ArrayList<PermissionItem>? = null
}
