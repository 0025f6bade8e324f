package com.renmetix.androidcore.android

import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.style.StyleSpan
import com.renmetix.androidcore.json.DateFigureItOutAdapter
import com.squareup.moshi.Moshi
import java.util.Date

fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

@JvmName("nullIfEmptyOf")
fun nullIfEmpty(value: String?): String? = value.nullIfEmpty()

/**
 * Makes every occurrence of [part] bold.
 */
fun Spannable.makeStringBold(part: String) {
    if (part.isEmpty()) return
    var start = indexOf(part)
    while (start >= 0) {
        setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(part, start + part.length)
    }
}

@JvmName("makeStringBoldIn")
fun makeStringBold(spannable: Spannable, part: String) = spannable.makeStringBold(part)

/**
 * A platform date string (see [DateFigureItOutAdapter]), or null.
 */
fun String.toDate(): Date? = DateFigureItOutAdapter.parse(this)

@JvmName("toDateOf")
fun toDate(value: String): Date? = value.toDate()

/**
 * At most [length] characters, the cut marked with an ellipsis.
 */
fun String.truncated(length: Int): String = if (this.length <= length) this else take(length - 1).trimEnd() + "…"

/**
 * The extension of the last path segment, without the dot ("" when there is none).
 */
fun String.pathExtension(): String =
    (runCatching { Uri.parse(this).lastPathSegment }.getOrNull() ?: this).substringAfterLast('/').substringAfterLast('.', "")

/**
 * The JSON text indented for reading; text that is not JSON is returned as it is.
 */
fun String.beautifyJson(): String = runCatching {
    val adapter = Moshi.Builder().build().adapter(Any::class.java)
    adapter.indent("  ").toJson(adapter.fromJson(this))
}.getOrDefault(this)
