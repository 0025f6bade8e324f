/*
 * Data binding adapters that turn layout attributes and engine style or config objects into view
 * changes: visibility, text styling, padding and margins converted from dp, gradients, image
 * loading through Glide or a background coroutine, debounced clicks, toolbar and app bar setup,
 * and list or pager content. Each adapter is a top-level function that generated binding code
 * calls whenever a bound expression changes, so the same view is bound again and again. Several
 * adapters therefore reset what an earlier bind left behind, or look for views they inflated
 * before. The image adapters lead into the bindImageSrc overloads, which share localResourcesCache
 * and the localImageJobs map. The toolbar adapters read NavigationBarConfig or WizardNavBarConfig
 * and rebuild the menu, title and logo on every call.
 */
package com.renmetix.androidcore.android

import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.transition.TransitionManager
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.switchmaterial.SwitchMaterial
import com.renmetix.androidcore.BR
import com.renmetix.androidcore.R
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.content.tabs.ContextBadge
import com.renmetix.androidcore.databinding.ArticleMetaFieldItemBinding
import com.renmetix.androidcore.databinding.BarConversationBinding
import com.renmetix.androidcore.databinding.BarWelcomeButtonBinding
import com.renmetix.androidcore.databinding.ButtonMenuItemBinding
import com.renmetix.androidcore.databinding.ContextBadgeBinding
import com.renmetix.androidcore.databinding.IconButtonBinding
import com.renmetix.androidcore.databinding.ProfileActionButtonBinding
import com.renmetix.androidcore.engine.article.ArticleMetaField
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.inserts.carousel.CarouselPageIndicator
import com.renmetix.androidcore.engine.inserts.carousel.CarouselStyle
import com.renmetix.androidcore.engine.media.PlatformImageLoader
import com.renmetix.androidcore.engine.media.mediaItems.CellRepresentableMediaItem
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.navbar.NavigationBarConfig
import com.renmetix.androidcore.engine.navbar.WizardNavBarConfig
import com.renmetix.androidcore.engine.styling.Corner
import com.renmetix.androidcore.engine.styling.GradientDirection
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.TextAlign
import com.renmetix.androidcore.engine.styling.TextStyle
import com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem
import com.renmetix.androidcore.grid.article.ArticleCellItem
import com.renmetix.androidcore.grid.article.style.ArticleCellComponentType
import com.renmetix.androidcore.grid.article.style.ArticleCellStyle
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItem
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarView

import java.util.Locale
import java.util.WeakHashMap

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/** The drawable that a theme attribute such as ?attr/selectableItemBackground names; null for 0. */
fun resolveAttrDrawable(view: View, attr: Int): Drawable? {
    // An attr of 0 names no attribute, so null is returned before any TypedArray is obtained.
    if (attr == 0) return null
    // The array holds only the one requested attribute, which is why the drawable is read at index
    // 0.
    val attributes = view.context.obtainStyledAttributes(intArrayOf(attr))
    // also returns the drawable after recycling, so the TypedArray goes back to the pool even
    // though its value is what the function returns.
    return attributes.getDrawable(0).also { attributes.recycle() }
}

/**
 * true gives VISIBLE and false gives GONE, so a hidden view also gives up its space in the layout.
 */
@BindingAdapter("show")
fun bindShow(view: View, show: Boolean) {
    view.isVisible = show
}

@BindingAdapter("textStyling")
fun bind(textView: TextView, textStyle: TextStyle?) {
    // A null style leaves the typeface, size and color as they were.
    if (textStyle != null) {
        textView.typeface = textStyle.font
        // TextView.setTextSize(float) uses scaled pixel units, so the style's size is read as sp.
        textView.textSize = textStyle.size
        textView.setTextColor(textStyle.color)
    }
}

@BindingAdapter("textStyling")
fun bindTextStyling(searchView: SearchView, textStyle: TextStyle?) {
    try {
        // The query field is looked up inside the search view; as? turns a missing child or one
        // that is not a TextView into no styling instead of an exception.
        val searchEditText =
            searchView.findViewById<View>(R.id.search_src_text) as? TextView

        if (searchEditText != null) {
            // textCursorDrawable exists only from API 29, so older releases keep their cursor and
            // only get the text styling.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                searchEditText.textCursorDrawable = null
            bind(searchEditText, textStyle)
        }
    } catch (e: Throwable) {
        // Any failure while styling is logged, and the search view keeps whatever was applied
        // before the failure.
        Timber.e(e)
    }
}

@BindingAdapter("textStyling")
fun bindTextStyling(button: Button, textStyle: TextStyle?) {
    // Only size and typeface are applied to a button; its text color is not touched by this
    // adapter.
    if (textStyle != null) {
        button.textSize = textStyle.size.toFloat()
        button.typeface = textStyle.font
    }
}

@BindingAdapter("tintColor")
fun bindTintColor(searchView: SearchView, color: Int?) {
    // A null color leaves both icons as they were.
    if (color != null) {
        try {

            // findViewById is assigned to a non-null ImageView, so a missing icon throws
            // NullPointerException; the catch logs it, and the close icon is then left untinted
            // too.
            val searchIcon: ImageView =
                searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_mag_icon)
            // MULTIPLY multiplies the icon's pixels by the color, so the icon takes on the color
            // while keeping its shape and transparency.
            searchIcon.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY))

            val closeIcon: ImageView =
                searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
            closeIcon.setColorFilter(PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY))
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}

@BindingAdapter("tintColor")
fun bindTintColor(editText: EditText, color: Int?) {
    if (color != null) {
        try {
            // highlightColor is the background drawn behind selected text.
            editText.highlightColor = color

            // The selection handle getters exist only from API 29; older releases only get the
            // highlight color.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                val colorFilter =
                    PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
                // Each handle drawable may be null, and a null handle is skipped by the safe call.
                editText.textSelectHandle?.colorFilter = colorFilter
                editText.textSelectHandleLeft?.colorFilter = colorFilter
                editText.textSelectHandleRight?.colorFilter = colorFilter
            }
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }
}

@BindingAdapter(
    value = ["gradientStartColor", "gradientEndColor", "gradientDirection"],
    requireAll = true
)
/**
 * requireAll means this adapter is used only where a layout sets all three gradient attributes.
 */
fun bindGradient(view: View, start: Int, end: Int, direction: GradientDirection) {
    // The direction is where the gradient runs toward: DOWN puts the start color at the top and
    // the end color at the bottom, LEFT puts the start color on the right.
    val gradient = GradientDrawable(
        when (direction) {
            GradientDirection.DOWN -> GradientDrawable.Orientation.TOP_BOTTOM
            GradientDirection.LEFT -> GradientDrawable.Orientation.RIGHT_LEFT
            GradientDirection.RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
            GradientDirection.UP -> GradientDrawable.Orientation.BOTTOM_TOP
        }, intArrayOf(start, end)
    )
    // The new drawable replaces any background, including one set by the other background adapters
    // here.
    view.background = gradient
}

@BindingAdapter(value = ["matchConstraintMaxWidth"])
fun bindmatchConstraintMaxWidth(view: View, setMaxWidth: Boolean) {
    // The cast throws ClassCastException unless the view sits in a ConstraintLayout; true stores 0
    // and false stores WRAP_CONTENT, which is -2.
    view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
        this.matchConstraintMaxWidth = if (setMaxWidth) 0 else ConstraintLayout.LayoutParams.WRAP_CONTENT
    }
}

/**
 * Binding adapter that facilitates locating a view on its parent according to the given Corner argument.
 */
@BindingAdapter(value = ["corner"], requireAll = true)
fun bindCorner(view: View, corner: Corner) {
    // The parent's class picks the strategy: a FrameLayout takes the corner's gravity, a
    // ConstraintLayout takes 16 dp margins and biases, and any other parent throws.
    when (view.parent) {
        is FrameLayout -> {
            view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
                // The gravity comes from the Corner value itself, so this branch covers every
                // corner the enum defines.
                gravity = corner.gravity
            }
        }
        is ConstraintLayout -> {
            view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                // A bias of 0 or 1 pushes the view to one end of its constraints, which moves it
                // only if it is constrained on both sides; the 16 dp margins go on the two edges
                // it touches. For example, BOTTOM_RIGHT sets the bottom and right margins with
                // both biases at 1. Margins on the other two edges are not reset, so after a
                // corner change they keep their earlier values.
                when(corner){
                    Corner.TOP_LEFT -> {
                        this.leftMargin = dpToPx(view, 16)
                        this.topMargin = dpToPx(view, 16)
                        this.horizontalBias = 0f
                        this.verticalBias = 0f
                    }
                    Corner.TOP_RIGHT -> {
                        this.topMargin = dpToPx(view, 16)
                        this.rightMargin = dpToPx(view, 16)
                        this.horizontalBias = 1f
                        this.verticalBias = 0f
                    }
                    Corner.BOTTOM_LEFT -> {
                        this.bottomMargin = dpToPx(view, 16)
                        this.leftMargin = dpToPx(view, 16)
                        this.horizontalBias = 0f
                        this.verticalBias = 1f
                    }
                    Corner.BOTTOM_RIGHT -> {
                        this.bottomMargin = dpToPx(view, 16)
                        this.rightMargin = dpToPx(view, 16)
                        this.horizontalBias = 1f
                        this.verticalBias = 1f
                    }
                    else -> Unit
                }
            }
        }
        else -> {
            // The simple class name is used only in the exception message.
            val parentType = view.parent::class.java.simpleName
            throw UnsupportedOperationException("Parent type '$parentType' does not support corners")
        }
    }
}

