package com.renmetix.androidcore.messenger

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.R
import com.renmetix.androidcore.StandIn
import com.renmetix.androidcore.StandInTest
import com.renmetix.androidcore.StandIn.waitFor
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.databinding.FragmentConversationBinding
import com.renmetix.androidcore.engine.workers.WorkType
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/**
 * The messenger's jobs from the app's start, signed in as u1 against the stand-in server. The app keeps its database
 * and WorkManager in statics, so each job that queues work has its own class (surefire gives each class its own JVM).
 */
abstract class Messenger : StandInTest() {

    fun signIn(): ActivityController<CoreActivity> {
        // WorkManager's test driver in place of the device's scheduler: queued work runs once sendQueued says so
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
            Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val controller = StandIn.signIn()
        // the start's messenger refresh stores the user's conversations
        assertTrue(waitFor { find(controller, "ContentFragment") != null && stored(controller.get(), "1") })
        return controller
    }

    fun stored(activity: CoreActivity, id: String) =
        runBlocking(Dispatchers.IO) { activity.appComponents.database.conversationDao().getConversationById(id) } != null

    /** The resumed fragment [name]. */
    fun find(controller: ActivityController<CoreActivity>, name: String) =
        StandIn.find(controller.get().supportFragmentManager, Fragment::class.java) { it.javaClass.simpleName == name && it.isResumed }

    /** The binding of the resumed fragment [name] once [bound] holds. */
    fun <B : ViewDataBinding> binding(controller: ActivityController<CoreActivity>, name: String, bound: (B) -> Boolean): B {
        var binding: B? = null
        assertTrue(name, waitFor {
            binding = find(controller, name)?.view?.let { DataBindingUtil.getBinding<B>(it) }
            binding?.let(bound) == true
        })
        return binding!!
    }

    /** The chat notification's tap: opens conversation [id]. */
    fun openChat(controller: ActivityController<CoreActivity>, id: String = "1"): FragmentConversationBinding {
        controller.newIntent(Intent().putExtra("pushNotificationTag", "chat").putExtra("CONVERSATION_ID", id))
        return binding(controller, "ConversationFragment") { it.model?.context?.conversation?.id == id }
    }

    /** Taps the navigation bar's button [title] on screen [root]. */
    fun tapBar(root: View, title: String) {
        val menu = root.findViewById<Toolbar>(R.id.navBar).menu
        assertTrue(title, waitFor { (0 until menu.size()).any { menu.getItem(it).title == title } })
        menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }.itemId, 0)
    }

    /** Lets the queued message posts run, as on a device once it is online. */
    fun sendQueued() {
        val app = RuntimeEnvironment.getApplication()
        val posts = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkType.POST_MESSAGE.code).get() }
        assertTrue(waitFor { posts().any { !it.state.isFinished } })
        posts().filter { !it.state.isFinished }.forEach { WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(it.id) }
    }

    /** Conversation [id] as member [uid] sees it on the server. */
    fun onServer(uid: String, id: String): JSONObject? {
        val list = JSONObject(http("GET", "/social/conversations", uid)).getJSONArray("conversations")
        return (0 until list.length()).map { list.getJSONObject(it) }.firstOrNull { it.getString("id") == id }
    }

    fun latestOnServer(uid: String, id: String = "1") = onServer(uid, id)?.optJSONObject("latestMsg")

    /** A request to the stand-in as user [uid]. */
    fun http(method: String, path: String, uid: String, body: String? = null): String {
        val token = JSONObject(request("POST", "/login/token", null,
            "{\"grant_type\":\"authorization_code\",\"code\":\"${StandIn.server.issueCode(uid)}\"}")).getString("token")
        return request(method, path, token, body)
    }

    private fun request(method: String, path: String, token: String?, body: String?): String {
        val c = URL(StandIn.server.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("x-iz-auth-token-user", it) }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return c.inputStream.use { it.readBytes().decodeToString() }
    }
}
