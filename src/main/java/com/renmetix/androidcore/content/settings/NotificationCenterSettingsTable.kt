/*
 * Loads and saves per-channel notification switches. Construction marks the table as loading, then
 * on an IO coroutine reads the eligible ids from the remote config, fetches those channels and
 * builds a single section of switches. willDisappear writes only the switches that changed into
 * the user profile, stores the profile and, when asked to, starts a full refresh.
 */
package com.renmetix.androidcore.content.settings

import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.table.Table
import com.renmetix.androidcore.engine.table.TableSection
import com.renmetix.androidcore.engine.table.row.SwitchTableItem
import com.renmetix.androidcore.engine.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One switch per channel that the notification center conf makes eligible for new-article
 * notifications. A changed switch is stored as the user preference that
 * User.hasNotificationEnabledForChannelId reads.
 */
class NotificationCenterSettingsTable(
    title: String?,
    context: RootContext,
    @Suppress("UNUSED_PARAMETER") params: Map<String, Any>?,
    private val initiateFullRefreshIfNeeded: Boolean,
    scope: CoroutineScope
) : Table(title, context) {

    init {
        _isLoading.assign(true)
        scope.launch(Dispatchers.IO) {
            val configuration = context.remoteConfig.notificationCenter
            // Ids that are not numbers are dropped.
            val ids = configuration.eligibleChannelIds.mapNotNull { it.toLongOrNull() }
            // A switch starts from the user's stored choice; with no profile or no stored value,
            // the conf default for the channel decides.
            val user = context.userProfile
            // Conf order; eligible channels missing from the database get no switch.
            val items = context.database.channelDao().getPlatformChannelsById(ids)
                .sortedBy { ids.indexOf(it.id) }
                .map { channel ->
                    SwitchTableItem(
                        option = PreferenceOption(
                            tag = channel.id.toString(),
                            label = channel.title ?: "",
                            preferenceField = "${User.NOTIFICATIONS_CENTER_KEY}.channels.${channel.id}"
                        ),
                        selected = user?.hasNotificationEnabledForChannelId(channel.id)
                            ?: configuration.channelIsEnabledByDefault(channel),
                        table = this@NotificationCenterSettingsTable
                    ).apply {
                        // Channels the conf does not allow to change get a disabled switch.
                        enabled.set(configuration.channelCanBeChanged(channel))
                    }
                }
            // Sections are published before loading turns false, so anything reacting to the end
            // of loading already sees the switches.
            _sections.assign(listOf(TableSection(items, table = this@NotificationCenterSettingsTable)))
            _isLoading.assign(false)
        }
    }

    override suspend fun willDisappear(): Unit = withContext(Dispatchers.IO) {
        val user = context.userProfile ?: return@withContext
        val changed = items.orEmpty().filterIsInstance<SwitchTableItem>().filter { it.valueHasChanged }
        // When nothing changed, the profile is neither stored nor refreshed.
        if (changed.isEmpty()) return@withContext
        changed.forEach {
            user.setPreferenceAndPrepareSync(context.analytics, it.option.preferenceField, it.isSelected.get())
        }
        // A single setUser stores all the changed preferences together.
        context.userProfileRepository.setUser(user)
        if (initiateFullRefreshIfNeeded) {
            // A failing refresh is swallowed; the preferences are already saved by then.
            runCatching { context.appModel.initiateFullRefresh() }
        }
    }
}
