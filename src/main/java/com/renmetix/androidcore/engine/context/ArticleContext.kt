/*
 * Wraps one article (with its source, tags and author profile) as a navigation Context and derives
 * from it what screens need: layout and cell type from remote config, the data for the detail
 * page's HTML template, share and universal links, and which toolbar buttons may appear. The
 * article detail lives in a mutable field that the database and profile LiveData mappers replace
 * when stored data changes, so getters such as article, source, tags and title read whatever copy
 * was stored last. Like and comment counters are MutableLiveData changed on the main path first,
 * then persisted or passed to the comments repository. The companion's create functions choose the
 * concrete subclass from the parent channel type and the source type.
 */
package com.renmetix.androidcore.engine.context

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.PopupMenu
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.room.withTransaction
import com.renmetix.androidcore.BuildConfig
import com.renmetix.androidcore.android.SingleLiveEvent
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.content.mentions.mentionable.CommentMetaEntity
import com.renmetix.androidcore.engine.getSha256Hash
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.article.ArticleDetailPageStyle
import com.renmetix.androidcore.engine.article.WebViewURLScheme
import com.renmetix.androidcore.engine.articleinfo.comments.CommentsRepository
import com.renmetix.androidcore.engine.channel.ChannelContentType
import com.renmetix.androidcore.engine.config.SectionKey
import com.renmetix.androidcore.engine.context.parcelable.ContextParcelable
import com.renmetix.androidcore.engine.database.entity.Article
import com.renmetix.androidcore.engine.database.entity.Comment
import com.renmetix.androidcore.engine.database.entity.Profile
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.database.models.ArticleSourceTagsProfile
import com.renmetix.androidcore.engine.database.models.ArticleWithSourceAndTags
import com.renmetix.androidcore.engine.feature.BookmarksConfiguration
import com.renmetix.androidcore.engine.feature.CommentsConfiguration
import com.renmetix.androidcore.engine.feature.LikeButtonMode
import com.renmetix.androidcore.engine.feature.LikeConfiguration
import com.renmetix.androidcore.engine.feature.ReporterConfiguration
import com.renmetix.androidcore.engine.feature.ShareConfiguration
import com.renmetix.androidcore.engine.html.HtmlElement
import com.renmetix.androidcore.engine.html.Tag
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.inserts.articles.BricksItemCellItem
import com.renmetix.androidcore.engine.inserts.cards.ArticleCardCellItem
import com.renmetix.androidcore.engine.inserts.carousel.CarouselItemCellItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItem
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import com.renmetix.androidcore.engine.profiles.ProfileField
import com.renmetix.androidcore.engine.reporter.ReporterClient
import com.renmetix.androidcore.engine.source.SourceType
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.LocalImageResource
import com.renmetix.androidcore.engine.styling.Style
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.StyleableComponentName
import com.renmetix.androidcore.engine.timeline.ArticleDetail
import com.renmetix.androidcore.grid.GridLayoutType
import com.renmetix.androidcore.grid.article.ArticleCellItem
import com.renmetix.androidcore.grid.article.ArticleCellType
import com.renmetix.androidcore.grid.article.ArticleListRowCellItem
import com.renmetix.androidcore.grid.article.ArticleThumbCellItem
import com.renmetix.androidcore.grid.article.CompactArticleCellItem
import com.renmetix.androidcore.grid.article.FlexArticleCellItem
import com.renmetix.androidcore.grid.article.NikosBoxArticleRowCellItem
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItem
import com.renmetix.androidcore.grid.article.toolbar.ArticleToolBarItemType
import com.renmetix.androidcore.grid.channel.style.NikosBoxStyle
import com.renmetix.androidcore.grid.styling.BookmarksGridStyle
import com.renmetix.androidcore.grid.styling.GridStyle
import com.renmetix.androidcore.grid.styling.MasterDetailMasterGridStyle
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.toRawJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.time4j.ClockUnit
import net.time4j.PrettyTime
import net.time4j.format.TextWidth
import java.util.Locale
import kotlin.math.ceil

/**
 * Context for a single article. The constructor is protected, so instances come from the
 * companion's create functions, which may return a subclass instead.
 */
@Suppress("MemberVisibilityCanBePrivate")
open class ArticleContext protected constructor(articleDetail: ArticleDetail, parent: Context) : Context(parent) {
  /**
   * Replaced by the contentChecksum and profileBasicInfoChecksum mappers when fresh data arrives.
   * Every derived getter reads through this field, so their values follow each replacement.
   */
  var articleDetail: ArticleDetail = articleDetail

  /**
   * Reads the "type" value of the LAYOUT section for this context. When the value is missing, or
   * forCode yields null, defaultLayoutType is used.
   */
  val componentType: ComponentType
    get() = remoteConfig.value(this, SectionKey.LAYOUT, "type")?.cast(String::class.java, true)?.let {
      ComponentType.forCode(it)
    } ?: defaultLayoutType

