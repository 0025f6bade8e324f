/*
 * Provides a two-option Player/Team toggle built from an inflated layout with a highlight box that
 * moves onto whichever option is clicked. Both options use this view as their click listener. Each
 * click reanchors the highlight, swaps the option backgrounds, calls onSelected and then records
 * the choice in selectedSection. Constraint changes animate through a LayoutTransition set up at
 * construction.
 */
package com.renmetix.fifaplayer.view

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.databinding.ViewPlayerTeamSwitchBinding

class PlayerTeamSwitchView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
        // Receives the clicked type before selectedSection is updated, so reading selectedSection
        // inside the callback still gives the previous choice.
        var onSelected: ((switchType: SwitchType) -> Unit)? = null
        var selectedSection = SwitchType.Player

        // Inflating with this as parent attaches the layout's views directly to this
        // ConstraintLayout.
        val binding = ViewPlayerTeamSwitchBinding.inflate(LayoutInflater.from(context), this)

        init {
            with(binding) {
                playerBox.setOnClickListener(this@PlayerTeamSwitchView)
                teamBox.setOnClickListener(this@PlayerTeamSwitchView)
            }
            // CHANGING animates child moves within this container, so the highlight slides instead
            // of jumping.
            layoutTransition =
                LayoutTransition().apply {
                    enableTransitionType(LayoutTransition.CHANGING)
                }
        }

        override fun onClick(v: View?) {
            if (v == null) return
            updateSelectedBoxLayoutParams(v)
        }

        private fun updateSelectedBoxLayoutParams(view: View) {
            with(binding) {
                // Pinning all four sides to the clicked view makes the highlight take its bounds;
                // assigning layoutParams back requests a new layout.
                val slelectedBoxViewParams: ConstraintLayout.LayoutParams =
                    (slelectedBox.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = view.id
                        topToTop = view.id
                        bottomToBottom = view.id
                        endToEnd = view.id
                    }
                slelectedBox.layoutParams = slelectedBoxViewParams

                // Views other than the two boxes still move the highlight but trigger no callback,
                // background change or state change.
                when (view) {
                    playerBox -> {
                        playerBox.background = ContextCompat.getDrawable(context, R.drawable.switch_player_selected)
                        teamBox.background = ContextCompat.getDrawable(context, R.drawable.switch_background)
                        onSelected?.invoke(SwitchType.Player)
                        selectedSection = SwitchType.Player
                    }
                    teamBox -> {
                        playerBox.background = ContextCompat.getDrawable(context, R.drawable.switch_background)
                        teamBox.background = ContextCompat.getDrawable(context, R.drawable.switch_team_selected)
                        onSelected?.invoke(SwitchType.Team)
                        selectedSection = SwitchType.Team
                    }
                }
            }
        }

        enum class SwitchType {
            Player,
            Team,
        }
    }
