package com.renmetix.androidcore

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.fifaplayer.FifaPlayerSplit
import java.io.File
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the app under Robolectric against the stand-in servers, signed in
 * through the sign-in stand-in, until the first content tab shows; saves target/start-screen.png and
 * prints what the screen shows. Run: mvn test -Dtest=StartCommand
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartCommand : StandInTest() {
    @Test
    fun start() {
        FifaPlayerSplit.install()
        val activity = StandIn.signIn().get()
        StandIn.waitFor {
            activity.findViewById<BottomNavigationView?>(R.id.bottom_navigation)?.visibility == View.VISIBLE &&
                (activity.findViewById<ViewGroup?>(R.id.content_nav_host_fragment)?.childCount ?: 0) > 0
        }
        // the first tab's list once its content has come (other kinds of tab: as they show after the wait)
        StandIn.waitFor { Session.views(activity.window.decorView).any { it is RecyclerView && it.isShown && it.childCount > 0 } }
        shadowOf(Looper.getMainLooper()).idle()

        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png").also { it.parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val tabs = activity.findViewById<BottomNavigationView?>(R.id.bottom_navigation)?.menu
        println("Tabs: " + (0 until (tabs?.size() ?: 0)).joinToString { tabs!!.getItem(it).title.toString() })
        println("Screen text: " + texts(root).joinToString(" | "))
        println("Screenshot: " + file.absolutePath)
        StandIn.server.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
