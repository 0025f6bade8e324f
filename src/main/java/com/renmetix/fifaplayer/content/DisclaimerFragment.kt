/*
 * Shows disclaimer text rendered from an HTML string resource with tappable links, and hands
 * itself to a caller-supplied callback when the close control is tapped.
 */
package com.renmetix.fifaplayer.content

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.databinding.FragmentInfoDisclaimerBinding

class DisclaimerFragment(
    val removeFragmentToFragment: (Fragment) -> Unit,
) : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentInfoDisclaimerBinding.inflate(inflater, container, false)

        binding.closeDetails.setOnClickListener {
            // The fragment does not remove itself; the owner's callback decides what happens to
            // it.
            removeFragmentToFragment(this@DisclaimerFragment)
        }
        binding.disclaimerText.text =
            HtmlCompat.fromHtml(getString(R.string.disclaimer_text), HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Without LinkMovementMethod, links produced by fromHtml would display but not respond to
        // taps.
        binding.disclaimerText.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }
}
