/*
 * Forwards a fragment to its owner's closeFragment, so the owner can be passed as a plain close
 * function.
 */
package com.renmetix.fifaplayer.content

import androidx.fragment.app.Fragment

internal class OpenVideoCloseFragment(private val owner: MatchSectionsFragment) : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        owner.closeFragment(fragment)
    }
}
