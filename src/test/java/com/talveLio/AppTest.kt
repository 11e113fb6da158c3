package com.talveLio

import android.os.Looper.getMainLooper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talveLio.controller.retrofit.ApiClient
import com.talveLio.controller.sharedPreferences.PrefData
import com.talveLio.view.activities.home.HomeActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/*Each test: the stub server on 127.0.0.1 as the app's server, and helpers to sign in and wait*/
abstract class AppTest {
    lateinit var server: StubServer
    val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer()
        ApiClient.baseUrl = server.url
    }

    @After
    fun stopServer() = server.stop()

    /*Stores the user as the sign-in step does*/
    fun signIn(id: String) = PrefData.setStringPrefs(app, "key_user_detail_model", server.user(id).toString())

    fun launchHome(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /*Runs the main looper until the condition holds, or for ms when none is given*/
    fun waitUntil(ms: Long = 5000, condition: (() -> Boolean)? = null) {
        val deadline = System.currentTimeMillis() + ms
        while (condition?.invoke() != true) {
            if (System.currentTimeMillis() > deadline) {
                check(condition == null) { "timed out" }
                return
            }
            shadowOf(getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    fun rows(recycler: RecyclerView): List<View> = (0 until recycler.childCount).map { recycler.getChildAt(it) }
}
