/*
 * Declares the cover image link and the width and height that an item exposes for display as a
 * cell.
 */
package com.renmetix.androidcore.engine.media.mediaItems

interface CellRepresentable {
    val coverImageLink: String?

    val width: Int

    val height: Int
}
