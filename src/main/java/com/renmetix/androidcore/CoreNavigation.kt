/*
 * Sends navigation work to the activity as ActivityCommand objects submitted through CoreLiveData,
 * so each step runs against whatever FragmentActivity executes the command. The suspending methods
 * use suspendCoroutine to wait for that callback, and resume with the value read from the
 * activity's views. The content area is found through a ContentNavigation object stored as a tag
 * on the content_container view. If a command is never executed, the suspending caller stays
 * suspended.
 */
package com.renmetix.androidcore

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.android.clearBackStack as popWholeBackStack
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.context.RootContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CoreNavigation(private val coreLiveData: CoreLiveData) {
    /**
     * Pops the back stack of the main nav_host_fragment with the imported extension, passing
     * inclusive through unchanged.
     */
    fun clearBackStack(inclusive: Boolean = true) {
        coreLiveData.submitActivityCommand(object : ActivityCommand {
            override fun execute(activity: FragmentActivity) {
                activity.findNavController(R.id.nav_host_fragment).popWholeBackStack(inclusive)
            }
        })
    }

    /**
     * This method finds the current base root context.  To do so, this does the following:
     *
     * 1.  Locate the container for the root content fragment
     * 2.  Get the ContentNavigation object that is attached to that View's tag
     * 3.  Request the current root context from the navigation object.
     *
     * If no navigation object is attached to the container, this returns null.
     */
    suspend fun findRootContext(): RootContext? = suspendCoroutine { continuation ->
        coreLiveData.submitActivityCommand(object : ActivityCommand {
            override fun execute(activity: FragmentActivity) {
                continuation.resume(
                    (activity.findViewById<ViewGroup>(R.id.content_container)
                        ?.getTag(R.id.content_container_navigation) as ContentNavigation?)
                        ?.rootContext
                )
            }
        })
    }

    /**
     * The callback runs in the calling coroutine after the lookup has resumed, not inside the
     * activity command, so it may suspend. If the lookup fails, function is never called and the
     * method just returns.
     */
    suspend fun onContentFragment(function: suspend (ContentNavigation, View) -> Unit) {
        val pair = suspendCoroutine<Pair<ContentNavigation, View>?> { continuation ->
            coreLiveData.submitActivityCommand(object : ActivityCommand {
                override fun execute(activity: FragmentActivity) {
                    // Any throwable, such as the !! on a missing nav host view or a failed tag
                    // cast, is logged and resumed as null so the caller is not left suspended.
                    try {
                        val navigation = activity.findViewById<ViewGroup>(R.id.content_container)
                            ?.getTag(R.id.content_container_navigation) as ContentNavigation?
                        if (navigation != null) {
                            val view =
                                activity.findViewById<View>(R.id.content_nav_host_fragment)!!
                            continuation.resume(navigation to view)
                        } else {
                            // The new exception is only logged for its stack trace and is never
                            // thrown.
                            Log.w("Navigation", "Could not navigate in content area", IllegalStateException())
                            continuation.resume(null)
                        }
                    } catch (t: Throwable) {
                        Log.e("Navigation", "Could not navigate in content area", t)
                        continuation.resume(null)
                    }
                }
            })
        }
        // A null pair means the failure was already logged above.
        if (pair == null) return
        val (navigation, view) = pair
        function(navigation, view)
    }

    fun navigate(@IdRes resId: Int) {
        coreLiveData.submitActivityCommand(object : ActivityCommand {
            override fun execute(activity: FragmentActivity) {
                // resId goes to the imported navigateSafe extension on the main nav controller.
                activity.findNavController(R.id.nav_host_fragment).navigateSafe(resId)
            }
        })
    }

}
