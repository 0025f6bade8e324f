/*
 * Builds the rows of a profile detail screen, all during construction, from the style and the
 * profile in the given context. An optional first section holds the contact actions that the
 * profile, device and remote config support. Each configured section follows, its field
 * configurations turned into rows through valueForTableItem, translateValueIfNeeded and the tap
 * handlers. The sections are collected in order and assigned to _sections once, at the end of
 * init.
 */
package com.renmetix.androidcore.content.peoplefinder.profile.table

import android.content.pm.PackageManager
import android.view.View
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.peoplefinder.profile.ProfileDetailStyle.ProfileDetailTableStyle
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.i18n.beautify
import com.renmetix.androidcore.engine.profiles.ProfileField
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.KeyValueTableItem
import com.renmetix.androidcore.engine.table.row.ProfileDetailActionTableItem
import com.renmetix.androidcore.engine.table.row.TextTableItem

/**
 * Each handler takes the tapped view and a string; the phone and email handlers are also attached
 * to matching field rows below.
 */
class ProfileTable(private val profileContext: ProfileContext,
                   override val style: ProfileDetailTableStyle,
                   val phoneTapHandler: (View, String?) -> Unit,
                   val emailTapHandler: (View, String?) -> Unit,
                   val messengerTapHandler: (View, String?) -> Unit,
                   val whatsAppTapHandler: (View, String?) -> Unit): Table(null, profileContext.root) {
    /**
     * Read once at construction; init and the row builders use this reference.
     */
    val profile = profileContext.profile

    init {
        val sections = mutableListOf<TableSection>()

        // 1. profile actions
        val actions = style.actions.filter { action ->
            when (action) {
                ProfileAction.PHONE -> profile.hasPhoneNumbers
                ProfileAction.MAIL -> profile.hasEmailAddresses

                // Needs a phone number and the app's package installed on the device.
                ProfileAction.WHATSAPP -> {
                    if (!profile.hasPhoneNumbers) {
                        false
                    } else {
                        val packageName = when (action) {
                            ProfileAction.WHATSAPP -> "com.whatsapp"
                            else -> null
                        }

                        if (packageName != null) {
                            try {
                                // getPackageInfo throws when the package is absent, and any
                                // throwable here just hides the action.
                                context.platform.applicationContext.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                                true
                            } catch (e: Throwable) {
                                false
                            }
                        } else {
                            false
                        }
                    }
                }

                // A null userProfile gives a null uid, so this check passes whenever profile.uid
                // is non-null.
                ProfileAction.MESSENGER -> {
                    // only enable messenger link, if all they following conditions are fulfilled
                    // 1. messenger is enabled in the backend
                    // 2. current user is different than the profile user
                    context.remoteConfig.messenger.isEnabled && (context.userProfile?.uid != profile.uid)
                }
            }
        }
        // The actions section has no title, comes first, and is added only when at least one
        // action passed the filter.
        if (actions.isNotEmpty()) {
            val actionsTableItem = ProfileDetailActionTableItem(profileTable = this, actions = actions)
            sections += TableSection(items = listOf(actionsTableItem), table = this)
        }

        // 2. additional profile fields
        sections += style.sections.map { sectionConfig ->
            val tableItems = sectionConfig.fields.map { itemConfig -> createTableItemFromConfiguration(itemConfig) }.filterNotNull()
            // Fields with no value or an unsupported type drop out, and a section left with none
            // is dropped, so no empty titled section appears.
            if (tableItems.isEmpty()) {
                null
            } else {
                // Title and intro are translation keys, resolved here.
                val title = sectionConfig.title?.let { context.localize.translateKey(it) }
                val intro = sectionConfig.intro?.let { context.localize.translateKey(it) }
                TableSection(items = tableItems, title = title, intro = intro, table = this)
            }
        }.filterNotNull()

        // make it official
        _sections.assign(sections)
    }

    /**
     * Returns null when the profile has no value for the field or the type is PROFILE_PICTURE; the
     * caller drops such items.
     */
    private fun createTableItemFromConfiguration(itemConfig: ProfileFieldItemConfiguration): TableItem? {
        val value = valueForTableItem(itemConfig) ?: return null
        // Path-only configurations use the profile path itself as the translation key.
        val label = itemConfig.profileField?.label(context.localize) ?: context.localize.translateKey(itemConfig.profilePath)

        // determine action closure if any
        val action: ((View, String?) -> (Unit))? = when (itemConfig.profileField) {
            // Only the two phone fields and email get a tap action; other rows have none.
            ProfileField.PHONE_MOBILE, ProfileField.PHONE_WORK -> phoneTapHandler
            ProfileField.EMAIL -> emailTapHandler
            else -> null
        }

        // Text fields, dates and single selects become key-value rows with optionally translated
        // values; text areas keep the raw value and get no tap action.
        return when (itemConfig.tableItemType) {
            ProfileTableItemType.TEXT_FIELD, ProfileTableItemType.DATE, ProfileTableItemType.SINGLE_SELECT -> KeyValueTableItem(
                title = label,
                value = translateValueIfNeeded(itemConfig = itemConfig, value = value),
                table = this,
                action = action
            )

            ProfileTableItemType.TEXT_AREA -> TextTableItem(
                value = value,
                title = label,
                table = this
            )

            else -> null
        }
    }

    /**
     * extract a profile value for the given field item configuration
     * @param itemConfig item configuration
     * @return string value or null if none was found
     */
    private fun valueForTableItem(itemConfig: ProfileFieldItemConfiguration): String? {
        return if (itemConfig.profileField != null) {
            when (itemConfig.profileField) {
                // Shows the profile's formatted birthday, with a fixed suffix appended when the
                // birthday is today.
                ProfileField.DATE_OF_BIRTH -> {
                    profile.getFormattedBirthday().let { birthday ->
                        if (profile.hasBirthdayToday()) {
                            "$birthday \uD83C\uDF88"
                        } else {
                            birthday
                        }
                    }
                }

                else -> profile.getProfileString(itemConfig.profileField)
            }
        } else {
            // Without a ProfileField, the raw path string is used for the lookup.
            profile.getProfileString(itemConfig.profilePath)
        }
    }

    private fun translateValueIfNeeded(itemConfig: ProfileFieldItemConfiguration, value: String) =
        if (itemConfig.translateValue) {
            // The first match wins: a group label, then the taxonomy label for the tag, else
            // beautify(value); a null taxonomy skips straight to beautify.
            context.localize.labelIfSetForGroup(value) ?: context.taxonomy?.labelForTag(value) ?: beautify(value)
        } else {
            value
        }
}
