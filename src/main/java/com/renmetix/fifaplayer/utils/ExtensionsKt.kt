/*
 * Shared view helpers. They build a grid layout manager whose partial last row is stretched to
 * fill the row, load grayscale images through Glide, wrap built text in a text-appearance span,
 * and read enum attributes from a TypedArray.
 */
@file:JvmName("ExtensionsKt")

package com.renmetix.fifaplayer.utils

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TextAppearanceSpan
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.bumptech.glide.Glide
import com.renmetix.fifaplayer.R

import jp.wasabeef.glide.transformations.GrayscaleTransformation

fun getGridManagerLastRowCenter(ctx: Context, spanCount: Int, itemsCount: Int, orientation: Int, reverseLayout: Boolean, canScroll: Boolean): GridLayoutManager {

    val lastRowItemCount = itemsCount % spanCount
    // When the items fill every row exactly, a plain grid is used and scrolling is limited by
    // canScroll.
    return if (itemsCount % spanCount == 0) {
        object : GridLayoutManager(ctx, spanCount, orientation, reverseLayout) {
            override fun canScrollVertically(): Boolean = canScroll
            override fun canScrollHorizontally(): Boolean = canScroll
        }
    } else {
        // The total span is scaled so that both full rows and the last row divide evenly. For
        // example, with spanCount 3 and 8 items: lastRowItemCount is 2, the total span is 6, and
        // rowsCount is 2. Full-row items take 6/3 = 2 spans each. The two last-row items take 6/2
        // = 3 spans each, so together they fill the row.
        val generalLastRowItemSpanCount = spanCount * lastRowItemCount
        val rowsCount = itemsCount / spanCount

        val spanSizeDefault = generalLastRowItemSpanCount / spanCount
        val spanSizeLast = generalLastRowItemSpanCount / lastRowItemCount

        object : GridLayoutManager(ctx, generalLastRowItemSpanCount, orientation, reverseLayout) {
            override fun canScrollVertically(): Boolean = canScroll
            override fun canScrollHorizontally(): Boolean = canScroll
        }.apply {
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Positions before rowsCount * spanCount belong to full rows; later positions
                    // belong to the partial last row.
                    return if (position / spanCount < rowsCount) {
                        spanSizeDefault
                    } else {
                        spanSizeLast
                    }
                }
            }
        }
    }
}

fun ImageView.setGreyImageWithBlueFilter(imageUrl: String) {
    Glide.with(context)
            .load(imageUrl)
            .transform(GrayscaleTransformation())
            .into(this)
    // The multiply filter tints the grayscale picture dark blue on the ImageView itself, so the
    // tint also applies to whatever image Glide sets later.
    setColorFilter(
            ContextCompat.getColor(
                    context,
                    R.color.darkBlue
            ), PorterDuff.Mode.MULTIPLY
    )
}

fun ImageView.setGreyImageWithGold(imageUrl: String) {
    Glide.with(context)
            .load(imageUrl)
            .transform(GrayscaleTransformation())
            .into(this)
}

inline fun SpannableStringBuilder.font(context: Context, style: Int, builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val span = TextAppearanceSpan(context, style)
    // The span covers only the text that builderAction appends. Because it is INCLUSIVE_EXCLUSIVE,
    // text inserted at its start takes the style and text appended after it does not.
    val startIndex = length

    builderAction()

    setSpan(span, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * -1 marks a missing attribute and returns the default. Any other value is used as an ordinal, so
 * a value past the last constant throws.
 */
inline fun <reified T : Enum<T>> TypedArray.getEnum(index: Int, default: T) =
        getInt(index, -1).let {
            if (it >= 0) enumValues<T>()[it] else default
        }
