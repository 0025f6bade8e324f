package com.renmetix.androidcore.content

import android.content.Intent

/**
 * Returns the specified [intent] as is.
 */
internal object PassThroughIntent: (Intent) -> Intent {
    override fun invoke(intent: Intent): Intent {
        // The same instance is returned, so later changes to it affect the caller's intent.
        return intent
    }
}
