/*
 * Android data-binding adapters that apply a navigation bar config to a CollapsingToolbarLayout,
 * an AppBarLayout or a Toolbar, and load images into ImageViews from local resources, local URIs,
 * remote links and media items. Overloads share attribute names, so data binding picks the
 * overload whose view and value types match the layout. Local image loads run on IO coroutines and
 * share localResourcesCache. Each view's pending job sits in localImageJobs so a new bind can
 * cancel it. Remote and URI images go through Glide; each request first clears the view's previous
 * request. Other state lives in view tags and ids, which the Toolbar adapter and the click
 * debounce read back on the next bind or click.
 */
package com.renmetix.fifaplayer

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renmetix.androidcore.BR
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.CircularImageView
import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.android.applyTintColor
import com.renmetix.androidcore.android.bind
import com.renmetix.androidcore.android.dpToPx
import com.renmetix.androidcore.android.findActivity
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.getDestinationCountOnBackStack
import com.renmetix.androidcore.android.observeWhileAttached
import com.renmetix.androidcore.android.screenDensity
import com.renmetix.androidcore.android.localResourcesCache
import com.renmetix.androidcore.android.pixelsToDimensionPixelSize
import com.renmetix.androidcore.android.processImageFile
import com.renmetix.androidcore.content.tabs.ContextBadge
import com.renmetix.androidcore.databinding.BarConversationBinding
import com.renmetix.androidcore.databinding.BarWelcomeButtonBinding
import com.renmetix.androidcore.databinding.ButtonMenuItemBinding
import com.renmetix.androidcore.databinding.ContextBadgeBinding
import com.renmetix.androidcore.databinding.IconButtonBinding
import com.renmetix.androidcore.engine.media.PlatformImageLoader
import com.renmetix.androidcore.engine.media.mediaItems.CellRepresentableMediaItem
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.navbar.NavigationBarConfig
import com.renmetix.androidcore.engine.navbar.WizardNavBarConfig
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.appComponents
import com.renmetix.fifaplayer.utils.DataUtils
import com.renmetix.fifaplayer.view.overlays.PlayerHeatmapView

import java.util.WeakHashMap
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Sets visibility, scroll behaviour, expanded title and background of a CollapsingToolbarLayout.
 * The AppBarLayout and Toolbar overloads below handle the rest of the same config.
 */
@BindingAdapter("navBarConfig")
fun bindNavBarConfig(
    toolbar: CollapsingToolbarLayout,
    config: NavigationBarConfig?
) {
    // INVISIBLE rather than GONE, so the bar keeps its space in the layout. A null config also
    // hides the bar.
    if (config == null || config.hideBar)
        toolbar.visibility = View.INVISIBLE
    else toolbar.visibility = View.VISIBLE

    // Nothing past this point can be styled without a config.
    if (config == null) {
        return
    }

    // The cast requires the CollapsingToolbarLayout to be a direct child of an AppBarLayout; any
    // other parent's params throw ClassCastException here.
    toolbar.layoutParams = (toolbar.layoutParams as AppBarLayout.LayoutParams).apply {
        // Both branches keep exit-until-collapsed and snap. Only a collapsible bar adds SCROLL,
        // which lets it scroll off with the content.
        scrollFlags = if (config.style.collapsibleNabBar) AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
        else AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED or AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
    }

    // When hideTitle is true, isTitleEnabled is not touched and keeps whatever an earlier bind
    // set.
    if (!config.hideTitle) {
        // The large collapsing title is used only when the bar is both collapsible and expanded.
        // In every other case the collapsing title is switched off.
        if (config.style.collapsibleNabBar && config.style.expanded) {
            toolbar.isTitleEnabled = true
            // title handling
            val title = config.configuredTitle ?: config.defaultTitle
            // A configured title wins over the default one. If both are null the title is cleared
            // and none of the styling below runs.
            toolbar.title = title
            if (title != null) {
                config.style.expandedTitleBottomMargin?.let {
                    // The margin value is scaled by screen density and rounded. For example, 16 at
                    // density 2.75 gives 44.
                    toolbar.expandedTitleMarginBottom = (it * toolbar.screenDensity).roundToInt()
                }
                toolbar.setExpandedTitleTypeface(config.style.barTextStyle.font)
                config.style.expandedTitleTextAppearance?.let {
                    toolbar.setExpandedTitleTextAppearance(it)
                }
                // The expanded color is wrapped in a single-state ColorStateList. The collapsed
                // color is passed as given by barTextStyle.
                toolbar.setExpandedTitleTextColor(ColorStateList.valueOf(config.style.expandedTitleColor))
                toolbar.setCollapsedTitleTextColor(config.style.barTextStyle.color)
                toolbar.setCollapsedTitleTypeface(config.style.barTextStyle.font)
            }
        } else {
            toolbar.isTitleEnabled = false
        }
    }

    // Style the bar
    config.style.backgroundImage?.let {
        // The target height comes from the style height multiplied by screen density and passed
        // through pixelsToDimensionPixelSize.
        val targetHeightInPixels: Int =
            (config.style.height * toolbar.screenDensity).pixelsToDimensionPixelSize()

        val drawable = it.load(toolbar.context)
        val bitmap = drawable?.toBitmap()

        if (bitmap != null) {
            // The width keeps the image's proportions. A 400×100 bitmap scaled to a 112 px height
            // gives a width of 448 px.
            val originalAspectRatio = bitmap.width.toDouble() / bitmap.height
            val targetWidthInPixels = (targetHeightInPixels * originalAspectRatio).toInt()
            val resizedBitmap = Bitmap.createScaledBitmap(
                bitmap,
                targetWidthInPixels,
                targetHeightInPixels,
                true
            )

            val resizedDrawable = BitmapDrawable(toolbar.resources, resizedBitmap)
            toolbar.background = resizedDrawable
            // The same drawable serves as the contentScrim, so the bar shows the image instead of
            // a solid scrim when collapsed.
            toolbar.contentScrim = resizedDrawable
        }
    } ?: kotlin.run {
        // The let block always yields Unit, so this color branch runs only when backgroundImage is
        // null. If the image fails to load, the background is left unchanged.
        toolbar.setContentScrimColor(config.style.barColor)
        toolbar.setBackgroundColor(config.style.barColor)
    }

}

