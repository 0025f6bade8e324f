/*
 * A table for editing a group conversation's image, name and members, with a leave button.
 * `initialize` snapshots the collection's member ids from the local database as a baseline and
 * builds the sections. `save` uploads any newly picked image, then sends name and image changes to
 * the messenger client, then diffs the current member ids against the baseline to send removals
 * and additions. `discardChanges` writes the baseline back into the local collection. `initialize`
 * must complete first; `save` and `discardChanges` return early otherwise.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.edit

import android.util.Log
import android.view.View
import androidx.room.withTransaction
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.content.messenger.conversations.group.ConversationPropertiesTableItemKey
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.context.ProfilesCollectionContext
import com.renmetix.androidcore.engine.database.entity.join.CollectionProfiles
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.media.upload.PlatformImageUploader
import com.renmetix.androidcore.engine.messenger.json.ConversationProperties
import com.renmetix.androidcore.engine.rethrow
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.ButtonTableItem
import com.renmetix.androidcore.engine.table.row.GroupImagePickerTableItem
import com.renmetix.androidcore.engine.table.row.GroupParticipantsGridTableItem
import com.renmetix.androidcore.engine.table.row.SeamlessEditKeyValueTableItem
import com.renmetix.androidcore.grid.messenger.conversations.ParticipantsTableItemGridStyle
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditGroupConversationPropertiesTable(
    private val _context: ConversationContext
) :
    Table(null, _context.root) {

    internal val conversation = _context.conversation
    /**
     * Baseline member ids read in `initialize`. `updateConversationMembers` and `discardChanges`
     * compare against it, and it is never refreshed after a save.
     */
    internal lateinit var initialSetOfMemberIds: List<String>

    private lateinit var groupImagePicker: GroupImagePickerTableItem
    private lateinit var groupNameField: SeamlessEditKeyValueTableItem

    /**
     * Suspends for database reads, so it must run off the main thread. Until it returns, the
     * lateinit fields below stay unset and `save` does nothing.
     */
    suspend fun initialize() {
        initialSetOfMemberIds =
            _context.database.profileDao()
                .getCollectionProfileIds(
                    collectionId = conversation.profileCollectionId
                )
        // Sections are collected in display order: the image and name section, then a members
        // section that is added only when the collection row is found, then a leave section that
        // is added only when `auto` is false.
        val sections = mutableListOf<TableSection>()
        /**
         * Change the group image
         */
        groupImagePicker = GroupImagePickerTableItem(
            key = ConversationPropertiesTableItemKey.GROUP_IMAGE,
            table = this
        ).also { tableItem ->
            _context.groupImageUrl
                ?.let { imageUrl -> tableItem.mediaPicker.imageUrl.set(imageUrl) }
            // When the conversation's `auto` flag is set, the image picker and the name field are
            // shown but disabled, and no leave button is added.
            if (_context.conversation.auto) tableItem.enabled.set(false)
        }

        groupNameField = SeamlessEditKeyValueTableItem(
            key = ConversationPropertiesTableItemKey.GROUP_NAME,
            placeholder = _context.localize
                .translate(TranslationKey.MESSAGING_NEW_GROUP_CONVERSATION_NAME),
            table = this
        ).also { tableItem ->
                tableItem.value.set(_context.title)
                if (_context.conversation.auto) tableItem.enabled.set(false)
        }
        // The image and name rows share one untitled section.
        sections.add(
            TableSection(
                items = listOf(
                    groupImagePicker,
                    groupNameField
                ),
                table = this
            )
        )

        /**
         * List of members
         */
        context.database.profileCollectionDao()
            .getCollectionById(id = conversation.profileCollectionId)
            ?.let { collection -> ProfilesCollectionContext(collection, _context) }
            ?.let { collectionContext ->
                sections.add(
                    TableSection(
                        title = context.localize.translate(TranslationKey.MESSAGING_GROUP_MEMBERS),
                        items = listOf(
                            GroupParticipantsGridTableItem(
                                conversationContext = _context,
                                gridStyle = ParticipantsTableItemGridStyle(collectionContext, null),
                                key = ConversationPropertiesTableItemKey.MEMBERS,
                                table = this
                            )
                        ),
                        table = this
                    )
                )
            }

        // The leave button exists only for conversations whose `auto` flag is false.
        if (!_context.conversation.auto) {
            /**
             * Leave group button
             */
            sections.add(
                TableSection(
                    items = listOf(
                        ButtonTableItem(
                            key = ConversationPropertiesTableItemKey.LEAVE_GROUP,
                            table = this,
                            buttonTapHandler = ::leaveGroupButtonHandler
                        ).also {
                            // The button title comes from the localizer rather than from a fixed
                            // string.
                            it.title.set(
                                context.localize.translate(TranslationKey.MESSAGING_LEAVE_GROUP_BUTTON_LABEL)
                            )
                        }
                    ),
                    table = this
                )
            )
        }

        // The sections are published in one assignment after all of them are built, so partial
        // lists are never shown.
        _sections.assign(sections)
    }

    /**
     * The dialog callback starts the work on `Dispatchers.IO` in `GlobalScope`, so it is not tied
     * to this table's lifetime and keeps running if the screen closes.
     */
    internal fun leaveGroupButtonHandler(view: View) {
        context.alerts.show(AlertParams.confirmLeaveGroup(context.localize)) { dialog, which ->
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The conversation is marked auto locally only after the server removal
                    // succeeded. If there is no signed-in profile, neither step runs, but
                    // navigation still happens.
                    context.userProfile
                        ?.uid
                        ?.let { userId ->
                            rethrow {
                                // If this call throws, control jumps to the catch below, so the
                                // local update and the navigation are both skipped.
                                context.appModel.messengerClient.removeMembersFromConversation(
                                    profileIds = listOf(userId),
                                    conversation = conversation
                                )
                            }
                            // The copy with `auto = true` is written through the DAO, so anything
                            // observing this conversation row sees the change.
                            conversation.copy(auto = true)
                                .also { updated ->
                                    context.database
                                        .conversationDao()
                                        .update(updated)
                                }
                        }
                    // Navigate away from the screen
                    withContext(Dispatchers.Main) {
                        // Navigation touches the view, so it runs on Main. The destination bundle
                        // is built from the parent context, or from the root when there is no
                        // parent.
                        ContentNavigation.prepareDestinationVariablesBundle(context = context.parent ?: context.root)
                            .also { bundle ->
                                view.findContentNavController()
                                    .navigateSafe(
                                        resId = R.id.action_editGroupConversation_leaveGroup,
                                        args = bundle
                                    )
                            }
                    }
                } catch (thr: Throwable) {
                    // Any failure in removal, database update or navigation ends here. It is
                    // logged, and a generic error alert is shown in its place.
                    Log.e("ConversationProperties", "Error leaving group", thr)
                    context.alerts.show(AlertParams.unknownError(context.localize))
                }
            }
        }
    }

    suspend fun save() {
        // Guards against a save before `initialize` has set these fields. In that case nothing is
        // uploaded or sent.
        if (!::groupImagePicker.isInitialized
            || !::groupNameField.isInitialized
            || !::initialSetOfMemberIds.isInitialized
        ) {
            return
        }

        // The image is resolved first, because its URL is an input to `updateProperties`. Members
        // are handled last, after the properties request returns.
        val groupImageUrl = updateImage()
        updateProperties(groupName = groupNameField.value.get(), groupImageUrl = groupImageUrl)
        updateConversationMembers()
    }

    private suspend fun updateImage(): String? {
        // A null local URI means no new image was picked, so the picker's current remote URL
        // (which may be null) is kept without uploading.
        val localImageUri = groupImagePicker.mediaPicker.localImageUri.get()
        if (localImageUri == null) {
            return groupImagePicker.mediaPicker.imageUrl.get()
        }
        val deleteMediaAfterUpload = groupImagePicker.mediaPicker.deleteMediaAfterUpload
        val imageUploader = PlatformImageUploader(
            appPreferencesRepository = context.root.platform.appPreferencesRepository,
            platformServices = context.platform.platformServices
        )
        // The upload result is read at key "url" and cast to String. If either step yields null,
        // the group image is sent as null.
        return rethrow {
            imageUploader.uploadImage(
                imageUri = localImageUri,
                appContext = context.platform.applicationContext,
                deleteAfterDownload = deleteMediaAfterUpload
            )
        }
            ?.valueAt("url")
            ?.cast<String>()
    }

    private suspend fun updateProperties(groupName: String?, groupImageUrl: String?) {
        // Skips the network call when nothing changed. For example, if the name is unchanged and
        // no image was picked, `updateImage` returns the URL the picker was seeded with from
        // `_context.groupImageUrl`, so both comparisons hold.
        if (groupName == _context.title
            && groupImageUrl == _context.groupImageUrl) return

        context.appModel.messengerClient.updateConversationProperties(
            conversation = conversation,
            properties = ConversationProperties(
                name = groupName,
                image = groupImageUrl
            )
        )
    }

    private suspend fun updateConversationMembers() {
        // This uses the same DAO query as `initialize`, so the baseline and the current list come
        // from the same source.
        val finalSetOfMemberIds =
            _context.database.profileDao()
                .getCollectionProfileIds(
                    collectionId = conversation.profileCollectionId
                )

        // This is List equality, so it is order-sensitive. Baseline [a,b] against current [b,a]
        // passes this check, but both filters below then come out empty, so no call is made.
        if (finalSetOfMemberIds == initialSetOfMemberIds) return // No need to go further

        // Example: baseline [a,b,c] and current [b,c,d] give removed [a] here and added [d] below.
        // Each `contains` scans a list, so the cost grows with the product of the two sizes.
        val removedMemberIds =
            initialSetOfMemberIds.filter { !finalSetOfMemberIds.contains(it) }
        if (removedMemberIds.isNotEmpty()) {
            rethrow {
                context.appModel.messengerClient.removeMembersFromConversation(
                    profileIds = removedMemberIds,
                    conversation = conversation
                )
                val userId = context.userProfile?.uid
                // If the signed-in user removed themselves, the conversation is marked `auto`
                // locally, which is the same update the leave button makes.
                if (userId != null && removedMemberIds.contains(userId)) {
                    conversation.copy(auto = true)
                        .also { updated ->
                            context.database.conversationDao().update(updated)
                        }
                }
            }
        }
        // Additions are sent only after removals have been processed. If the removal step throws,
        // the additions are not sent.
        val addedMemberIds =
            finalSetOfMemberIds.filter { !initialSetOfMemberIds.contains(it) }
        if (addedMemberIds.isNotEmpty()) {
            rethrow {
                context.appModel.messengerClient.addMembersToConversation(
                    profileIds = addedMemberIds,
                    conversation = conversation
                )
            }
        }
    }

    /**
     * Reverts the local member collection to the baseline without any server calls. It runs as
     * fire-and-forget on IO, so the caller returns before the database is updated.
     */
    fun discardChanges() {
        if (!::initialSetOfMemberIds.isInitialized) return

        GlobalScope.launch(Dispatchers.IO) {
            val finalSetOfMemberIds =
                _context.database.profileDao()
                    .getCollectionProfileIds(
                        collectionId = conversation.profileCollectionId
                    )

            // When the current ids equal the baseline, this check skips the transaction entirely.
            if (finalSetOfMemberIds != initialSetOfMemberIds) {
                // Despite its name, `addedMemberIds` holds baseline ids that are now missing,
                // wrapped as join rows so they can be inserted again.
                val addedMemberIds =
                    initialSetOfMemberIds.filter { !finalSetOfMemberIds.contains(it) }
                        .map { CollectionProfiles(conversation.profileCollectionId, it) }

                // The insert and the delete run in one transaction, so observers never see a
                // half-restored list. Example: baseline [a,b] and current [b,c] insert a, then
                // delete c because c is not in the baseline.
                context.database.withTransaction {
                    if (addedMemberIds.isNotEmpty()) {
                        context.database.collectionProfilesDao()
                            .insert(joins = addedMemberIds)
                    }

                    context.database.collectionProfilesDao()
                        .deleteCollectionProfilesNotIn(
                            collectionId = conversation.profileCollectionId,
                            profileIds = initialSetOfMemberIds
                        )
                }
            }
        }
    }
}
