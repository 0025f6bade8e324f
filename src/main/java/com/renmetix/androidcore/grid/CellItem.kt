/*
 * Base for grid cells. Subclasses supply a layout, identity and content comparisons, and optional
 * text fields. The base builds a Style lazily from the "style" entry in params and combines each
 * style show flag with whether the matching field is present. Clicks go to the injected handler,
 * or otherwise to content navigation on the main thread.
 */
package com.renmetix.androidcore.grid

import android.text.Spannable
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.R
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class CellItem(
    open val context: Context,
    val params: Map<String, Any?>? = null,
    protected val onClickHandler: ((View, Context) -> Unit)? = null,
) {

    abstract val layoutResource: Int

    open fun createStyle(): Style {
        return Style(context, fixedStyleData)
    }

    var isFirstOfSection = false
    val isFirstOfSectionLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    open fun isItemFirstOfSection(other: CellItem?): Boolean {
        return false
    }

    abstract fun areContentsTheSame(other: CellItem): Boolean

    abstract fun areItemsTheSame(other: CellItem): Boolean

    /**
     * True only when both the identity check and the content check pass; the identity check runs
     * first and short-circuits.
     */
    fun isSame(other: CellItem): Boolean {
        return areItemsTheSame(other) && areContentsTheSame(other)
    }

    companion object {
        val defaultPlaceholderLayoutResource: Int = R.layout.cell_profile_placeholder
    }

    /**
     * Defaults to the style's value, so reading it forces the lazy style to be created.
     */
    open val preferredColumnSpan: Int
        get() = style.preferredColumnSpan

    open fun preferredColumnSpanForColumnWidth(columnWidth: Float?): Int {
        return preferredColumnSpan
    }

    open fun onClick(view: View) {
        if (onClickHandler != null) {
            onClickHandler.invoke(view, context)
        } else {
            // Without a handler, navigation runs in a GlobalScope coroutine on the main
            // dispatcher, so onClick returns before navigation finishes.
            GlobalScope.launch(Dispatchers.Main) {
                val contentNavigation = ContentNavigation(context.root)
                contentNavigation.handleSelect(context, view)
            }
        }
    }

    open val title: String?
        get() = null

    /**
     * Reads the "style" entry from params and casts it to a map; it yields null whenever params is
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    val fixedStyleData: Map<String, Any?>?
        get() = params?.valueAt("style")?.cast(Map::class.java, true) as Map<String, Any?>?
    protected val remoteConfig: RemoteConfig
        get() = context.remoteConfig
    protected val localize: Localize
        get() = context.localize
    open val body: String?
        get() = null

    /**
     * Built once, on first access, through createStyle, so subclass overrides of createStyle take
     * effect, but later reads never rebuild it.
     */
    val style: Style by lazy { createStyle() }

    open val attributedBody: Spannable?
        get() = null

    open val date: String?
        get() = null

    open val author: String?
        get() = null

    open val mainImage: String?
        get() = null

    open val backgroundImage: String?
        get() = null

    open val meta: String?
        get() = null

    open val shouldHighlightRow: Boolean?
        get() = null

    /**
     * Each canShow flag needs both the style switch on and the field non-null and non-empty; for
     * example, showTitle true with title "" gives false.
     */
    val canShowTitle: Boolean
        get() = style.showTitle && !title.isNullOrEmpty()

    val canShowBody: Boolean
        get() = style.showBody && !body.isNullOrEmpty()

    val canShowDate: Boolean
        get() = style.showDate && !date.isNullOrEmpty()

    val canShowAuthor: Boolean
        get() = style.showAuthor && !author.isNullOrEmpty()

    val canShowMeta: Boolean
        get() = style.showMeta && !meta.isNullOrEmpty()

    open val preferFullSpan: Boolean
        get() = style.preferFullSpan
}