/**
 * Fills a custom bar view, sets the expanded state and height, shows or hides the separator, and
 * sets the background of the AppBarLayout.
 */
@BindingAdapter("navBarConfig")
fun bindNavBarConfig(
    toolbar: AppBarLayout,
    config: NavigationBarConfig?
) {
    if (config == null) {
        return
    }

    // The custom bar is inflated only if the layout has a view with id custom_view_container;
    // otherwise it is skipped silently.
    config.customNavBar?.let { customNavBar ->
        val confirmContainer =
            toolbar.findViewById<ConstraintLayout?>(R.id.custom_view_container)
        confirmContainer?.let {
            val inflater =
                LayoutInflater.from(toolbar.context)
            // The binding gets the view tree's lifecycle owner and both variables.
            // executePendingBindings then applies the values at once rather than on the next
            // frame.
            customNavBar.getBinding(inflater, confirmContainer).apply {
                lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
                // binding variable ids of the custom bar item and of the bar style
                setVariable(BR.item, customNavBar)
                setVariable(BR.style, config.style)
                executePendingBindings()
            }
        }
    }

    // Height is kept in unscaled units until the density multiplication below.
    var desiredHeight = config.style.height
    if (!config.style.collapsibleNabBar ) {
        // A non-collapsible bar is expanded exactly when it is not hidden, and the change is
        // animated.
        toolbar.setExpanded(
            !config.hideBar,
            true
        )
    } else {
        // A collapsible bar follows style.expanded without animation.
        toolbar.setExpanded(
            config.style.expanded,
            false
        )
        if (!config.style.expanded)
            // A collapsed collapsible bar always gets a fixed 56, whatever style.height says. So a
            // style height of 200 applies only while expanded.
            desiredHeight = 56
    }
        
    // For example, 56 at density 3 gives about 168 px after pixelsToDimensionPixelSize.
    toolbar.layoutParams = toolbar.layoutParams.apply {
        height =
            (desiredHeight * toolbar.screenDensity).pixelsToDimensionPixelSize()
    }

    try {
        // The !! throws when the layout has no bottom_separator. The catch logs it, so the
        // background styling below still runs.
        val separator = toolbar.findViewById<View>(R.id.bottom_separator)!!
        if (config.style.showSeparator) {
            separator.visibility = View.VISIBLE
            separator.setBackgroundColor(config.style.separatorColor)
        } else {
            separator.visibility = View.GONE
        }
    } catch (ex: Throwable) {
        Timber.e(ex)
    }

    config.style.backgroundImage?.let {
        // The image is scaled to the full style height, not to desiredHeight. It keeps that height
        // even when the bar was forced down to 56.
        val targetHeightInPixels: Int =
            (config.style.height * toolbar.screenDensity).pixelsToDimensionPixelSize()

        val drawable = it.load(toolbar.context)
        val bitmap = drawable?.toBitmap()

        if (bitmap != null) {
            val originalAspectRatio = bitmap.width.toDouble() / bitmap.height
            val targetWidthInPixels = (targetHeightInPixels * originalAspectRatio).toInt()
            val resizedBitmap = Bitmap.createScaledBitmap(
                bitmap,
                targetWidthInPixels,
                targetHeightInPixels,
                true
            )

            val resizedDrawable = BitmapDrawable(toolbar.resources, resizedBitmap)
            // Unlike the collapsing overload, no contentScrim is set here.
            toolbar.background = resizedDrawable
        }
    } ?: kotlin.run {
        // As above, the color is used only when no background image is configured.
        toolbar.setBackgroundColor(config.style.barColor)
    }
}

