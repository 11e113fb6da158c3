/*
 * Stand-in for Firebase Cloud Messaging's push message: the push's data, key to value.
 */
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
