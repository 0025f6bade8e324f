package com.renmetix.androidcore.content

import com.renmetix.androidcore.engine.database.entity.Channel
import com.renmetix.androidcore.engine.source.SourceType

/**
 * Queries the [channel] for its associated sources
 * of type Agenda.
 *
 * @return True iff the channel has at least one agenda
 * entry channel source.
 */
internal suspend fun hasAgendaSource(model: ContentViewModel, channel: Channel): Boolean {

    val dao = model.appComponents.database.sourceDao()

    // Matches on both channel id and category; the same id under another category is not counted.
    val sources = dao.getChannelSourcesOfType(channel.id, channel.category, SourceType.AGENDA.code)
    return sources.isNotEmpty()
}
