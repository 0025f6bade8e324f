package com.renmetix.androidcore.android

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** The article detail's scroll container (fragment_article_detail). */
class CustomNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr)
