/*
 * Loads home's data. The current user goes to a registered HomeListener, and two configuration
 * objects are saved as JSON text for other screens to read. The three calls are independent and
 * may finish in any order.
 */
package com.talveLio.controller.retrofit.apiServicesClass.homeServices

import android.app.Activity
import com.talveLio.controller.interfaces.homeListeners.HomeListener
import com.talveLio.controller.retrofit.ApiClient
import com.talveLio.controller.sharedPreferences.PrefData

class HomeServiceClass(private val mActivity: Activity) {
    private var mHomeListener: HomeListener? = null

    fun getHomeListener(mHomeListener: HomeListener) {
        this.mHomeListener = mHomeListener
    }

    /*The signed-in user, as the server has it now*/
    fun getHomeApi() {
        val mUser = PrefData.getUserDetailModel(mActivity, "key_user_detail_model")
        // The listener must be set before the response arrives; otherwise the user is dropped.
        ApiClient.enqueue(ApiClient.api().getHomeApi(mUser?.id)) {
            mHomeListener?.getHomeListener(it)
        }
    }

    /*Links of the about, voting and helpdesk pages, by web view type*/
    fun getConfigurationApi() {
        ApiClient.enqueue(ApiClient.api().getConfigurationApi()) {
            // CommonViewActivity parses this saved text to pick a page's link by its type.
            PrefData.setStringPrefs(mActivity, "key_configuration", it.toString())
        }
    }

    fun getOwnerConfigurationApi() {
        ApiClient.enqueue(ApiClient.api().getOwnerConfigurationApi()) {
            // The tests wait for this key to appear as the sign that startup's calls have
            // finished.
            PrefData.setStringPrefs(mActivity, "key_owner_configuration", it.toString())
        }
    }
}
