/*
 * Provides a two-option square/portrait toggle using the same moving-highlight pattern: a click on
 * either box reanchors the highlight and reports a SwitchType, which carries a ShareResolution.
 */
package com.renmetix.fifaplayer.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.renmetix.fifaplayer.databinding.ViewResolutionSwitchBinding
import com.renmetix.fifaplayer.view.models.ShareResolution

class ResolutionSwitchView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
        var onSelected: ((switchType: SwitchType) -> Unit)? = null
        // Starts at Square and changes only after onSelected has run.
        private var selectedSection = SwitchType.Square

        val binding = ViewResolutionSwitchBinding.inflate(LayoutInflater.from(context), this)

        // Only the two boxes are registered as click sources; selectedBox itself is not.
        init {
            with(binding) {
                squareBox.setOnClickListener(this@ResolutionSwitchView)
                portraitBox.setOnClickListener(this@ResolutionSwitchView)
            }
            layoutTransition =
                LayoutTransition().apply {
                    enableTransitionType(LayoutTransition.CHANGING)
                }
        }

        override fun onClick(v: View?) {
            // A null view is ignored, leaving the highlight and the selection as they were.
            if (v == null) return
            updateSelectedBoxLayoutParams(v)
        }

        private fun updateSelectedBoxLayoutParams(view: View) {
            with(binding) {
                // Copying the clicked box's four edge anchors onto selectedBox overlays it on that
                // box; the LayoutTransition animates the move.
                val selectedBoxViewParams: ConstraintLayout.LayoutParams =
                    (selectedBox.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = view.id
                        topToTop = view.id
                        bottomToBottom = view.id
                        endToEnd = view.id
                    }
                selectedBox.layoutParams = selectedBoxViewParams

                when (view) {
                    squareBox -> {
                        // The callback fires before selectedSection changes, so the callback still
                        // sees the previous choice.
                        onSelected?.invoke(SwitchType.Square)
                        selectedSection = SwitchType.Square
                    }
                    portraitBox -> {
                        onSelected?.invoke(SwitchType.Portrait)
                        selectedSection = SwitchType.Portrait
                    }
                }
            }
        }

        // Each constant builds its ShareResolution once when the enum initializes, so every use of
        // a constant shares that one instance.
        enum class SwitchType(val shareResolution: ShareResolution) {
            Square(ShareResolution.SquareResolution()),
            Portrait(ShareResolution.StoryResolution()),
        }
    }
