/*
 * Builds the detail sections of a table-styled profile screen from the style's SECTIONS property.
 * The sections getter parses that property into a list of maps and, when that list is non-empty,
 * hands it to createSectionConfigurations. That method drops sections and fields whose "condition"
 * evaluates false through the root context's conditions, and turns each remaining field map into
 * an item configuration. When the property yields no maps, a built-in set is used instead: a
 * "Work" section, a "Personal" section and an untitled biography section. Nothing is cached, so
 * the getter re-parses the property on every access.
 */
package com.renmetix.androidcore.content.peoplefinder.profile.table

import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.profiles.ProfileField
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.table.TableStyle
import com.renmetix.androidcore.json.valueAt

/**
 * A profile screen with fields shown in a table.
 *
 * @constructor Creates a [ProfileTableStyle].
 */
@Suppress("UNCHECKED_CAST")
open class ProfileTableStyle(context: RootContext, fixedData: Map<String, Any?>?) :
    TableStyle(context, fixedData) {
    /** The detail sections, or a default set when none are configured. */
    open val sections: List<ProfileDetailSectionConfiguration>
        get() = getValue(StyleProperty.SECTIONS)
            .parseList<Map<String, Any?>>(Map::class.java)
            .takeIf(List<Map<String, Any?>>::isNotEmpty)
            ?.let(::createSectionConfigurations)
            ?: listOf(
                ProfileDetailSectionConfiguration(
                    "Work",
                    null,
                    listOf(
                        ProfileFieldItemConfiguration(ProfileField.JOB_TITLE),
                        ProfileFieldItemConfiguration(ProfileField.DEPARTMENT),
                    ),
                ),
                ProfileDetailSectionConfiguration(
                    "Personal",
                    null,
                    listOf(
                        ProfileFieldItemConfiguration(ProfileField.EMAIL),
                        ProfileFieldItemConfiguration(ProfileField.PHONE_WORK),
                        ProfileFieldItemConfiguration(ProfileField.PHONE_MOBILE),
                        ProfileFieldItemConfiguration(ProfileField.DATE_OF_BIRTH),
                    ),
                ),
                ProfileDetailSectionConfiguration(
                    null,
                    null,
                    listOf(
                        ProfileFieldItemConfiguration(ProfileField.BIOGRAPHY),
                    ),
                ),
            )

    /**
     * Converts the raw section maps in their given order. A non-empty input can still give an
     * empty result, and sections then stays empty rather than falling back to the defaults,
     * because the fallback applies only when the parsed property list itself is empty. A section
     * is dropped when its "fields" value gives no list, or when none of its items survive.
     */
    protected fun createSectionConfigurations(
        rawSections: List<Map<String, Any?>>
    ): List<ProfileDetailSectionConfiguration> =
        rawSections
            .filter { context.conditions.evaluate(it.valueAt("condition")) }
            .mapNotNull { section ->
                section
                    .valueAt("fields")
                    .cast(List::class.java, true)
                    ?.filter { field ->
                        val fieldMap = field as Map<String, Any?>
                        // Fields are filtered by their own condition before any code lookup, so a
                        // hidden field never becomes an item. A field map with no usable "field"
                        // string is then dropped by the mapNotNull below.
                        context.conditions.evaluate(fieldMap.valueAt("condition"))
                    }
                    ?.mapNotNull { field ->
                        val fieldMap = field as Map<String, Any?>
                        // The field's "params" (such as translateValue) go with its configuration.
                        val params = fieldMap.valueAt("params").cast(Map::class.java, true) as Map<String, Any?>?

                        // A known code keeps its params and renderer and ignores "type"; an
                        // unknown code is kept as the item's custom code, with TEXT_FIELD when no
                        // type is given.
                        fieldMap
                            .valueAt("field")
                            .cast(String::class.java, true)
                            ?.let { string ->
                                when (val profileField = ProfileField.fromCode(string)) {
                                    // Unknown codes become custom items of the configured type
                                    null -> ProfileFieldItemConfiguration(
                                        null,
                                        fieldMap
                                            .valueAt("type")
                                            .cast(String::class.java, true)
                                            ?.let { ProfileTableItemType.fromCode(it) }
                                            ?: ProfileTableItemType.TEXT_FIELD,
                                        string,
                                        params,
                                        fieldMap.valueAt("renderer").cast(String::class.java, true),
                                    )
                                    else -> ProfileFieldItemConfiguration(
                                        profileField,
                                        params = params,
                                        renderer = fieldMap.valueAt("renderer").cast(String::class.java, true),
                                    )
                                }
                            }
                    }
                    ?.takeIf(List<ProfileFieldItemConfiguration>::isNotEmpty)
                    ?.let {
                        // Example: a section titled "Contact" whose two fields both have
                        // conditions that evaluate false produces no section at all rather than an
                        // empty heading. Title and intro are optional and may be null, as in the
                        // default biography section.
                        ProfileDetailSectionConfiguration(
                            section.valueAt("title").cast(String::class.java, true),
                            section.valueAt("intro").cast(String::class.java, true),
                            it
                        )
                    }
            }
}
