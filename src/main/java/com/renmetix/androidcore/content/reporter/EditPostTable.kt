/*
 * Builds the form for writing a new reporter post or editing an existing article, and sends the
 * result. init fills the sections: a text section with an optional warning banner, title and
 * content; an optional media section; and a section with the source dropdown and tags. Field
 * values are seeded first from the SavedStateHandle, then from the article. Each field gets a
 * property listener that calls onContentChanged, which keeps postContentExists current. init must
 * finish before postArticle, saveState or becameVisible have anything to work on; dispose and
 * becameVisible detach and re-attach the same listener objects.
 */
package com.renmetix.androidcore.content.reporter

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.Observable.OnPropertyChangedCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.feature.ReporterConfiguration
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.reporter.ReporterClient
import com.renmetix.androidcore.engine.reporter.json.ReporterPostArticle
import com.renmetix.androidcore.engine.source.SourceType
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableItem
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.ArticleMediaPickerTableItem
import com.renmetix.androidcore.engine.table.row.DropdownMenuOption
import com.renmetix.androidcore.engine.table.row.DropdownTableItem
import com.renmetix.androidcore.engine.table.row.EditTagsButtonTableItem
import com.renmetix.androidcore.engine.table.row.LargeSeamlessEditKeyValueTableItem
import com.renmetix.androidcore.engine.table.row.MultilineSeamlessEditKeyValueTableItem
import com.renmetix.androidcore.engine.table.row.SeamlessEditKeyValueTableItem
import com.renmetix.androidcore.engine.table.row.WarningBannerTableItem
import com.renmetix.androidcore.json.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The context decides the mode: an ArticleContext supplies the article, its tags and its source
 * for editing, and any other context leaves them null for a new post.
 */
class EditPostTable(title: String, private val _context: Context, private val savedStateHandle: SavedStateHandle) : Table(title, _context.root) {
    private val configuration = ReporterConfiguration(_context)
    private val article = (_context as? ArticleContext)?.article
    private var tags: List<String>? = (_context as? ArticleContext)?.tags
    /**
     * Only a writable article source is kept; it is used only as the dropdown's default selection
     * when nothing is saved.
     */
    private val source: Source? = if(_context is ArticleContext && !configuration.isReadOnly(_context.source)) _context.source else null
    private var titleTextField: SeamlessEditKeyValueTableItem? = null
    private var titleTextFieldListener: OnPropertyChangedCallback? = null
    private var contentTextArea: MultilineSeamlessEditKeyValueTableItem? = null
    private var contentTextAreaListener: OnPropertyChangedCallback? = null
    private var imagePickerTableItem: ArticleMediaPickerTableItem? = null
    private var imagePickerListener: OnPropertyChangedCallback? = null
    private var reporterSources: List<Source>? = null
    private var sourcePicker: DropdownTableItem? = null
    private var sourcePickerListener: OnPropertyChangedCallback? = null
    private var tagsField: EditTagsButtonTableItem? = null
    private var tagsFieldListener: OnPropertyChangedCallback? = null
    /**
     * Restores the flag saved by saveState, so the post button state survives recreation before
     * any field fires a change; it defaults to false.
     */
    private val _postContentExists = MutableLiveData<Boolean>(savedStateHandle.get<Boolean>(CONTENT_EXISTS) ?: false)
    private var channelId: Long? = null

    val postContentExists: LiveData<Boolean> = _postContentExists