@BindingAdapter("android:paddingLeft")
fun bindPaddingLeft(view: View, paddingLeft: Float) {
    // Each single-edge adapter scales its dp value by the display density and keeps the other
    // three edges; for example, paddingLeft 8 at density 2.5 passes 20f to
    // pixelsToDimensionPixelSize.
    view.setPadding(
        (paddingLeft * view.resources.displayMetrics.density).pixelsToDimensionPixelSize(),
        view.paddingTop, view.paddingRight, view.paddingBottom
    )
}

@BindingAdapter("android:paddingTop")
fun bindPaddingTop(view: View, paddingTop: Float) {
    view.setPadding(
        view.paddingLeft,
        (paddingTop * view.resources.displayMetrics.density).pixelsToDimensionPixelSize(),
        view.paddingRight,
        view.paddingBottom
    )
}

@BindingAdapter("android:paddingRight")
fun bindPaddingRight(view: View, paddingRight: Float) {
    view.setPadding(
        view.paddingLeft,
        view.paddingTop,
        (paddingRight * view.resources.displayMetrics.density).pixelsToDimensionPixelSize(),
        view.paddingBottom
    )
}

@BindingAdapter("android:paddingBottom")
fun bindPaddingBottom(view: View, paddingBottom: Float) {
    view.setPadding(
        view.paddingLeft,
        view.paddingTop,
        view.paddingRight,
        (paddingBottom * view.resources.displayMetrics.density).pixelsToDimensionPixelSize()
    )
}

/**
 * Only ConstraintLayout params are changed; with any other parent the margin attribute is ignored
 * without error.
 */
@BindingAdapter("android:layout_marginStart")
fun bindMarginStart(view: View, margin: Float) {
    (view.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
        params.marginStart = (margin * view.resources.displayMetrics.density).pixelsToDimensionPixelSize()
        // Assigning layoutParams again makes the view request a new layout, which changing the
        // params object alone does not do.
        view.layoutParams = params
    }
}

/**
 * Same rule as marginStart: only a ConstraintLayout parent gets the margin, and other parents
 * ignore it.
 */
@BindingAdapter("android:layout_marginEnd")
fun bindMarginEnd(view: View, margin: Float) {
    (view.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
        params.marginEnd = (margin * view.resources.displayMetrics.density).pixelsToDimensionPixelSize()
        view.layoutParams = params
    }
}

@BindingAdapter(
    value = ["android:paddingLeft", "android:paddingTop", "android:paddingRight", "android:paddingBottom"],
    requireAll = true
)
/**
 * This adapter covers layouts that bind all four padding edges; it reads the density once and sets
 * every edge in a single setPadding call.
 */
fun bindPaddings(view: View, left: Float, top: Float, right: Float, bottom: Float) {
    val density = view.resources.displayMetrics.density
    view.setPadding(
        (left * density).pixelsToDimensionPixelSize(),
        (top * density).pixelsToDimensionPixelSize(),
        (right * density).pixelsToDimensionPixelSize(),
        (bottom * density).pixelsToDimensionPixelSize()
    )
}

// Background local loads per image view, so a rebind can cancel the earlier load.
private val localImageJobs = WeakHashMap<ImageView, Job>()

/**
 * A LocalImageResource is taken from the shared cache when possible; otherwise it is loaded on a
 * background coroutine whose Job is kept in localImageJobs, and the result is set on the main
 * thread.
 */
@BindingAdapter(value = ["android:src", "iconTint"], requireAll = false)
fun bindImageSrc(imageView: ImageView, resource: LocalImageResource?, tintColor: Int? = null) {
    // A load started by an earlier bind on this view is cancelled first, so once a newer bind
    // begins, its result is not applied.
    localImageJobs.remove(imageView)?.cancel()
    if (resource == null)
        // A null resource clears the image, and because the older job was cancelled, nothing is
        // set on the view later.
        imageView.setImageDrawable(null)
    else {
        // Each launch gets its own SupervisorJob as its parent, so a failed load does not cancel
        // loads running for other views.
        val parentJob = SupervisorJob()
        try {
            // Round and plain versions of a file are cached under separate keys; a file named icon
            // is cached as "icon" for a plain view and "icon_round" for a CircularImageView.
            val cacheKey = if (imageView is CircularImageView)
                "${resource.filename}_round"
            else
                resource.filename

            // A cache hit is tinted and set at once on the calling thread, with no coroutine
            // started.
            val cachedDrawable = localResourcesCache[cacheKey]?.let {
                applyTintColor(
                    it,
                    tintColor
                )
            }

            if (cachedDrawable != null) {
                imageView.setImageDrawable(cachedDrawable)
            } else {
                // The scope is made for each call on Dispatchers.Default; the Job it returns is
                // stored so the next bind on this view can cancel it.
                localImageJobs[imageView] = CoroutineScope(Dispatchers.Default).launch(parentJob) {
                    val drawable = if (imageView is CircularImageView)
                        // Glide's submit().get() blocks until the image is ready, so the circular
                        // path moves to the IO dispatcher; skipMemoryCache keeps the result out of
                        // Glide's own memory cache, leaving localResourcesCache as the only copy.
                        withContext(Dispatchers.IO) {
                            val circularDrawable: Drawable? =
                                Glide.with(imageView).load(resource.load(imageView.context))
                                    .skipMemoryCache(true)
                                    .circleCrop()
                                    .submit().get()?.also {
                                        // The cache is written from background coroutines and read
                                        // on the calling thread, so writes hold its lock; the cast
                                        // throws ClassCastException if Glide returns something
                                        // other than a BitmapDrawable.
                                        synchronized(localResourcesCache) {
                                            localResourcesCache.put(cacheKey, it as BitmapDrawable)
                                        }
                                    }

                            circularDrawable?.let {
                                applyTintColor(it, tintColor)
                            }
                        }
                    else {
                        // The plain path loads without Glide on the Default dispatcher; a null
                        // load leaves drawable null, and null is then set on the view.
                        val loadedDrawable = resource.load(imageView.context)

                        if (loadedDrawable != null) {
                            synchronized(localResourcesCache) {
                                localResourcesCache.put(cacheKey, loadedDrawable as BitmapDrawable)
                            }

                            applyTintColor(loadedDrawable, tintColor)
                        } else
                            null
                    }

                    // Views may only be changed on the main thread, so the result is applied
                    // there.
                    withContext(Dispatchers.Main) {
                        (imageView as? CircularImageView)?.let { iv ->
                            iv.setImageDrawable(drawable)
                            ((drawable as? BitmapDrawable)?.bitmap)?.let {
                                // A CircularImageView first shows the drawable, then is given a
                                // mutable ARGB_8888 copy of the circle bitmap made from it. If the
                                // drawable is not a BitmapDrawable, the chain yields null and the
                                // Elvis branch sets the same drawable again; any other kind of
                                // view skips the let and goes straight to setImageDrawable.
                                CircularImageView.getCircleBitmap(
                                    it
                                )
                            }?.copy(Bitmap.Config.ARGB_8888, true)?.apply {
                                iv.setImageBitmap(this)
                            }
                        } ?: imageView.setImageDrawable(drawable)
                    }
                }
            }
        } catch (e: Throwable) {
            // Failures in the part that runs before the launch, such as the cache lookup or
            // tinting, are logged here; the coroutine body runs outside this try.
            Timber.e(e, "error loading local image resource")
        }
    }
}

/**
 * FloatingActionButton extends ImageView, so the cast succeeds and the call goes to the
 * LocalImageResource loader above; the Unit? return type is just the result of let.
 */
@BindingAdapter(value = ["android:src", "iconTint"], requireAll = false)
fun bindImageSrc(floatingActionButton: FloatingActionButton, resource: LocalImageResource?, tintColor: Int? = null): Unit? =
    (floatingActionButton as? ImageView)?.let {
        bindImageSrc(it, resource, tintColor)
    }

