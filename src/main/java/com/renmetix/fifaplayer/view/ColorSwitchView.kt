/*
 * A row of five tappable color-pair swatches with a selection circle that moves onto the chosen
 * one. A tap, or a call to setSelectedColorPair, re-anchors the circle over the target view and
 * tilts that view. It then reports the matching SharingColorPair through onSelected. Taps animate
 * the tilt, while programmatic selection snaps it.
 */
package com.renmetix.fifaplayer.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.renmetix.fifaplayer.databinding.ViewColorSwitchBinding
import com.renmetix.fifaplayer.view.models.SharingColorPair

class ColorSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    val binding: ViewColorSwitchBinding =
        ViewColorSwitchBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Fires on every selection, including ones made through setSelectedColorPair, so a listener
     * set beforehand also hears programmatic changes.
     */
    var onSelected: ((SharingColorPair) -> Unit)? = null

    init {
        binding.pair1.setOnClickListener(this)
        binding.pair2.setOnClickListener(this)
        binding.pair3.setOnClickListener(this)
        binding.pair4.setOnClickListener(this)
        binding.pair5.setOnClickListener(this)

        // The CHANGING transition animates layout changes inside this view, such as the circle
        // moving when its constraints are reassigned.
        layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    override fun onClick(view: View) {
        selectCurrentColorView(view = view, animateRotation = true)
    }

    /**
     * Clicks always arrive from one of the five pair views, because only they have this listener.
     */
    private fun selectCurrentColorView(view: View, animateRotation: Boolean) {
        // Move the selection circle onto the chosen view by re-anchoring its constraints
        val currentLp = binding.selectedCircle.layoutParams as LayoutParams
        // Constraining all four edges to the same view centers the circle on it.
        currentLp.startToStart = view.id
        currentLp.topToTop = view.id
        currentLp.bottomToBottom = view.id
        currentLp.endToEnd = view.id
        // Assigning the params back is what requests a new layout, so changing the fields alone
        // would not move the circle.
        binding.selectedCircle.layoutParams = currentLp

        rotateView(view, animateRotation)

        // A view that is not one of the five pairs matches no branch, so no callback fires.
        when (view) {
            binding.pair1 -> onSelected?.invoke(SharingColorPair.BurgundyMagenta)
            binding.pair2 -> onSelected?.invoke(SharingColorPair.PurpleOrange)
            binding.pair3 -> onSelected?.invoke(SharingColorPair.TurquoisePurple)
            binding.pair4 -> onSelected?.invoke(SharingColorPair.MagentaBurgundy)
            binding.pair5 -> onSelected?.invoke(SharingColorPair.OrangeBurgundy)
        }
    }

    /**
     * Walks every child, not just the pairs, so that exactly the selected view ends up at -45
     * degrees and all others at 0.
     */
    private fun rotateView(selectedView: View, animateRotation: Boolean) {
        children.forEach { view ->
            if (animateRotation) {
                // Any view not at 0 is turned back, so a view still mid-animation is reset here
                // too.
                if (selectedView == view) {
                    // Rotate the selected view
                    view.animate().rotation(-45f).setDuration(500).start()
                } else {
                    // Rotate a previously selected view back
                    if (view.rotation != 0f) {
                        // The 500 ms timing matches the forward tilt, so deselect and select
                        // animate together.
                        view.animate().rotation(0f).setDuration(500).start()
                    }
                }
            } else {
                // Without animation, rotations are set directly, so an earlier tilt is cleared at
                // once.
                view.rotation = if (selectedView == view) -45f else 0f
            }

        }
    }

    /**
     * Restores a selection without animating the tilt. It still runs the circle move and invokes
     * onSelected.
     */
    fun setSelectedColorPair(currentColorPair: SharingColorPair) {
        when (currentColorPair) {
            SharingColorPair.BurgundyMagenta -> selectCurrentColorView(
                view = binding.pair1,
                animateRotation = false
            )

            SharingColorPair.PurpleOrange -> selectCurrentColorView(
                view = binding.pair2,
                animateRotation = false
            )

            SharingColorPair.TurquoisePurple -> selectCurrentColorView(
                view = binding.pair3,
                animateRotation = false
            )

            SharingColorPair.MagentaBurgundy -> selectCurrentColorView(
                view = binding.pair4,
                animateRotation = false
            )

            SharingColorPair.OrangeBurgundy -> selectCurrentColorView(
                view = binding.pair5,
                animateRotation = false
            )

            else -> {}
        }
    }
}
