/*
 * Stand-in for Firebase Cloud Messaging's client (a push service and Google Play services on the
 * device, neither of which can run here): the token is one that this stand-in makes.
 */
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val mToken = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Tasks.forResult(mToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
