/*
 * Exposes reporter feature flags read from a configuration map that context.remoteConfig supplies
 * for this context under the REPORTER key, with a fixed default for each absent key. A LiveData
 * map in the companion object is shared by all instances. It supplies a fallback Vimeo add-in id
 * and the ids of sources whose "write" entry is false. isReadOnly checks a source against those
 * ids. hasWritableSources loads the channel's reporter sources on the IO dispatcher and checks
 * whether any of them is not read-only.
 */
package com.renmetix.androidcore.engine.feature

import androidx.lifecycle.MutableLiveData
import com.renmetix.androidcore.engine.config.ConfigKey
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.database.entity.Source
import com.renmetix.androidcore.engine.source.SourceType
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReporterConfiguration(private val context: Context) {

    companion object {
        /**
         * This map starts as null. While it is null, the default add-in id is null and no source
         * counts as read-only.
         */
        val reporterGlobalConfiguration = MutableLiveData<Map<String, Any?>?>(null)
    }

    /**
     * The map is resolved on first access and then kept for this instance, so later remote config
     * changes are not seen.
     */
    private val configurationData: Map<String, Any?> by lazy {
        context.remoteConfig.mergedConfigValueFromContextChain(context, ConfigKey.REPORTER.code)
    }

    /**
     * The value is read as a Double and passes through Int. For example, 42.0 becomes "42" and not
     * "42.0", and 42.7 is cut to "42".
     */
    private val defaultVimeoUploadAddInId: String?
        get() = (reporterGlobalConfiguration.value)?.valueAt("addinDefaults")?.cast(Map::class, true)
            ?.valueAt("vimeo")?.cast(Double::class, true)?.toInt()?.toString()

    val vimeoVideoUploadMediaAddInId: String?
        get() {
            // The per-context value is used first. The global default is used only when the key is
            // absent or cannot be cast to String.
            configurationData?.valueAt("vimeoUploadAddInId")?.cast(String::class, false)?.let {
                return it
            } ?: return defaultVimeoUploadAddInId
        }

    val enableDrafts: Boolean
        get() {
            return configurationData?.valueAt("enableDrafts")?.cast(Boolean::class, true) ?: false
        }

    val userCanSetTitle: Boolean
        get() {
            return configurationData?.valueAt("userCanSetTitle")?.cast(Boolean::class, true) ?: false
        }

    /**
     * Unlike most flags here, this one defaults to true when the key is absent.
     */
    val userCanSetContent: Boolean
        get() {
            return configurationData?.valueAt("userCanSetContent")?.cast(
                Boolean::class,
                true
            ) ?: true
        }

    /**
     * This flag also defaults to true when the key is absent.
     */
    val userCanAddImage: Boolean
        get() {
            return configurationData?.valueAt("userCanAddImage")?.cast(Boolean::class, true) ?: true
        }

    val userCanAddVideo: Boolean
        get() {
            // Video also needs an add-in id. With userCanAddVideo true but no id in either map,
            // the result is false.
            return (configurationData.valueAt("userCanAddVideo")?.cast(Boolean::class, true) ?: true) &&
                vimeoVideoUploadMediaAddInId != null
        }

    val userCanAddTags: Boolean
        get() {
            return configurationData?.valueAt("userCanAddTags")?.cast(Boolean::class, true) ?: false
        }

    val userCanSetPublicationDate: Boolean
        get() {
            return configurationData?.valueAt("userCanSetPublicationDate")?.cast(
                Boolean::class,
                true
            )
                ?: false
        }

    // Ids of the sources that the global reporter configuration marks with "write": false
    private val readOnlyReporterSourceIds: List<String>
        get() {
            reporterGlobalConfiguration.value
                ?.valueAt("sources")
                ?.cast(Map::class, true)?.let { sources ->
                    return sources
                        .mapNotNull { if ((it.value as? Map<*, *>)?.valueAt("write")?.parseBoolean() == false) it.key else null }
                        .map { it as String }
                }
            // This is reached when the global map is null or has no "sources" map.
            return listOf()
        }

    fun isReadOnly(source: Source): Boolean {
        for (id in readOnlyReporterSourceIds) {
            // Ids are stored as strings and parsed on every call. A key that is not a decimal
            // number makes toLong throw.
            if (id.toLong() == source.id) return true
        }
        return false
    }

    /**
     * The database query runs on the IO dispatcher, off the caller's thread.
     */
    suspend fun hasWritableSources(): Boolean = withContext(Dispatchers.IO) {
        // Only a ChannelContext has a channel to query, so any other context reports no writable
        // sources.
        if (context !is ChannelContext) return@withContext false

        // An empty source list gives false, because any is false on an empty collection.
        context.database.sourceDao()
            .getChannelSourcesOfType(
                context.channel.id,
                "platform_channel",
                SourceType.REPORTER.code
            )
            .any { !this@ReporterConfiguration.isReadOnly(it) }
    }
}
