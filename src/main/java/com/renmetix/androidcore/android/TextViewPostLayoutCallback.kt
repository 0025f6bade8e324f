package com.renmetix.androidcore.android

import android.text.Layout

/**
 * Told the text layout once a TextView bound with "post_layout" has laid out its text.
 */
interface TextViewPostLayoutCallback {
    fun onPostLayout(layout: Layout)
}
