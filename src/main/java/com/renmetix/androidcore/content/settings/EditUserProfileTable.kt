/*
 * Builds an editable profile form from a section configuration and writes the edited values back
 * to the signed-in user's profile. EditProfileTableStyle supplies the section configurations,
 * taken from the table data or from a built-in default layout. The sections property turns each
 * configured field into a table item, using the current user's stored values. It does this every
 * time the user profile live data emits, and it leaves out sections that end up empty. save()
 * handles only the items whose value changed, maps each one to a profile preference by the kind of
 * key it has, uploads a newly picked picture first, and persists the user only if the profile
 * checksum actually moved.
 */
package com.renmetix.androidcore.content.settings

import androidx.lifecycle.LiveData
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.android.nullIfEmpty
import com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileDetailSectionConfiguration
import com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileFieldItemConfiguration
import com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileTableItemType
import com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileTableStyle
import com.renmetix.androidcore.engine.birthdayString
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.media.upload.PlatformImageUploader
import com.renmetix.androidcore.engine.profiles.ProfileField
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableItemCustomKey
import com.renmetix.androidcore.engine.table.TableItemKey
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.DateOfBirthPickerTableItem
import com.renmetix.androidcore.engine.table.row.DropdownTableItem
import com.renmetix.androidcore.engine.table.row.EditKeyValueTableItem
import com.renmetix.androidcore.engine.table.row.MultilineSeamlessEditKeyValueTableItem
import com.renmetix.androidcore.engine.table.row.ProfilePictureTableItem
import com.renmetix.androidcore.engine.table.row.WizardProfilePictureTableItem
import com.renmetix.androidcore.engine.user.User
import com.renmetix.androidcore.json.valueAt
import java.util.Date

/**
 * A table for editing profile data.
 */
