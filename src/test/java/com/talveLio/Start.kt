/*
 * A single Robolectric test that takes the launch intent from the package manager, builds
 * HomeActivity with it, waits and prints what the home screen shows, with no assertions, so its
 * output is for a person to read.
 */
package com.talveLio

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talveLio.controller.sharedPreferences.PrefData
import com.talveLio.view.activities.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/*
 * The start (mvn -q test -Dtest=Start): Robolectric hosts the app. Stands up the stub server, signs
 * in its user 1 as the sign-in step would, launches the launcher activity and prints the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class Start : AppTest() {
    @Test
    fun start() {
        // Granted up front, so no permission request interrupts the screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        signIn("1")
        // The !! throws if the manifest declares no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val home = Robolectric.buildActivity(HomeActivity::class.java, launcher).setup().get()
        waitUntil(3000)
        fun texts(id: Int) = rows(home.findViewById<RecyclerView>(id)).map { it.findViewById<TextView>(R.id.mText).text }
        // Only VISIBLE counts; INVISIBLE and GONE both print false.
        fun shows(id: Int) = home.findViewById<View>(id).visibility == View.VISIBLE
        println("Launched: ${launcher.component?.className}")
        println("Name: ${home.findViewById<TextView>(R.id.mNameText).text}")
        println("Email: ${home.findViewById<TextView>(R.id.mEmailText).text}")
        println("Tiles: ${texts(R.id.mRecyclerview)}")
        println("Drawer: ${texts(R.id.mDrawerRecyclerview)}")
        println("Message icon: ${shows(R.id.mMessageLay)}, message dot: ${shows(R.id.mMessageNotificationView)}, chat dot: ${shows(R.id.mChatNotificationView)}")
        // The ?. prints null when no user detail is saved.
        println("Saved user: ${PrefData.getUserDetailModel(app, "key_user_detail_model")?.name}")
    }
}
