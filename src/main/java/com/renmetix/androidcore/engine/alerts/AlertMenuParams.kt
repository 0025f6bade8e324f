/*
 * Builds an alert menu's title, options and optional cancel text as already translated strings.
 * Each preset factory picks an ordered array of translation keys, adding the delete entry only
 * when displayRemoveImage is true, then hands the keys to create. create translates the title,
 * each option in its original order and the cancel key if given, so the options array lines up
 * index for index with the chosen keys. The presets always pass a cancel key.
 */
package com.renmetix.androidcore.engine.alerts

import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.i18n.TranslationKey

data class AlertMenuParams (
    val title: String,
    val options: Array<String>,
    val cancel: String?
) {
    companion object {
        /**
         * Without a cancel key, cancel stays null instead of being translated; an empty options
         * array yields an empty menu array.
         */
        fun create(
            localize: Localize,
            title: TranslationKey,
            options: Array<TranslationKey>,
            cancel: TranslationKey? = null,
        ): AlertMenuParams {
            return AlertMenuParams(
                localize.translate(title),
                options.map { localize.translate(it) }.toTypedArray(),
                cancel?.let { localize.translate(it) }
            )
        }

        /**
         * Prepare the params to open the menu to select an image
         * @param localize
         * @param displayRemoveImage - true if user can remove image, false otherwise
         */
        fun importImage(localize: Localize, displayRemoveImage: Boolean = false): AlertMenuParams {

            // Camera and photo library always come first, so when the delete entry is shown it is
            // the third option.
            val options = if (displayRemoveImage) {
                arrayOf(
                    TranslationKey.IMAGE_PICKER_USE_CAMERA,
                    TranslationKey.IMAGE_PICKER_USE_PHOTO_LIBRARY,
                    TranslationKey.IMAGE_PICKER_DELETE_PICTURE
                )
            } else {
                arrayOf(
                    TranslationKey.IMAGE_PICKER_USE_CAMERA,
                    TranslationKey.IMAGE_PICKER_USE_PHOTO_LIBRARY
                )
            }
            return create(localize, TranslationKey.IMAGE_PICKER_TITLE, options, TranslationKey.CANCEL)
        }

        fun importVideo(localize: Localize, displayRemoveImage: Boolean = false): AlertMenuParams {

            // Same layout as importImage, but the first entry is the video choice and the title is
            // the media picker one.
            val options = if (displayRemoveImage) {
                arrayOf(
                    TranslationKey.MEDIA_PICKER_VIDEO,
                    TranslationKey.IMAGE_PICKER_USE_PHOTO_LIBRARY,
                    TranslationKey.IMAGE_PICKER_DELETE_PICTURE
                )
            } else {
                arrayOf(
                    TranslationKey.MEDIA_PICKER_VIDEO,
                    TranslationKey.IMAGE_PICKER_USE_PHOTO_LIBRARY
                )
            }
            return create(localize, TranslationKey.MEDIA_PICKER_TITLE, options, TranslationKey.CANCEL)
        }

        fun importMedia(localize: Localize, displayRemoveImage: Boolean = false): AlertMenuParams {

            // Four entries with delete, three without; image comes before video, then the photo
            // library.
            val options: Array<TranslationKey> = if (displayRemoveImage) {
                arrayOf(
                    TranslationKey.MEDIA_PICKER_IMAGE,
                    TranslationKey.MEDIA_PICKER_VIDEO,
                    TranslationKey.IMAGE_PICKER_USE_PHOTO_LIBRARY,
                    TranslationKey.IMAGE_PICKER_DELETE_PICTURE
                )
            } else {
                arrayOf(
                    TranslationKey.MEDIA_PICKER_IMAGE,
                    TranslationKey.MEDIA_PICKER_VIDEO,
                    TranslationKey.IMAGE_PICKER_USE_PHOTO_LIBRARY
                )
            }
            return create(localize, TranslationKey.MEDIA_PICKER_TITLE, options, TranslationKey.CANCEL)
        }
    }
}