/**
 * Loads a local image file into an image view, optionally rounded (radius in dp) or center cropped.
 */
@BindingAdapter(value = ["localSrc", "radius", "centerCrop"], requireAll = false)
fun bindLocalSrc(imageView: ImageView, localPath: Uri?, radius: Int?, centerCrop: Boolean? = null) {
    // A null path, or a file that processImageFile turns into no bitmap, leaves the view
    // unchanged.
    if (localPath != null) {
        val bitmap = processImageFile(localPath, imageView.context)

        if (bitmap != null) {
            // Clearing first cancels any request Glide still has running for this view, so an
            // older result cannot appear after this one.
            Glide.with(imageView.context).clear(imageView)

            // The option calls below are neither chained nor reassigned; they rely on Glide
            // changing the builder object they are called on.
            val glide: RequestBuilder<Drawable> = Glide.with(imageView.context).load(bitmap)

            // A CircularImageView always gets a circle crop and ignores radius and centerCrop.
            // Otherwise center crop runs before rounding, so the corners are cut from the cropped
            // image: radius 12 with centerCrop true gives CenterCrop and then
            // RoundedCorners(dpToPx(imageView, 12)).
            if (imageView is CircularImageView)
                glide.circleCrop()
            else if ((radius != null && radius > 0) || centerCrop == true)
                glide.transform(MultiTransformation(listOfNotNull(
                    if (centerCrop == true) CenterCrop() else null,
                    if (radius != null && radius > 0)
                        RoundedCorners(dpToPx(imageView, radius))
                    else null
                )))

            // The bitmap is already in memory, and DiskCacheStrategy.NONE keeps it out of Glide's
            // disk cache.
            glide.diskCacheStrategy(DiskCacheStrategy.NONE)
            glide.transition(DrawableTransitionOptions.withCrossFade())
            // into starts the request, so every option must be set before this call.
            glide.into(imageView)
        }
    }
}

/**
 * Binds a remote image link to an image view using the Glide image loader library, falling back
 * to the provided local resource when the link is missing or fails to load.
 * @param imageView image view object.
 * @param link remote image url.
 * @param fallbackResource an optional fallback local resource in case the link was not set. If neither
 * are set, the default Broken Image icon will be set as the image source bitmap.
 * @param radius optional value to specify a radius in dp (if it is set as null or 0 then no rounded corners will be considered)
 * @param centerCrop if set to true the image is center cropped.
 * @param fullSize optional value to request the image at full screen size
 */
@BindingAdapter(value =
    [
        "android:src",
        "fallbackSrc",
        "radius",
        "centerCrop",
        "fallbackTintColor",
        "fullSize",
        "skipProxy"],
    requireAll = false)
fun bindImageSrc(
    imageView: ImageView,
    link: String?,
    fallbackResource: LocalImageResource?,
    radius: Int?,
    centerCrop: Boolean? = null,
    fallbackTintColor: Int? = null,
    fullSize: Boolean = false,
    skipProxy: Boolean = false
) {
    // Without a link, no request is made: the broken image icon is shown, or the fallback resource
    // goes through the local loader tinted with fallbackTintColor.
    if (link == null) {
        if (fallbackResource == null)
            imageView.setImageResource(R.drawable.icon_broken_image)
        else
            bindImageSrc(imageView, fallbackResource, fallbackTintColor)
    }
    else {
        if (fallbackResource == null) {
            // Clearing cancels the view's earlier Glide request so its result cannot land after
            // this one.
            Glide.with(imageView.context).clear(imageView)

            val glide: RequestBuilder<Drawable> = Glide.with(imageView.context).load(link)

            // skipProxy and requestedSize are option keys declared by PlatformImageLoader; setting
            // them attaches the values to this request.
            if (skipProxy) {
                glide.set(PlatformImageLoader.skipProxy, true)
            }

            if (fullSize) {
                // imagesRequestSize comes from the app's windowSizePublisher; when it is null, the
                // request goes out with no size option and includeWidthInKey is left unset.
                val requestedSize =
                    imageView.context.getAppComponents().windowSizePublisher.imagesRequestSize

                requestedSize?.let{
                    glide.set(PlatformImageLoader.requestedSize, it)
                    glide.set(PlatformImageLoader.includeWidthInKey, false)
                }
            }

            // The same crop rules as bindLocalSrc apply: circle for CircularImageView, otherwise
            // optional center crop followed by rounding.
            if (imageView is CircularImageView)
                glide.circleCrop()
            else if ((radius != null && radius > 0) || centerCrop == true)
                glide.transform(MultiTransformation(listOfNotNull(
                    if (centerCrop == true) CenterCrop() else null,
                    if (radius != null && radius > 0)
                        RoundedCorners(dpToPx(imageView, radius))
                    else null
                )))

            glide.transition(DrawableTransitionOptions.withCrossFade())
            // With no fallback resource, a failed load shows the broken image icon.
            glide.error(R.drawable.icon_broken_image)
            glide.into(imageView)
        } else {
            Glide.with(imageView.context).clear(imageView)

            val glide: RequestBuilder<Drawable> = Glide.with(imageView.context).load(link)

            if (skipProxy) {
                glide.set(PlatformImageLoader.skipProxy, true)
            }

            if (fullSize) {
                // When a fallback is given, full size means the display width in pixels rather
                // than the published request size.
                glide.set(PlatformImageLoader.requestedSize, imageView.resources.displayMetrics.widthPixels)
                glide.set(PlatformImageLoader.includeWidthInKey, false)
            }
            
            // When a fallback tint is given, any color filter on the view is removed before the
            // remote image is shown.
            if (fallbackTintColor != null) {
                imageView.clearColorFilter()
            }
            
            if (imageView is CircularImageView)
                glide.circleCrop()
            else if ((radius != null && radius > 0) || centerCrop == true)
                glide.transform(MultiTransformation(listOfNotNull(
                    if (centerCrop == true) CenterCrop() else null,
                    if (radius != null && radius > 0)
                        RoundedCorners(dpToPx(imageView, radius))
                    else null
                )))

            // The fallback is its own Glide request with the same circle, crop or rounding, so a
            // failed remote load shows a fallback shaped like the main image.
            val errorGlide = Glide.with(imageView.context).load(fallbackResource.load(imageView.context))

            if (imageView is CircularImageView)
                errorGlide.circleCrop()
            else if ((radius != null && radius > 0) || centerCrop == true)
                errorGlide.transform(MultiTransformation(listOfNotNull(
                    if (centerCrop == true) CenterCrop() else null,
                    if (radius != null && radius > 0)
                        RoundedCorners(dpToPx(imageView, radius))
                    else null
                )))

            // error(RequestBuilder) starts the fallback request only if the main request fails.
            glide.error(errorGlide)
            glide.transition(DrawableTransitionOptions.withCrossFade())
            glide.into(imageView)
        }
    }
}

/**
 * Load and display a CellRepresentableMediaItem (local or remote resource) into an image view.
 * @param imageView image view to bind to the media item (local or remote resource)
 * @param mediaItem media item object to be loaded
 * @param radius optional argument to add image rounding (given value is in dp unit)
 * @param centerCrop optional argument to set center crop fit type
 * @param adjustViewSize optional argument to enable or disable the auto resizing of the image view to adjust to the media item aspect ratio.
 * The image view needs to be child of a Constraint Layout.
 */
@BindingAdapter(value = ["android:src", "radius", "centerCrop", "adjustViewSize", "skipProxy"],
    requireAll = false)
fun bindImageMediaSrc(
    imageView: ImageView,
    mediaItem: CellRepresentableMediaItem?,
    radius: Int?,
    centerCrop: Boolean?,
    adjustViewSize: Boolean? = true,
    skipProxy: Boolean = false) {

    // Throws IllegalArgumentException unless the parent is a ConstraintLayout, even when mediaItem
    // is null.
    require(imageView.parent is ConstraintLayout)

    if (mediaItem == null) {
        // Clearing the transition name lets the next non-null item load even if its link matches
        // the last one.
        imageView.transitionName = null
        bindImageSrc(
            imageView,
            link = null,
            fallbackResource = null,
            radius = radius,
            centerCrop = centerCrop
        )
    }
    else if (imageView.transitionName != mediaItem.coverImageLink) {
        // Let's set the transition name with the media item cover image link to prevent
        // reloading the image if same transition name is set
        imageView.transitionName = mediaItem.coverImageLink

        // Only null or true resizes the view; false skips it. The ratio uses the item's raw sizes,
        // so width 1600 and height 900 give "1600:900", width over height, which ConstraintLayout
        // applies to a dimension set to match constraints.
        if (adjustViewSize != false) {
            // Adjust the view to the media item size
            imageView.layoutParams = (imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                dimensionRatio = "${mediaItem.width}:${mediaItem.height}"
            }
        }

        // Local items are bound by parsing the cover link as a Uri. Remote ones go to the link
        // loader at full size with no fallback, so a failed load shows the broken image icon.
        if (mediaItem.isLocal) {
            Uri.parse(mediaItem.coverImageLink)?.let {
                bindLocalSrc(imageView, it,
                    radius = radius,
                    centerCrop = centerCrop)
            }
        }
        else {
            bindImageSrc(
                imageView,
                link = mediaItem.coverImageLink,
                fallbackResource = null,
                radius = radius,
                centerCrop = centerCrop,
                fullSize = true,
                skipProxy = skipProxy
            )
        }
    }
}

