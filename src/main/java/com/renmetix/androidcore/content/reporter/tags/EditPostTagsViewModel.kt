/*
 * Holds the state of a screen where the user picks tags for a post. The screen offers suggested
 * tags from a client and free-text tags the user types in. Construction starts a background
 * refresh of the suggestions and publishes the nav bar with a save button. Typed text enables the
 * add button. Adding appends to the user list and clears the field, and tapping a user tag removes
 * it. Save emits the chosen tag strings once through saveEvent.
 */
package com.renmetix.androidcore.content.reporter.tags

import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.SingleLiveEvent
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.reporter.tags.SuggestedTagsClient
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.grid.styling.TagsGridStyle
import com.renmetix.androidcore.grid.tag.TagCellItem
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * UI state for editing the tags of a post.
 */
class EditPostTagsViewModel(
    val context: Context,
    private val params: Map<String, Any>?
) : KtxViewModel() {

    val style: EditPostTagsStyle = EditPostTagsStyle(
            context,
            params?.valueAt("style")?.cast<Map<String, Any?>>(true)
    )

    val tagsGridStyle = TagsGridStyle(context, params)
    /**
     * Splits on comma plus space, so "news, sport" gives ["news", "sport"]; stays null when params
     * is null.
     */
    val preselectedTags: List<String>? = params?.valueAt("tags")?.cast(String::class.java, true)?.split(", ")
    private val client: SuggestedTagsClient = SuggestedTagsClient.create(
            context.root.platform.applicationContext, context.root.platform.platformServices
    )

    val suggestedTagsTitle: String by lazy {
        context.localize.translate(TranslationKey.SOCIAL_WALL_AVAILABLE_TAGS_TITLE)
    }
    val userAddedTagsTitle: String by lazy {
        context.localize.translate(TranslationKey.SOCIAL_WALL_USER_ADDED_TAGS_TITLE)
    }
    val newUserTagTitle: String by lazy {
        context.localize.translate(TranslationKey.SOCIAL_WALL_ADD_NEW_TAG_TITLE)
    }

    val buttonAddIcon: Icon = Icon.PLUS

    val _suggestedTagsCellItems = MutableLiveData<List<TagCellItem>>()
    val suggestedTagsCellItems: LiveData<List<TagCellItem>>
        get() = _suggestedTagsCellItems

    private val _userAddedTagsCellItems = MutableLiveData<List<TagCellItem>>()
    val userAddedTagsCellItems: LiveData<List<TagCellItem>>
        get() = _userAddedTagsCellItems

    private val _addTagButtonEnabled = MutableLiveData(false)
    val addTagButtonEnabled: LiveData<Boolean>
        get() = _addTagButtonEnabled

    private var textInputCurrentValue: CharSequence? = null

    val clearTextFieldEvent = SingleLiveEvent<Any>()
    val saveEvent = SingleLiveEvent<List<String>>()

    private val saveButton = BarButton.ActionIconMenuItem(
            icon = Icon.SAVE,
            title = "save",
            clickHandler = { view -> onSaveButtonClicked(view) }
    )

    /*
        init
     */

    init {
        refreshSuggestedTags()
        becameVisible()
    }

    /*
        tags
     */

    private fun refreshSuggestedTags(): Job {
        // Runs on the IO dispatcher inside viewModelScope, so the work stops when the ViewModel is
        // cleared.
        return viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            try {
                client.refresh()
            } catch (e: Throwable) {
                Log.e("EditTagsVM", "Error loading tags", e)
            } finally {
                // Show the known tags even when the refresh failed
                val suggestedTags = client.getSuggestedTags()
                // When the client has no suggestions, neither list is published, so preselected
                // tags do not show up at all.
                if (suggestedTags != null) {
                    val listCellItems = suggestedTags.map {
                        TagCellItem(it,
                                isPreselected = preselectedTags?.contains(it) ?: false,
                                context = context)
                    }
                    _suggestedTagsCellItems.assign(listCellItems)

                    if (preselectedTags?.isNotEmpty() == true) {
                        // Preselected tags that are not among the suggestions become removable
                        // user tags, e.g. preselected ["a", "x"] minus suggested ["a", "b"] gives
                        // ["x"].
                        val userCreatedTags = preselectedTags - suggestedTags
                        _userAddedTagsCellItems.assign(userCreatedTags.map { createUserTagCellItem(it) })
                    }
                }
            }
        }
    }

    /*
        user tags
     */

    private fun createUserTagCellItem(tag: String): TagCellItem =
        TagCellItem(
                tag,
                true,
                context = context,
                onClickHandler = { _, _ ->  onRemoveTagButtonClick(tag)}
        )

    fun onTextInputChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when {
            // Blank input only disables the button and leaves the last non-blank value stored; the
            // enabled check in onAddTagButtonClick keeps that old value from being added.
            s.isBlank() -> {
                _addTagButtonEnabled.assign(false)
            }
            else -> {
                _addTagButtonEnabled.assign(true)
                textInputCurrentValue = s
            }
        }
    }

    fun onAddTagButtonClick(view: View) {
        if (addTagButtonEnabled.value == true) {
            textInputCurrentValue?.toString()?.let { tag ->
                if (tag.isNotBlank()) {
                    val current = _userAddedTagsCellItems.value
                    // Duplicates are checked only against user-added tags, so typing a suggested
                    // tag still adds it here; distinct() on save merges the two.
                    if (current.isNullOrEmpty() || !current.any { it.tag == tag }) {
                        val list = current?.toMutableList() ?: arrayListOf()
                        list.add(createUserTagCellItem(tag))
                        _userAddedTagsCellItems.assign(list)
                    }
                }
            }
            // Fires whenever the button was enabled, even when the tag was a duplicate and nothing
            // was added.
            clearTextFieldEvent.call()
        }
    }

    private fun onRemoveTagButtonClick(tag: String) {
        val tags = _userAddedTagsCellItems.value?.toMutableList()?.apply {
            firstOrNull { it.tag == tag }?.let { cell ->
                remove(cell)
            }
        }
        // Removes only the first cell with that tag, and nothing if none matches; a null list is
        // published as empty.
        _userAddedTagsCellItems.assign(tags ?: emptyList())
    }

    /*
        save
     */

    private fun onSaveButtonClicked(view: View) {
        // Suggested cells count only when their isSelected value is true, while every user-added
        // cell is always included.
        val tagsStrings = suggestedTagsCellItems.value
                ?.filter { it.isSelected.value == true }
                ?: listOf()
        val userTags = _userAddedTagsCellItems.value ?: listOf()
        val tags = tagsStrings + userTags
        // Suggested tags come first, and distinct() keeps the first occurrence, so a tag in both
        // lists is sent once.
        saveEvent.value = tags.map { it.tag }.distinct()
    }

    /*
        other
     */

    override fun becameVisible() {
        // Takes the style's bar config and replaces its title with the translated tags title; the
        // save button is appended after the style's own buttons.
        val config = style.createNavBarConfig(null)
        _navBarConfigLiveData.assign(
            config.copy(
                configuredTitle = context.localize.translate(TranslationKey.SOCIAL_WALL_TAGS_TITLE),
                buttons = config.buttons + saveButton
            )
        )
    }
}
