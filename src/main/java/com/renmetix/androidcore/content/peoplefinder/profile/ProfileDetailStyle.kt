package com.renmetix.androidcore.content.peoplefinder.profile

import com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileAction
import com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileTableStyle
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.styling.FontSizeValues
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.json.valueAt

/**
 * fixedData goes to the base style and is shared by the inner table style.
 */
open class ProfileDetailStyle(context: Context, fixedData: Map<String, Any?>?) :
    NavigationControlStyle(context, fixedData) {

    /**
     * Read once per instance; later changes to the property are not picked up.
     */
    val subTitleField: String?
        by lazy {
            getString(StyleProperty.SUBTITLE_FIELD)
        }

    /**
     * These icons are fixed and are not read from style properties.
     */
    val callIcon = Icon.CALL
    val messageIcon: Icon = Icon.SMS
    val mailIcon = Icon.MAIL
    val inAppMessengerIcon: Icon = Icon.IN_APP_MESSAGE_SEND

    val tableStyle: ProfileDetailTableStyle by lazy { ProfileDetailTableStyle() }

    override val name: StyleableComponentName
        get() = StyleableComponentName.PROFILE_DETAIL

    /**
     * If `false`, the edit button will be removed from the Profile Detail screen. Default setting is `true`.
     */
    val userCanEditProfile: Boolean
        get() = getBool(StyleProperty.USER_CAN_EDIT_PROFILE) ?: true

    /**
     * If a default avatar image value is specified in our remote config, this pulls that in (or uses
     * the local fallback when it can't be resolved); without such a value this is `null`.
     */
    val defaultAvatarImage: LocalImageResource?
        get() {
            val fallback = LocalImageResource("avatar_fallback")

            // The dark-theme flag is read on every access, so the resolved image follows the
            // current theme.
            return getString(StyleProperty.AVATAR_FALL_BACK)?.let {
                remoteConfig.imageResourceFor(
                    it,
                    context.appModel.darkThemeEnabled
                )?.copy(fallback = fallback) ?: fallback
            }
        }

    override fun createFontSizeMap(): Map<StyleProperty, FontSizeValues> =
        mapOf(
            StyleProperty.HEADER_FONT to FontSizeValues(19f, 24f, 28f),
            StyleProperty.META_FONT to FontSizeValues(13f, 18f, 21f)
        )

    /**
     * Resolves against the root context, not this screen's context, but reads the same component
     * name and fixed data.
     */
    inner class ProfileDetailTableStyle : ProfileTableStyle(context.root, fixedData) {

        override val name: StyleableComponentName
            get() = StyleableComponentName.PROFILE_DETAIL

        // An empty ACTIONS array gives an empty list. The default list applies only when the
        // chosen source yields null.
        val actions: List<ProfileAction>
            get() =

                // By default present phone, mail and messenger actions

                // Prefer the list of permitted actions, falling back to rows identified by type
                try {
                    // Unknown codes are dropped. A missing ACTIONS gives null and the default
                    // list; only a thrown error falls back to META_FIELDS.
                    getStringArray(StyleProperty.ACTIONS)?.mapNotNull(ProfileAction::fromCode)
                } catch (ignore: Throwable) {
                    // An entry that is not a map throws from this getter, since nothing catches
                    // errors here.
                    getValue(StyleProperty.META_FIELDS).cast(List::class.java, true)?.mapNotNull {

                        // An absent type falls through as null
                        @Suppress("UNCHECKED_CAST")
                        (it as Map<String, Any?>).valueAt("type").cast(String::class.java, true)
                            ?.let(ProfileAction::fromCode)
                    }
                }
                    ?: listOf(ProfileAction.PHONE, ProfileAction.MAIL, ProfileAction.MESSENGER)
    }
}
