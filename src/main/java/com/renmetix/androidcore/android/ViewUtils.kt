package com.renmetix.androidcore.android

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.renmetix.androidcore.CoreActivity
import com.renmetix.androidcore.R

val View.screenDensity get() = resources.displayMetrics.density

/**
 * The parameter is in dp; for example, 10 at density 2.625 gives 26.25, which becomes 26 px.
 */
fun View.dpToPx(pixels: Int) = pixelsToDimensionPixelSize(pixels * screenDensity)

fun View.dpToPx(pixels: Float) = pixelsToDimensionPixelSize(pixels * screenDensity)

fun View.toast(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

/**
 * Each iterator() call starts a new walk, so the result can be iterated more than once. The walk
 * stops at the first parent that isn't a View.
 */
fun View.ancestry(includeSelf: Boolean = true) = object : Iterable<View> {
    override fun iterator() = ViewAncestryIterator(includeSelf, this@ancestry)
}

/**
 * Throws NoSuchElementException if no AppCompatActivity is found among the wrapped contexts.
 */
fun View.findActivity() = context.ancestry().first { it is AppCompatActivity } as AppCompatActivity

/**
 * Looks the host up from the activity rather than from this view.
 */
// A value of extension type, so both view.findContentNavController() and findContentNavController(view) work
val findContentNavController: View.() -> NavController = { findActivity().findNavController(R.id.content_nav_host_fragment) }
fun View.findWizardNavController(): NavController = findActivity().findNavController(R.id.wizard_nav_host_fragment)

fun Context.ancestry(includeSelf: Boolean = true) = object : Iterable<Context> {
    override fun iterator() = ContextAncestryIterator(includeSelf, this@ancestry)
}

/**
 * Throws if the fragment is not attached or its host is not a CoreActivity.
 */
fun Fragment.requireCoreActivity(): CoreActivity = requireActivity() as CoreActivity

// Rounds to the nearest int, but never turns a non-zero size into 0
fun pixelsToDimensionPixelSize(pixels: Float) = (pixels + 0.5f).toInt().let {
    // For example, 0.3 gives (0.8).toInt() = 0, so it is returned as 1.
    if (it != 0) it
    else when {
        // An exact zero stays 0, and -0.3 becomes -1.
        pixels == 0f -> 0
        pixels > 0 -> 1
        else -> -1
    }
}

// Plain-function forms of the helpers above, as the binding adapters call them
@JvmName("screenDensityOf")
fun getScreenDensity(view: View) = view.screenDensity

@JvmName("dpToPxOf")
fun dpToPx(view: View, pixels: Int) = view.dpToPx(pixels)

@JvmName("dpToPxOf")
fun dpToPx(view: View, pixels: Float) = view.dpToPx(pixels)

@JvmName("toDimensionPixelSize")
fun Float.pixelsToDimensionPixelSize() = pixelsToDimensionPixelSize(this)