/**
 * A null listener leaves any existing click listener in place.
 */
@BindingAdapter("android:onClick")
fun bindOnClick(view: View, onClickListener: View.OnClickListener?) {
    onClickListener?.let {
        view.setOnClickListener { _ ->
            // Debouncing
            if (!view.shouldDebounce) {
                view.shouldDebounce = true

                onClickListener.onClick(view)

                view.postDelayed({
                    // The reset is posted to the view's message queue, and a delayed callback is
                    // what ends the 200 ms window.
                    view.shouldDebounce = false
                }, 200)
            }
        }
    }
}

@BindingAdapter("android:onLongClick")
fun bindOnLongClick(view: View, onLongClickListener: View.OnLongClickListener?) {
    onLongClickListener?.let {
        view.setOnLongClickListener { _ ->
            // Debouncing
            if (!view.shouldDebounce) {
                view.shouldDebounce = true

                onLongClickListener.onLongClick(view)

                view.postDelayed({
                    view.shouldDebounce = false
                }, 200)
            }
            // Returning true marks the long press as handled even while debounced, so the view
            // does not also fire a normal click on release.
            true
        }
    }
}

/**
 * The backing tag is a Boolean stored under R.id.debouncing_toggle; a missing tag or one of
 * another type reads as false.
 */
private var View.shouldDebounce: Boolean
    get() {
        val tag = this.getTag(R.id.debouncing_toggle)
        return (tag as? Boolean) ?: false
    }
    set(value) {
        this.setTag(R.id.debouncing_toggle, value)
    }

@BindingAdapter("onTouch")
fun bindOnTouch(view: View, onTouchListener: View.OnTouchListener?) {
    // A null listener removes the touch listener; this also replaces a listener installed by
    // bindGestureListener, and the reverse is true as well.
    view.setOnTouchListener(onTouchListener)
}

@BindingAdapter("android:minHeight")
fun bindMinHeight(view: View, height: Float) {
    // The dp value is scaled by the display density before being set as the minimum height.
    view.minimumHeight = (height * view.resources.displayMetrics.density).pixelsToDimensionPixelSize()
}

@BindingAdapter("android:gravity")
fun bindTextAlign(view: TextView, align: TextAlign) {
    // LEFT and RIGHT are absolute sides, not start and end, so they do not flip in right-to-left
    // layouts; both are centred vertically.
    view.gravity = when (align) {
        TextAlign.LEFT -> Gravity.LEFT or Gravity.CENTER_VERTICAL
        TextAlign.CENTER -> Gravity.CENTER
        TextAlign.RIGHT -> Gravity.RIGHT or Gravity.CENTER_VERTICAL
    }
}

/**
 * Set aspect ratio to specific view
 * @param view View to which dimension ratio should be set
 * @param ratio dimension ratio in form of 3:2 (used in ConstraintLayout)
 */
@BindingAdapter("layout_constraintDimensionRatio")
fun bindDimensionRatio(view: View, ratio: String) {
    // Throws IllegalArgumentException for any parent other than a ConstraintLayout, before the
    // params cast could fail.
    require(view.parent is ConstraintLayout)

    // Assigning layoutParams again requests a layout pass, so the new ratio takes effect.
    view.layoutParams =
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            dimensionRatio = ratio
        }
}

@BindingAdapter("layout_constraintHorizontal_bias")
fun bindHorizontalBias(view: View, bias: Float) {
    // A bias of 0 places the view at the left of its horizontal constraints and 1 at the right; it
    // only has an effect when both sides are constrained.
    require(view.parent is ConstraintLayout)

    view.layoutParams =
            (view.layoutParams as ConstraintLayout.LayoutParams).apply {
                horizontalBias = bias
            }
}

@BindingAdapter("heightRatio")
fun bindDimensionRatio(view: View, ratio: Float) {
    // Builds the ratio string from the float: 1.5 becomes "1:1.5", so the height is 1.5 times the
    // width.
    bindDimensionRatio(view, "1:$ratio")
}

/**
 * Changes the alpha of the view group with a delayed transition.
 */
@BindingAdapter("animatedAlpha")
fun setAnimatedAlpha(view: View, alpha: Float) {
    // The cast throws ClassCastException when the view is not a ViewGroup.
    val viewGroup = view as ViewGroup
    // The transition begins before the change, so the framework records the current state and
    // animates to the new one on the next frame.
    TransitionManager.beginDelayedTransition(viewGroup)
    viewGroup.alpha = alpha
}

/**
 * Animates the view's rotation to the given value.
 */
@BindingAdapter("animatedRotation")
fun setAnimatedRotation(view: View, rotation: Float) {
    // The rotation animates from the current angle with the default duration; a new value replaces
    // a rotation animation that is still running.
    view.animate().rotation(rotation)
}

/**
 * Binding adapter that changes the visibility of a view group with a delayed transition.
 */
@BindingAdapter("animatedVisibility")
fun setAnimatedVisibility(view: View, show: Boolean) {
    val viewGroup = view as ViewGroup
    // A transition starts only on a real change, so a rebind with the same value does not animate.
    if (viewGroup.isVisible != show) TransitionManager.beginDelayedTransition(viewGroup)
    viewGroup.isVisible = show
}

@BindingAdapter(
    value = ["android:text", "forceUpperCase", "forceLowerCase"],
    requireAll = true)
/**
 * All three attributes are required. upperCase wins when both flags are true, and null text clears
 * the view.
 */
fun bindText(textView: TextView, text: String?, upperCase: Boolean, lowerCase: Boolean) {
    textView.text =
            if (text == null) null
            else
                if (upperCase) text.uppercase(Locale.getDefault()) // Passing the current default locale
                else if (lowerCase) text.lowercase(Locale.getDefault())
                else text
}

@BindingAdapter("android:layout_height")
fun bindHeight(view: View, height: Float) {
    // The dp height is scaled by getScreenDensity, and reassigning layoutParams makes the view lay
    // out again.
    val layoutParams = view.layoutParams
    layoutParams.height = (height * getScreenDensity(view)).pixelsToDimensionPixelSize()
    view.layoutParams = layoutParams
}

@BindingAdapter("android:layout_width")
fun bindWidth(view: View, width: Float) {
    val layoutParams = view.layoutParams
    layoutParams.width = (width * getScreenDensity(view)).pixelsToDimensionPixelSize()
    view.layoutParams = layoutParams
}

@BindingAdapter("thumbWidth")
fun bindThumbWidth(view: View, width: Float?) {
    if (width != null) {
        val layoutParams = view.layoutParams
        layoutParams.width = (width * getScreenDensity(view)).pixelsToDimensionPixelSize()
        view.layoutParams = layoutParams
    } else {
        val layoutParams = view.layoutParams
        // A null width sets -1, MATCH_PARENT, so the view fills its parent's width.
        layoutParams.width = -1
        view.layoutParams = layoutParams
    }
}

@BindingAdapter("android:layout_marginBottom")
fun bindMarginBottom(view: View, marginBottom: Float) {
    (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
        // The cast throws ClassCastException for parents whose params have no margins; the params
        // are assigned again inside apply so the new margin causes a new layout.
        bottomMargin = (marginBottom * getScreenDensity(view)).pixelsToDimensionPixelSize()
        view.layoutParams = this
    }
}

@BindingAdapter("android:layout_marginRight")
fun bindMarginRight(view: View, marginRight: Float) {
    (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
        rightMargin = (marginRight * getScreenDensity(view)).pixelsToDimensionPixelSize()
        view.layoutParams = this
    }
}

/**
 * A null config or hideBar makes the bar INVISIBLE rather than GONE, so it keeps its space.
 */