  /**
   * Walks the context chain for the first article cell type layout value. A missing or
   * unrecognised code yields NORMAL. Subclasses may override it.
   */
  open val articleCellType: ArticleCellType
    get() = remoteConfig
      .firstLayoutValueFromContextChain(this, StyleableComponentName.ARTICLE_CELL_TYPE.code)
      ?.cast(String::class.java, true)
      ?.let { ArticleCellType.fromCode(it) }
      ?: ArticleCellType.NORMAL

  /**
   * Created on first use, so the style is built only after this context is fully constructed.
   */
  val miscStyle: MiscStyle by lazy { MiscStyle(this) }

  /**
   * Room LiveData for the stored row matching this article's id, channel id and channel category,
   * as they are at first access.
   */
  private val articleLiveData: LiveData<ArticleSourceTagsProfile?> by lazy {
    database.articleDao().getArticleLiveData(article.id, article.channelId, article.channelCategory)
  }

  /**
   * Null when the article has no author profile at first access. distinctUntilChanged stops equal
   * profiles from re-running the checksum mapping.
   */
  private val authorProfileLiveData: LiveData<Profile>? by lazy {
    when (val profile = authorsProfile) {
      null -> null
      else -> database.profileDao().getProfileByIdLiveData(profile.uid).distinctUntilChanged()
    }
  }

  /**
   * Each emitted profile is written into articleDetail as a side effect, then reduced to its
   * basic-info checksum, so observers can compare checksums to detect author changes.
   */
  val profileBasicInfoChecksum: LiveData<String?>? by lazy {
    authorProfileLiveData?.map { profile ->
      profile?.also {
        this.articleDetail = this.articleDetail.copy(authorsProfile = profile)
      }?.getBasicInfoChecksum()
    }
  }

  /**
   * On each emission, rebuilds articleDetail from the stored row, including its author profile. It
   * also resets the comment counter to the stored count, with null read as 0. It emits the content
   * checksum, or null when the row is missing.
   */
  val contentChecksum by lazy {
    articleLiveData.map { profile ->
      profile?.also {
        this.articleDetail = ArticleDetail(
          article = it.article,
          source = it.source,
          tags = it.tags,
          authorsProfile = it.authorsProfile
        )
        _numberOfComments.assign(it.article.numberOfComments ?: 0)
      }?.article?.contentChecksum
    }
  }

