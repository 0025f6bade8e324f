package com.renmetix.androidcore.engine.media.mediaItems

/**
 * Represents all the various built in sizes for [MediaItem]s.
 *
 * @property size The width of the size.
 */
enum class MediaItemSize(val size: Int, val className: String) {

    XSMALL(size = 48, className = "xsmall"),
    SMALL(size = 140, className = "small"),
    MEDIUM(size = 320, className = "medium"),
    LARGE(size = 768, className = "large"),
    XLARGE(size = 1024, className = "xlarge");

    companion object {

        /** Returns the first [MediaItemSize] whose size is larger than the passed in [width],
         * or [XLARGE] if there is none. */
        fun forWidth(width: Int): MediaItemSize {
            // values() follows declaration order, which ascends by size. The first match is
            // therefore the smallest size above width. Example: 500 gives LARGE, and 1024 or more
            // gives XLARGE.
            for (mediaItemSize in MediaItemSize.values()) {
                if (width < mediaItemSize.size) {
                    return mediaItemSize
                }
            }
            return XLARGE
        }
    }

}