@BindingAdapter("navBarConfig")
fun bindNavBarConfig(toolbar: CollapsingToolbarLayout, config: NavigationBarConfig?) {
    toolbar.visibility = if (config == null || config.hideBar) View.INVISIBLE else View.VISIBLE

    if (config != null) {
        toolbar.layoutParams =
            (toolbar.layoutParams as AppBarLayout.LayoutParams).apply {
                // With collapsibleNabBar set, SCROLL lets the bar scroll away with the content.
                // Without it, only EXIT_UNTIL_COLLAPSED and SNAP are set, and AppBarLayout applies
                // its other scroll flags only together with SCROLL.
                scrollFlags =
                    if (config.style.collapsibleNabBar)
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
                    else
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or
                                AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            }

        if (config.hideTitle.not()) {
            // The collapsing layout's own title is used only for a collapsible bar that starts
            // expanded; in every other case it is turned off. When hideTitle is true,
            // isTitleEnabled keeps its earlier value.
            if (config.style.collapsibleNabBar && config.style.expanded) {
                toolbar.isTitleEnabled = true
                // configuredTitle wins over defaultTitle, and when both are null the title styling
                // below is skipped.
                val title = config.configuredTitle ?: config.defaultTitle
                toolbar.title = title
                if (title != null) {
                    config.style.expandedTitleBottomMargin?.let {
                        // The margin is given in dp and rounded to whole pixels; for example, 24
                        // dp at density 2 gives 48 px.
                        toolbar.expandedTitleMarginBottom =
                            (it * getScreenDensity(toolbar)).roundToInt()
                    }
                    toolbar.setExpandedTitleTypeface(config.style.barTextStyle.font)
                    config.style.expandedTitleTextAppearance?.let {
                        toolbar.setExpandedTitleTextAppearance(it)
                    }
                    toolbar.setExpandedTitleTextColor(
                        ColorStateList.valueOf(
                            config.style.expandedTitleColor
                        )
                    )
                    toolbar.setCollapsedTitleTextColor(config.style.barTextStyle.color)
                    toolbar.setCollapsedTitleTypeface(config.style.barTextStyle.font)
                }
            } else toolbar.isTitleEnabled = false
        }

        // A background image is scaled to the bar height with its aspect ratio kept: if 56 dp
        // converts to 168 px, a 300×100 bitmap becomes 504×168. It is used as both background and
        // content scrim, so the collapsed bar shows the same image; if the image does not load,
        // both stay unchanged.
        val image = config.style.backgroundImage
        if (image != null) {
            val barHeightInPx =
                (config.style.height * getScreenDensity(toolbar)).pixelsToDimensionPixelSize()
            image.load(toolbar.context)?.toBitmap()?.let { bitmap ->
                val imageWidthInPx =
                    ((bitmap.width.toDouble() / bitmap.height) * barHeightInPx).toInt()
                val resizedBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    imageWidthInPx,
                    barHeightInPx,
                    true
                )
                val drawable = BitmapDrawable(toolbar.resources, resizedBitmap)

                toolbar.background = drawable
                toolbar.contentScrim = drawable
            }
        } else {
            // Without an image, the scrim and background get the same color, so collapsing does
            // not change the bar's color.
            toolbar.setContentScrimColor(config.style.barColor)
            toolbar.setBackgroundColor(config.style.barColor)
        }
    }
}

@BindingAdapter("navBarConfig")
fun bindNavBarConfig(toolbar: AppBarLayout, config: NavigationBarConfig?) {
    // A null config returns without touching the app bar.
    if (config == null)
        return

    // A custom bar is bound through its own getBinding into custom_view_container; if that
    // container is missing, return@let skips only this step.
    config.customNavBar?.let {
        val container = toolbar.findViewById<ConstraintLayout>(R.id.custom_view_container) ?: return@let
        val layoutInflater = LayoutInflater.from(toolbar.context)
        val binding: ViewDataBinding = it.getBinding(
            layoutInflater,
            container)
        // With a lifecycle owner set, LiveData read in the custom layout keeps updating the bar.
        binding.lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
        // Data binding variable ids: 1 holds the item, 6 the style
        binding.setVariable(BR.item, it)
        binding.setVariable(BR.style, config.style)
        binding.executePendingBindings()
    }

    // A non-collapsible bar animates open unless hideBar is set. A collapsible bar jumps to its
    // expanded state without animation and uses 56 dp while collapsed. With style.height 120 at
    // density 2, an expanded bar passes 240f for conversion and a collapsed bar passes 112f.
    val height =
        if (!config.style.collapsibleNabBar) {
            toolbar.setExpanded(!config.hideBar, true)
            config.style.height
        } else {
            toolbar.setExpanded(config.style.expanded, false)
            if (!config.style.expanded) 56 else config.style.height
        }

    toolbar.layoutParams =
        toolbar.layoutParams.apply {
            this.height = (height * getScreenDensity(toolbar)).pixelsToDimensionPixelSize()
        }

    try {
        // !! turns a missing separator into a NullPointerException that the catch logs, so the
        // background styling below still runs.
        val bottomSeparator = toolbar.findViewById<View>(R.id.bottom_separator)!!

        if(config.style.showSeparator) {
            bottomSeparator.visibility =  View.VISIBLE
            bottomSeparator.setBackgroundColor(config.style.separatorColor)
        } else {
            bottomSeparator.visibility = View.GONE
        }
    } catch (e: Throwable) {
        Timber.e(e)
    }

    val image = config.style.backgroundImage
    if (image != null) {
        // The background image is scaled to style.height, even when the bar is collapsed to 56 dp.
        val barHeightInPx =
            (config.style.height * getScreenDensity(toolbar)).pixelsToDimensionPixelSize()
        image.load(toolbar.context)?.toBitmap()?.let { bitmap ->
            val imageWidthInPx =
                ((bitmap.width.toDouble() / bitmap.height) * barHeightInPx).toInt()
            val resizedBitmap = Bitmap.createScaledBitmap(
                bitmap,
                imageWidthInPx,
                barHeightInPx,
                true
            )
            toolbar.background = BitmapDrawable(toolbar.resources, resizedBitmap)
        }
    } else {
        toolbar.setBackgroundColor(config.style.barColor)
    }
}

@BindingAdapter("wizardNavBarConfig")
fun bindWizardNavBarConfig(toolbar: AppBarLayout, config: WizardNavBarConfig?) {

    if (config == null)
        return

    // The wizard bar sets only its background: an image scaled to a fixed 56 dp height with its
    // aspect ratio kept, or the bar color.
    val image = config.style.backgroundImage
    if (image != null) {
        val barHeightInPx =
            (56 * getScreenDensity(toolbar)).pixelsToDimensionPixelSize()
        image.load(toolbar.context)?.toBitmap()?.let { bitmap ->
            val imageWidthInPx =
                ((bitmap.width.toDouble() / bitmap.height) * barHeightInPx).toInt()
            val resizedBitmap = Bitmap.createScaledBitmap(
                bitmap,
                imageWidthInPx,
                barHeightInPx,
                true
            )
            toolbar.background = BitmapDrawable(toolbar.resources, resizedBitmap)
        }
    } else {
        toolbar.setBackgroundColor(config.style.barColor)
    }
}

