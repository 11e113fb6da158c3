/*
 * Robolectric tests that drive HomeActivity against AppTest's stub server. Each test signs in a
 * stub user, launches home, and checks what it shows and starts through shadows of activities,
 * dialogs, notifications and the main looper. ApiClient posts every callback to the main looper,
 * so results appear only while a test idles it. That is why waitUntil and settle loop instead of
 * asserting at once.
 */
package com.talveLio

import android.app.Activity
import android.app.AlertDialog
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.talveLio.controller.firebase.MyFirebaseMessagingService
import com.talveLio.controller.sharedPreferences.PrefData
import com.talveLio.controller.singleton.Singleton
import com.talveLio.view.activities.commonWebViewActivity.CommonViewActivity
import com.talveLio.view.activities.drawer.AlphaLinksActivity
import com.talveLio.view.activities.drawer.MuSocialMediaActivity
import com.talveLio.view.activities.drawer.messageAlert.MessageAlertActivity
import com.talveLio.view.activities.drawer.newsTicker.NewsTickerActivity
import com.talveLio.view.activities.drawer.setting.SettingActivity
import com.talveLio.view.activities.guest.contactUs.ContactUsActivity
import com.talveLio.view.activities.home.HomeActivity
import com.talveLio.view.activities.home.chat.groupChat.GroupChatActivity
import com.talveLio.view.activities.home.chat.oneToOne.RecentChatActivity
import com.talveLio.view.activities.home.directories.DirectoryActivity
import com.talveLio.view.activities.home.documents.DocumentActivity
import com.talveLio.view.activities.home.events.EventsActivity
import com.talveLio.view.activities.home.payment.PaymentActivity
import com.talveLio.view.activities.home.profile.ProfileActivity
import com.talveLio.view.activities.home.scan.ScannerActivity
import com.talveLio.view.activities.home.vipPartners.VipPartnerActivity
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Each test gets a fresh stub server from AppTest, and ApiClient rebuilds Retrofit whenever
 * baseUrl changes.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest : AppTest() {
    /**
     * Drawer labels expected for stub user 1, in display order. Row 8, Delete Account, opens a
     * dialog rather than a screen, so it is checked apart from the others.
     */
    private val drawerRows = listOf(
        "About", "Message Alert", "Social Media", "Alpha Links", "News Ticker", "The Torch",
        "Settings", "Helpdesk", "Delete Account"
    )

    /**
     * Only the rows attached as children are returned, which covers the whole list only while it
     * fits on screen.
     */
    private fun tiles(home: Activity) = rows(home.findViewById(R.id.mRecyclerview))
    private fun drawer(home: Activity) = rows(home.findViewById(R.id.mDrawerRecyclerview))
    private fun text(row: View) = row.findViewById<TextView>(R.id.mText).text.toString()
    private fun visible(home: Activity, id: Int) = home.findViewById<View>(id).visibility == View.VISIBLE
    /**
     * A ProgressDialog is an AlertDialog subclass, so this can return a progress dialog too; it is
     * null only when no AlertDialog is the latest dialog.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as? AlertDialog

    /*Runs 600 ms of frames: the drawer slides as it draws, and Robolectric does not draw*/
    private fun settle(drawerLayout: DrawerLayout) = repeat(40) {
        // computeScroll moves the sliding drawer one step toward its target, which a real device
        // does on every draw.
        drawerLayout.computeScroll()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(15))
    }

    /*Name, email, avatar fallback, one tile per home permission, drawer rows in order*/
    @Test
    fun homeShowsSignedInUser() {
        // The stored user must exist before launch, since home reads it as it starts.
        signIn("1")
        val home = launchHome()
        assertEquals("Ann Lee", home.findViewById<TextView>(R.id.mNameText).text.toString())
        assertEquals("ann@example.com", home.findViewById<TextView>(R.id.mEmailText).text.toString())
        val icons = listOf(
            R.drawable.svg_directory, R.drawable.svg_group_chat, R.drawable.svg_events, R.drawable.svg_documents,
            R.drawable.svg_payments, R.drawable.svg_voting_n, R.drawable.svg_scan, R.drawable.svg_vip_partners
        )
        assertEquals(
            listOf("Directory", "Group Chat", "Events", "Documents", "Payments", "Voting", "Scan", "VIP Partners"),
            tiles(home).map(::text)
        )
        // createdFromResId compares the resource each tile's drawable came from, so icons match by
        // id, not by pixels.
        assertEquals(icons, tiles(home).map { shadowOf(it.findViewById<ImageView>(R.id.mHomeImg).drawable).createdFromResId })
        assertEquals(drawerRows, drawer(home).map(::text))
        assertTrue(visible(home, R.id.mMessageLay))

        val image = home.findViewById<ImageView>(R.id.mUserImage)
        // The avatar turns visible only after an asynchronous step, so the test polls.
        waitUntil { image.visibility == View.VISIBLE }
        // dummy_user is the image shown for an empty or failed image URI.
        assertEquals(R.drawable.dummy_user, shadowOf(image.drawable).createdFromResId)
    }

    /*The server's user replaces the stored one, grid and drawer follow its permissions*/
    @Test
    fun resumeRefreshesFromServer() {
        // deepCopy keeps the server's fixture unchanged. Storing user 1's JSON with id 2 makes
        // home request id 2, and the server's user 2 then replaces the stored copy.
        val stored = server.user("1")!!.deepCopy()
        stored.addProperty("id", 2)
        PrefData.setStringPrefs(app, "key_user_detail_model", stored.toString())
        val home = launchHome()
        // Two tiles and a saved configuration show that both the user and configuration responses
        // have landed.
        waitUntil { tiles(home).size == 2 && PrefData.getStringPrefs(app, "key_configuration") != null }
        assertEquals(listOf("Directory", "Events"), tiles(home).map(::text))
        assertEquals(listOf("About", "News Ticker", "Settings", "Helpdesk", "Delete Account"), drawer(home).map(::text))
        assertEquals("Bob Stone", PrefData.getUserDetailModel(app, "key_user_detail_model")?.name)
        // Waiting for the owner configuration lets the test end with every startup call answered.
        waitUntil { PrefData.getStringPrefs(app, "key_owner_configuration") != null }
    }

    @Test
    fun tilesOpenTheirScreens() {
        signIn("1")
        val home = launchHome()
        val screens = listOf(
            DirectoryActivity::class.java, GroupChatActivity::class.java, EventsActivity::class.java,
            DocumentActivity::class.java, PaymentActivity::class.java, CommonViewActivity::class.java,
            ScannerActivity::class.java, VipPartnerActivity::class.java
        )
        // zip pairs tile i with screen i, so the list must follow tile order; an extra tile would
        // go unchecked.
        tiles(home).zip(screens).forEach { (tile, screen) ->
            tile.performClick()
            val started = shadowOf(home).nextStartedActivityForResult
            assertEquals(screen.name, started.intent.component?.className)
            // The Voting tile reuses CommonViewActivity, and the type extra chooses the link.
            if (screen == CommonViewActivity::class.java) assertEquals("voting", started.intent.getStringExtra("webViewType"))
            // Only the Scan tile has request code 400 checked.
            if (screen == ScannerActivity::class.java) assertEquals(400, started.requestCode)
        }
    }

    /*Each row closes the drawer, is selected, then opens its screen; a second tap at once is refused*/
    @Test
    fun drawerRowsOpenTheirScreens() {
        signIn("1")
        val home = launchHome()
        val drawerLayout = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        val screens = listOf(
            CommonViewActivity::class.java, MessageAlertActivity::class.java, MuSocialMediaActivity::class.java,
            AlphaLinksActivity::class.java, NewsTickerActivity::class.java, ContactUsActivity::class.java,
            SettingActivity::class.java, CommonViewActivity::class.java
        )
        // Rows without an entry expect no webViewType, since types[i] is then null.
        val types = mapOf(0 to "about", 7 to "helpdesk")
        screens.forEachIndexed { i, screen ->
            drawerLayout.openDrawer(Gravity.START)
            settle(drawerLayout)
            assertTrue(drawerLayout.isDrawerOpen(Gravity.START))
            drawer(home)[i].performClick()
            // The second click lands before settle runs; the assertion that nothing else started
            // proves it had no effect.
            drawer(home)[i].performClick()
            settle(drawerLayout)
            assertFalse(drawerLayout.isDrawerOpen(Gravity.START))
            // The tapped row stays marked as selected after the drawer closes.
            assertTrue(drawer(home)[i].isSelected)
            val started = shadowOf(home).nextStartedActivity
            assertEquals(screen.name, started.component?.className)
            assertNull(shadowOf(home).nextStartedActivity)
            assertEquals(types[i], started.getStringExtra("webViewType"))
            if (screen == ContactUsActivity::class.java) assertTrue(started.getBooleanExtra("home_contact_us", false))
        }
        // Only the confirmation is checked; Yes is never pressed, so no delete request is sent.
        drawer(home)[8].performClick()
        assertEquals(home.getString(R.string.deleteAccountConfirm), shadowOf(latestAlert()).message)
    }

    @Test
    fun toolbarAndBack() {
        signIn("1")
        val home = launchHome()
        val drawerLayout = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        // The menu icon opens the drawer, and the icon clicks below happen while it is open.
        home.findViewById<View>(R.id.mMenuImg).performClick()
        settle(drawerLayout)
        assertTrue(drawerLayout.isDrawerOpen(Gravity.START))
        mapOf(
            R.id.mProfile to ProfileActivity::class.java, R.id.mMessageAlertImg to MessageAlertActivity::class.java,
            R.id.mChatImg to RecentChatActivity::class.java
        ).forEach { (id, screen) ->
            home.findViewById<View>(id).performClick()
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component?.className)
        }
        // The first back press closes the open drawer instead of finishing home.
        home.onBackPressed()
        settle(drawerLayout)
        assertFalse(drawerLayout.isDrawerOpen(Gravity.START))
        assertFalse(home.isFinishing)
        // With the drawer closed, back finishes home.
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    /*Only an unread chat whose receiver is the user shows the dot*/
    @Test
    fun chatDot() {
        // User 3 has no unread chat addressed to them.
        signIn("3")
        val other = launchHome()
        // Absence has no condition to wait for, so the looper is idled for a fixed 1500 ms to let
        // the chat reply land.
        waitUntil(1500)
        assertFalse(visible(other, R.id.mChatNotificationView))
        // Signing in again overwrites the stored user; the second home reads user 1.
        signIn("1")
        val home = launchHome()
        waitUntil { visible(home, R.id.mChatNotificationView) }
        // Home also stores the dot's state under key_is_notification.
        assertTrue(PrefData.getBooleanPrefs(app, "key_is_notification"))
    }

    /*A message-alert push reaches home's dot*/
    @Test
    fun messageAlertPushShowsDot() {
        signIn("1")
        val home = launchHome()
        assertFalse(visible(home, R.id.mMessageNotificationView))
        // The service is built directly and its handler called with data only, as a push would
        // deliver it.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("type" to "messageAlert")))
        // LocalBroadcastManager posts delivery to the main looper, so idling is needed before the
        // dot can show.
        shadowOf(getMainLooper()).idle()
        assertTrue(visible(home, R.id.mMessageNotificationView))
    }

    /*The birthday push's notification opens home with the birthday dialog*/
    @Test
    fun birthdayNotificationShowsDialog() {
        signIn("1")
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("type" to "birthday", "body" to "Happy birthday!")))
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if anything other than exactly one notification was posted; savedIntent
        // is the home intent inside the PendingIntent.
        val intent = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        // Launching home with that intent, whose type is notificationService, is what brings up
        // the greeting.
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        assertEquals(app.getString(R.string.birthdayGreeting, "Ann Lee"), shadowOf(latestAlert()).message)
    }

    /*The scanner's result shows that member; an unknown id shows nothing and no progress*/
    @Test
    fun scanResultShowsMember() {
        signIn("1")
        val home = launchHome()
        // Taps the Scan tile and hands back a scanner-like result through receiveResult, without
        // using the camera.
        fun scan(id: String) {
            tiles(home)[6].performClick()
            val request = shadowOf(home).nextStartedActivityForResult.intent
            shadowOf(home).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("type", "eventAttended").putExtra("id", id))
        }
        // The stub server knows no member 99, so the lookup fails.
        scan("99")
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress is ProgressDialog && progress.isShowing)
        waitUntil { !progress.isShowing }
        // After the failure no profile dialog appears; the hidden progress dialog is still the
        // latest dialog.
        assertEquals(progress, ShadowDialog.getLatestDialog())
        scan("2")
        val progressAgain = ShadowDialog.getLatestDialog()
        // ScanDialog's AlertDialog is not a ProgressDialog, so this turns true once the member
        // dialog shows.
        waitUntil { ShadowDialog.getLatestDialog() !is ProgressDialog }
        assertFalse(progressAgain.isShowing)
        assertEquals("Bob Stone", shadowOf(latestAlert()).title)
        assertEquals("bob@example.com", shadowOf(latestAlert()).message)
    }

    /*Offline, the internet dialog shows; its retry re-runs the call once connected*/
    @Test
    fun offlineRetry() {
        signIn("1")
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Keeps the current network to restore it later.
        val network = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // With no active network, checkConnection reads as offline.
        connectivity.setActiveNetworkInfo(null)
        launchHome()
        val dialog = latestAlert()!!
        assertEquals(app.getString(R.string.noInternet), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(getMainLooper()).idle()
        // A failed retry opens a new dialog instance rather than reusing the tapped one.
        assertTrue(latestAlert() != dialog && latestAlert()!!.isShowing)
        connectivity.setActiveNetworkInfo(network)
        // Once connected, the retry hands control back to home's listener, which runs the calls
        // again; the saved owner configuration is the proof.
        latestAlert()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { PrefData.getStringPrefs(app, "key_owner_configuration") != null }
    }

    @Test
    fun tokenIsLogged() {
        signIn("1")
        launchHome()
        // Idling runs whatever home posted to the main looper before the log is read.
        shadowOf(getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("fcmtoken").single().msg.isNotEmpty())
    }

    /*Leaving home closes the chat socket, unless the user logged out*/
    @Test
    fun leavingHomeClosesSocket() {
        signIn("1")
        val closed = ArrayList<WebSocket>()
        // A fake socket whose close records itself; each call makes a new instance.
        fun socket() = object : WebSocket {
            override fun request() = Request.Builder().url(server.url).build()
            override fun queueSize() = 0L
            override fun send(text: String) = true
            override fun send(bytes: ByteString) = true
            // add returns true, which satisfies WebSocket.close's Boolean result.
            override fun close(code: Int, reason: String?) = closed.add(this)
            override fun cancel() {}
        }
        Singleton.mSocket = socket()
        // setup followed by destroy runs home's whole lifecycle through onDestroy.
        Robolectric.buildActivity(HomeActivity::class.java).setup().destroy()
        assertEquals(1, closed.size)
        assertNull(Singleton.mSocket)
        // With the logout flag set, home's teardown must leave the socket alone.
        // DeleteAccountDialouge therefore closes the socket itself.
        PrefData.setBooleanPrefs(app, "key_is_logout", true)
        Singleton.mSocket = socket()
        Robolectric.buildActivity(HomeActivity::class.java).setup().destroy()
        assertEquals(1, closed.size)
    }
}
