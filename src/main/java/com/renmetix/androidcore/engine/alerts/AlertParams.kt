/*
 * Builds the text for confirmation and error dialogs by turning translation keys into strings
 * through Localize and packing them into an immutable AlertParams, so callers get ready-to-show
 * strings. Most factories go through create, which translates title, message and confirm, and
 * translates cancel only when a key is given. A few construct AlertParams directly, either to fill
 * a %s placeholder or to use fixed text. Destructive prompts take create's result and set
 * confirmIsDestructive with copy, because create always leaves it false.
 */
package com.renmetix.androidcore.engine.alerts

import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.i18n.TranslationKey

/**
 * Holds strings that are already translated. A null cancel means the dialog has only the confirm
 * button, and confirmIsDestructive marks the confirm action as destructive. Being a data class
 * gives it the copy method that several factories rely on.
 */
data class AlertParams(
    val title: String,
    val message: String,
    val confirm: String,
    val cancel: String? = null,
    val confirmIsDestructive: Boolean = false
) {

    /**
     * A named companion, so the factories can be called as AlertParams.logout(localize) or through
     * AlertParams.Factory.
     */
    companion object Factory {
        /**
         * Each key passes through localize.translate once. Confirm defaults to the OK key, and
         * cancel?.let translates only a non-null key, so leaving cancel out gives a dialog with
         * one button.
         */
        fun create(
            localize: Localize,
            title: TranslationKey,
            message: TranslationKey,
            confirm: TranslationKey = TranslationKey.OK,
            cancel: TranslationKey? = null
        ) = AlertParams(
            title = localize.translate(title),
            message = localize.translate(message),
            confirm = localize.translate(confirm),
            cancel = cancel?.let(localize::translate)
        )

        fun contactsAccessDenied(localize: Localize) = create(
            localize,
            TranslationKey.CONTACTS_ACCESS_DENIED_TITLE,
            TranslationKey.CONTACTS_ACCESS_DENIED_MESSAGE,
            TranslationKey.CONTACTS_ACCESS_DENIED_CONFIRM,
            TranslationKey.CANCEL
        )

        fun addContactToAddressBook(localize: Localize) = create(
            localize,
            TranslationKey.CONTACTS_ADD_CONTACT_TITLE,
            TranslationKey.CONTACTS_ADD_CONTACT_MESSAGE,
            TranslationKey.CONTACTS_ADD_CONTACT_CONFIRM,
            TranslationKey.CANCEL
        )

        /**
         * Both access-denied prompts use OPEN_APP_SETTINGS as the confirm label; only their title
         * and message keys differ.
         */
        fun photoLibraryAccessDenied(localize: Localize) = create(
            localize,
            TranslationKey.DENIED_PHOTO_LIBRARY_ACCESS_TITLE,
            TranslationKey.DENIED_PHOTO_LIBRARY_ACCESS_MESSAGE,
            TranslationKey.OPEN_APP_SETTINGS,
            TranslationKey.CANCEL
        )

        fun cameraAccessDenied(localize: Localize) = create(
            localize,
            TranslationKey.DENIED_CAMERA_ACCESS_TITLE,
            TranslationKey.DENIED_CAMERA_ACCESS_MESSAGE,
            TranslationKey.OPEN_APP_SETTINGS,
            TranslationKey.CANCEL
        )

        /**
         * copy keeps every translated string and returns a new instance with only
         * confirmIsDestructive set to true. deleteArticle, cancelArticlePost, deleteComment and
         * confirmLeaveGroup follow the same pattern.
         */
        fun logout(localize: Localize) = create(
            localize,
            TranslationKey.LOGOUT_PROMPT_TITLE,
            TranslationKey.LOGOUT_PROMPT_MESSAGE,
            TranslationKey.LOGOUT_PROMPT_CONFIRM,
            TranslationKey.CANCEL
        ).copy(confirmIsDestructive = true)

        /**
         * With no confirm or cancel argument, create falls back to its defaults: one OK button and
         * a null cancel.
         */
        fun unknownError(localize: Localize) = create(
            localize,
            TranslationKey.UNKNOWN_ERROR_TITLE,
            TranslationKey.UNKNOWN_ERROR_MESSAGE,
        )

        /**
         * The message prefers the wrapped cause's localizedMessage, then the throwable's own, and
         * uses the translated unknown-error message only when both are null. For example, a
         * wrapper exception whose cause has the message "timeout" shows "timeout". The title and
         * OK label are always translated, and cancel is null.
         */
        fun error(localize: Localize, error: Throwable) = AlertParams(
            localize.translate(TranslationKey.UNKNOWN_ERROR_TITLE),
            error.cause?.localizedMessage ?: error.localizedMessage
            ?: localize.translate(TranslationKey.UNKNOWN_ERROR_MESSAGE),
            localize.translate(TranslationKey.OK),
            null
        )

        fun channelNotFound(localize: Localize) = create(
            localize,
            TranslationKey.CHANNEL_NOT_FOUND_TITLE,
            TranslationKey.CHANNEL_NOT_FOUND_MESSAGE
        )

        fun channelEmpty(localize: Localize) = create(
            localize,
            TranslationKey.CHANNEL_EMPTY_TITLE,
            TranslationKey.CHANNEL_EMPTY_MESSAGE
        )

        fun articleNotFound(localize: Localize) = create(
            localize,
            TranslationKey.ARTICLE_NOT_FOUND_TITLE,
            TranslationKey.ARTICLE_NOT_FOUND_MESSAGE
        )

        fun invalidUrlError(localize: Localize) = create(
            localize,
            TranslationKey.INVALID_URL_ERROR_TITLE,
            TranslationKey.INVALID_URL_ERROR_MESSAGE
        )

        /**
         * Uses the same title key as formThanks, so both dialogs show the same heading with
         * different messages.
         */
        fun formAlreadyFilledIn(localize: Localize) = create(
            localize,
            TranslationKey.FORM_THANKS_TITLE,
            TranslationKey.FORM_ALREADY_FILLED_IN_MESSAGE
        )

        fun formThanks(localize: Localize) = create(
            localize,
            TranslationKey.FORM_THANKS_TITLE,
            TranslationKey.FORM_THANKS_MESSAGE
        )

        fun formNotFound(localize: Localize) = create(
            localize,
            TranslationKey.FORM_NOT_FOUND_TITLE,
            TranslationKey.FORM_NOT_FOUND_MESSAGE
        )

        fun profileNotConfigured(localize: Localize) = create(
            localize,
            TranslationKey.SOCIAL_WALL_PROFILE_INCOMPLETE_TITLE,
            TranslationKey.SOCIAL_WALL_PROFILE_INCOMPLETE_MESSAGE,
            TranslationKey.SOCIAL_WALL_OPEN_PROFILE_SETTINGS,
            TranslationKey.CANCEL
        )

        fun deleteArticle(localize: Localize) = create(
            localize,
            TranslationKey.SOCIAL_WALL_DELETE_DIALOG_TITLE,
            TranslationKey.SOCIAL_WALL_DELETE_DIALOG_MESSAGE,
            TranslationKey.DELETE,
            TranslationKey.CANCEL
        ).copy(confirmIsDestructive = true)

        fun cancelArticlePost(localize: Localize) = create(
            localize,
            TranslationKey.SOCIAL_WALL_DISCARD_POST_DIALOG_TITLE,
            TranslationKey.SOCIAL_WALL_DISCARD_POST_DIALOG_MESSAGE,
            TranslationKey.YES,
            TranslationKey.NO
        ).copy(confirmIsDestructive = true)

        fun deleteComment(localize: Localize) = create(
            localize,
            TranslationKey.COMMENTS_DELETE_PROMPT_TITLE,
            TranslationKey.COMMENTS_DELETE_PROMPT_MESSAGE,
            TranslationKey.DELETE,
            TranslationKey.CANCEL
        ).copy(confirmIsDestructive = true)

        /**
         * This is a plain string replace rather than a format call. It swaps every literal %s in
         * the translated message and leaves any other format specifier untouched. A null
         * channelTitle falls back to the translated CHANNEL word. For example, the message "Post
         * in %s" with the title "News" becomes "Post in News".
         */
        fun promptPostOnEmptyChannel(channelTitle: String?, localize: Localize) = AlertParams(
            title = localize.translate(TranslationKey.SOCIAL_WALL_EMPTY_CHANNEL_TITLE),
            message = localize.translate(TranslationKey.SOCIAL_WALL_EMPTY_CHANNEL_MESSAGE)
                .replace("%s", channelTitle ?: localize.translate(TranslationKey.CHANNEL)),
            confirm = localize.translate(TranslationKey.OK),
            cancel = localize.translate(TranslationKey.CANCEL)
        )

        fun downloadFileLater(localize: Localize) = AlertParams(
            title = localize.translate(TranslationKey.DOWNLOADS_DOWNLOAD_LATER_TITLE),
            message = localize.translate(TranslationKey.DOWNLOADS_DOWNLOAD_LATER_MESSAGE),
            confirm = localize.translate(TranslationKey.OK),
            cancel = localize.translate(TranslationKey.CANCEL)
        )

        /**
         * fileName is inserted with the same single-pass replace, so a %s inside the file name
         * itself is not expanded again.
         */
        fun downloadFileCompleted(localize: Localize, fileName: String) = AlertParams(
            title = localize.translate(TranslationKey.DOWNLOADS_OPEN_TITLE),
            message = localize.translate(TranslationKey.DOWNLOADS_OPEN_MESSAGE)
                .replace("%s", fileName),
            confirm = localize.translate(TranslationKey.OK),
            cancel = localize.translate(TranslationKey.CANCEL)
        )

        /**
         * No cancel is passed, so the data-class default of null applies and the dialog offers
         * only OK.
         */
        fun downloadFileError(localize: Localize, fileName: String) = AlertParams(
            title = localize.translate(TranslationKey.DOWNLOADS_ERROR_TITLE),
            message = localize.translate(TranslationKey.DOWNLOADS_ERROR_MESSAGE)
                .replace("%s", fileName),
            confirm = localize.translate(TranslationKey.OK)
        )

        fun confirmLeaveGroup(localize: Localize) = create(
            localize,
            TranslationKey.MESSAGING_LEAVE_GROUP_TITLE,
            TranslationKey.MESSAGING_LEAVE_GROUP_MESSAGE,
            TranslationKey.MESSAGING_LEAVE_GROUP_BUTTON,
            TranslationKey.CANCEL
        ).copy(confirmIsDestructive = true)

        /**
         * Builds fixed English strings without translation, so it can be called with no Localize
         * at all, since the parameter defaults to null.
         */
        fun noBrowserFoundError(localize: Localize? = null) = AlertParams(
            title = "Error",
            message = "No compatible browser set as default, or error connecting to browser",
            confirm = "OK",
        )

        /**
         * Like noBrowserFoundError, it returns fixed English text with a single OK button and no
         * cancel.
         */
        fun noAppToOpenFileFound(localize: Localize? = null) = AlertParams(
            title = "Error",
            message = "No app to open this file found in device",
            confirm = "OK",
        )

        /**
         * Two keys only, so create's defaults give an OK button and no cancel.
         */
        fun commentStoredButNotSyncedError(localize: Localize) = create(
            localize,
            TranslationKey.COMMENT_STORED_BUT_NOT_SYNCED_TITLE,
            TranslationKey.COMMENT_STORED_BUT_NOT_SYNCED_MESSAGE
        )

        /**
         * Here the placeholder sits in the confirm button label rather than the message, so the
         * language name appears on the button, e.g. "Switch to %s" becomes "Switch to Deutsch".
         */
        fun switchAppLanguage(localize: Localize, language: String) = AlertParams(
            title = localize.translate(TranslationKey.APP_LANGUAGE_TITLE),
            message = localize.translate(TranslationKey.APP_LANGUAGE_CHANGE_MESSAGE),
            confirm = localize.translate(TranslationKey.APP_LANGUAGE_CHANGE_BUTTON).replace("%s", language),
            cancel = localize.translate(TranslationKey.CANCEL)
        )

        fun clearImageCache(localize: Localize) = create(
            localize,
            TranslationKey.DEBUG_RESET_CACHE_DIALOG_TITLE,
            TranslationKey.DEBUG_RESET_CACHE_DIALOG_MESSAGE,
            TranslationKey.DEBUG_REBUILD_INDEX_DIALOG_BUTTON,
            TranslationKey.CANCEL
        )

        /**
         * A two-button debug prompt built through create, with confirmIsDestructive left false.
         */
        fun rebuildIndex(localize: Localize) = create(
            localize,
            TranslationKey.DEBUG_REBUILD_INDEX_DIALOG_TITLE,
            TranslationKey.DEBUG_REBUILD_INDEX_DIALOG_MESSAGE,
            TranslationKey.DEBUG_REBUILD_INDEX_DIALOG_BUTTON,
            TranslationKey.CANCEL
        )

        /**
         * Builds the instance directly, but the result matches create with all four keys: every
         * string is translated and confirmIsDestructive stays false.
         */
        fun dismissForm(localize: Localize) = AlertParams(
            title = localize.translate(TranslationKey.QUIZ_DISMISS_TITLE),
            message = localize.translate(TranslationKey.QUIZ_DISMISS_MESSAGE),
            confirm = localize.translate(TranslationKey.QUIZ_DISMISS_BUTTON),
            cancel = localize.translate(TranslationKey.CANCEL)
        )
    }
}
