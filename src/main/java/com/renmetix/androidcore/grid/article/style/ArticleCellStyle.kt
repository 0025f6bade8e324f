/*
 * Supplies the style values an article cell reads, each computed on access through the inherited
 * Style getters from the context, fixed data and fixed theme passed in. Most getters return the
 * stored value, and showReadStatusIndicator falls back to true when unset. metaFields turns the
 * configured META_FIELDS list into meta field objects, reading the entries as plain strings first
 * and, if that throws, as maps with a type key.
 */
package com.renmetix.androidcore.grid.article.style

import com.renmetix.androidcore.engine.article.ArticleMetaField
import com.renmetix.androidcore.engine.article.ArticleMetaFieldType
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.Theme
import com.renmetix.androidcore.json.valueAt

open class ArticleCellStyle(context: Context, fixedData: Map<String, Any?>?, fixedTheme: Theme?) : Style(context, fixedData, fixedTheme) {

    override val name: StyleableComponentName get() = StyleableComponentName.ARTICLE_CELL
    override val containerName: StyleableComponentName get() = StyleableComponentName.MAGAZINE_VIEW
    /**
     * Null when the property is not set; subclasses may override it.
     */
    open val preferredMediaRatio: Float? get() = getFloat(StyleProperty.PREFERRED_MEDIA_RATIO)

    val iconColor: Int get() = getColor(StyleProperty.ICON_COLOR)

    val buttonTintColor: Int
        get() {
            return getColor(StyleProperty.TOOL_BAR_ICON_COLOR)
        }

    val showReadStatusIndicator: Boolean
        get() {
            return getBool(StyleProperty.SHOW_READ_STATUS_INDICATOR) ?: true
        }

    val videoIcon: Icon get() = Icon.VIDEO

    open val articleToolBarSpacerHeight: Int
        get() = 40

    /**
     * Codes that ArticleMetaFieldType.fromCode does not recognise are dropped, and if neither
     * reading yields a list the result is an empty list, never null. Both paths cast the context
     * to ArticleContext, so this getter needs an article context.
     */
    val metaFields: List<ArticleMetaField>
        get() {
            return try {
                // Any Throwable in this block, including one from ArticleMetaField.create, sends
                // control to the catch branch below.
                getStringArray(StyleProperty.META_FIELDS)?.mapNotNull { type ->
                    ArticleMetaFieldType.fromCode(type)?.let { ArticleMetaField.create(context as ArticleContext, it) }
                }
            } catch (e: Throwable) {
                // Fallback for entries given as objects with a "type" key
                getValue(StyleProperty.META_FIELDS).cast(List::class.java, logError = false)?.mapNotNull { value ->
                    (value as Map<String, Any?>).valueAt("type").cast(String::class.java, logError = false)?.let { ArticleMetaFieldType.fromCode(it) }?.let {
                        ArticleMetaField.create(context as ArticleContext, it)
                    }
                }
            } ?: emptyList()
        }
}
