/*
 * Forwards each fragment it is invoked with to the owner's closeFragment method.
 */
package com.renmetix.fifaplayer.content

import androidx.fragment.app.Fragment

internal class SharingFragmentCloser(private val owner: MatchSectionsFragment): (Fragment)-> Unit {
    override fun invoke(fragment: Fragment) {
        owner.closeFragment(fragment)
    }

}
