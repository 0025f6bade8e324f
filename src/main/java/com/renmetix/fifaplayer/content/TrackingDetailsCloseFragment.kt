/*
 * Acts as a close callback by handing the fragment to its owner's closeFragment.
 */
package com.renmetix.fifaplayer.content

import androidx.fragment.app.Fragment

internal class TrackingDetailsCloseFragment(private val owner: MatchSectionsFragment) : (Fragment) -> Unit {
    override fun invoke(fragment: Fragment) {
        owner.closeFragment(fragment)
    }
}
