/*
 * Combines the MediaItem base with the CellRepresentable interface, so subclasses inherit both.
 */
package com.renmetix.androidcore.engine.media.mediaItems

import com.renmetix.androidcore.json.RawJson

abstract class CellRepresentableMediaItem(data: RawJson, type: MediaItemType) : MediaItem(data, type), CellRepresentable
