package com.talveLio.view.activities.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.betaKappa.view.dialogs.deleteAccount.DeleteAccountDialouge
import com.talveLio.R
import com.talveLio.controller.enumClasses.WebViewEnum
import com.talveLio.controller.interfaces.homeListeners.HomeDrawerAdapterListener
import com.talveLio.controller.interfaces.homeListeners.HomeListener
import com.talveLio.controller.interfaces.homeListeners.chat.oneToOneChat.RecentChatListener
import com.talveLio.controller.interfaces.homeListeners.otherUserProfileListener.GetOtherUserProfileListener
import com.talveLio.controller.interfaces.networkListener.NetworkListener
import com.talveLio.controller.retrofit.apiServicesClass.chatServiceClass.ChatServicesClass
import com.talveLio.controller.retrofit.apiServicesClass.homeServices.HomeServiceClass
import com.talveLio.controller.retrofit.apiServicesClass.userDetailService.UserDetailServices
import com.talveLio.controller.retrofit.retrofitModel.login.PermissionItem
import com.talveLio.controller.retrofit.retrofitModel.login.Role
import com.talveLio.controller.retrofit.retrofitModel.login.User
import com.talveLio.controller.retrofit.retrofitModel.otherUserProfile.Data
import com.talveLio.controller.sharedPreferences.PrefData
import com.talveLio.controller.singleton.Singleton
import com.talveLio.controller.utils.CommonUtils
import com.talveLio.controller.utils.NetworkConnectionUtil
import com.talveLio.controller.utils.Utils
import com.talveLio.model.chatModel.ChatModel
import com.talveLio.view.activities.commonWebViewActivity.CommonViewActivity
import com.talveLio.view.activities.drawer.AlphaLinksActivity
import com.talveLio.view.activities.drawer.MuSocialMediaActivity
import com.talveLio.view.activities.drawer.messageAlert.MessageAlertActivity
import com.talveLio.view.activities.drawer.newsTicker.NewsTickerActivity
import com.talveLio.view.activities.drawer.setting.SettingActivity
import com.talveLio.view.activities.guest.contactUs.ContactUsActivity
import com.talveLio.view.activities.home.chat.oneToOne.RecentChatActivity
import com.talveLio.view.activities.home.profile.ProfileActivity
import com.talveLio.view.adapter.drawerAdapters.HomeDrawerAdapter
import com.talveLio.view.adapter.homeAdapters.HomeAdapter
import com.talveLio.view.dialogs.birthday.DialogBirthday
import com.talveLio.view.dialogs.scan.ScanDialog
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

import hk.ids.gws.android.sclick.SClick