@BindingAdapter("navBarConfig")
fun bindNavBarConfig(toolbar: Toolbar, config: NavigationBarConfig?) {
    // The toolbar is rebuilt on every bind: the child tagged "deleteme", the menu, the title and
    // the logo are cleared before the null check, so a null config leaves an empty toolbar.
    toolbar.findViewWithTag<View>("deleteme")?.let {
        toolbar.removeView(it)
    }

    toolbar.menu.clear()
    toolbar.title = null
    toolbar.logo = null

    if (config == null)
        return

    // Welcome and conversation bars stay across binds and are removed only when the config no
    // longer lists them; the inflation below skips them when they are already present.
    if(config.buttons.any { it is BarButton.WelcomeBar }.not()) {
        toolbar.findViewById<View>(R.id.top_nav_welcome_bar)?.let {
            toolbar.removeView(it)
        }
    }
    if(config.buttons.any { it is BarButton.ConversationBar }.not()){
        toolbar.findViewById<View>(R.id.conversation_bar)?.let {
            toolbar.removeView(it)
        }
    }

    toolbar.setOnMenuItemClickListener {
        // Menu item ids are indexes into config.buttons, set when the items are added below, so a
        // click finds its button by itemId and treats it as an ActionIconMenuItem. The handler
        // gets the item's action view, or the toolbar child at the item's order.
        config.buttons[it.itemId].let { item ->
            val button = item as BarButton.ActionIconMenuItem
            val view = it.actionView ?: toolbar.getChildAt(it.order)

            button.clickHandler.invoke(view)
            true
        }
    }

    // The same controller decides whether the back arrow shows and handles the up navigation
    // click.
    val controller = toolbar.findContentNavController()

    // The back arrow is shown only when it is not hidden and the back stack holds more than one
    // destination; it is tinted with iconColor.
    if (config.hideBackButton || controller.getDestinationCountOnBackStack() <= 1) {
        toolbar.navigationIcon = null
    } else {
        val backArrow = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back)
        backArrow?.setTint(config.style.iconColor)
        toolbar.navigationIcon = backArrow
    }

    if (!config.hideTitle) {
        val title = config.configuredTitle ?: config.defaultTitle
        toolbar.title = title
        if(title != null) {
            // The child TextView whose text equals the title is taken as the title view and
            // styled; if none matches, the title keeps Toolbar's own styling.
            toolbar.children.firstOrNull { (it as? TextView)?.text == title }?.let {
                (it as TextView).let {
                    bind(it, config.style.barTextStyle)
                    it.isVisible = true
                }
            }
        }
    }

    // The logo is scaled by height first and then capped by width. A 200×100 bitmap at density 2
    // with the default 48 dp height becomes about 96 px high and 192 wide; with maximumWidth 80 dp
    // (160 px) the width drops to 160 and the height to 80.
    if (config.logo != null) {
        config.logo?.let { logo ->
            logo.load(toolbar.context)?.toBitmap()?.let { bitmap ->
                val logoAspectRatio = bitmap.width.toDouble() / bitmap.height
                val maxLogoWidthDp = config.imageStyle?.maximumWidth
                val maxLogoHeightDp = config.imageStyle?.maximumHeight ?: 48f
                var logoHeightPx = (maxLogoHeightDp * getScreenDensity(toolbar)).pixelsToDimensionPixelSize()
                var logoWidthPx = logoHeightPx * logoAspectRatio

                if (maxLogoWidthDp != null &&
                    (maxLogoWidthDp * getScreenDensity(toolbar)).pixelsToDimensionPixelSize() < logoWidthPx) {
                    val logoAspectRatioInv = bitmap.height.toDouble() / bitmap.width
                    logoWidthPx =
                        (maxLogoWidthDp * getScreenDensity(toolbar)).pixelsToDimensionPixelSize()
                            .toDouble()
                    logoHeightPx = (logoWidthPx * logoAspectRatioInv).toInt()
                }

                val resizedBitmap = Bitmap.createScaledBitmap(
                    bitmap, logoWidthPx.toInt(), logoHeightPx, true
                )
                val drawable = BitmapDrawable(toolbar.resources, resizedBitmap)
                if (config.imageStyle?.overlayColor != null) {
                    // overlayColor tints the whole logo drawable a single color.
                    drawable.setTint(config.imageStyle!!.overlayColor!!)
                }

                toolbar.logo = drawable

                // The toolbar doesn't expose its logo view, so the ImageView child showing the
                // logo drawable is taken as the logo
                toolbar.children.firstOrNull { it is ImageView && it.drawable === drawable }?.let { logoImage ->
                    (logoImage.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
                        params.setMarginEnd(
                            (8 * getScreenDensity(toolbar)).pixelsToDimensionPixelSize()
                        )
                        // Reassigning the params applies the 8 dp end margin on the next layout
                        // pass.
                        logoImage.layoutParams = params
                    }
                }

            }
        }

    }

    // The keyboard is hidden before navigating up, so it does not stay open over the previous
    // screen.
    toolbar.setNavigationOnClickListener {
        KeyboardHelper.hideKeyboard(toolbar.findActivity())
        controller.navigateUp()
    }

    // Each button becomes content keyed by its index in config.buttons; button kinds not listed
    // here are skipped.
    config.buttons.forEachIndexed { buttonIndex, button ->
        when(button){
            is BarButton.ActionButtonMenuItem -> {
                toolbar.menu.add(
                    Menu.NONE,
                    buttonIndex,
                    Menu.NONE,
                    button.title
                ).apply {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

                    // Each action item gets a new FrameLayout as its action view, and the button
                    // layout is inflated into it with attachToParent true.
                    actionView =
                        FrameLayout(toolbar.context)
                    val binding = DataBindingUtil.inflate<ButtonMenuItemBinding>(
                        LayoutInflater.from((actionView as FrameLayout).context),
                        button.layoutResource,
                        actionView as FrameLayout,
                        true
                    )
                    binding.item = button

                    binding.style = config.style

                    binding.lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
                    binding.executePendingBindings()
                }
            }
            is BarButton.ActionIconMenuItem -> {
                toolbar.menu.add(
                    Menu.NONE,
                    buttonIndex,
                    Menu.NONE,
                    button.title
                ).apply {
                    setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

                    actionView =
                        FrameLayout(toolbar.context)
                    val binding = DataBindingUtil.inflate<IconButtonBinding>(
                        LayoutInflater.from((actionView as FrameLayout).context),
                        button.layoutResource,
                        actionView as FrameLayout,
                        true
                    )
                    binding.item = button

                    binding.style = config.style

                    binding.lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
                    binding.executePendingBindings()

                    // The badge goes into the same FrameLayout after the icon, so it is drawn on
                    // top. It needs allowBadge, a non-null button context and showBadge.
                    if(config.style.allowBadge && button.context != null && button.showBadge) {
                        val badge = ContextBadge(button.context!!, config.style)

                        val badgeBinding = DataBindingUtil.inflate<ContextBadgeBinding>(
                            LayoutInflater.from((actionView as FrameLayout).context),
                            badge.layoutResource,
                            actionView as FrameLayout,
                            true
                        )
                        badgeBinding.lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
                        badgeBinding.item = badge
                        badgeBinding.executePendingBindings()
                    }
                }
            }
            is BarButton.WelcomeBar -> {
                // The welcome bar is inflated straight into the toolbar only once; its root gets
                // R.id.top_nav_welcome_bar so later binds find it, and a bar that already exists
                // keeps its first binding.
                if((toolbar.findViewById<View>(R.id.top_nav_welcome_bar)) == null) {
                    val binding = DataBindingUtil.inflate<BarWelcomeButtonBinding>(
                        LayoutInflater.from(toolbar.context),
                        button.layoutResource,
                        toolbar,
                        true
                    )
                    binding.lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
                    binding.item = button
                    binding.style = button.style
                    binding.root.id = R.id.top_nav_welcome_bar
                    binding.executePendingBindings()
                }
            }
            is BarButton.ConversationBar -> {
                // The conversation bar follows the same rule, found again through
                // R.id.conversation_bar.
                if((toolbar.findViewById<View>(R.id.conversation_bar)) == null) {
                    val binding = DataBindingUtil.inflate<BarConversationBinding>(
                        LayoutInflater.from(toolbar.context),
                        button.layoutResource,
                        toolbar,
                        true
                    )
                    binding.lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
                    binding.item = button
                    binding.style = button.style
                    binding.root.id = R.id.conversation_bar
                    binding.executePendingBindings()
                }
            }
            is BarButton.ArticleLikeButton -> {
                // The like button sits in a wrap-content LinearLayout used as the action view of a
                // menu item titled "Like".
                val layout = LinearLayout(toolbar.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                val menuItem = toolbar.menu.add(Menu.NONE, buttonIndex, Menu.NONE, "Like").apply { actionView = layout }
                val likeButton = button.createButton(toolbar, config.style.iconColor)
                // The checked state follows the article's liked value only when the toolbar has a
                // lifecycle owner; without one, it is never updated from articleContext.
                toolbar.findViewTreeLifecycleOwner()?.let { owner ->
                    button.articleContext.getLiked().observeWhileAttached(likeButton, owner) { checked ->
                        likeButton.isChecked = checked
                    }
                }
                (menuItem.actionView as ViewGroup).addView(likeButton)
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            else -> Unit
        }
    }
}

@BindingAdapter(
    value = ["navBarConfig", "showForwardNavigation", "isFinalStep"],
    requireAll = true)
/**
 * All three attributes are required. The menu and title are cleared on each bind, while the logo
 * and an earlier navigation listener are left as they are.
 */
fun bindNavBarConfig(
    toolbar: Toolbar,
    config: WizardNavBarConfig,
    showForwardNavigation: Boolean,
    isFinalStep: Boolean
) {

    toolbar.menu.clear()
    toolbar.title = null

    if (!config.hideTitle) {
        val title = config.configuredTitle ?: config.defaultTitle
        toolbar.title = title
        if(title != null) {
            toolbar.children.firstOrNull { (it as? TextView)?.text == title }?.let {
                bind(it as TextView, config.style.barTextStyle)
            }
        }
    }

    // When the up icon is shown, it is tinted with iconColor, and a click hands the toolbar to
    // backwardNavigationCallback.
    if (config.hideUpNavigationIcon) {
        toolbar.navigationIcon = null
    }
    else {
        val backArrow = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back)
        backArrow?.setTint(config.style.iconColor)
        toolbar.navigationIcon = backArrow

        toolbar.setNavigationOnClickListener {
            config.backwardNavigationCallback.invoke(toolbar)
        }
    }

    if (showForwardNavigation) {
        // Both branches use the same item id and doneLabelText: the final step shows the SAVE icon
        // and other steps show the forward arrow. mutate() gives the SAVE drawable its own state,
        // so the tint does not reach other users of that drawable.
        val forwardButton = if (isFinalStep) {
            toolbar.menu.add(
                0,
                R.id.wizard_nav_bar_final_item,
                0,
                config.style.doneLabelText
            )
                .setIcon(Icon.SAVE.getDrawable(toolbar.context).mutate().apply { setTint(config.style.iconColor) })
        } else {
            toolbar.menu
                .add(
                    0,
                    R.id.wizard_nav_bar_final_item,
                    0,
                    config.style.doneLabelText
                )
                .setIcon(
                    ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_forward)
                        ?.apply {
                            setTint(config.style.iconColor)
                        }
                )
        }

        forwardButton.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        // The click passes the toolbar to forwardNavigationCallback and returns true to mark it
        // handled.
        forwardButton.setOnMenuItemClickListener {
            config.forwardNavigationCallback.invoke(toolbar)
            true
        }
    }
}

