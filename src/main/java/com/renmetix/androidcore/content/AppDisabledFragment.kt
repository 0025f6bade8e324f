/*
 * Shows a fixed screen by inflating the app-disabled layout through view binding and returning its
 * root view, with no state or logic of its own.
 */
package com.renmetix.androidcore.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.renmetix.androidcore.databinding.FragmentAppDisabledBinding

@Suppress("UNUSED")
class AppDisabledFragment() : Fragment() {
  /**
   * The layout is inflated with attachToParent false because the fragment manager adds the
   * returned view to the container itself.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? =
    FragmentAppDisabledBinding.inflate(inflater, container, false).run {
      root
    }
}