  /**
   * Counters are seeded from the article on first access, with a null count starting at 0. After
   * that they change only through the like and comment methods here and the contentChecksum
   * mapper.
   */
  internal val _numberOfLikes: MutableLiveData<Int> by lazy { MutableLiveData<Int>(article.numberOfLikes ?: 0) }
  internal val _liked: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(article.liked) }
  internal val _numberOfComments: MutableLiveData<Int> by lazy {
    MutableLiveData<Int>(article.numberOfComments ?: 0)
  }

  /**
   * Initialising this at construction reads the lazy _numberOfComments, so that counter is created
   * immediately and seeded from the initial article.
   */
  val numberOfComments: LiveData<Int> = _numberOfComments

  val commentsRepository: CommentsRepository by lazy { CommentsRepository(this) }

  /**
   * Fallback for componentType when remote config gives no usable layout type.
   */
  val defaultLayoutType: ComponentType = ComponentType.ARTICLE_DETAIL
  open val defaultHtmlTemplateName: String = "default"

  /**
   * Evaluated once at construction, so unlike title it does not follow later replacements of
   * articleDetail.
   */
  open val titleForDetailPage: String? = title

  /**
   * Each configuration is read lazily against remote config for this context. shareConf stays
   * private and is reached through shareArticleIntent and the toolbar checks.
   */
  val bookmarksConf: BookmarksConfiguration by lazy { BookmarksConfiguration(remoteConfig, this) }
  val likesConf: LikeConfiguration by lazy { LikeConfiguration(remoteConfig, this) }
  val commentsConf: CommentsConfiguration by lazy { CommentsConfiguration(remoteConfig, this) }
  val reporterConf: ReporterConfiguration by lazy { ReporterConfiguration(this) }
  private val shareConf: ShareConfiguration by lazy { ShareConfiguration(remoteConfig, this) }

  val article: Article get() = articleDetail.article
  val source: Source get() = articleDetail.source
  val tags: List<String> get() = articleDetail.tags
  val authorsProfile: Profile? get() = articleDetail.authorsProfile

  /**
   * An article with a work UUID counts as pending. Pending articles get no share, bookmark,
   * comment, like or edit toolbar items.
   */
  val isPendingArticle: Boolean get() = article.workUUID != null

  fun getNumberOfLikes(): LiveData<Int> = _numberOfLikes
  fun getLiked(): LiveData<Boolean> = _liked

  /**
   * JvmName is needed because the default getter name would clash on the JVM with the getLiked()
   * function above.
   */
  @get:JvmName("likedLiveData")
  val liked: LiveData<Boolean> get() = _liked

  /**
   * Set true once a delete is confirmed and back to false only if the delete fails. articleDeleted
   * fires after the server delete succeeds.
   */
  val deleting: ObservableField<Boolean> = ObservableField()
  val articleDeleted: SingleLiveEvent<Any?> = SingleLiveEvent()

  /**
   * Resolves the style's source icon name first as a remote config image for the current light or
   * dark theme, then as a built-in Icon code. The result is null when no name is set or neither
   * lookup matches.
   */
  val sourceIconImage: LocalImageResource?
    get() {
      return miscStyle.sourceIconName?.let {
        remoteConfig.imageResourceFor(it, appModel.darkThemeEnabled) ?: Icon.fromCode(it)?.imageResource
      }
    }

  /**
   * Takes the nearest ChannelContext among the ancestors. For a filtered channel it returns that
   * channel's parent instead.
   */
  val closestPlatformChannelContext: ChannelContext?
    get() {
      val value = ancestry(false).firstOrNull { it is ChannelContext } as ChannelContext?

      // A filtered channel is shown on top of the platform channel it was opened from.
      return if (value != null && value.channel.category == "filtered_channel") {
        value.parent as ChannelContext?
      } else {
        value
      }
    }

  /**
   * Priority is the "shareurl" meta value, then the "link" meta value, then article.link. Meta
   * values that are not strings are skipped.
   */
  val externalLink: String?
    get() = (article.valueFromMeta("shareurl", true) as? String) ?: article.valueFromMeta("link", true) as? String
      ?: article.link

  /**
   * Built on the first configured universal link domain, or null when none is configured. Segments
   * are appended in a fixed order, each gated by a general config flag. For example, with only the
   * channel flag on, channel 7 and article 42 give the path /c/7/a/42.
   */
  val universalLink: String?
    get() {
      val layout = BuildConfig.APP_UNIVERSAL_LINK_DOMAINS.firstOrNull()?.let {
        Uri.parse("https://$it/").buildUpon()
      } ?: return null

      remoteConfig.general.run {
        if (includeMagazineIdInUniversalLink) {
          layout.appendPath("326")
        }
        if (includeChannelIdInArticleUniversalLink) {
          layout.appendPath("c")
          layout.appendPath(article.channelId.toString())
        }

        if (includeSourceIdInArticleUniversalLink) {
          layout.appendPath("s")
          layout.appendPath(source.id.toString())
        }
      }

      layout.appendPath("a")
      layout.appendPath(article.id.toString())

      return layout.toString()
    }

  /**
   * Uses float division and rounds up. For example, 500 words gives 500/240 ≈ 2.08, so 3 minutes,
   * while 0 words gives 0 minutes. The result is localised for the device default locale in wide
   * text.
   */
  val articleReadingTime: String
    get() {
      val words = article.numberOfWords
      // Reading speed of 240 words per minute
      val minutes = ceil(words / 240f).toLong()
      val pretty = PrettyTime.of(Locale.getDefault())
      return pretty.print(minutes, ClockUnit.MINUTES, TextWidth.WIDE)
    }

  override val title: String?
    get() = article.title

  /**
   * Parcels the parent chain recursively, so the full ancestry can be restored together with the
   * article detail.
   */
  override fun toParcelable(): ContextParcelable {
    return ContextParcelable(
      ContextTypeKey.ARTICLE, articleDetail, parent?.toParcelable(),
      rendererShouldHideTabBar
    )
  }

  /**
   * Equality depends only on the article, so the same article under different parents compares
   * equal.
   */
  override fun isEqual(other: Context): Boolean {
    return other is ArticleContext && article.isEqual(other.article)
  }

  /**
   * Only keys with non-null values are included. The author prefers the profile's full name over
   * the article's author name.
   */
  val templateData: Map<String, String>
    get() = listOfNotNull(
      article.title?.let { "title" to it },
      (authorsProfile?.fullName ?: article.authorName)?.let { "author" to it }
    ).toMap()

  /**
   * Builds the values that are filled into the article's HTML template.
   */
  open fun getHtmlTemplateData(style: ArticleDetailPageStyle): Map<String, Any> {
    // Keys in this map are always present. shareLink and externalLink become empty strings when
    // there is no link, and meta becomes an empty map when the article has none. The keys below
    // are added only when their style flag is on and a value exists.
    val data = mutableMapOf<String, Any>(
      "showIntro" to style.showIntro,
      "article" to article,
      "content" to renderedContentHtml(),
      "meta" to (article.meta?.toRawJson() ?: emptyMap<String, Any>()),
      "head" to renderedHtmlHead(style),
      "expendables" to renderedExpendables(),
      "shareLink" to (externalLink ?: ""),
      "externalLink" to (externalLink?.let { WebViewURLScheme.externalUrlLink(it) } ?: ""),
      "showReadMoreButton" to style.showReadMoreButton,
      "readMoreButtonLabel" to root.localize.translate(TranslationKey.READ_MORE),
      "showTags" to style.showTags
    )

    if (style.showDate) {
      data["formattedDate"] = style.formattedDate(article.cdate)
    }
    if (style.showAuthor) {
      // The profile's full name is preferred. The key is skipped when neither name exists, so the
      // template never gets an empty author.
      if (authorsProfile?.fullName != null || article.authorName != null) {
        data["authorName"] = authorsProfile?.fullName ?: article.authorName ?: ""
      }
    }
    if (style.showSource) {
      data["sourceTitle"] = source.localizedTitle(localize = localize)
    }
    if (style.showReadingTime) {
      data["readingTime"] = articleReadingTime
    }
    if (style.showFeaturedMedia) {
      article.featuredMediaItem?.generateFeaturedHtml(this)?.let {
        data["featuredMedia"] = it
      }
    }
    // Each configured meta field is rendered to an element. Fields without an element are dropped,
    // and the rest are joined with newlines.
    if (!style.metaFields.isNullOrEmpty()) {
      val metaHtml = style.metaFields.orEmpty().mapNotNull {
        style.getHtmlElementForMetaField(it)
      }.joinToString("\n")
      data["metaFields"] = metaHtml
    }
    if (style.showAuthorDetailBox) {
      renderAuthorDetailBox()?.also {
        data["authorDetailBox"] = it
      }
    }

    // Tags starting with "_" are internal and never shown.
    val visibleTags = tags
      .distinct()
      .filterNot { it.startsWith("_") }
      .sortedWith(String.CASE_INSENSITIVE_ORDER)
    // Tag HTML is emitted only if a visible tag survives de-duplication and the internal-tag
    // filter. For example, ["b", "_x", "A", "b"] becomes ["A", "b"], sorted case-insensitively.
    if (style.showTags && visibleTags.isNotEmpty()) {
      var tagsHtml =
        "<div id=\"tags-container\"><img src=\"o4c-html-resource://?name=icon_tag&type=asset\" class=\"tag\"><ul class=\"tags\">"
      for (tag in visibleTags) {
        tagsHtml += style.getHtmlElementForTag(tag)
      }
      data["tags"] = tagsHtml + "</ul></div>"
    }
    // Only an empty container with this id is emitted; its contents are not produced here.
    if (style.showRelatedArticles) {
      data["relatedArticles"] = "<div id=\"related-articles\"></div>"
    }

    // Returns a read-only copy of the collected map.
    return data.toMap()
  }

  /**
   * Returns null without an author profile. Otherwise it builds an anchor to the author's people
   * page that wraps a 50x50 avatar and the name, job title and biography blocks.
   */
  private fun renderAuthorDetailBox(): String? {
    val authorsProfile = authorsProfile ?: return null

    // Uses a cached 50x50 link for the URL-encoded picture. The avatar fallback icon is used when
    // there is no picture or no cached link can be made.
    val authorImgUrl = authorsProfile.picture?.let {
      WebViewURLScheme.cachedImageLink(Uri.encode(it), 50, 50)
        ?: WebViewURLScheme.iconLink("avatar_fallback")
    } ?: WebViewURLScheme.iconLink("avatar_fallback")
    val authorImg = HtmlElement(
      tag = Tag.IMAGE,
      attributes = mutableMapOf(
        "class" to "author-img",
        "src" to authorImgUrl,
        "alt" to "author-img",
        "width" to "50",
        "height" to "50"
      )
    )
    val authorImgDiv = HtmlElement(
      tag = Tag.DIV,
      attributes = mutableMapOf("class" to "author-img-div"),
      elements = mutableListOf(authorImg)
    )

    val authorPrimaryDetailsDiv = HtmlElement(
      tag = Tag.DIV,
      attributes = mutableMapOf("class" to "author-primary-details-div")
    )
    authorsProfile.fullName?.let {
      authorPrimaryDetailsDiv.add(HtmlElement(tag = Tag.SPAN, content = it).apply {
        addClass("author-name")
      })
    }
    authorsProfile.jobTitle?.let {
      authorPrimaryDetailsDiv.add(HtmlElement(tag = Tag.SPAN, content = it).apply {
        addClass("author-primary-details")
      })
    }

    // The BIOGRAPHY field is tried before the plain "bio" key. Without either, the secondary
    // details div is left out.
    val authorSecondaryInformation =
      authorsProfile.getProfileString(ProfileField.BIOGRAPHY)
        ?: authorsProfile.getProfileString("bio")

    val authorSecondaryDetailsDiv = authorSecondaryInformation?.let {
      HtmlElement(tag = Tag.DIV, content = it).apply {
        addClass("author-secondary-details-div")
      }
    }

    val authorDetailsDiv = HtmlElement(
      tag = Tag.DIV,
      attributes = mutableMapOf("class" to "author-details-div")
    )
    authorDetailsDiv.add(authorPrimaryDetailsDiv)
    authorSecondaryDetailsDiv?.let { authorDetailsDiv.add(it) }

    val authorDetails = HtmlElement(
      tag = Tag.DIV,
      attributes = mutableMapOf("class" to "author-details"),
      elements = mutableListOf(authorImgDiv, authorDetailsDiv)
    )

    // Uses the first universal link domain. first() throws NoSuchElementException when the domain
    // list is empty.
    val authorUri = "https://${BuildConfig.APP_UNIVERSAL_LINK_DOMAINS.first()}/" +
      "people/${authorsProfile.uid}/"

    val authorLink = HtmlElement(
      tag = Tag.ANCHOR,
      attributes = mutableMapOf("class" to "author-detail-box-link", "href" to authorUri),
      elements = mutableListOf(authorDetails)
    )

    return authorLink.html
  }

  /**
   * Renders the content of the `<head>` element of the article HTML.
   *
   * @param style The style whose CSS is added to the head.
   * @return A string with HTML for the `<head>` element.
   */
  protected fun renderedHtmlHead(style: ArticleDetailPageStyle): String {
    // Fixed viewport and charset tags, the core and project stylesheets, and scripts served
    // through the HTML resource scheme. The scripts load in the order listed.
    val head = """
      <meta name="viewport" content="height=device-height, width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0"/>
      <meta charset="UTF-8">
      <link rel="stylesheet" href="${WebViewURLScheme.htmlResourceLink("core.css")}">
      <link rel="stylesheet" href="${WebViewURLScheme.htmlResourceLink("project.css")}">
      <script type="text/javascript" src="${WebViewURLScheme.htmlResourceLink("intersection-observer.js")}"></script>
      <script type="text/javascript" src="${WebViewURLScheme.htmlResourceLink("jquery-3.4.1.min.js")}"></script>
      <script type="text/javascript" src="${WebViewURLScheme.htmlResourceLink("core.js")}"></script>
        """.trimIndent()

    // listOfNotNull drops the widget block when includeWidgetsIfNeeded returns null. The parts are
    // joined with newlines after the fixed head.
    return listOfNotNull(
      head,
      createFontFacesStyle(),
      style.generateCSS(),
      includeWidgetsIfNeeded()
    ).joinToString("\n")
  }

  private fun createFontFacesStyle(): String = """
    <style>
    /* Custom fonts */
    ${
    fontResources.names().joinToString("\n    ") { fontName ->
      """
        |@font-face {
        |        font-family: $fontName;
        |        src: url('${WebViewURLScheme.HTML_RESOURCE.code}://?name=$fontName&type=font')
        |      }
        """.trimMargin().prependIndent()
    }
  }
    </style>
    """.trimIndent()

  /**
   * Adds the widget profile and script only when widgets are enabled in config and the article has
   * widget media; otherwise it returns null.
   */
  private fun includeWidgetsIfNeeded(): String? {
    if (remoteConfig.general.enableWidgets && article.hasMediaOfType(MediaItemType.WIDGET)) {
      val magazineId = "326"
      // Uses the logged-in profile's uid, or the device ANDROID_ID when no user profile exists.
      val userId = userProfile?.uid
        ?: Settings.Secure.getString(
          root.platform.applicationContext.contentResolver,
          Settings.Secure.ANDROID_ID
        )
      // The signature is the SHA-256 of the magazine id, user id and a fixed salt joined with
      // "::". The same three inputs always give the same signature.
      val token = listOf(magazineId, userId, "<widget-signature-salt>").joinToString("::")
      val widgetSignature = token.getSha256Hash()
      val widgetProfile: Map<String, String> = mapOf(
        "mag" to magazineId,
        "uid" to userId,
        "sig" to widgetSignature
      )

      val widgetProfileJson = widgetProfile.toJsonString()

      // When the profile map cannot be serialised to JSON, no widget markup is added and the
      // function falls through to null.
      if (widgetProfileJson != null) {
        return """
          <script type="application/json" id="o4c-widget-profile">$widgetProfileJson</script>
          <script type="text/javascript" charset="utf-8" src="${WebViewURLScheme.htmlResourceLink("widgets.js")}"></script>
                """.trimIndent()
      }
    }

    return null
  }

  /**
   * This function provides the HTML representation of content that will be rendered in the
   * "content" section the view.
   *
   * @return HTML String representing the content of article
   */
  private fun renderedContentHtml(): String {
    // The outer div stays empty when the article has no content.
    val content = HtmlElement(Tag.DIV)

    article.content?.also { givenContent ->
      // Media tags in the content are replaced by the HTML of the referenced media item.
      val scrubbedContent = mediaTagRegex.replace(givenContent) { match ->
        val mediaItemId = match.groupValues[1].toInt()
        // The regex group is parsed with toInt, which throws NumberFormatException on digit runs
        // too large for Int. A match with id 12 looks up the media item whose id is 12.
        val mediaItem: MediaItem? = article.mediaItems.firstOrNull {
          it.id == mediaItemId
        }
        // A tag whose media item is missing, or whose HTML is null, is replaced with an empty
        // string.
        mediaItem?.generateHtml(this) ?: ""
      }
      content.add(
        HtmlElement(Tag.DIV, scrubbedContent)
      )
    }

    return content.html
  }

  /**
   * Keeps only media items flagged as expendable, drops those that produce no HTML, and joins the
   * rest with newlines.
   */
  protected fun renderedExpendables(): String {
    return article.mediaItems
      .filter {
        it.isExpendable
      }
      .mapNotNull {
        it.generateHtml(this)
      }
      .joinToString("\n")
  }

  /**
   * Does nothing when likes are disabled. A null liked value counts as not liked, so the toggle
   * adds a like.
   */
  fun toggleLike() {
    if (!likesConf.isEnabled) return
    if (_liked.value == true) removeLike() else addLike()
  }

  /**
   * Updates the UI state first. A null count becomes 1 before the change is persisted.
   */
  private fun addLike() {
    _liked.assign(true)
    _numberOfLikes.assign(_numberOfLikes.value.let {
      _numberOfLikes.value?.plus(1) ?: 1
    })

    updateArticleLikes(true)
  }

  /**
   * A null count becomes 0 before the change is persisted.
   */
  private fun removeLike() {
    _liked.assign(false)
    _numberOfLikes.assign(_numberOfLikes.value.let {
      (_numberOfLikes.value?.minus(1) ?: 0)
    })

    updateArticleLikes(false)
  }

  /**
   * Runs in GlobalScope on the IO dispatcher, so it continues after this context is gone. Values
   * are read from the LiveData when the coroutine runs, not when it is launched.
   */
  private fun updateArticleLikes(liked: Boolean) {
    // Update all the rows with the same article in the DB
    GlobalScope.launch(Dispatchers.IO) {
      // Inside one Room transaction, rewrites every stored row with this article id across
      // channels, so all stored copies share the same liked flag and count.
      database.withTransaction {
        database
          .articleDao()
          .getArticlesById(article.id)
          .map {
            val newArticle =
              it.article.copy(
                liked = _liked.value ?: false,
                numberOfLikes = _numberOfLikes.value
              )

            newArticle
          }.also {
            database.articleDao().insertOrUpdate(it)
          }
      }

      // Analytics failures are logged and swallowed, so they never undo the stored like.
      try {
        if (liked) {
          analytics.add(AnalyticsEvent.addLike(article), true)
        } else {
          analytics.add(AnalyticsEvent.removeLike(article), true)
        }
      } catch (error: Throwable) {
        Log.e("CommentsRepository", "Error syncing events")
      }
    }
  }

  /**
   * The counter is raised before the repository call. A null count is set to 0.
   */
  suspend fun addComment(
    message: String,
    entities: List<CommentMetaEntity>?,
    parentComment: Comment?
  ) {
    _numberOfComments.assign(_numberOfComments.value.let {
      _numberOfComments.value?.plus(1) ?: 0
    })

    commentsRepository.addComment(message, entities, parentComment)
  }

  suspend fun editComment(
    message: String,
    entities: List<CommentMetaEntity>?,
    comment: Comment,
    parentComment: Comment?
  ) {
    commentsRepository.editComment(message, entities, comment, parentComment)
  }

  /**
   * Subtracts the number of the comment and its replies from the counter, with a null counter set
   * to 0. The count is read from the database before commentsRepository.deleteComment runs.
   */
  suspend fun deleteComment(commentContext: CommentContext) {
    val comment = commentContext.comment

    val commentsAndRepliesCount = database.commentDao().countCommentAndReplies(
      commentId = comment.id,
      articleId = comment.articleId,
      channelId = comment.channelId,
      category = comment.channelCategory
    )

    _numberOfComments.assign(_numberOfComments.value.let {
      (_numberOfComments.value?.minus(commentsAndRepliesCount) ?: 0)
    })

    commentsRepository.deleteComment(commentContext)
  }

  /**
   * Style for the MISC component with no parent style. Here it only exposes the source icon name
   * used by sourceIconImage.
   */
  inner class MiscStyle(articleContext: ArticleContext) : Style(articleContext, null) {
    override val name: StyleableComponentName
      get() = StyleableComponentName.MISC
    val sourceIconName: String?
      get() = getString(StyleProperty.SOURCE_ICON)
  }

  /**
   * Both menu items share item id 0 and differ only in order, so the listener dispatches on order:
   * 0 edits and 1 asks to delete.
   */
  fun showEditMenu(view: View) {
    val popup = PopupMenu(view.context, view)
    popup.menu.add(0, 0, 0, localize.translate(TranslationKey.SOCIAL_WALL_EDIT_DIALOG_EDIT))
    popup.menu.add(0, 0, 1, localize.translate(TranslationKey.SOCIAL_WALL_EDIT_DIALOG_DELETE))

    popup.setOnMenuItemClickListener { item ->
      when (item.order) {
        0 -> {
          editArticle(view)
          true
        }
        1 -> {
          deleteArticle(
            AlertParams.Factory.deleteArticle(localize)
          )
          true
        }
        else -> false
      }
    }

    popup.show()
  }

  private fun editArticle(view: View) {
    contentNavigation.openEditPost(view, this)
  }

  /**
   * The work runs only after the user confirms the alert. Deletion runs in GlobalScope on IO.
   * Success posts articleDeleted; any failure, including one from postCall, logs an error, shows
   * an unknown-error alert and resets deleting.
   */
  fun deleteArticle(alertParams: AlertParams) {
    alerts.show(alertParams) { _, _ ->
      deleting.set(true)

      GlobalScope.launch {
        val reporterClient = ReporterClient(root.platform.appPreferencesRepository, root.platform.platformServices)
        withContext(Dispatchers.IO) {
          runCatching {
            reporterClient.deleteArticle(this@ArticleContext)
            articleDeleted.postCall()
          }.onFailure {
            Log.e("DeleteArticle", "error deleting article", it)
            alerts.show(AlertParams.Factory.unknownError(localize))
            deleting.set(false)
          }
        }
      }

    }
  }

  val shareArticleIntent: Intent
    get() = shareConf.shareIntent

  /**
   * Does nothing unless the parent is a ChannelContext. Otherwise it opens that channel filtered
   * to this article's source.
   */
  fun openArticlesSourceMagazine(view: View) {
    val sourceMagContext = parent as? ChannelContext
    if (sourceMagContext != null) {
      contentNavigation.openFilteredCollection(sourceMagContext, listOf(source), view)
    }
  }

  /**
   * Reuses the same article detail, using root as parent when this context has none.
   */
  fun asAgendaItemContext(): AgendaItemContext = AgendaItemContext(articleDetail, parent ?: root)

  /**
   * Chooses the cell item from the style's type. Master-detail master and bookmarks styles are
   * tested first, so they win if they also match GridStyle. Grid styles then pick by layout type,
   * falling back to the cell type. An unknown style is logged and gets a flex cell.
   */
  open fun createCellItem(
    style: Style?,
    params: Map<String, Any?>? = null,
    onClickHandler: ((View, Context) -> Unit)? = null
  ): ArticleCellItem {
    return when (style) {
      is MasterDetailMasterGridStyle, is BookmarksGridStyle -> ArticleListRowCellItem(this, params, onClickHandler)
      is GridStyle -> {
        when (style.layoutType) {
          GridLayoutType.CAROUSEL -> CarouselItemCellItem(this, params)
          GridLayoutType.CARDS -> ArticleCardCellItem(this, params)
          GridLayoutType.BAR -> ArticleThumbCellItem(this, params)
          GridLayoutType.BRICKS -> BricksItemCellItem(this, params)
          else -> when (articleCellType) {
            ArticleCellType.COMPACT -> CompactArticleCellItem(this, params, onClickHandler)
            else -> FlexArticleCellItem(this, params, onClickHandler)
          }
        }
      }
      is NikosBoxStyle -> NikosBoxArticleRowCellItem(this, params)
      else -> {
        Log.e("ArticleContext", "Unknown StyleType")
        FlexArticleCellItem(this, params, onClickHandler)
      }
    }
  }

  /**
   * Share, bookmark, comments and like follow their configuration and are blocked for pending
   * articles. EDIT additionally needs the article's author id to equal the current user's uid and
   * a writable reporter source. Source, date and author are always allowed.
   */
  fun toolBarItemIsAllowed(itemType: ArticleToolBarItemType): Boolean {
    return when (itemType) {
      ArticleToolBarItemType.SHARE -> shareConf.isEnabled && !isPendingArticle
      ArticleToolBarItemType.BOOKMARK -> bookmarksConf.isEnabled && !isPendingArticle
      ArticleToolBarItemType.COMMENTS -> commentsConf.isEnabled && !isPendingArticle
      ArticleToolBarItemType.LIKE_MODERN, ArticleToolBarItemType.LIKE -> likesConf.isEnabled && !isPendingArticle
      ArticleToolBarItemType.EDIT -> (article.authorId == userProfile?.uid) && !reporterConf.isReadOnly(source) && !isPendingArticle
      ArticleToolBarItemType.SOURCE,
      ArticleToolBarItemType.DATE,
      ArticleToolBarItemType.AUTHOR,
      -> true
    }
  }

  /**
   * Keeps the input order. Author, date, source and LIKE_MODERN produce no button even when
   * allowed. LIKE yields a toggle typed LIKE_MODERN unless the like mode is CLASSIC.
   */
  fun allowedBarButtonItems(types: List<ArticleToolBarItemType>): List<ArticleToolBarItem> {
    return types.mapNotNull { itemType ->
      if (!toolBarItemIsAllowed(itemType)) {
        return@mapNotNull null
      }

      when (itemType) {
        ArticleToolBarItemType.AUTHOR -> null
        ArticleToolBarItemType.DATE -> null
        ArticleToolBarItemType.SOURCE -> null
        ArticleToolBarItemType.SHARE -> ArticleToolBarItem.IconButton(Icon.SHARE.imageResource, null, itemType)
        ArticleToolBarItemType.BOOKMARK -> ArticleToolBarItem.Toggle(Icon.ADD_TO_BOOKMARKS, itemType)
        ArticleToolBarItemType.COMMENTS -> ArticleToolBarItem.IconButton(Icon.COMMENTS.imageResource, null, itemType)
        ArticleToolBarItemType.LIKE -> {
          if (likesConf.mode == LikeButtonMode.CLASSIC) ArticleToolBarItem.Toggle(Icon.LIKE, itemType)
          else ArticleToolBarItem.Toggle(Icon.LIKE, ArticleToolBarItemType.LIKE_MODERN)
        }
        ArticleToolBarItemType.EDIT -> ArticleToolBarItem.IconButton(Icon.EDIT.imageResource, null, itemType)
        ArticleToolBarItemType.LIKE_MODERN -> null
      }
    }
  }

  /**
   * The read-articles store is keyed by the article id as a string.
   */
  fun markAsRead() {
    root.platform.readArticlesStore.markArticleAsRead(article.id.toString())
  }

  companion object {
    /**
     * Group 1 holds the media item id, as in "[renmetix:media=12]".
     */
    val mediaTagRegex: Regex = "\\[imgzine:media=(\\d+)]".toRegex()

    /**
     * Create a [Context] wrapper for a given [Article].
     *
     * @param article The article with its source, tags and author profile to wrap.
     * @param parent The parent of the new [ArticleContext].
     * @return The new [ArticleContext].
     */
    fun create(article: ArticleSourceTagsProfile, parent: Context) = create(
      ArticleDetail(article = article.article,
      source = article.source,
      tags = article.tags,
      authorsProfile = article.authorsProfile
    ), parent)

    /**
     * Same as the overload above, but the detail has no author profile.
     */
    fun create(article: ArticleWithSourceAndTags, parent: Context) = create(
      ArticleDetail(article = article.article,
        source = article.source,
        tags = article.tags
      ), parent)

    /**
     * A parent channel of agenda type takes precedence, giving an agenda item for any source.
     * Otherwise the source's raw type picks the subclass, and unknown types get a plain
     * ArticleContext.
     */
    fun create(articleDetail: ArticleDetail, parent: Context): ArticleContext {
      (parent as? ChannelContext)?.also {
        if (it.channel.type == ChannelContentType.AGENDA.type) {
          return AgendaItemContext(articleDetail, parent)
        }
      }
      val sourceType = SourceType.fromCode(articleDetail.source.rawType)
      return when (sourceType) {
        SourceType.REPORTER -> ReporterPostContext(articleDetail, parent)
        SourceType.FACEBOOK_POST -> FacebookPostContext(articleDetail, parent)
        SourceType.TWEET -> TweetContext(articleDetail, parent)
        SourceType.YAMMER_POST -> YammerPostContext(articleDetail, parent)
        SourceType.INSTAGRAM -> InstagramPostContext(articleDetail, parent)
        SourceType.LINKED_IN, SourceType.YOUTUBE -> SocialPostContext(articleDetail, parent)
        SourceType.AGENDA -> AgendaItemContext(articleDetail, parent)
        else -> ArticleContext(articleDetail, parent)
      }
    }
  }
}
