/*
 * Holds the state for the user profile screen. It keeps a detail style and a nav bar style, a
 * subtitle and an image mapped from the user profile LiveData, and a lazily built
 * UserProfileTable. becameVisible hides the tab bar and publishes a nav bar config titled with the
 * user's full name. When the style allows editing, that config gets an extra edit button. The
 * button opens the edit screen, passing the "editable" part of params along with the same title
 * and refresh flag.
 */
package com.renmetix.androidcore.content.settings

import android.view.View
import androidx.lifecycle.LiveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.content.peoplefinder.profile.ProfileDetailStyle
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.navbar.ProfileDetailNavigationBarStyle
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.json.valueAt

@Suppress("UNCHECKED_CAST")
class UserProfileViewModel(private val context: Context,
                           private val params: Map<String, Any?>?,
                           private val title: String?,
                           private val initiateFullRefreshIfNeeded: Boolean)
    : KtxViewModel() {
    val style = ProfileDetailStyle(context, params)

    /**
     * Read again from params on every access; null when params is null or has no "editable" entry.
     */
    private val editableParams: Map<String, Any?>?
        get() = params?.valueAt("editable")?.cast(Map::class.java, true) as Map<String, Any?>?

    val navBarStyle by lazy { ProfileDetailNavigationBarStyle(context) }
    val navBarSubtitleText: LiveData<String?> = context.userProfileLiveData.map {
        it?.jobTitle
    }
    val navBarImage: LiveData<String?> = context.userProfileLiveData.map {
        it?.profileImageUrl
    }
    /**
     * Built on first access, and it is given the root context rather than this screen's context.
     */
    val table by lazy { UserProfileTable(params, title, context.root) }
    /**
     * Returns null when the nav bar style sets no fallback avatar property. Otherwise it returns
     * the remote image for the current theme with avatar_fallback as its fallback, or
     * avatar_fallback alone when no remote image is found.
     */
    fun getDefaultAvatarImage(): LocalImageResource? {
        val imageResource = LocalImageResource("avatar_fallback")
        return navBarStyle.getString(StyleProperty.AVATAR_FALL_BACK)?.let {
            context.remoteConfig.imageResourceFor(
                    it, context.appModel.darkThemeEnabled)
                    ?.copy(fallback = imageResource)
                    ?: imageResource
        }
    }

    /**
     * Passes on the title and refresh flag under the same keys that UserProfileFragment reads from
     * its arguments.
     */
    private fun editButtonHandler(onView: View) {
        val bundle = ContentNavigation.prepareDestinationVariablesBundle(context, editableParams)
        bundle.putString("title", title)
        bundle.putBoolean("initiateFullRefreshIfNeeded", initiateFullRefreshIfNeeded)
        onView.findContentNavController().navigateSafe(R.id.editUserProfileFragment, bundle)
    }

    override fun becameVisible() {
        context.appModel.hideTabBar()
        // The full name is read once from the current value, so a later profile change does not
        // update the title until becameVisible runs again.
        val config = style.createNavBarConfig(context.userProfileLiveData.value?.fullName, true,
                style = navBarStyle)
        if (style.userCanEditProfile) {
            val editButton = BarButton.ActionIconMenuItem(Icon.EDIT, title = "edit",
                    clickHandler = ::editButtonHandler)
            // The edit button is placed after any buttons the base config already has.
            assign(_navBarConfigLiveData, config.copy(buttons = config.buttons + editButton))
        } else {
            assign(_navBarConfigLiveData, config)
        }
    }
}