/**
 * For the wizard bar only the background is styled: an image scaled to a fixed height of 56 times
 * screen density, or the bar color.
 */
@BindingAdapter("wizardNavBarConfig")
fun bindWizardNavBarConfig(
    toolbar: AppBarLayout,
    config: WizardNavBarConfig?
) {
    if (config == null) {
        return
    }

    // Style the bar
    config.style.backgroundImage?.let {
        // The target height does not depend on any style value, only on screen density.
        val targetHeightInPixels: Int =
            (56 * toolbar.screenDensity).pixelsToDimensionPixelSize()

        val drawable = it.load(toolbar.context)
        val bitmap = drawable?.toBitmap()

        if (bitmap != null) {
            val originalAspectRatio = bitmap.width.toDouble() / bitmap.height
            val targetWidthInPixels = (targetHeightInPixels * originalAspectRatio).toInt()
            val resizedBitmap = Bitmap.createScaledBitmap(
                bitmap,
                targetWidthInPixels,
                targetHeightInPixels,
                true
            )

            val resizedDrawable = BitmapDrawable(toolbar.resources, resizedBitmap)
            toolbar.background = resizedDrawable
        }
    } ?: kotlin.run {
        toolbar.setBackgroundColor(config.style.barColor)
    }
}

/**
 * Rebuilds a Toolbar from scratch on every bind: title, logo, back arrow, menu items and the
 * embedded welcome and conversation bars. Earlier state is cleared first because the same toolbar
 * is rebound many times.
 */
