/*
 * Robolectric tests that build the app's screens, wait for their lists to fill, click rows and
 * then check the intents, dialogs, toasts, saved preferences and server records that follow. rows,
 * waitUntil, signIn, launchHome, server and app come from AppTest; the three private helpers read
 * a screen's first content view or a TextView's text. Where one screen opens another, the test
 * takes the started intent from the first activity's shadow and builds the second activity from
 * it, so the second screen gets exactly the extras the first one sent.
 */
package com.talveLio

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.hardware.Camera
import android.os.Looper.getMainLooper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.talveLio.controller.sharedPreferences.PrefData
import com.talveLio.controller.utils.Utils
import com.talveLio.model.homeModel.donationPaymentModel.PaymentModel
import com.talveLio.model.homeModel.messageModel.MessageAlertModel
import com.talveLio.view.activities.commonWebViewActivity.CommonViewActivity
import com.talveLio.view.activities.drawer.messageAlert.MessageAlertActivity
import com.talveLio.view.activities.drawer.messageAlert.MessageAlertDetailActivity
import com.talveLio.view.activities.home.payment.PaymentActivity
import com.talveLio.view.activities.home.scan.ScannerActivity
import com.talveLio.view.adapter.drawerAdapters.MessageAlertAdapter
import com.talveLio.view.adapter.homeAdapters.PaymentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/**
 * RobolectricTestRunner runs each test on a simulated Android framework in the JVM, with the main
 * looper driven by the test, which is why deleteAccount idles it by hand.
 */
@RunWith(RobolectricTestRunner::class)
class ScreensTest : AppTest() {
    /*The screens that set a view of their own as content*/
    private fun content(activity: Activity) = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /**
     * The cast only holds on screens whose whole content is a RecyclerView; any other root view
     * throws ClassCastException.
     */
    private fun recycler(activity: Activity) = content(activity) as RecyclerView

    /**
     * findViewById gives null for an id missing from the layout, and reading .text on it then
     * throws NullPointerException rather than failing an assertion.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The expected names and link have to match the payments the server hands out, in the order it
     * sends them.
     */
    @Test
    fun paymentsListAndOpenLink() {
        // setup() runs create, start, postCreate, resume and visible, so the screen is fully shown
        // before the wait.
        val activity = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        // The rows are not there straight after setup, so the test waits for exactly two before
        // reading them.
        waitUntil { rows(recycler(activity)).size == 2 }
        val names = rows(recycler(activity)).map { it.findViewById<TextView>(R.id.mText).text.toString() }
        assertEquals(listOf("Annual dues", "Donation"), names)
        rows(recycler(activity))[1].performClick()
        // nextStartedActivity takes the oldest started intent not yet read, so it is the click's
        // intent only if nothing else was started first.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://pay.example/donate", opened.dataString)
        /*A refresh that hands back the list the adapter holds, grown, keeps its rows*/
        val list = arrayListOf(PaymentModel())
        val adapter = PaymentAdapter(activity, list)
        list.add(PaymentModel())
        // Worked numbers: the adapter starts on one model, and the shared list grows to two before
        // the call, so itemCount must read 2.
        adapter.updateArraylist(list)
        assertEquals(2, adapter.itemCount)
    }