@BindingAdapter("onItemSelected")
fun bindOnItemSelected(spinner: Spinner, listener: AdapterView.OnItemSelectedListener) {
    spinner.onItemSelectedListener = listener
}

@BindingAdapter("selectedItemPosition")
fun bindSelectedItemPosition(view: Spinner, position: Int) {
    // Spinner.setSelection notifies the item selected listener when the position changes, so
    // binding a position can trigger onItemSelected.
    view.setSelection(position)
}

@BindingAdapter(value = ["icon", "localImageResource", "iconTint"], requireAll = false)
fun bindBackground(view: ImageView, icon: Icon?, localImage: LocalImageResource?, backgroundTint: Int? = null) {
    // icon is preferred over localImage; when both are null or fail to load, the image is left
    // unchanged.
    val drawable = icon?.getDrawable(view.context) ?: localImage?.load(view.context)
    drawable?.let {
        // The drawable is drawn into a 24 dp square bitmap, so a source that is not square is
        // stretched to a square.
        val dimension = (24 * getScreenDensity(view)).pixelsToDimensionPixelSize()
        val bgBitmap = it.toBitmap(dimension, dimension)
        val bgDrawable = BitmapDrawable(view.resources, bgBitmap)

        if (backgroundTint != null) {
            bgDrawable.setTint(backgroundTint)
        }

        view.setImageDrawable(bgDrawable)
    }
}

@BindingAdapter(value = ["icon", "localImageResource", "iconTint"], requireAll = false)
fun bindIcon(button: Button, icon: Icon?, localImage: LocalImageResource?, backgroundTint: Int? = null) {
    val drawable = icon?.getDrawable(button.context) ?: localImage?.load(button.context)
    drawable?.let {
        val dimension = (24 * getScreenDensity(button)).pixelsToDimensionPixelSize()
        val bgBitmap = it.toBitmap(dimension, dimension)
        val bgDrawable = BitmapDrawable(button.resources, bgBitmap)

        if (backgroundTint != null) {
            bgDrawable.setTint(backgroundTint)
        }

        // The icon goes on the left side, an absolute side, sized by the 24 dp bitmap.
        button.setCompoundDrawablesWithIntrinsicBounds(bgDrawable, null, null, null)
    }
}

/**
 * progressDrawable is used when present, otherwise the indeterminate drawable; if both are null,
 * nothing is tinted.
 */
@BindingAdapter("progressBarColor")
fun bindProgressBarColor(view: ProgressBar, color: Int) {
    (view.progressDrawable ?: view.indeterminateDrawable)?.colorFilter =
        PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
}

@BindingAdapter("android:onTextChanged")
fun setListener(view: TextView, onTextChanged: TextViewBindingAdapter.OnTextChanged) {
    // Only onTextChanged is passed; the before, after and attribute-change arguments are null.
    TextViewBindingAdapter.setTextWatcher(view, null, onTextChanged, null, null)
}

@BindingAdapter("colorScheme")
fun bindColorScheme(swipe: SwipeRefreshLayout, color: Int) {
    swipe.setColorSchemeColors(color)
}

@BindingAdapter(
    value = ["progressTint", "progressBackgroundTint"],
    requireAll = false)
/**
 * Each tint is applied only when given, so binding one leaves the other as it was.
 */
fun bindProgressBarColors(view: ProgressBar, progressTint: Int? = null, backgroundTint: Int? = null) {
    progressTint?.let{
        view.progressTintList = ColorStateList.valueOf(it)
    }
    backgroundTint?.let{
        view.progressBackgroundTintList = ColorStateList.valueOf(it)
    }
}

@BindingAdapter("percentage")
fun bindProgress(view: ProgressBar, percentage: Double) {
    // The progress property animates from its current value to the rounded percentage; for
    // example, 42.6 animates to 43.
    ObjectAnimator.ofInt(view, "progress", percentage.roundToInt()).start()
}

@BindingAdapter("onQueryTextListener")
fun bindOnQueryTextListener(view: SearchView, listener: SearchView.OnQueryTextListener?) {
    // A null listener keeps whatever query listener was set before.
    listener?.let { view.setOnQueryTextListener(listener) }
}

@BindingAdapter(
    value = ["shapeBackgroundColor", "strokeColor"],
    requireAll = false
)
fun bindShapeBackgroundColorColor(view: View, backgroundColor: Int?, strokeColor: Int?) {
    // The background must already be a GradientDrawable, or the cast throws ClassCastException.
    // The stroke is 1 dp wide, and each of the two colors is applied only when given.
    val backgroundDrawable = view.background as GradientDrawable
    strokeColor?.let{
        backgroundDrawable.setStroke(dpToPx(view, 1), it)
    }
    backgroundColor?.let { backgroundDrawable.setColor(it) }
}

@BindingAdapter(
    value = ["cardCornerRadius"],
    requireAll = true
)
fun bindCardCornerRadius(card: CardView, radius: Int) {
    // The radius is given in dp and stored in pixels as a float.
    card.radius = dpToPx(card, radius).toFloat()
}

@BindingAdapter("swipeHandler")
fun bindSwipeHandler(recyclerView: RecyclerView, handler: ItemTouchHelper.SimpleCallback?) {
    // Each non-null handler gets a new ItemTouchHelper attached to the list.
    handler?.let {
        ItemTouchHelper(handler).attachToRecyclerView(recyclerView)
    }
}

@BindingAdapter(
    value = ["background"],
    requireAll = false
)
fun bindBackground(view: View, background: Int?) {
    background?.let {
        // In this adapter, background is a drawable resource id; null leaves the current
        // background.
        view.background = ContextCompat.getDrawable(view.context, it)
    }
}

@BindingAdapter(value = ["background", "backgroundGradientStartColor", "backgroundGradientEndColor", "backgroundGradientDirection"], requireAll = true)
fun bindBackgroundGradient(view: View, background: Int?, gradientStartColor: Int?, gradientEndColor: Int?, direction: String?) {
    // The gradient wins when both colors are given; in this adapter, background is a color int
    // rather than a drawable id. "up", "right" and "left" pick an orientation, and any other text,
    // including null, goes top to bottom.
    if (gradientStartColor != null && gradientEndColor != null) {
        val gradientOrientation = when(direction){
            "up" -> GradientDrawable.Orientation.BOTTOM_TOP
            "right" -> GradientDrawable.Orientation.LEFT_RIGHT
            "left" -> GradientDrawable.Orientation.RIGHT_LEFT
            else -> GradientDrawable.Orientation.TOP_BOTTOM
        }
        // Set gradient background
        val gradientDrawable = GradientDrawable(gradientOrientation, intArrayOf(gradientStartColor, gradientEndColor)).apply {
            // A corner radius of 0 keeps the gradient's corners square.
            cornerRadius = 0f
        }
        view.background = gradientDrawable
    } else if (background != null) {
        view.setBackgroundColor(background)
    }
}