@BindingAdapter("navBarConfig")
fun bindNavBarConfig(
    toolbar: Toolbar,
    config: NavigationBarConfig?
) {
    // clean up previous state
    toolbar.findViewWithTag<View>("deleteme")?.let {
        // Only the first view tagged "deleteme" is removed per bind.
        toolbar.removeView(it)
    }
    // The menu must be cleared because item ids are indices into the current config.buttons. Stale
    // items would route clicks to the wrong button and duplicate entries.
    toolbar.menu.clear()
    toolbar.title = null
    toolbar.logo = null

    // With a null config the toolbar stays cleared. The navigation icon and the embedded bars are
    // left as they were.
    if (config == null) {
        return
    }

    // A welcome bar from an earlier bind is kept only if the new config still asks for one. The
    // same check follows for the conversation bar. Together with the continue statements further
    // down, this keeps at most one of each.
    if (!config.buttons.any {
            it is BarButton.WelcomeBar
        }) {
        toolbar.findViewById<View>(R.id.top_nav_welcome_bar)?.let { toolbar.removeView(it) }
    }
    if (!config.buttons.any {
            it is BarButton.ConversationBar
        }) {
        toolbar.findViewById<View>(R.id.conversation_bar)?.let { toolbar.removeView(it) }
    }

    // itemId is the button's index in config.buttons, assigned by menu.add below. The button is
    // cast to ActionIconMenuItem, and its handler gets the item's action view, or the toolbar
    // child at the item's order when there is none. Returning true marks the click as handled.
    toolbar.setOnMenuItemClickListener {
        val item = (config.buttons[it.itemId] as BarButton.ActionIconMenuItem)
        item.clickHandler(it.actionView ?: toolbar.getChildAt(it.order))
        true
    }

    // The nav controller is looked up once and also used by the navigation click listener below.
    val navController = toolbar.findContentNavController()
    // The back arrow appears only when not hidden and the back stack holds more than one
    // destination. With a count of 1, as on a start screen, no arrow is shown.
    if ((!config.hideBackButton && (navController.getDestinationCountOnBackStack() > 1))) {
        // The tint from iconColor is applied to the drawable before it is set.
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back)?.also { drawable ->
            drawable.setTint(config.style.iconColor)
        }
    } else {
        toolbar.navigationIcon = null
    }

    // Toolbar creates its own TextView for the title. It is found by matching its text against the
    // title so barTextStyle can be bound to it. If two TextView children share the text, the first
    // one wins.
    if (!config.hideTitle) {
        val title = config.configuredTitle ?: config.defaultTitle
        toolbar.title = title
        if (title != null) {
            toolbar.children.find {
                if (it is TextView)
                    it.text == title
                else false
            }?.let {
                val view = (it as? TextView)
                view?.let { bind(it, config.style.barTextStyle) }
                view?.visibility = View.VISIBLE
            }
        }
    }
    if (config.logo != null) {
        // Logo sizing: height comes from imageStyle.maximumHeight (48 when absent) times density,
        // and width follows the bitmap's aspect ratio. Width is clamped only when maximumWidth is
        // set and exceeded.
        val drawable = config.logo!!.load(toolbar.context)
        val bitmap = drawable?.toBitmap()
        if (bitmap != null) {
            val originalAspectRatio = bitmap.width.toDouble() / bitmap.height
            val maxWidth = config.imageStyle?.maximumWidth
            var targetHeightInPixels: Int =
                ((config.imageStyle?.maximumHeight ?: 48).toInt()
                    * toolbar.screenDensity).pixelsToDimensionPixelSize()
            var targetWidthInPixels = (targetHeightInPixels * originalAspectRatio)

            // Example: the height yields 96 px and a 300×100 bitmap gives 288 px. With
            // maximumWidth 100 at density 2, 200 < 288, so width becomes about 200 and height
            // about 66.
            if (maxWidth != null && maxWidth * toolbar.screenDensity < targetWidthInPixels) {
                // This is the inverse ratio, height over width, so the height can be recomputed
                // from the clamped width.
                val newAspectRatio = bitmap.height.toDouble() / bitmap.width
                targetWidthInPixels =
                    (maxWidth * toolbar.screenDensity)
                        .pixelsToDimensionPixelSize()
                        .toDouble()
                targetHeightInPixels = (newAspectRatio * targetWidthInPixels).toInt()
            }


            val resizedBitmap = Bitmap.createScaledBitmap(
                bitmap,
                targetWidthInPixels.toInt(),
                targetHeightInPixels,
                true
            )

            val resizedDrawable = BitmapDrawable(toolbar.resources, resizedBitmap)
            // The overlay color tints the whole resized logo. Without it the bitmap keeps its own
            // colors.
            if (config.imageStyle?.overlayColor != null)
                resizedDrawable.setTint(config.imageStyle!!.overlayColor!!)
            toolbar.logo = resizedDrawable

            // The ImageView child showing the logo gets an 8 dp end margin.
            toolbar.children.filter { it is ImageView && it.drawable === resizedDrawable }.firstOrNull()?.let {
                val params = it.layoutParams as ViewGroup.MarginLayoutParams
                params.marginEnd =
                    (8 * toolbar.screenDensity).pixelsToDimensionPixelSize()
                it.layoutParams = params
            }
        }
    }

    toolbar.apply {

        // Going up always uses the nav controller captured when this bind ran.
        setNavigationOnClickListener {

            // The keyboard is hidden before navigating up.
            KeyboardHelper.hideKeyboard(findActivity())

            navController.navigateUp()
        }


        // The loop index becomes the menu item id. That is what ties each item back to
        // config.buttons in the click listener above.
        for (item in config.buttons.withIndex()) {
            when (item.value) {
                is BarButton.ActionButtonMenuItem -> {
                    // Each action button is shown as an action view: a fresh FrameLayout with the
                    // button's layout inflated and attached into it. The binding is then filled
                    // with the item, the style and the lifecycle owner.
                    toolbar.menu.add(0, item.index, 0, (item.value as BarButton.ActionButtonMenuItem).title).apply {
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

                        actionView = FrameLayout(context)
                        val binding = DataBindingUtil.inflate<ButtonMenuItemBinding>(
                            LayoutInflater.from(actionView!!.context),
                            (item.value as BarButton.ActionButtonMenuItem).layoutResource,
                            actionView as FrameLayout,
                            true
                        )

                        binding.item = item.value as BarButton.ActionButtonMenuItem
                        binding.style = config.style
                        binding.lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
                        binding.executePendingBindings()
                    }
                }
                is BarButton.ActionIconMenuItem -> {
                    toolbar.menu.add(0, item.index, 0, (item.value as BarButton.ActionIconMenuItem).title).apply {
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

                        actionView = FrameLayout(context)
                        val binding = DataBindingUtil.inflate<IconButtonBinding>(
                            LayoutInflater.from(actionView!!.context),
                            (item.value as BarButton.ActionIconMenuItem).layoutResource,
                            actionView as FrameLayout,
                            true
                        )

                        binding.item = item.value as BarButton.ActionIconMenuItem
                        binding.style = config.style
                        binding.lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
                        binding.executePendingBindings()

                        // A context badge is added only when the style allows badges, the item
                        // asks for one and its context is non-null. It is inflated into the same
                        // FrameLayout after the icon, so it draws on top.
                        if (config.style.allowBadge && (item.value as BarButton.ActionIconMenuItem).showBadge && (item.value as BarButton.ActionIconMenuItem).context != null) {
                            val context =
                                ContextBadge((item.value as BarButton.ActionIconMenuItem).context!!, config.style)
                            val contextBinding = DataBindingUtil.inflate<ContextBadgeBinding>(
                                LayoutInflater.from(actionView!!.context),
                                context.layoutResource,
                                actionView as FrameLayout,
                                true
                            )

                            contextBinding.lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
                            contextBinding.item = context
                            contextBinding.executePendingBindings()
                        }
                    }
                }
                is BarButton.WelcomeBar -> {
                    // The welcome bar kept from an earlier bind is reused, not inflated a second
                    // time.
                    if (toolbar.findViewById<View>(R.id.top_nav_welcome_bar) != null)
                        continue

                    val inflater =
                        LayoutInflater.from(toolbar.context)
                    val binding = DataBindingUtil.inflate<BarWelcomeButtonBinding>(
                        inflater,
                        (item.value as BarButton.WelcomeBar).layoutResource,
                        toolbar,
                        true
                    )
                    binding.lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
                    binding.item = item.value as BarButton.WelcomeBar
                    binding.style = (item.value as BarButton.WelcomeBar).style
                    // Setting the root id is what lets the lookups at the top of this adapter find
                    // this view on the next bind.
                    binding.root.id = R.id.top_nav_welcome_bar
                    binding.executePendingBindings()
                }
                is BarButton.ConversationBar -> {
                    // As with the welcome bar, an existing conversation bar is kept as is.
                    if (toolbar.findViewById<View>(R.id.conversation_bar) != null)
                        continue

                    val inflater =
                        LayoutInflater.from(toolbar.context)
                    val binding = DataBindingUtil.inflate<BarConversationBinding>(
                        inflater,
                        (item.value as BarButton.ConversationBar).layoutResource,
                        toolbar,
                        true
                    )
                    binding.lifecycleOwner = toolbar.findViewTreeLifecycleOwner()
                    binding.item = item.value as BarButton.ConversationBar
                    binding.style = (item.value as BarButton.ConversationBar).style
                    // This id is matched by the removal check near the top of the adapter.
                    binding.root.id = R.id.conversation_bar
                    binding.executePendingBindings()
                }
                is BarButton.ArticleLikeButton ->{
                    // The like button lives in a wrap-content LinearLayout action view. Its
                    // checked state follows articleContext.liked through observeWhileAttached, and
                    // only if a lifecycle owner is found.
                    toolbar.menu.add(0, item.index, 0, "Like").apply {
                        actionView = LinearLayout(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                        }
                        val button = (item.value as BarButton.ArticleLikeButton).createButton(toolbar, config.style.iconColor)
                        toolbar.findViewTreeLifecycleOwner()?.let { owner ->
                            (item.value as BarButton.ArticleLikeButton).articleContext.liked.observeWhileAttached(button, owner) {
                                button.isChecked = it
                            }
                        }
                        (actionView as ViewGroup).addView(button)
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    }
                }
            }
        }
    }
}

