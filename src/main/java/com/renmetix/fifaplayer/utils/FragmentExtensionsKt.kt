/*
 * Adds a fragment to, or removes it from, a parent fragment's child fragment manager, with one
 * custom enter or exit animation. A container id and tag are used when adding.
 */
@file:JvmName("FragmentExtensionsKt")

package com.renmetix.fifaplayer.utils

import androidx.fragment.app.Fragment

import com.renmetix.fifaplayer.R

fun Fragment.removeFromFragment(parent: Fragment) {
    val fragmentManager = parent.childFragmentManager
    val fragmentTransaction = fragmentManager.beginTransaction()
    fragmentTransaction.setCustomAnimations(0, R.anim.exit, 0, 0)
    fragmentTransaction.remove(this)
    fragmentTransaction.commit()
    // The pop acts on the parent's child back stack, separate from the removal transaction
    // committed just before.
    parent.childFragmentManager.popBackStack()
}

fun Fragment.addToFragment(parent: Fragment, fragmentId: Int, tag: String) {
    val fragmentManager = parent.childFragmentManager
    val fragmentTransaction = fragmentManager.beginTransaction()
    fragmentTransaction.setCustomAnimations(R.anim.enter, 0, 0, 0)
    fragmentTransaction.add(fragmentId, this@addToFragment, tag)
    // The add may be lost if the state was already saved, because it is committed allowing state
    // loss.
    fragmentTransaction.commitAllowingStateLoss()
}