@BindingAdapter(value = ["componentsOrder", "defaultComponentsOrder"], requireAll = false)
fun bindComponentsOrder(layout: LinearLayout, componentsOrder: List<String>, defaultComponentsOrder: List<String>?) {
    // Children are reordered only for a non-empty order that differs from the default, or when no
    // default is given.
    if ((defaultComponentsOrder == null || componentsOrder != defaultComponentsOrder) && componentsOrder.isNotEmpty()) {
        val orderedViews = mutableListOf<View>()

        for (i in componentsOrder.indices) {
            val component = componentsOrder[i]

            // Each code maps to one view id; codes with no handled type or no view in the layout
            // are skipped.
            val id =
                when (ArticleCellComponentType.fromCode(component)) {
                    ArticleCellComponentType.TITLE -> R.id.titleContainer
                    ArticleCellComponentType.BODY -> R.id.bodyLabel
                    ArticleCellComponentType.MEDIA -> R.id.mediaItemContainer
                    ArticleCellComponentType.BYLINE -> R.id.byLine
                    else -> null
                }
            id?.let{
                layout.findViewById<View>(it)?.let{
                    // Views are appended in componentsOrder order. Codes with no handled type or
                    // no view in the layout are skipped.
                    orderedViews.add(it)
                }
            }
        }
        // All children are removed and only the found views are added back, so a child the order
        // does not name is dropped. Each found view must be a direct child and each code must
        // appear once, or addView throws because the view still has a parent.
        layout.removeAllViews()
        orderedViews.forEachIndexed { index, view ->
            layout.addView(view, index)
        }
    }
}

@BindingAdapter("switchColor")
fun bindThumbTint(switch: SwitchMaterial, color: Int) {
    // ColorStateList picks the first spec that matches, so the checked state comes first and each
    // color array follows the same order.
    val thumbStates = arrayOf(
        intArrayOf(android.R.attr.state_checked),  // The state where the switch is on
        intArrayOf(-android.R.attr.state_checked)  // The state where the switch is off
    )
    val thumbColors = intArrayOf(
        ColorUtils.setAlphaComponent(color, 128),  // The color of the track for the "on" state (50% transparency)
        Color.LTGRAY            // The color of the track for the "off" state
    )

    val thumbColorsDef = intArrayOf(
        color,  // The color of the thumb for the "on" state
        Color.WHITE            // The color of the thumb for the "off" state
    )

    // The track is the color at alpha 128 of 255 when on and light gray when off; the thumb is the
    // full color when on and white when off.
    switch.trackTintList = ColorStateList(thumbStates, thumbColors)
    switch.thumbTintList = ColorStateList(thumbStates, thumbColorsDef)
}

@BindingAdapter("profileActionButtons")
fun bindProfileActionButtons(layout: LinearLayout, actionButtons: List<ProfileDetailActionTableItem.ProfileActionButton>) {
    // Buttons are added after the children the layout already has, in list order.
    val inflater = LayoutInflater.from(layout.context)
    actionButtons.forEachIndexed { _, button ->
        val binding = DataBindingUtil.inflate<ProfileActionButtonBinding>(
            inflater,
            button.layoutRes,
            layout,
            true
        )
        // The button is bound through the generic item variable, then bindings run at once so the
        // row is complete before layout.
        binding.setVariable(BR.item, button)
        binding.executePendingBindings()
    }
}

@BindingAdapter("video")
fun bindVideo(videoView: VideoView, videoUri: Uri?) {
    if (videoUri != null) {
        // When the video is prepared, the view height follows its aspect ratio: a 1920×1080 video
        // in a view measured 800 px wide gives a ratio of 0.5625 and a height of 450. The view is
        // unmeasured only with a measuredWidth of 0, which gives a height of 0. Starting and then
        // pausing leaves the player paused at the beginning.
        videoView.setOnPreparedListener { mp ->
            val videoRatio = mp.videoHeight / mp.videoWidth.toDouble()
            videoView.updateLayoutParams {
                height = (videoRatio * videoView.measuredWidth).toInt()
            }
            videoView.start()
            videoView.pause()
        }
        videoView.setVideoURI(videoUri)
    } else {
        // A null Uri stops playback if it is running and clears the video source.
        if (videoView.isPlaying)
            videoView.stopPlayback()

        videoView.setVideoURI(null)
    }
}

@BindingAdapter("videoPlaying")
fun bindVideoPlaying(videoView: VideoView, videoPlaying: Boolean) {
    // start and pause act on the current source, so this relies on the video adapter having set
    // one.
    if (videoPlaying)
        videoView.start()
    else
        videoView.pause()
}

@BindingAdapter(value =
    [
        "adapter",
        "cards",
        "itemDecoration",
        "style"
    ],
    requireAll = true)
fun bindCardPages(
    viewPager: ViewPager2,
    adapter: DataBoundRecyclerAdapter<ArticleCellItem, ViewDataBinding>,
    cards: List<ArticleCellItem>?,
    itemDecoration: RecyclerView.ItemDecoration,
    style: CarouselStyle
){
    // The adapter and decorations are attached only on the first bind, when the pager has no
    // adapter yet, so rebinding does not stack more decorations.
    if (viewPager.adapter == null) {
        viewPager.adapter = adapter
        viewPager.addItemDecoration(itemDecoration)

        // The page indicator is an item decoration styled once here, unless hidePageControl is
        // set.
        if (!style.hidePageControl) {
            val indicator =
                CarouselPageIndicator(viewPager.resources).apply {
                    updateStyle(style)
                }

            viewPager.addItemDecoration(indicator)
        }
    }

    cards?.let {
        // Null cards keep the adapter's current items.
        adapter.items = it
    }
}

@BindingAdapter(
    value = [
        "articleContext",
        "barItems",
        "style"
    ], requireAll = true)
fun bindToolbarItems(
    toolBarView: ArticleToolBarView,
    articleContext: ArticleContext,
    items: Pair<List<ArticleToolBarItem>, List<ArticleToolBarItem>>?,
    style: Style
){
    // The article context and style are assigned before barItems.
    toolBarView.articleContext = articleContext
    toolBarView.style = style
    toolBarView.barItems = items
}

@BindingAdapter(value = [
    "backgroundColor",
    "borderWidth",
    "borderColor",
    "cornerRadius"
], requireAll = true)
/**
 * cornerRadius is used as pixels as given, while borderWidth is converted from dp; each bind
 * replaces the background with a new drawable.
 */
fun bindRoundedBackgroundWithBorder(view: View, backgroundColor: Int, borderWidth: Int, borderColor: Int, cornerRadius: Float) {
    // Create a drawable with the specified background color and border
    val backgroundDrawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        this.cornerRadius = cornerRadius
        setColor(backgroundColor)
        setStroke(dpToPx(view, borderWidth), borderColor)
    }
    view.background = backgroundDrawable
}

@BindingAdapter("zIndex")
fun bindZIndex(view: ConstraintLayout, z: Float) {
    // Setting z stores translationZ as z minus the elevation, so the final z equals the bound
    // value.
    view.z = z
}

@BindingAdapter("imageWidth")
fun bindImageSize(imageView: ImageView, width: Int) {
    // The width is changed on the existing params without assigning them again, so it shows on the
    // next layout pass.
    imageView.layoutParams.width = dpToPx(imageView, width)
}

@BindingAdapter(
    value = [
        "articleMetaFields",
        "style"
    ], requireAll = true)
fun bindArticleMetaFields(container: LinearLayout, metaFields: List<ArticleMetaField>, style: ArticleCellStyle) {
    // A non-empty list rebuilds the rows in list order, each bound with its field and the cell
    // style; an empty list hides the container as GONE and keeps its old rows.
    if (metaFields.isNotEmpty()) {
        container.visibility = View.VISIBLE
        container.removeAllViews()

        val inflater = LayoutInflater.from(container.context)

        metaFields.forEach { field ->
            val binding = DataBindingUtil.inflate<ArticleMetaFieldItemBinding>(
                inflater,
                field.layoutRes,
                container,
                true
            )
            binding.setVariable(BR.item, field)
            binding.setVariable(BR.style, style)
            binding.executePendingBindings()
        }
    } else
        container.visibility = View.GONE
}

/**
 * Sets the text and notifies the callback with the text layout on the next view tick.
 */
@BindingAdapter(
    value = ["text", "post_layout"],
    requireAll = false
)
fun bindMeasuredText(view: TextView, text: String?, postLayoutCallback: TextViewPostLayoutCallback?) {
    // Null text keeps the old text and skips the callback.
    if (text != null) {
        view.text = text

        if (postLayoutCallback != null) {
            // The callback is posted so it runs on a later main-thread turn, after the new text
            // has normally been laid out; a null layout skips it.
            view.post {
                view.layout?.let {
                    postLayoutCallback.onPostLayout(it)
                }
            }
        }
    }
}

@BindingAdapter(value = ["gesture_listener"])
fun bindGestureListener(view: View, listener: GestureDetector.SimpleOnGestureListener) {
    // Each bind makes a new detector and replaces any touch listener, including one set by
    // bindOnTouch.
    val gestureDetectorCompat = GestureDetectorCompat(view.context, listener)
    view.setOnTouchListener { _, event ->
        gestureDetectorCompat.onTouchEvent(event)
        // Returning false passes each event on to the view's own onTouchEvent, so clicks and other
        // touch handling still work.
        false
    }
}