/**
 * GONE rather than INVISIBLE, so a hidden view takes no space.
 */
@BindingAdapter("show")
fun bindShow(
    view: View,
    show: Boolean
) {
    view.visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Maps each ImageView to its pending local-image job so a later bind can cancel it. Keys are weak,
 * so the map does not by itself keep views alive.
 */
private val localImageJobs = WeakHashMap<ImageView, Job>()

/**
 * Loads a LocalImageResource into an ImageView, with an optional tint. A cache hit is shown at
 * once; a miss is loaded on an IO coroutine and stored in localResourcesCache.
 */
@BindingAdapter(value = ["android:src", "iconTint"], requireAll = false)
fun bindImageSrc(imageView: ImageView, resource: LocalImageResource?, tintColor: Int? = null) {
    // Cancelling the earlier job for this view stops a slow, older load that is still running.
    localImageJobs.remove(imageView)?.cancel()
    // A null resource clears the image.
    if (resource == null) {
        imageView.setImageDrawable(null)
        return
    }

    try {
        // Circular views use their own cache key, for example "logo" becomes "logo_round". This
        // keeps the circle-cropped bitmap from replacing the square one.
        val localResourceKey = if (imageView is CircularImageView) "${resource.filename}_round" else resource.filename
        (localResourcesCache.get(localResourceKey) as BitmapDrawable?)?.let {
            // If applyTintColor returns null for the cached drawable, the code falls through and
            // loads the resource again.
            val tinted = applyTintColor(it, tintColor)
            if (tinted != null) {
                imageView.setImageDrawable(tinted)
                return
            }
        }

        // The job is stored before launch so that a bind arriving before completion can cancel it.
        val job = SupervisorJob()
        localImageJobs[imageView] = job
        // Decoding and cropping run on the IO dispatcher, away from the main thread.
        CoroutineScope(Dispatchers.IO).launch(job){
            val drawable = if (imageView is CircularImageView) {
                resource.load(imageView.context)?.toBitmap()?.let {
                    // The bitmap is drawn into a circular RoundedBitmapDrawable and rendered back
                    // to a bitmap. The cache then holds the already-rounded image.
                    val drawable = RoundedBitmapDrawableFactory.create(imageView.resources, it)
                    drawable.isCircular = true
                    val rounded = drawable.toBitmap()
                    val converted = BitmapDrawable(imageView.resources, rounded)
                    // Several IO coroutines can write to the cache at once, so each put is
                    // synchronized on the cache.
                    synchronized(localResourcesCache) {
                        localResourcesCache.put(localResourceKey, converted)
                    }
                    applyTintColor(converted, tintColor)
                }
            }
            else resource.load(imageView.context)?.let {
                // The cast requires the loaded drawable to be a BitmapDrawable.
                synchronized(localResourcesCache){
                    localResourcesCache.put(localResourceKey,
                        it as BitmapDrawable
                    )
                }
                applyTintColor(it, tintColor)
            }

            // Views may only be touched on the main thread. transitionName is set to the resource
            // filename.
            withContext(Dispatchers.Main){
                imageView.setImageDrawable(drawable)
                imageView.transitionName = resource.filename
            }
        }
    } catch (ex: Throwable) {
        // Only the synchronous part, the cache lookup and launching the coroutine, is covered by
        // this catch. Errors inside the coroutine do not reach it.
        Timber.e(ex, "error loading local image resource")
    }
}

@BindingAdapter(value = ["app:layer_data"], requireAll = false)
fun bindLayerRawData(
    view: PlayerHeatmapView,
    heatMapRawData: MutableLiveData<String>
) {
    // Each new string value is turned into heatmap data by DataUtils.mapLayersToHeatmap. Without a
    // view tree lifecycle owner nothing is observed.
    view.findViewTreeLifecycleOwner()?.let {
        heatMapRawData.observe(it) {
            view.updateHeatmapData(
                DataUtils.mapLayersToHeatmap(it)
            )
        }
    }
}

/**
 * FloatingActionButton is an ImageView, so this delegates to the local-resource loader above with
 * the same arguments.
 */
@BindingAdapter(value = ["android:src", "iconTint"], requireAll = false)
fun bindImageSrc(floatingActionButton: FloatingActionButton, resource: LocalImageResource?, tintColor: Int? = null) =
    (floatingActionButton as? ImageView)?.let { bindImageSrc(it, resource, tintColor) }

/**
 * Loads an image from a local URI through Glide after processImageFile. If processImageFile
 * returns null, the view keeps whatever it showed before.
 */
@BindingAdapter(value = ["localSrc", "radius", "centerCrop"], requireAll = false)
fun bindLocalSrc(
    imageView: ImageView,
    localPath: Uri?,
    radius: Int?,
    centerCrop: Boolean? = null
) {
    if (localPath != null) {
        processImageFile(localPath, imageView.context)?.let {
            // Clearing first cancels any Glide request still bound to this view.
            Glide.with(imageView.context).clear(imageView)
            Glide.with(imageView.context)
                .load(it)
                .apply { // special handling for circular images
                    // Circular views always get circleCrop, and radius and centerCrop are ignored
                    // for them.
                    if (imageView is CircularImageView) {
                        circleCrop()
                    } else { // if this image is being displayed as a set radius
                        // Center crop comes before rounded corners in the list, so the corners are
                        // cut from the cropped image. Nulls are filtered so either transform can
                        // appear alone.
                        if ((radius != null && radius > 0) || (centerCrop == true)) {
                            transform(
                                MultiTransformation(
                                    listOf(
                                        if (centerCrop == true) CenterCrop() else null,
                                        if (radius != null && radius > 0) {
                                            // The radius is given in dp and converted to pixels.
                                            // For example, 8 at density 3 is about 24 px.
                                            RoundedCorners(imageView.dpToPx(radius))
                                        } else null
                                    ).filterNotNull()
                                )
                            )
                        }
                    }
                }
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
        }
    }
}

@BindingAdapter(
    value = [
        "android:src",
        "fallbackSrc",
        "radius",
        "centerCrop",
        "fallbackTintColor",
        "fullSize",
        "skipProxy",
        "showFallbackImage"],
    requireAll = false
)
/**
 * Loads a remote link. There are three paths: a null link shows the fallback resource or a
 * broken-image icon; with no fallback, Glide shows the broken icon on error unless
 * showFallbackImage is false; with a fallback, Glide's error request loads that resource with the
 * same shape.
 */
fun bindImageSrc(
    imageView: ImageView,
    link: String?,
    fallbackResource: LocalImageResource?,
    radius: Int?,
    centerCrop: Boolean? = null,
    fallbackTintColor: Int? = null,
    fullSize: Boolean = false,
    skipProxy: Boolean = false,
    showFallbackImage: Boolean = true
) {
    if (link == null) { // load fallback
        if (fallbackResource == null) {
            // Without a link or a fallback, the broken-image icon is shown straight away, without
            // Glide.
            imageView.setImageResource(R.drawable.icon_broken_image)
        } else {
            // The fallback goes through the local-resource loader, so it uses the shared cache and
            // the fallback tint.
            bindImageSrc(imageView, fallbackResource, fallbackTintColor)
        }
        return
    }
    if (fallbackResource == null) { // no fallback defined
        // Clearing cancels the view's previous request so an old link cannot land after a newer
        // one.
        Glide.with(imageView.context).clear(imageView)
        Glide.with(imageView.context)
            .load(link)
            .apply {
                // These options are keyed by PlatformImageLoader and travel with the Glide
                // request.
                if (skipProxy) {
                    set(PlatformImageLoader.skipProxy, true)
                }
                if (fullSize) {
                    // Here full size means the window size publisher's imagesRequestSize; when
                    // that is null, no size option is set. The fallback branch below uses the
                    // display width instead.
                    imageView.context.appComponents.windowSizePublisher.imagesRequestSize?.let {
                        set(PlatformImageLoader.requestedSize, it.toInt())
                        set(PlatformImageLoader.includeWidthInKey, false)
                    }
                }
                // special handling for circular images
                if (imageView is CircularImageView) {
                    circleCrop()
                } else {
                    // if this image is being displayed as a set radius
                    if ((radius != null && radius > 0) || (centerCrop == true)) {
                        transform(
                            MultiTransformation(
                                listOf(
                                    if (centerCrop == true) CenterCrop() else null,
                                    if (radius != null && radius > 0) {
                                        RoundedCorners(imageView.dpToPx(radius))
                                    } else null
                                ).filterNotNull()
                            )
                        )
                    }
                }
            }
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply {
                if (showFallbackImage)
                    // The broken-image icon appears on failure only when showFallbackImage is
                    // true.
                    error(R.drawable.icon_broken_image)
            }
            .into(imageView)
    } else { // fallback defined and must be used on error
        Glide.with(imageView.context).clear(imageView)
        Glide.with(imageView.context)
            .load(link)
            .apply {
                if (skipProxy) {
                    set(PlatformImageLoader.skipProxy, true)
                }
                // In this branch the requested size is the display width in pixels.
                if (fullSize) {
                    set(PlatformImageLoader.requestedSize, imageView.resources.displayMetrics.widthPixels)
                    set(PlatformImageLoader.includeWidthInKey, false)
                }

                if (fallbackTintColor != null) {
                    // The view's color filter is removed whenever a fallback tint is supplied.
                    imageView.clearColorFilter()
                }
                // special handling for circular images
                if (imageView is CircularImageView) {
                    circleCrop()
                } else {
                    // if this image is being displayed as a set radius
                    if ((radius != null && radius > 0) || (centerCrop == true)) {
                        transform(
                            MultiTransformation(
                                listOf(
                                    if (centerCrop == true) CenterCrop() else null,
                                    if (radius != null && radius > 0) {
                                        RoundedCorners(imageView.dpToPx(radius))
                                    } else null
                                ).filterNotNull()
                            )
                        )
                    }
                }
                // The fallback drawable is loaded while the request is being built, on the calling
                // thread, even if the link later loads fine. It gets the same circle or
                // crop-and-round shaping as the main image.
                error(
                    Glide.with(imageView.context)
                        .load(
                            fallbackResource.load(imageView.context)
                        ).apply {
                            if (imageView is CircularImageView) {
                                circleCrop()
                            } else {
                                // if this image is being displayed as a set radius
                                if ((radius != null && radius > 0) || (centerCrop == true)) {
                                    transform(
                                        MultiTransformation(
                                            listOf(
                                                if (centerCrop == true) CenterCrop() else null,
                                                if (radius != null && radius > 0) {
                                                    RoundedCorners(imageView.dpToPx(radius))
                                                } else null
                                            ).filterNotNull()
                                        )
                                    )
                                }
                            }
                        }
                )
            }
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    }
}

@BindingAdapter(
    value = [
        "android:src",
        "radius",
        "centerCrop",
        "adjustViewSize",
        "skipProxy"],
    requireAll = false
)
/**
 * Binds a media item's cover image and, by default, sets the view's aspect ratio from the item's
 * width and height. Local items go to the URI loader; remote ones go to the link loader at full
 * size.
 */
fun bindImageMediaSrc(
    imageView: ImageView,
    mediaItem: CellRepresentableMediaItem?,
    radius: Int?,
    centerCrop: Boolean?,
    adjustViewSize: Boolean? = true,
    skipProxy: Boolean = false
) {
    // The view's parent must be a ConstraintLayout, because dimensionRatio below is a
    // ConstraintLayout parameter. Any other parent throws IllegalArgumentException.
    require(imageView.parent is ConstraintLayout)
    if (mediaItem == null) { // load fallback
        // Clearing transitionName makes the next non-null item pass the check below and load. With
        // a null link and no fallback, the call shows the broken-image icon.
        imageView.transitionName = null
        bindImageSrc(imageView, null as String?, null, radius, centerCrop)
        return
    }
    // transitionName records the last bound link. Rebinding the same item skips all work, which
    // avoids reloading and flicker when lists rebind.
    if (imageView.transitionName != mediaItem.coverImageLink) {
        imageView.transitionName = mediaItem.coverImageLink
        if (adjustViewSize != false) {
            imageView.layoutParams = (imageView.layoutParams as ConstraintLayout.LayoutParams)
                .apply {
                    // For example, a 1920 by 1080 item gives the ratio "1920:1080". The ratio is
                    // not set when adjustViewSize is false.
                    dimensionRatio = "${mediaItem.width}:${mediaItem.height}"
                }
        }
        if (mediaItem.isLocal) {
            // For local items the cover link is treated as a URI string.
            Uri.parse(mediaItem.coverImageLink)?.let {
                bindLocalSrc(imageView, it, radius, centerCrop)
            }
        } else {
            // The remote path always requests full size and passes no fallback resource.
            bindImageSrc(imageView, mediaItem.coverImageLink, null, radius, centerCrop, fullSize = true, skipProxy = skipProxy)
        }
    }
}

/**
 * The flag lives in a view tag under debouncing_toggle. A missing or non-Boolean tag counts as
 * false.
 */
private fun getShouldDebounce(view: View): Boolean =
    (view.getTag(R.id.debouncing_toggle) as? Boolean) ?: false

private fun setShouldDebounce(view: View, value: Boolean) {
    view.setTag(R.id.debouncing_toggle, value)
}

/**
 * Wraps a click listener so that repeated clicks within 200 ms are dropped. For example, clicks at
 * 0 ms and 150 ms run the listener once, and a click at 250 ms runs it again.
 */
@BindingAdapter("android:onClick")
fun bindOnClick(view: View, onClickListener: View.OnClickListener?) {
    // A null listener returns early and leaves any listener already set on the view in place.
    if (onClickListener == null) return

    view.setOnClickListener {
        if (getShouldDebounce(view)) {
            return@setOnClickListener
        }
        // The flag is set before the listener runs, so a click triggered while it runs is also
        // dropped.
        setShouldDebounce(view, true)
        onClickListener.onClick(it)
        val debounceTime = 200L
        // The reset is posted on the view's own queue and clears the flag 200 ms after the
        // accepted click.
        view.postDelayed({ setShouldDebounce(view, false) }, debounceTime)
    }
}
