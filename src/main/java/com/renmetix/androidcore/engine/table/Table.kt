/*
 * Base model for a sectioned table: subclasses fill the sections LiveData, and observers read it
 * along with the loading flag and scroll events. The section count, section lookup and flattened
 * item list are all derived from the current sections value, so they follow each newly published
 * list.
 */
package com.renmetix.androidcore.engine.table

import android.graphics.Color
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.android.SingleLiveEvent
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.styling.EmptyContentMessage
import com.renmetix.androidcore.engine.styling.Theme

open class Table(private val title: String?, val context: RootContext) {

    protected val localize: Localize
        get() = context.localize

    /**
     * Resolved once from remote config at construction; later config changes do not update it.
     */
    val theme: Theme = Theme.getMain(context.remoteConfig)

    open val style: TableStyle by lazy {
        TableStyle(context)
    }

    var _sections : MutableLiveData<List<TableSection>> = MutableLiveData()
        protected set
    open val sections : LiveData<List<TableSection>> = _sections

    val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    protected val _scrollToPositionEvent = SingleLiveEvent<Int>()
    val scrollToPositionEvent: SingleLiveEvent<Int>
        get() {
            return _scrollToPositionEvent
        }

    open suspend fun willDisappear() {

    }

    val localizedTitle: String?
        get() {
            return title?.let {
                localize.translateKey(it)
            }
        }

    /**
     * Zero both before any list is published and for an empty list.
     */
    val numberOfSections: Int
        get() {
            return sections.value?.size ?: 0
        }

    val backgroundColor: Color?
        get() = null

    val emptyContentMessage: EmptyContentMessage?
        get() = null

    open fun handleSelect(item: TableItem, onView: View, initiateFullRefreshIfNeeded: Boolean = false) {
    }

    /**
     * Linear search using equals; if an item appears in two sections, the first one wins.
     */
    fun sectionFor(item: TableItem): TableSection? {
        sections.value?.forEach {
            if (it.items.contains(item)) {
                return it
            }
        }
        return null
    }

    /**
     * Null means no list has been published yet, which differs from an empty list; items keep
     * section order.
     */
    val items: List<TableItem>? get() {
        sections.value?.let {
            val list = mutableListOf<TableItem>()
            it.forEach {
                list.addAll(it.items)
            }
            return list
        }
        return null
    }
}
