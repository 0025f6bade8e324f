/*
 * Supplies the article detail screen's style settings through the inherited getters, falling back
 * to hard-coded defaults, and turns them into HTML output. An HTML template is chosen by name
 * through remote config and the context's template assets loader. The context's template engine
 * compiles it once, and it is evaluated against the model the article context builds from this
 * style. generateCSS and the meta-field and tag helpers produce HTML and CSS fragments from the
 * same style values.
 */
package com.renmetix.androidcore.engine.article

import android.text.TextUtils
import android.util.Log
import com.renmetix.androidcore.BuildConfig
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.styling.SpacingProperty
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.styling.Theme
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItemType
import com.renmetix.androidcore.json.valueAt
import okhttp3.internal.toHexString
import java.io.StringWriter
import java.net.URLEncoder

class ArticleDetailPageStyle(
    val articleContext: ArticleContext,
    fixedData: Map<String, Any>? = null
) : NavigationControlStyle(articleContext, fixedData) {

    override val name = StyleableComponentName.ARTICLE_DETAIL

    override val containerName = StyleableComponentName.DETAIL_MAGAZINE

    /**
     * Both are lazy, so the template is resolved and compiled on the first renderHtmlTemplate call
     * and then reused. A later change to the TEMPLATE setting or to the loaded assets does not
     * reach this instance.
     */
    private val pebbleEngine by lazy { articleContext.templateEngine }
    private val literalTemplate by lazy { pebbleEngine.getTemplate(template) }

    val article: Article get() = articleContext.article

    /**
     * The default pair applies only when the setting is absent; a configured list that is empty or
     * holds only unknown codes gives no items.
     */
    val bottomBarLeftItemTypes
        get() =
            getToolBarItemTypes(StyleProperty.BOTTOM_BAR_LEFT_ITEMS) ?:
            listOf(ArticleToolBarItemType.COMMENTS, ArticleToolBarItemType.LIKE)

    val bottomBarRightItemTypes
        get() =
            getToolBarItemTypes(StyleProperty.BOTTOM_BAR_RIGHT_ITEMS) ?:
            listOf(ArticleToolBarItemType.SHARE, ArticleToolBarItemType.BOOKMARK)

    val hideToolBar get() = getBool(StyleProperty.HIDE_TOOL_BAR) ?: false

    val allowsInlineMediaPlayback get() = getBool(StyleProperty.PLAY_VIDEOS_INLINE) ?: true

    val showFeaturedMedia get() = getBool(StyleProperty.SHOW_FEATURED_MEDIA) ?: false

    val showReadMoreButton get() = getBool(StyleProperty.SHOW_READ_MORE_BUTTON) ?: false

    val showTags get() = getBool(StyleProperty.SHOW_TAGS) ?: false
    val showRelatedArticles get() = getBool(StyleProperty.SHOW_RELATED_ARTICLES) ?: false
    /**
     * Falls back to 4 when the setting is absent.
     */
    val numberOfRelatedArticles get() = getInt(StyleProperty.NUMBER_OF_RELATED_ARTICLES) ?: 4

    val showAgendaItemLocation get() = getBool(StyleProperty.SHOW_LOCATION) ?: true
    val showAgendaItemSpeaker get() = getBool(StyleProperty.SHOW_SPEAKER) ?: true
    val showAgendaAddToCalendarButton get() = getBool(StyleProperty.SHOW_AGENDA_ADD_TO_CALENDAR) ?: true

    val optInValue get() = getString(StyleProperty.OPT_IN_VALUE)
    val optInField get() = getString(StyleProperty.OPT_IN_FIELD)
    val optInLabelKey get() = getString(StyleProperty.OPT_IN_LABEL)

    /**
     * Needs both a value and a label key; optInField is not checked here.
     */
    val shouldShowOptInBox: Boolean
        get() = optInValue != null && optInLabelKey != null

    /**
     * Accepts two config shapes: a plain string array of codes, or, if reading it that way throws,
     * a list of objects whose "type" entry holds the code. Unknown codes are dropped, and a
     * missing setting gives an empty list. For example, ["start","venue","location"] gives a start
     * field and a location field.
     */
    val metaFields: List<ArticleMetaField> get() {
        return try {
            getStringArray(StyleProperty.META_FIELDS)?.mapNotNull { r ->
                ArticleMetaFieldType.fromCode(r)?.let { ArticleMetaField.create(context = context as ArticleContext, it) }
            }
        } catch (ex: Throwable) {
            val arr = getValue(StyleProperty.META_FIELDS).cast<List<Map<String, Any?>>>(true)
            arr?.mapNotNull { r ->
                val type = r.valueAt("type").cast(String::class.java, true)?.let { ArticleMetaFieldType.fromCode(it) }
                type?.let { ArticleMetaField.create(context = context as ArticleContext, it) }
            }
        } ?: emptyList()
    }

    /**
     * With TEMPLATE set, the remote-config mapping for that name is tried via load(s, false), then
     * load(s), then the name itself; with no mapping, only the name is loaded. If TEMPLATE is
     * unset or all of that yields null, the same is tried for the context's default template name,
     * then the built-in page below.
     */
    val template: String get() {
        val loader = articleContext.templateAssetsLoader

        return getString(StyleProperty.TEMPLATE)?.let {
            val htmlTemplate = remoteConfig.htmlTemplateOf(it)?.let { s ->
                loader.load(s, false) ?: loader.load(s) ?: loader.load(it)
            } ?: loader.load(it)
            htmlTemplate
        } ?:
        remoteConfig.htmlTemplateOf(articleContext.defaultHtmlTemplateName)?.let { s -> loader.load(s, false) ?: loader.load(s) }
            ?: loader.load(articleContext.defaultHtmlTemplateName)
            ?: run {
                // Last resort: a minimal page with only head, title, body and expendables
                // placeholders; the return leaves the getter directly.
                Log.e("Detail", "Using fallback string... problem?")
                return "<html>\n" +
                        "<head>{{ head }}</head>\n" +
                        "<body>\n" +
                        "<article>\n" +
                        "<h1>{{ title }}</h1>\n" +
                        "{{ body }}\n" +
                        "{{ expendables }}\n" +
                        "</article>\n" +
                        "</body>\n" +
                        "</html>"
            }
    }

    /**
     * The first call also triggers template resolution and compilation through the lazy
     * literalTemplate.
     */
    fun renderHtmlTemplate(): String {
        val model = articleContext.getHtmlTemplateData(this)
        return StringWriter()
            .also { w -> literalTemplate.evaluate(w, model) }
            .toString()
    }

    /**
     * GENERATE CSS template with defined variables
     */
    fun generateCSS(): String {
        // Builds a :root block of CSS custom properties: each theme colour as hex with alpha
        // dropped and as a decimal r, g, b triple, each theme font, the HTML line height and the
        // corner radius in px. For example, 0xFF1A2B3C gives #1a2b3c and 26, 43, 60, and
        // 0xFF0000FF gives ff padded to #0000ff.
        return """
        |<style>
        |:root {
        |${Theme.colorProperties.map { "--${it.code}: #${(getColor(it) and 0xffffff).toHexString().padStart(6, '0')};" }.joinToString("\n")}
        |${Theme.colorProperties.map {
          val col = getColor(it)
          "--rgb-${it.code}: ${(col and 0x00FF0000) shr 16}, ${(col and 0x0000FF00) shr 8}, ${col and 0x000000FF};"
        }.joinToString("\n")}
        |${Theme.fontProperties.map { "--${it.code}: ${getFontName(it)};" }.joinToString("\n")}
        |--${SpacingProperty.HTML_LINE_HEIGHT.code}: ${spacing.value(SpacingProperty.HTML_LINE_HEIGHT)};
        |--cornerRadius: ${cornerRadius}px;
        |}
        |</style>
        """.trimMargin()
    }

    /**
     * Returns null when the field has no text. Otherwise it returns a paragraph whose background
     * image URL carries the icon's resource name and ICON_COLOR as six uppercase hex digits
     * (0xFF336699 gives 336699); the text is HTML-encoded.
     */
    fun getHtmlElementForMetaField(field: ArticleMetaField): String? {
        return field.text?.let {
            val iconName = field.icon?.resourceName
            val color = String.format("%06X", 0xFFFFFF and getColor(StyleProperty.ICON_COLOR))
            "<p class=\"metaField\" style=\"background-image:url('o4c-icon://?name=$iconName&color=$color')\">${TextUtils.htmlEncode(it)}</p>"
        }
    }

    /**
     * The tag is HTML-encoded for the link text. For the query parameter it is URL-encoded, then
     * HTML-encoded, so "a&b c" becomes a%26b+c. Only the first universal-link domain is used; with
     * none, the tag becomes an anchor without href.
     */
    fun getHtmlElementForTag(tag: String): String {
        val tagText = TextUtils.htmlEncode(tag)
        BuildConfig.APP_UNIVERSAL_LINK_DOMAINS.firstOrNull()?.let {
            val tagParam = TextUtils.htmlEncode(URLEncoder.encode(tag, "UTF-8"))
            return "<li><a href=\"https://$it/tag?tag=$tagParam\">$tagText</a></li>"
        }
        return "<li><a>$tagText</a></li>"
    }

    /**
     * Uses the same two-shape parsing as metaFields: a string array first, then a list of objects
     * with a "type" key if that throws. Unknown codes are dropped, and the result is null when the
     * setting is absent.
     */
    private fun getToolBarItemTypes(property: StyleProperty): List<ArticleToolBarItemType>? = try {
        getStringArray(property)?.mapNotNull { r -> ArticleToolBarItemType.fromCode(r) }
    } catch (ex: Throwable) {
        getValue(property).cast<List<Map<String, Any?>>>(true)?.mapNotNull { r ->
            r.valueAt("type").cast(String::class.java, true)?.let { ArticleToolBarItemType.fromCode(it) }
        }
    }
}