class EditUserProfileTable(
    tableData: Map<String, Any?>?,
    title: String?,
    context: RootContext,
    private val initiateFullRefreshIfNeeded: Boolean,
) : Table(title, context) {

    /**
     * Built once during construction from the raw table data; the sections mapping below reads its
     * section list again on every profile emission.
     */
    override val style = EditProfileTableStyle(context, tableData)

    /**
     * Each emission with a non-null user builds brand-new item objects for every section. A null
     * user yields an empty list, so the form shows nothing until a profile exists.
     */
    @Suppress("USELESS_CAST")
    override val sections = context.userProfileLiveData.map { it ->
        val user = it ?: return@map emptyList<TableSection>()

        // style.sections is a computed getter, so the configuration is parsed again for each
        // emission.
        style.sections
            .map { sectionConf ->
                val items = sectionConf.fields
                    .mapNotNull { itemConf ->
                        createTableItemFromConfiguration(itemConf, user)
                    }

                // A section whose fields all map to null, for example one containing only
                // SINGLE_SELECT fields, produces no items and is dropped rather than shown as an
                // empty header.
                if (items.isNotEmpty()) {
                    TableSection(
                        items,
                        sectionConf.title?.let { context.localize.translateKey(it) },
                        sectionConf.intro?.let { context.localize.translateKey(it) },
                        table = this,
                    )
                } else {
                    null
                }
            }
            .mapNotNull { it }
            as List<TableSection>
    }

    /**
     * The key is the ProfileField when there is one, otherwise a custom key built from
     * profilePath. The hint is the field's localized label or the translated path. The label
     * prefers the user's non-empty attribute and falls back to the hint, so an attribute of ""
     * shows the hint. SINGLE_SELECT returns null, so such fields never appear. DATE expects
     * valueForTableItem to yield a Date or null.
     */
    @Suppress("USELESS_CAST")
    private fun createTableItemFromConfiguration(
        itemConf: ProfileFieldItemConfiguration,
        user: User
    ): TableItem? {
        val key: TableItemKey = itemConf.profileField ?: TableItemCustomKey(itemConf.profilePath)
        val value = valueForTableItem(itemConf, user)
        val hint = itemConf.profileField?.label(context.localize)
            ?: context.localize.translateKey(itemConf.profilePath)
        val label = itemConf.profileField?.let { user.getAttribute(it).cast<String>()?.nullIfEmpty() }
            ?: user.getAttribute(itemConf.profilePath).cast<String>()?.nullIfEmpty()
            ?: hint

        return when (itemConf.tableItemType) {
            ProfileTableItemType.TEXT_FIELD ->
                EditKeyValueTableItem(key, hint, label, this).apply {
                    // Only a String value pre-fills the editor; any other type leaves the field at
                    // its default.
                    if (value is String) this.value.set(value)
                }
            ProfileTableItemType.TEXT_AREA ->
                MultilineSeamlessEditKeyValueTableItem(key,  hint, label, this).apply {
                    if (value is String) this.value.set(value)
                }
            ProfileTableItemType.SINGLE_SELECT -> {
                null
            }
            ProfileTableItemType.PROFILE_PICTURE ->
                if (itemConf.renderer == "wizard_picture")
                    WizardProfilePictureTableItem(key = key, table = this, editable = true)
                else
                    ProfilePictureTableItem(key, this, true)
            ProfileTableItemType.DATE ->
                DateOfBirthPickerTableItem(key, value as Date?, hint, this)
        }
    }

    /**
     * Birthday and picture come from dedicated User properties, and other known fields from
     * getPreference. A custom path is read as a string, and an empty string becomes null, so the
     * editor starts blank.
     */
    private fun valueForTableItem(itemConf: ProfileFieldItemConfiguration, user: User): Any? {
        val field = itemConf.profileField
        return if (field != null) {
            when (field) {
                ProfileField.DATE_OF_BIRTH -> user.birthday
                ProfileField.PICTURE -> user.profileImageUrl
                else -> user.getPreference(field)
            }
        } else {
            user.getPreference(itemConf.profilePath).cast<String>()?.nullIfEmpty()
        }
    }

    /**
     * Does nothing if there is no profile or no item reports a change. The checksum is taken
     * before any write, so the comparison at the end shows whether the writes actually changed the
     * stored data.
     */
    suspend fun save() {
        val userProfile = context.userProfile ?: return
        val previousChecksum = userProfile.calculateChecksum()
        context.keyboardHider?.hideSoftwareKeyboard()
        // A null items list and an empty change list both end the save here, without persisting
        // anything.
        val changedItems = items
            ?.filter { it.valueHasChanged }
            ?.takeIf { it.isNotEmpty() }
            ?: return

        changedItems.forEach { item ->
            when (val field = item.key as? ProfileField) {
                // Items with a custom key are written under their key code, and their value is
                // treated as a nullable String.
                null -> {
                    item.key?.code?.let {
                        userProfile.setPreferenceAndPrepareSync(
                            context.analytics,
                            it,
                            item.value.get() as String?
                        )
                    }
                }
                else -> if (field.isSimpleField) {
                    // Simple fields store the item's string value directly under the field path.
                    userProfile.setPreferenceAndPrepareSync(
                        context.analytics,
                        field.path,
                        item.value.get() as String?
                    )
                } else when (field) {
                    ProfileField.DATE_OF_BIRTH -> {
                        if (item is DateOfBirthPickerTableItem && item.valueHasChanged) {
                            // The picked date is formatted with birthdayString; a cleared date
                            // writes null.
                            val value = item.dateValue?.birthdayString()
                            userProfile.setPreferenceAndPrepareSync(
                                context.analytics,
                                field.path,
                                value
                            )
                        }
                    }
                    ProfileField.PICTURE -> {
                        if (item is ProfilePictureTableItem) {
                            // A locally picked image takes priority. It is uploaded, and only a
                            // "url" string in the upload result is stored; a result without one
                            // leaves the picture preference unchanged.
                            val localImageUri = item.mediaPicker.localImageUri.get()
                            if (localImageUri != null) {
                                val deleteMediaAfterUpload = item.mediaPicker.deleteMediaAfterUpload
                                val imageUploader = PlatformImageUploader(
                                    context.platform.appPreferencesRepository,
                                    context.platform.platformServices
                                )

                                val result = rethrow {
                                    imageUploader.uploadImage(
                                        localImageUri,
                                        context.platform.applicationContext,
                                        deleteMediaAfterUpload
                                    )
                                }
                                result?.valueAt("url")?.cast<String>()?.let { url ->
                                    userProfile.setPreferenceAndPrepareSync(
                                        context.analytics,
                                        field.path,
                                        url
                                    )
                                }
                            } else if (item.mediaPicker.imageUrl.get() == null) {
                                userProfile.setPreferenceAndPrepareSync(
                                    context.analytics,
                                    field.path,
                                    ""
                                )
                            }
                        }
                    }
                    ProfileField.VARIATION_LANGUAGE -> {
                        if (item is DropdownTableItem) {
                            // A selection that is not a String skips only this item.
                            // return@forEach continues with the next changed item and does not
                            // abort the save.
                            val selectedCode = (item.selectedItem as? String) ?: return@forEach
                            item.key?.code?.let {
                                userProfile.setPreferenceAndPrepareSync(
                                    context.analytics,
                                    it,
                                    selectedCode,
                                )
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
        // Writing a value equal to the stored one leaves the checksum unchanged. For example, a
        // name edited and then restored is not persisted and triggers no refresh.
        if (userProfile.calculateChecksum() != previousChecksum) {
            context.userProfileRepository.setUser(userProfile)
            if (initiateFullRefreshIfNeeded) {
                // A failing refresh must not fail the save
                runCatching { context.appModel.initiateFullRefresh() }
            }
        }
    }

    inner class EditProfileTableStyle(context: RootContext, data: Map<String, Any?>?) :
        ProfileTableStyle(context, data) {

        /**
         * Parsed from the SECTIONS style property on every read. A missing or empty list falls
         * back to four sections: an untitled picture section, "Work" with job title and
         * department, "Personal" with name, email, phones and birthday, and an untitled biography
         * section.
         */
        override val sections: List<ProfileDetailSectionConfiguration>
            get() {
                val configuration = getValue(StyleProperty.SECTIONS).parseList<Map<String, Any?>>()
                return if (configuration.isNotEmpty())
                    createSectionConfigurations(configuration)
                else
                    listOf(
                        ProfileDetailSectionConfiguration(
                            fields = listOf(ProfileFieldItemConfiguration(ProfileField.PICTURE))
                        ),
                        ProfileDetailSectionConfiguration(
                            "Work",
                            fields = listOf(
                                ProfileFieldItemConfiguration(ProfileField.JOB_TITLE),
                                ProfileFieldItemConfiguration(ProfileField.DEPARTMENT)
                            )
                        ),
                        ProfileDetailSectionConfiguration(
                            "Personal",
                            fields = listOf(
                                ProfileFieldItemConfiguration(ProfileField.FIRST_NAME),
                                ProfileFieldItemConfiguration(ProfileField.LAST_NAME),
                                ProfileFieldItemConfiguration(ProfileField.EMAIL),
                                ProfileFieldItemConfiguration(ProfileField.PHONE_WORK),
                                ProfileFieldItemConfiguration(ProfileField.PHONE_MOBILE),
                                ProfileFieldItemConfiguration(ProfileField.DATE_OF_BIRTH)
                            )
                        ),
                        ProfileDetailSectionConfiguration(
                            fields = listOf(ProfileFieldItemConfiguration(ProfileField.BIOGRAPHY))
                        )
                    )
            }
    }
}