    suspend fun init() {
        val items = mutableListOf<TableItem>()
        val sections = mutableListOf<TableSection>()
        val rowItems = mutableListOf<TableItem>()

        // Articles whose contentType is "html" get a warning banner above the text fields.
        if(article?.contentType == "html") {
            rowItems.add(WarningBannerTableItem(text = context.localize.translate(TranslationKey.SOCIAL_WALL_EDIT_HTML_CONTENT_WARNING), parentTable = this))
        }

        if(configuration.userCanSetTitle) {
            val titleTextFieldTableItem = LargeSeamlessEditKeyValueTableItem(EditPostTableItemKey.TITLE, title = context.localize.translate(TranslationKey.SOCIAL_WALL_TITLE_PLACEHOLDER), parentTable = this)
            (savedStateHandle.get<String>(TITLE_TEXT) ?: article?.title)?.let { titleTextFieldTableItem.value.set(it) }
            titleTextField = titleTextFieldTableItem
            rowItems.add(titleTextFieldTableItem)
            titleTextFieldTableItem.value.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    onContentChanged()
                }
            }.also { titleTextFieldListener = it })
        }
        // Like the title block, content is seeded from saved state first, then from the article
        // description, before its listener is attached.
        if(configuration.userCanSetContent) {
            val contentTextAreaTableItem = MultilineSeamlessEditKeyValueTableItem(EditPostTableItemKey.CONTENT, title = context.localize.translate(TranslationKey.SOCIAL_WALL_CONTENT_PLACEHOLDER), table = this)
            (savedStateHandle.get<String>(CONTENT_TEXT) ?: article?.descr)?.let { contentTextAreaTableItem.value.set(it) }
            contentTextArea = contentTextAreaTableItem
            rowItems.add(contentTextAreaTableItem)
            contentTextAreaTableItem.value.addOnPropertyChangedCallback(object : OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    onContentChanged()
                }
            }.also { contentTextAreaListener = it })
        }

        // The text section is always added, even when neither text field is configured and it
        // holds at most the banner.
        sections.add(TableSection(items = rowItems, table = this))

        if(configuration.userCanAddImage || configuration.userCanAddVideo) {
            // The picker receives the article's existing media, any saved local URI and the saved
            // delete flag; the flag defaults to false when nothing was saved.
            imagePickerTableItem = ArticleMediaPickerTableItem(EditPostTableItemKey.MEDIA, article?.mediaItemForCell, savedStateHandle.get<String>(LOCAL_IMAGE_URI), savedStateHandle.get<Boolean>(DELETE_IMAGE) ?: false, configuration, parentTable = this).also {
                imagePickerListener = object : OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        onContentChanged()
                    }
                }

                // A single listener object watches all four media fields, so any change to local
                // or remote image or video triggers onContentChanged.
                it.mediaPicker.localImageUri.addOnPropertyChangedCallback(imagePickerListener  as OnPropertyChangedCallback)
                it.mediaPicker.localVideoUri.addOnPropertyChangedCallback(imagePickerListener  as OnPropertyChangedCallback)
                it.mediaPicker.imageUrl.addOnPropertyChangedCallback(imagePickerListener  as OnPropertyChangedCallback)
                it.mediaPicker.videoUrl.addOnPropertyChangedCallback(imagePickerListener  as OnPropertyChangedCallback)
            }
            sections.add(TableSection(items = listOf(imagePickerTableItem as TableItem), table = this))
        }

        // The database queries run on the IO dispatcher, and the remaining rows are built and
        // published inside the same block.
        withContext(Dispatchers.IO) {
            // The channel comes from the article when there is one, otherwise from a
            // ChannelContext; it stays null for other contexts.
            channelId = this@EditPostTable.article?.channelId ?: (_context as? ChannelContext)?.channel?.id
            val reporterSourcesDao = this@EditPostTable.context.database.sourceDao()
                // When channelId is null, every reporter source is queried; otherwise only the
                // channel's reporter sources. Read-only sources are removed either way.
                val sources = (channelId?.let { reporterSourcesDao.getChannelSourcesOfType(it, "platform_channel", SourceType.REPORTER.code) } ?: reporterSourcesDao.getAllOfType(
                    SourceType.REPORTER.code)).filter { !configuration.isReadOnly(it) }
            reporterSources = sources

        // With zero or one source no dropdown is shown, and postArticle falls back to the first
        // source if there is one.
        if(sources.size > 1) {

            val options = sources.map { DropdownMenuOption(it.localizedTitle(context.localize), it) }
            // The saved selection comes first, then the article source. A source missing from the
            // list gives indexOf -1, coerced to 0. Example: for sources [A, B, C], a saved B gives
            // 1, and an unknown D gives 0.
            val selectedSourceIndex = (this@EditPostTable.savedStateHandle.get<Source>(SELECTED_SOURCE) ?: this@EditPostTable.source)?.let { sources.indexOf(it).coerceAtLeast(0) } ?: 0
            sourcePicker = DropdownTableItem(EditPostTableItemKey.SOURCE, this@EditPostTable, context.localize.translate(TranslationKey.SOCIAL_WALL_SOURCE_TITLE), options, selectedSourceIndex).also {
                sourcePickerListener = object : OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        onContentChanged()
                    }
                }
                it.value.addOnPropertyChangedCallback(sourcePickerListener as OnPropertyChangedCallback)
                items.add(it)
            }
        }

        if(configuration.userCanAddTags) {
            // The tap handler passes the current tags, comma-joined under "tags", only when the
            // list is non-empty, then navigates to the tags screen.
            tagsField = EditTagsButtonTableItem(EditPostTableItemKey.TAGS, context.localize.translate(TranslationKey.SOCIAL_WALL_TAGS_TITLE), context.localize.translate(TranslationKey.SOCIAL_WALL_ADD_TAGS_HINT_TEXT), this@EditPostTable, buttonTapHandler = { view: View ->
                val extras = ContentNavigation.prepareDestinationVariablesBundle(_context, tags?.takeIf { it.isNotEmpty() }?.let { mapOf("tags" to it.joinToString()) })
                val nav = view.findContentNavController()
                nav.navigateSafe(R.id.action_editPostFragment_to_editPostTagsFragment, extras)
            }).also {
                // The row is disabled, and its value changes only through setTags after the tags
                // screen returns.
                it.enabled.set(false)
                tags?.takeIf { it.isNotEmpty() }?.let { tags -> it.value.set(tags.joinToString()) }
                tagsFieldListener = object : OnPropertyChangedCallback() {
                    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                        onContentChanged()
                    }

                }
                it.value.addOnPropertyChangedCallback(tagsFieldListener as OnPropertyChangedCallback)
                items.add(it)
            }
        }

        // The third section is added even when it holds neither the dropdown nor the tags row.
        sections.add(TableSection(items = items, table = this@EditPostTable))

            // Publishing all sections at once replaces whatever the table held before.
            _sections.assign(sections)
        }
    }

    /**
     * Either contentTextArea or imagePickerTableItem may be absent. Content counts when the
     * text is non-blank or a local image or video is chosen. Title, tags and remote media URLs do
     * not count.
     */
    fun onContentChanged() {
        // Example: content "  " with no local media gives false, while blank content with a chosen
        // local video gives true.
        _postContentExists.value = !contentTextArea?.value?.get().isNullOrBlank() || (imagePickerTableItem?.mediaPicker?.localImageUri?.get() != null || imagePickerTableItem?.mediaPicker?.localVideoUri?.get() != null)
        if(article != null && sourcePicker?.valueHasChanged == true || article != null && titleTextField?.valueHasChanged == true || article != null && tagsField?.valueHasChanged == true || imagePickerTableItem?.mediaPicker?.imageUrl?.get() != null || imagePickerTableItem?.mediaPicker?.videoUrl?.get() != null) return

        if(article?.coverMedia == true && (!contentTextArea?.value.let { it?.get().isNullOrBlank()} || false)) return
    }

    /**
     * Requires a completed init: reporterSources is null before then, and the !! throws.
     */
    suspend fun postArticle() {
        withContext(Dispatchers.IO) {
            val postedMediaData = mutableListOf<Map<String, Any>>()
            // Defaults to the first writable source so the post still has a target when no
            // dropdown exists; an empty list leaves it null.
            var source: Source? = reporterSources!!.let { if(it.isNotEmpty()) it[0] else null }
            var content: String? = null
            var title: String? = null
            val postedChannelId = channelId

            // Rows are matched by key rather than by field reference. Tags are not read from rows
            // here; they come from the tags property.
            items?.forEach {
                when(it.key) {
                    EditPostTableItemKey.MEDIA -> (it as? ArticleMediaPickerTableItem)?.mediaPicker?.getMediaData()?.let { postedMediaData.add(it) }
                    EditPostTableItemKey.SOURCE -> {
                        // If the selection is not a Source, source becomes null and the let block
                        // below posts nothing.
                        source = (it as? DropdownTableItem)?.selectedItem as? Source?
                    }
                    // When the content row exists, a null value becomes an empty string; title
                    // stays null when its row is absent or empty.
                    EditPostTableItemKey.CONTENT -> content = it.value.get() as String? ?: ""
                    EditPostTableItemKey.TITLE -> title = it.value.get() as String?
                    else -> {}
                }
            }


            // Nothing is enqueued when no source was resolved.
            source?.let {
                val posterName = context.userProfile?.fullName ?: "Anonymous"


                val postArticle = ReporterPostArticle(
                        title,
                        content,
                        author = posterName,
                        meta = article?.meta ?: mapOf("authorUid" to (context.userProfile?.uid ?: "anonymous")).toJsonString(),
                        media = if(postedMediaData.isNotEmpty()) postedMediaData.toJsonString() else null
                )

                // The post targets only the one chosen source id and carries the current tags
                // list, which may be null.
                ReporterClient(context.root.platform.appPreferencesRepository, context.platform.platformServices)
                        .enqueueArticlePost(postArticle, listOf(it.id), tags, _context)

            }
        }
    }

    /**
     * Updates both the list used by postArticle and the tag screen, and the visible row. The row's
     * listener then calls onContentChanged. A null or empty list shows "".
     */
    fun setTags(_tags: List<String>?) {
        tags = _tags
        tagsField?.value?.set(_tags?.takeIf { it.isNotEmpty() }?.run { joinToString(", ") } ?: "")
    }

    /**
     * Re-attaches the same listener objects that dispose removed, so a dispose then becameVisible
     * pair restores change tracking.
     */
    fun becameVisible() {
        // When titleTextField is null, the safe call skips the argument, so the !! is not reached;
        // init sets the field and its listener together.
        titleTextField?.value?.addOnPropertyChangedCallback(titleTextFieldListener!!)
        contentTextAreaListener?.let { contentTextArea?.value?.addOnPropertyChangedCallback(it) }
        imagePickerListener?.let {
            imagePickerTableItem?.mediaPicker?.localImageUri?.addOnPropertyChangedCallback(it)
            imagePickerTableItem?.mediaPicker?.imageUrl?.addOnPropertyChangedCallback(it)
            imagePickerTableItem?.mediaPicker?.localVideoUri?.addOnPropertyChangedCallback(it)
            imagePickerTableItem?.mediaPicker?.videoUrl?.addOnPropertyChangedCallback(it)
        }
        sourcePickerListener?.let { sourcePicker?.value?.addOnPropertyChangedCallback(it) }
        tagsFieldListener?.let { tagsField?.value?.addOnPropertyChangedCallback(it) }
    }

    fun saveState() {
        // Keys are written only for rows that exist, so init only restores values the form
        // actually showed.
        titleTextField?.let { savedStateHandle.set(TITLE_TEXT, it.value.get()) }

        contentTextArea?.let { savedStateHandle.set(CONTENT_TEXT, it.value.get()) }

        (imagePickerTableItem?.mediaPicker?.localImageUri?.get()
                ?: imagePickerTableItem?.mediaPicker?.localVideoUri?.get())
        ?.also {
            // A local image URI takes priority over a video URI; either is saved under
            // LOCAL_IMAGE_URI as a string and handed back to the media picker by init.
            savedStateHandle.set(LOCAL_IMAGE_URI, it.toString())
            savedStateHandle.set(DELETE_IMAGE, imagePickerTableItem?.deleteMediaWhenDone)
        } ?: run {
            // Without local media, both keys are cleared so a later init does not restore a stale
            // selection.
            savedStateHandle.remove<String>(LOCAL_IMAGE_URI)
            savedStateHandle.remove<Boolean>(DELETE_IMAGE)
        }

        // Stores null when the dropdown's selected item is not a Source.
        sourcePicker?.let { savedStateHandle.set(SELECTED_SOURCE, it.selectedItem as? Source) }

        // Saves the last computed flag so init can restore it before any field changes.
        savedStateHandle.set(CONTENT_EXISTS, postContentExists.value)

    }

    /**
     * Removes each listener from every field it was added to in init or becameVisible; rows that
     * were never created are skipped by the safe calls.
     */
    fun dispose() {
        titleTextFieldListener?.also { titleTextField?.value?.removeOnPropertyChangedCallback(it) }
        contentTextAreaListener?.also { contentTextArea?.value?.removeOnPropertyChangedCallback(it) }
        imagePickerListener?.also {
            imagePickerTableItem?.mediaPicker?.localImageUri?.removeOnPropertyChangedCallback(it)
            imagePickerTableItem?.mediaPicker?.imageUrl?.removeOnPropertyChangedCallback(it)
            imagePickerTableItem?.mediaPicker?.localVideoUri?.removeOnPropertyChangedCallback(it)
            imagePickerTableItem?.mediaPicker?.videoUrl?.removeOnPropertyChangedCallback(it)
        }
        sourcePickerListener?.also { sourcePicker?.value?.removeOnPropertyChangedCallback(it) }
        tagsFieldListener?.also { tagsField?.value?.removeOnPropertyChangedCallback(it) }
    }

    companion object {
        const val TAG = "EditPostTable"
        /**
         * These keys are shared by saveState, which writes them, and init and the constructor,
         * which read them back.
         */
        const val TITLE_TEXT: String = "titleText"
        const val CONTENT_TEXT = "contentText"
        const val LOCAL_IMAGE_URI = "localImageUri"
        const val DELETE_IMAGE = "deleteImage"
        const val SELECTED_SOURCE = "selectedSource"
        const val CONTENT_EXISTS = "contentExists"
    }
}
