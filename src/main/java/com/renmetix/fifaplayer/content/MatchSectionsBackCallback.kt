package com.renmetix.fifaplayer.content

import androidx.activity.OnBackPressedCallback
import com.renmetix.fifaplayer.utils.removeFromFragment

/**
 * Enabled from construction. Back closes the first open child in the order disclaimer, video,
 * tracking details; only when none is open does it hide the match details and clear them, as the
 * close button does.
 */
class MatchSectionsBackCallback(private val fragment: MatchSectionsFragment): OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        //check if disclaimer fragment is open
        var openedFragment = fragment.childFragmentManager.findFragmentByTag("disclaimerFragment")
        if (openedFragment != null) {
            openedFragment.removeFromFragment(fragment)
        } else {
            //check if videoFragment is open
            openedFragment = fragment.childFragmentManager.findFragmentByTag("videoFragment")
            if (openedFragment != null)
                openedFragment.removeFromFragment(fragment)
            else {
                //check if trackingDetailsFragment is open
                openedFragment = fragment.childFragmentManager.findFragmentByTag("trackingDetailsFragment")
                if (openedFragment != null)
                    openedFragment.removeFromFragment(fragment)
                else {
                    fragment.hideMatchDetails(fragment)
                    fragment.viewModel.clearMatchSectionsData()
                }
            }
        }
    }
}
