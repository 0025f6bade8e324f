/*
 * Builds a plain-text ACTION_SEND intent for sharing an article. The subject and body come from
 * localized templates rendered with the article's template data and fixed app data. The link added
 * after the body comes from the article metadata "shareurl", then "link", and otherwise from the
 * article context according to the configured link type. Each property is recomputed on every
 * access.
 */
package com.renmetix.androidcore.engine.feature

import android.content.Intent
import com.renmetix.androidcore.engine.config.ConfigKey
import com.renmetix.androidcore.engine.config.RemoteConfig
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.share.ShareLinkType
import com.renmetix.androidcore.json.find
import java.io.StringWriter

class ShareConfiguration(remoteConfig: RemoteConfig, context: ArticleContext)
    : ArticleFeatureConfiguration(remoteConfig, context, ConfigKey.SHARE) {

    private val shareLink: String? get() {
        // A metadata value that is not a String is skipped, and the next source is tried.
        article.valueFromMeta("shareurl", true)?.let { articleLink ->
            (articleLink as? String)?.let { link -> return link }
        }
        article.valueFromMeta("link", true)?.let { articleLink ->
            (articleLink as? String)?.let { link -> return link }
        }
        // When linkType is absent, or fromCode gives null for it, UNIVERSAL is used.
        return when ((configurationData.find("linkType") as String?)?.let { ShareLinkType.fromCode(it) }
            ?: ShareLinkType.UNIVERSAL) {
            ShareLinkType.UNIVERSAL -> articleContext.universalLink
            ShareLinkType.EXTERNAL -> articleContext.externalLink
        }
    }

    private val templateData get() = mapOf(
        "article" to articleContext.templateData,
        "app" to appTemplateData)

    private val bodyText: String get() {
        val bodyTemplate = context.localize.translate(TranslationKey.SHARE_DEFAULT_TEMPLATE)
        val template = context.templateEngine.getTemplate(bodyTemplate)
        val writer = StringWriter()
        // The template is rendered into a StringWriter with a fresh templateData map.
        template.evaluate(writer, templateData)
        return writer.toString()
    }

    private val subjectText: String get() {
        val bodyTemplate = context.localize.translate(TranslationKey.SHARE_DEFAULT_SUBJECT)
        val template = context.templateEngine.getTemplate(bodyTemplate)
        val writer = StringWriter()
        template.evaluate(writer, templateData)
        return writer.toString()
    }

    val shareIntent: Intent
        get() = run {
            // The body and link are joined with a newline. Reading shareIntent renders both
            // templates and resolves the link again.
            val message = "${bodyText}\n${shareLink}"
            val subject = subjectText

            Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_TEXT, message)
                type = "text/plain"
            }
        }

    companion object {
        /**
         * This data is exposed to templates under the "app" key and is the same for every article.
         */
        private val appTemplateData = mapOf(
            "title" to "Example App"
        )
    }
}