class HomeActivity : AppCompatActivity(), View.OnClickListener, NetworkListener, HomeListener,
    GetOtherUserProfileListener, RecentChatListener {

    private var drawer: DrawerLayout? = null
    private var mMenuImg: ImageView? = null
    private var mRecyclerview: RecyclerView? = null
    private var mDrawerRecyclerview: RecyclerView? = null
    private var mHomeAdapter: HomeAdapter? = null
    private var mArrayList: ArrayList<PermissionItem>? = null
    private var mDrawerList: ArrayList<PermissionItem>? = null
    private var mMessageAlertImg: ImageView? = null
    private var mChatImg: ImageView? = null
    private var mProfile: ImageView? = null
    private var mNameText: TextView? = null
    private var mEmailText: TextView? = null
    private var mUserImage: ImageView? = null
    private var mProgressLay: LinearLayout? = null
    private var mHomeServiceClass: HomeServiceClass? = null
    private var mHomeDrawerAdapter: HomeDrawerAdapter? = null
    private var mChatNotificationView: View? = null
    private var mMessageNotificationView: View? = null
    private var mMessageLay:FrameLayout?=null

    private var mChatServicesClass: ChatServicesClass? = null
    private var mUserDetailServices: UserDetailServices? = null
    private var isChatMessage: Boolean? = null

    /*String type*/
    private val mApiType = LinkedHashSet<String>()
    private var mType: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        try {

            getIntentData()

            /*Network Connection*/
            NetworkConnectionUtil.getNetworkListener(this)

            /*Home services class*/
            mHomeServiceClass = HomeServiceClass(this)
            mHomeServiceClass?.getHomeListener(this)

            /*Chat services class */
            mChatServicesClass = ChatServicesClass(this)
            mChatServicesClass?.getRecentChatList(this)
            mUserDetailServices = UserDetailServices(this)
            mUserDetailServices?.getOtherUserProfileListener(this)

            /*Check User is login before*/
            PrefData.setBooleanPrefs(this, "key_is_login", true)


            /*Init initViews()*/
            initViews()


            /*Check Read Message*/
            checkReadMessageApi()


            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("TAG", "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result!!

                // Log the token
                Log.d("fcmtoken", token)

            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /*Get Intent Data*/
    private fun getIntentData() {
        if (intent?.extras != null) {
            mType = intent?.extras?.getString("type")
        }

        if (mType != null && mType == "notificationService") {
            DialogBirthday(this).dialogBirthday()
        }
    }

    /*Set Drawer First item*/
    private fun setDrawerFirstItem() {
        val mDrawerFirstItem = PermissionItem()
        mDrawerFirstItem.name = getString(R.string.aboutMu)
        mDrawerFirstItem.id = resources.getString(R.string.permission_id_about_us).toInt()
        mDrawerList?.add(mDrawerFirstItem)
    }

    /*Init views*/
    private fun initViews() {
        drawer = findViewById(R.id.drawer_layout)
        mMenuImg = findViewById(R.id.mMenuImg)
        mMenuImg?.setOnClickListener(this)
        mMessageAlertImg = findViewById(R.id.mMessageAlertImg)
        mMessageAlertImg?.setOnClickListener(this)
        mProfile = findViewById(R.id.mProfile)
        mProfile?.setOnClickListener(this)
        mUserImage = findViewById(R.id.mUserImage)
        mChatImg = findViewById(R.id.mChatImg)
        mChatImg?.setOnClickListener(this)
        mProgressLay = findViewById(R.id.mProgressLay)
        mNameText = findViewById(R.id.mNameText)
        mEmailText = findViewById(R.id.mEmailText)
        mRecyclerview = findViewById(R.id.mRecyclerview)
        mDrawerRecyclerview = findViewById(R.id.mDrawerRecyclerview)
        mChatNotificationView = findViewById(R.id.mChatNotificationView)
        mMessageNotificationView = findViewById(R.id.mMessageNotificationView)
        mMessageLay = findViewById(R.id.mMessageLay)

        setHomeAdapter()
        setDrawerAdapter()
        setDrawerFirstItem()
        getHomeData()
    }


    /*Set Home Adapter*/
    private fun setHomeAdapter() {
        mArrayList = ArrayList()
        mHomeAdapter = HomeAdapter(this, mArrayList!!)
        mRecyclerview?.layoutManager = GridLayoutManager(this, 2)
        mRecyclerview?.adapter = mHomeAdapter
    }

    /*Set Drawer Adapter*/
    private fun setDrawerAdapter() {
        mDrawerList = ArrayList()
        mHomeDrawerAdapter = HomeDrawerAdapter(this, mDrawerList!!)
        val mLinearLayoutManager = LinearLayoutManager(this)
        mDrawerRecyclerview!!.layoutManager = mLinearLayoutManager
        mDrawerRecyclerview!!.adapter = mHomeDrawerAdapter
        mHomeDrawerAdapter?.homeDrawerAdapterListener(object : HomeDrawerAdapterListener {
            override fun homeDrawerAdapterListener(position: Int, name: String) {
                val id = mDrawerList!![position].id!!
                if (id == resources.getString(R.string.permission_id_about_us)
                        .toInt()
                ) {
                    if (!SClick.check("sclick:button-click")) return
                    closeDrawer()
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        val bundle = Bundle()
                        bundle.putString("webViewType", WebViewEnum.ABOUT.getWebViewType())
                        CommonUtils.performIntentWithBundle(
                            this@HomeActivity,
                            CommonViewActivity::class.java,
                            bundle
                        )
                    }, 300)

                } else {
                    if (id == resources.getString(R.string.permission_id_message_Alert)
                            .toInt()
                    ) {
                        if (!SClick.check("sclick:button-click")) return
                        closeDrawer()
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            CommonUtils.performIntent(
                                this@HomeActivity,
                                MessageAlertActivity::class.java
                            )
                        }, 300)
                    } else {
                        if (id == resources.getString(R.string.permission_id_mu_social_media)
                                .toInt()
                        ) {
                            if (!SClick.check("sclick:button-click")) return
                            closeDrawer()
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                CommonUtils.performIntent(
                                    this@HomeActivity,
                                    MuSocialMediaActivity::class.java
                                )
                            }, 300)
                        } else {
                            if (id == resources.getString(R.string.permission_id_alpha_links)
                                    .toInt()
                            ) {
                                if (!SClick.check("sclick:button-click")) return
                                closeDrawer()
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    CommonUtils.performIntent(
                                        this@HomeActivity,
                                        AlphaLinksActivity::class.java
                                    )
                                }, 300)
                            } else {
                                if (id == resources.getString(R.string.permission_id_news_ticker)
                                        .toInt()
                                ) {
                                    if (!SClick.check("sclick:button-click")) return
                                    closeDrawer()
                                    val handler = Handler(Looper.getMainLooper())
                                    handler.postDelayed({
                                        CommonUtils.performIntent(
                                            this@HomeActivity,
                                            NewsTickerActivity::class.java
                                        )
                                    }, 300)
                                } else {
                                    if (id == resources.getString(R.string.permission_id_torch)
                                            .toInt()
                                    ) {
                                        if (!SClick.check("sclick:button-click")) return
                                        closeDrawer()
                                        val handler = Handler(Looper.getMainLooper())
                                        handler.postDelayed({
                                            val bundle = Bundle()
                                            bundle.putBoolean("home_contact_us", true)
                                            CommonUtils.performIntentWithBundle(
                                                this@HomeActivity,
                                                ContactUsActivity::class.java,
                                                bundle
                                            )
                                        }, 300)
                                    } else {
                                        if (id == resources.getString(R.string.permission_id_setting)
                                                .toInt()
                                        ) {
                                            if (!SClick.check("sclick:button-click")) return
                                            closeDrawer()
                                            val handler = Handler(Looper.getMainLooper())
                                            handler.postDelayed({
                                                CommonUtils.performIntent(
                                                    this@HomeActivity,
                                                    SettingActivity::class.java
                                                )
                                            }, 220)
                                        }else{
                                            if (id == resources.getString(R.string.permission_id_helpline)
                                                    .toInt()
                                            ) {
                                                if (!SClick.check("sclick:button-click")) return
                                                closeDrawer()
                                                val handler = Handler(Looper.getMainLooper())
                                                handler.postDelayed({
                                                    val bundle = Bundle()
                                                    bundle.putString("webViewType", WebViewEnum.HELPDESK.getWebViewType())
                                                    CommonUtils.performIntentWithBundle(
                                                        this@HomeActivity,
                                                        CommonViewActivity::class.java,
                                                        bundle
                                                    )
                                                }, 220)
                                            }else{
                                                if (id == resources.getString(R.string.permission_id_delete_account)
                                                        .toInt()
                                                ) {
                                                    if (!SClick.check("sclick:button-click")) return
                                                    closeDrawer()
                                                 DeleteAccountDialouge(this@HomeActivity).deleteAccount()
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /*Get recentChatApi*/
    fun checkReadMessageApi() {

        NetworkConnectionUtil.checkConnection()
        if (NetworkConnectionUtil.isConnected) {
            val mRunnable = Runnable {
                mChatServicesClass?.getRecentChatListApi(200,1)
            }
            val mThread = Thread(mRunnable)
            mThread.start()
        } else {
            if (mApiType.isEmpty()) NetworkConnectionUtil.showInternetDialog(this, false, true)
            mApiType.add("list")
        }
    }

    /*Get Configuration*/
    fun getConfigurationApi() {
        NetworkConnectionUtil.checkConnection()

        if (NetworkConnectionUtil.isConnected) {
            val mRunnable = Runnable {
                /*Configuration Api*/
                mHomeServiceClass?.getConfigurationApi()
            }

            val mThread = Thread(mRunnable)
            mThread.start()

        } else {
            if (mApiType.isEmpty()) NetworkConnectionUtil.showInternetDialog(this, false, true)
            mApiType.add("configurationApi")
        }
    }

    /*Get Owner Api*/
    fun  getOwnerConfigurationApi(){
        NetworkConnectionUtil.checkConnection()

        if (NetworkConnectionUtil.isConnected) {
            val mRunnable = Runnable {
                mHomeServiceClass?.getOwnerConfigurationApi()
            }

            val mThread = Thread(mRunnable)
            mThread.start()

        } else {
            if (mApiType.isEmpty()) NetworkConnectionUtil.showInternetDialog(this, false, true)
            mApiType.add("ownerConfigurationApi")
        }
    }

    /*Get HomeApi*/
    private fun getHomeApi() {
        NetworkConnectionUtil.checkConnection()

        if (NetworkConnectionUtil.isConnected) {
            val mRunnable = Runnable {
                mHomeServiceClass?.getHomeApi()
            }

            val mThread = Thread(mRunnable)
            mThread.start()

        } else {
            if (mApiType.isEmpty()) NetworkConnectionUtil.showInternetDialog(this, false, true)
            mApiType.add("homeApi")
        }
    }

    /*Set Home Data*/
    private fun getHomeData() {
        val mModel: User? =
            PrefData.getUserDetailModel(this, "key_user_detail_model")
        mNameText?.text = mModel?.name
        mEmailText?.text = mModel?.email
        val mImage =
            "https://app.example/public/uploads/user/profile_image/" + mModel?.profileImage

        Utils.getImageLoader()
            ?.displayImage(mImage, mUserImage, Utils.imgDisplayOptions,
                object : ImageLoadingListener {
                    override fun onLoadingStarted(imageUri: String, view: View) {
                        mProgressLay?.visibility = View.VISIBLE
                        mUserImage?.visibility = View.GONE
                        mUserImage?.setImageResource(R.drawable.dummy_user)
                    }

                    override fun onLoadingFailed(
                        imageUri: String,
                        view: View,
                        failReason: FailReason
                    ) {
                        mProgressLay?.visibility = View.GONE
                        mUserImage?.visibility = View.VISIBLE
                        mUserImage?.setImageResource(R.drawable.dummy_user)
                    }

                    override fun onLoadingComplete(
                        imageUri: String,
                        view: View,
                        loadedImage: Bitmap
                    ) {
                        mProgressLay?.visibility = View.GONE
                        mUserImage?.visibility = View.VISIBLE
                        mUserImage?.setImageBitmap(loadedImage)
                    }

                    override fun onLoadingCancelled(imageUri: String, view: View) {
                        mUserImage?.setImageResource(R.drawable.dummy_user)
                        mUserImage?.visibility = View.VISIBLE
                        mProgressLay?.visibility = View.GONE
                    }
                })

        val mRoleModel: Role? = mModel?.role
        for (permission in mRoleModel?.permission!!) {
            if (permission.id == resources.getString(R.string.permission_id_directory).toInt()) {
                mArrayList?.add(permission)
            } else {
                if (permission.id == resources.getString(R.string.permission_id_group_chat).toInt()) {
                    mArrayList?.add(permission)
                } else {
                    if (permission.id == resources.getString(R.string.permission_id_events).toInt()) {
                        mArrayList?.add(permission)
                    } else {
                        if (permission.id == resources.getString(R.string.permission_id_documents)
                                .toInt()
                        ) {
                            mArrayList?.add(permission)
                        } else {
                            if (permission.id == resources.getString(R.string.permission_id_payments)
                                    .toInt()
                            ) {
                                mArrayList?.add(permission)
                            } else {
                                if (permission.id == resources.getString(R.string.permission_id_voting)
                                        .toInt()
                                ) {
                                    mArrayList?.add(permission)
                                } else {
                                    if (permission.id == resources.getString(R.string.permission_id_scan)
                                            .toInt()
                                    ) {
                                        mArrayList?.add(permission)
                                    } else {
                                        if (permission.id == resources.getString(R.string.permission_id_vip_partners)
                                                .toInt()
                                        ) {
                                            mArrayList?.add(permission)
                                        } else {
                                            if (permission.id == resources.getString(R.string.permission_id_message_Alert)
                                                    .toInt()
                                            ) {
                                                mMessageLay?.visibility=View.VISIBLE
                                                mDrawerList?.add(permission)
                                            } else {
                                                if (permission.id == resources.getString(R.string.permission_id_mu_social_media)
                                                        .toInt()
                                                ) {
                                                    mDrawerList?.add(permission)
                                                } else {
                                                    if (permission.id == resources.getString(R.string.permission_id_alpha_links)
                                                            .toInt()
                                                    ) {
                                                        mDrawerList?.add(permission)
                                                    } else {
                                                        if (permission.id == resources.getString(R.string.permission_id_news_ticker)
                                                                .toInt()
                                                        ) {
                                                            mDrawerList?.add(permission)
                                                        } else {
                                                            if (permission.id == resources.getString(R.string.permission_id_torch)
                                                                    .toInt()
                                                            ) {
                                                                mDrawerList?.add(permission)
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
        }

        mHomeAdapter?.notifyDataSetChanged()

        if (mHomeDrawerAdapter != null) {
            /*Setting  Item*/
            val mSettingItem = PermissionItem()
            mSettingItem.name = getString(R.string.settings)
            mSettingItem.id = resources.getString(R.string.permission_id_setting).toInt()
            mDrawerList?.add(mSettingItem)

            /*Helpline Account*/
            val mHelpineAccountItem = PermissionItem()
            mHelpineAccountItem.name = getString(R.string.helpdesk)
            mHelpineAccountItem.id = resources.getString(R.string.permission_id_helpline).toInt()
            mDrawerList?.add(mHelpineAccountItem)

            /*Delete Account*/
            val mDeleteAccountItem = PermissionItem()
            mDeleteAccountItem.name = getString(R.string.deleteaccount)
            mDeleteAccountItem.id = resources.getString(R.string.permission_id_delete_account).toInt()
            mDrawerList?.add(mDeleteAccountItem)

            mHomeDrawerAdapter?.notifyDataSetChanged()
        }
    }

    /*Click Listener Method*/
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.mMenuImg -> {
                drawer?.openDrawer(Gravity.START)
            }
            R.id.mProfile -> {
                CommonUtils.performIntent(this, ProfileActivity::class.java)
            }
            R.id.mMessageAlertImg -> {
                CommonUtils.performIntent(this, MessageAlertActivity::class.java)
            }
            R.id.mChatImg -> {
                CommonUtils.performIntent(this, RecentChatActivity::class.java)
            }
        }
    }

    /*Drawer close method*/
    private fun closeDrawer() {
        val isOpen: Boolean = drawer!!.isDrawerOpen(Gravity.START)
        if (isOpen) {
            drawer?.closeDrawer(Gravity.START)
        }
    }

    /*Network Connection*/
    override fun getNetworkListener(isEventClick: Boolean) {

        if (isEventClick) {
            for (type in mApiType) when (type) {
                "list" -> {
                    mChatServicesClass?.getRecentChatListApi(200,1)

                }
                "homeApi" -> {
                    mHomeServiceClass?.getHomeApi()
                }
                "ownerConfigurationApi"-> {
                    mHomeServiceClass?.getOwnerConfigurationApi()
                }
                "configurationApi" -> {
                    /*Configuration Api*/
                    mHomeServiceClass?.getConfigurationApi()
                }
            }
            mApiType.clear()
        }
    }

    /*Home Service*/
    override fun getHomeListener(mModel: User) {
        PrefData.setUserDetailModel(this, "key_user_detail_model", mModel)
        /*Remove Drawer Item*/
        if (mDrawerList!!.size > 0) {
            mDrawerList?.clear()
            mHomeDrawerAdapter?.notifyDataSetChanged()
        }

        /*Remove Permision ArrayList*/
        if (mArrayList!!.size > 0) {
            mArrayList?.clear()
            mHomeAdapter?.notifyDataSetChanged()
        }

        /*Set Drawer First Item*/
        setDrawerFirstItem()

        /*Set Data*/
        getHomeData()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 400) {
            if (data?.extras != null) {
                val type = data.extras?.getString("type", "")

                if (type == "eventAttended") {
                    val mId = data.extras?.getString("id", "")
                    Utils.showProgressDialog(this)
                    /*Api Calling*/
                    mUserDetailServices?.getOtherUserProfile(mId!!)
                }
            }
        }
    }

    /*Get Other user profile data*/
    override fun getOtherUserProfileListener(mModel: Data) {
        Utils.hideProgressDialog()
        ScanDialog(this).scanDialog(mModel)
    }

    /*get recent chat list data*/
    override fun getRecentChatList(chatList: ArrayList<ChatModel>) {
        if (chatList.size > 0) {
            val mModel: User? = PrefData.getUserDetailModel(
                this,
                "key_user_detail_model"
            )

            for (i in 0 until chatList.size) {
                if (chatList[i].isRead == "0") {
                    if (mModel?.id == chatList[i].receiverId) {
                        PrefData.setBooleanPrefs(this, "key_is_notification", true)
                        isChatMessage = true
                        break
                    } else {
                        isChatMessage = false
                    }
                } else {
                    isChatMessage = false
                }
            }

            if (isChatMessage!!) {
                /*Get Dot*/
                getDot()
            }


        }
    }

    /*Get Dot*/
    private fun getDot() {
        if (PrefData.getBooleanPrefs(
                this,
                "key_is_notification"
            )
        ) {
            mChatNotificationView?.visibility = View.VISIBLE
        } else {
            mChatNotificationView?.visibility = View.GONE
        }

        if (PrefData.getBooleanPrefs(
                this,
                "key_is_message"
            )
        ) {
            mMessageNotificationView?.visibility = View.VISIBLE
        } else {
            mMessageNotificationView?.visibility = View.GONE
        }
    }

    /*Message Receiver*/
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            getDot()
        }
    }

    /*OnResume Event*/
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(mMessageReceiver, IntentFilter("com.nuomicronlambda"))
        getHomeApi()

        /*Configuration Api*/
        getConfigurationApi()

        /*Owner Configuration Api*/
        getOwnerConfigurationApi()

        /*Get Dot*/
        getDot()
    }

    /*Pause Event*/
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
    }

    /*
    * Close the drawer if open, otherwise go back
    * */

    override fun onBackPressed() {
        if (!SClick.check("sclick:button-click")) return
        val isOpen = drawer!!.isDrawerOpen(Gravity.START)
        if (isOpen) {
            drawer?.closeDrawer(Gravity.START)
        }else{
            super.onBackPressed()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (!PrefData.getBooleanPrefs(this, "key_is_logout")) {
            Singleton.destroySocket()
        }
    }
}