    /*Opening the alerts clears home's message flag; a row opens its detail*/
    @Test
    fun messageAlertsListAndDetail() {
        // The flag is set to true first, so the check below proves that the screen clears it.
        PrefData.setBooleanPrefs(app, "key_is_message", true)
        val activity = Robolectric.buildActivity(MessageAlertActivity::class.java).setup().get()
        assertFalse(PrefData.getBooleanPrefs(app, "key_is_message"))
        waitUntil { rows(recycler(activity)).size == 2 }
        val row = rows(recycler(activity))[0]
        // The date and time appear in the forms that createdAtRules pins down.
        assertEquals(
            listOf("Board meeting", "01 Dec 2026", "06:30 PM"),
            listOf(R.id.mText, R.id.mDateText, R.id.mTimeText).map { row.findViewById<TextView>(it).text.toString() }
        )
        row.performClick()
        // The detail screen is built from the row's own intent, so its three fields come only from
        // the extras that the click put there.
        val detail = Robolectric.buildActivity(MessageAlertDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertEquals("Board meeting", text(detail, R.id.mText))
        assertEquals("The board meets on Friday at six.", text(detail, R.id.mMessageDetailText))
        assertEquals("01 Dec 2026", text(detail, R.id.mDateText))
        val list = arrayListOf(MessageAlertModel())
        val adapter = MessageAlertAdapter(activity, list)
        // Passing back the same list with no growth must leave the count at 1.
        adapter.updateArraylist(list)
        assertEquals(1, adapter.itemCount)
    }

    /*The createdAt rules: 24-hour server time to a date and a 12-hour time; unreadable gives empty*/
    @Test
    fun createdAtRules() {
        // 00:05 is the edge case where hour 0 has to show as 12 AM on a 12-hour clock.
        assertEquals("31 Jan 2026", Utils.convertDateTime("2026-01-31 00:05:00"))
        assertEquals("12:05 AM", Utils.getTime("2026-01-31 00:05:00"))
        // The text "null", which is not a date, yields an empty string rather than an exception.
        assertEquals("", Utils.convertDateTime("null"))
        // A slash date with no time does not match the server's form and likewise gives empty.
        assertEquals("", Utils.getTime("31/01/2026"))
    }

    /*The voting tile's page is the configuration's voting link*/
    @Test
    fun webPageLoadsConfiguredLink() {
        signIn("1")
        val home = launchHome()
        // The click waits until key_configuration is saved, since the page's link is read from the
        // configuration.
        waitUntil { PrefData.getStringPrefs(app, "key_configuration") != null }
        // The tile is picked by position 5, so a change to the order of home's tiles breaks this
        // test.
        rows(home.findViewById(R.id.mRecyclerview))[5].performClick()
        val page = Robolectric.buildActivity(CommonViewActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // lastLoadedUrl is the last URL passed to the WebView's loadUrl.
        assertEquals("https://app.example/pages/voting", shadowOf(content(page) as WebView).lastLoadedUrl)
    }

    /*Cancelled changes nothing; refused by the server keeps the user and says so; confirmed deletes and signs out*/
    @Test
    fun deleteAccount() {
        signIn("1")
        val home = launchHome()
        // Advances the simulated clock one second and runs what is due before each click, so every
        // answer starts from a settled screen, well apart in time from the previous click.
        fun answer(button: Int) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
            // Drawer row 8 is the delete entry, again chosen by position.
            rows(home.findViewById(R.id.mDrawerRecyclerview))[8].performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
            // Runs the work that the pressed button posted to the main looper.
            shadowOf(getMainLooper()).idle()
        }
        answer(AlertDialog.BUTTON_NEGATIVE)
        assertNotNull(server.user("1"))

        // With the saved user's id set to 99, StubServer finds no matching user for deleteAccount
        // and answers 404 with an empty body.
        PrefData.setStringPrefs(app, "key_user_detail_model", "{\"id\": 99}")
        answer(AlertDialog.BUTTON_POSITIVE)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.deleteAccountFailed), ShadowToast.getTextOfLatestToast())
        assertFalse(home.isFinishing)
        assertNotNull(PrefData.getUserDetailModel(app, "key_user_detail_model"))

        // Restores user 1 as the saved user, so the confirmed request names a user the server has.
        signIn("1")
        answer(AlertDialog.BUTTON_POSITIVE)
        waitUntil { home.isFinishing }
        // StubServer removes the user from its in-memory list, so the record is gone for the rest
        // of this run.
        assertNull(server.user("1"))
        assertNull(PrefData.getUserDetailModel(app, "key_user_detail_model"))
        assertTrue(PrefData.getBooleanPrefs(app, "key_is_logout"))
    }

    /*A QR frame ends the scanner with the member's id; a blank frame leaves it open*/
    @Test
    fun scannerReadsQrCode() {
        // Built before the permission is granted, so the screen asks for CAMERA and nothing else.
        val denied = Robolectric.buildActivity(ScannerActivity::class.java).setup().get()
        assertEquals(Manifest.permission.CAMERA, shadowOf(denied).lastRequestedPermission.requestedPermissions.single())

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ScannerActivity::class.java).setup().get()
        // Reads the activity's private field mCamera by reflection, so renaming that field breaks
        // the test; its shadow lets the test push preview frames.
        val camera = shadowOf(ReflectionHelpers.getField<Camera>(activity, "mCamera"))
        val size = ReflectionHelpers.getField<Camera>(activity, "mCamera").parameters.previewSize
        // Builds a frame in NV21, Camera's default preview format: width×height luminance bytes,
        // dark (0) where the QR matrix is set and white (255) elsewhere, then width×height/2
        // neutral chroma bytes of 128; at 640×480 that is 307200 + 153600 = 460800 bytes.
        fun frame(text: String?): ByteArray {
            // Null text gives no matrix, so every luminance byte is white.
            val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size.width, size.height) }
            return ByteArray(size.width * size.height * 3 / 2) { i ->
                if (i >= size.width * size.height) 128.toByte()
                else if (matrix?.get(i % size.width, i / size.width) == true) 0 else 255.toByte()
            }
        }
        camera.invokePreviewCallback(frame(null))
        assertFalse(activity.isFinishing)
        // A frame holding the code for member "2" must end the scanner at once.
        camera.invokePreviewCallback(frame("2"))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("eventAttended", shadowOf(activity).resultIntent.getStringExtra("type"))
        assertEquals("2", shadowOf(activity).resultIntent.getStringExtra("id"))
    }
}
