/*
 * Lists the profile fields the app handles, each identified by a code that also serves as its
 * table item key. Derived properties map a field to the dotted path of its value in profile data,
 * to the table row type used to edit it, and to a localized label. fromCode turns a code back into
 * a field.
 */
package com.renmetix.androidcore.engine.profiles

import com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileTableItemType
import com.renmetix.androidcore.engine.i18n.Localize
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.i18n.beautify
import com.renmetix.androidcore.engine.table.TableItemKey

enum class ProfileField(override val code: String): TableItemKey {

    PREFIX("prefix"),
    FIRST_NAME("firstName"),
    MIDDLE_NAME("middleName"),
    LAST_NAME("lastName"),
    FULL_NAME("fullName"),
    JOB_TITLE("jobTitle"),
    OFFICE("office"),
    COMPANY("company"),
    DEPARTMENT("department"),
    PHONE_WORK("phoneWork"),
    PHONE_MOBILE("phoneMobile"),
    EMAIL("email"),
    PICTURE("picture"),
    VARIATION_LANGUAGE("variationLanguage"),
    DATE_OF_BIRTH("dateOfBirth"),
    BIOGRAPHY("biography"),
    LANGUAGE("language");

    companion object {
        /**
         * Does a linear search by code, not by path, and returns null for an unknown code. For
         * example, PICTURE is found by "picture".
         */
        fun fromCode(code: String): ProfileField? {
            return values().find { it.code == code }
        }
        const val phoneObjectPath = "phone"
        const val emailObjectPath = "email"
    }

    /**
     * Phone and email values sit in nested objects. For example, PHONE_MOBILE gives
     * "phone.mobile", and EMAIL gives "email.work" rather than its own code.
     */
    val path: String get() = when (this) {
        PICTURE -> "profileImageUrl"
        PHONE_WORK -> "$phoneObjectPath.work"
        PHONE_MOBILE -> "$phoneObjectPath.mobile"
        EMAIL -> "$emailObjectPath.work"
        else -> this.code
    }

    val isSimpleField: Boolean get() {
        // Is false only for PICTURE, VARIATION_LANGUAGE and DATE_OF_BIRTH.
        return !listOf(PICTURE, VARIATION_LANGUAGE, DATE_OF_BIRTH).contains(this)
    }

    /**
     * Fields without their own case, such as EMAIL or PHONE_WORK, fall back to a text field.
     */
    val tableItemType: ProfileTableItemType get() = when (this) {
        PICTURE -> ProfileTableItemType.PROFILE_PICTURE
        DATE_OF_BIRTH -> ProfileTableItemType.DATE
        BIOGRAPHY -> ProfileTableItemType.TEXT_AREA
        LANGUAGE -> ProfileTableItemType.SINGLE_SELECT
        else -> ProfileTableItemType.TEXT_FIELD
    }

    /**
     * PICTURE and LANGUAGE have no translation key, so they get the beautified code.
     * VARIATION_LANGUAGE reuses the generic LANGUAGE translation.
     */
    fun label(localize: Localize): String {
        return when (this) {
            PREFIX -> localize.translate(TranslationKey.USER_PROFILE_FIELD_PREFIX)
            FIRST_NAME -> localize.translate(TranslationKey.USER_PROFILE_FIELD_FIRST_NAME)
            MIDDLE_NAME -> localize.translate(TranslationKey.USER_PROFILE_FIELD_MIDDLE_NAME)
            LAST_NAME -> localize.translate(TranslationKey.USER_PROFILE_FIELD_LAST_NAME)
            FULL_NAME -> localize.translate(TranslationKey.USER_PROFILE_FIELD_FULL_NAME)
            JOB_TITLE -> localize.translate(TranslationKey.USER_PROFILE_FIELD_JOB_TITLE)
            OFFICE -> localize.translate(TranslationKey.USER_PROFILE_FIELD_OFFICE)
            COMPANY -> localize.translate(TranslationKey.USER_PROFILE_FIELD_COMPANY)
            DEPARTMENT -> localize.translate(TranslationKey.USER_PROFILE_FIELD_DEPARTMENT)
            PHONE_WORK -> localize.translate(TranslationKey.USER_PROFILE_FIELD_PHONE_WORK)
            PHONE_MOBILE -> localize.translate(TranslationKey.USER_PROFILE_FIELD_PHONE_MOBILE)
            EMAIL -> localize.translate(TranslationKey.USER_PROFILE_FIELD_EMAIL)
            VARIATION_LANGUAGE -> localize.translate(TranslationKey.LANGUAGE)
            DATE_OF_BIRTH -> localize.translate(TranslationKey.USER_PROFILE_FIELD_DATE_OF_BIRTH)
            BIOGRAPHY -> localize.translate(TranslationKey.USER_PROFILE_FIELD_BIOGRAPHY)
            else -> beautify(code)
        }
    }
}
