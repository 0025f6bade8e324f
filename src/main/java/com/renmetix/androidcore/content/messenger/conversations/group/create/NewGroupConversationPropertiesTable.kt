/*
 * Builds a one-section table with a single editable group-name row and tracks whether the entered
 * name is non-blank, published through sufficientProperties. The change listener is built in init
 * but only attached in becameVisible and detached in dispose. conversationProperties reads the
 * current name on demand into a map for the caller.
 */
package com.renmetix.androidcore.content.messenger.conversations.group.create

import androidx.databinding.Observable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.messenger.conversations.group.ConversationPropertiesTableItemKey
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.SeamlessEditKeyValueTableItem

class NewGroupConversationPropertiesTable(title: String,
                                          private val _context: Context) : Table(
        title, _context.root) {
    /**
     * Starts false, so a new table reports insufficient properties until the first change to the
     * name arrives.
     */
    private val _sufficientProperties = MutableLiveData<Boolean>(false)
    /**
     * Observers hear only real flips: typing "a" then "ab" emits true once.
     */
    val sufficientProperties : LiveData<Boolean> = _sufficientProperties.distinctUntilChanged()

    private lateinit var nameTextField : SeamlessEditKeyValueTableItem
    private lateinit var nameTextFieldListener : Observable.OnPropertyChangedCallback

    init {
        val sections = ArrayList<TableSection>()

        val items = ArrayList<SeamlessEditKeyValueTableItem>()
        run {
            nameTextField = SeamlessEditKeyValueTableItem(
                    ConversationPropertiesTableItemKey.GROUP_NAME,
                    title = context.localize.translate(
                            TranslationKey.MESSAGING_NEW_GROUP_CONVERSATION_NAME),
                    table = this)
            items.add(nameTextField)

            // Any change to the name value recomputes sufficiency through onPropertyChanged.
            nameTextFieldListener = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                    this@NewGroupConversationPropertiesTable.onPropertyChanged()
                }
            }
        }
        sections.add(TableSection(items = items, table = this))

        // The finished list is handed to the table only after every row has been built.
        _sections.assign(sections)
    }

    /**
     * The "name" key is left out only when the value is null. An empty string is still included,
     * so null gives {} while "" gives {"name": ""}.
     */
    val conversationProperties : Map<String, String>
        get() {
            val result = mutableMapOf<String, String>()

            if (::nameTextField.isInitialized) {
                val groupName = nameTextField.value.get()
                if (groupName != null) {
                    result["name"] = groupName
                }
            }

            return result.toMap()
        }

    fun becameVisible() {
        if (::nameTextField.isInitialized && ::nameTextFieldListener.isInitialized) {
            nameTextField.value.addOnPropertyChangedCallback(nameTextFieldListener)
        }
    }

    fun dispose() {
        if (::nameTextField.isInitialized && ::nameTextFieldListener.isInitialized) {
            nameTextField.value.removeOnPropertyChangedCallback(nameTextFieldListener)
        }
    }

    fun onPropertyChanged() {
        // Whitespace counts as empty: "  " gives false. LiveData.value must be set on the main
        // thread, so changes to the field must be made there.
        _sufficientProperties.value = !nameTextField.value.get().isNullOrBlank()
    }
}
