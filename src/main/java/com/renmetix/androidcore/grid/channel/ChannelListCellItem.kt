/*
 * Channel list row with an edit mode. editModeEnabled starts false and drives handleIcon between
 * MENU and DROP_RIGHT_ARROW. A touch-down hands the row's grandparent view to touchDownHandler.
 */
package com.renmetix.androidcore.grid.channel

import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.engine.channel.ChannelInfoKey
import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.grid.channel.style.ChannelListCellStyle

class ChannelListCellItem(
    context: ChannelContext,
    params: Map<String, Any?>?,
    private val touchDownHandler: (view: View) -> Unit
) : ChannelCellItem(context, params) {
    val editModeEnabled = MutableLiveData(false)

    override fun onClick(view: View) {
        // Navigating up comes before super.onClick, so the base handling runs after the navigation
        // request.
        view.findContentNavController().navigateUp()

        super.onClick(view)
    }

    val handleIcon: LiveData<Icon> = editModeEnabled.map { editModeEnabled ->
        if (editModeEnabled == true) Icon.MENU
        else Icon.DROP_RIGHT_ARROW
    }

    override val layoutResource = R.layout.cell_channel_list

    override fun createStyle() = ChannelListCellStyle(
        context, fixedStyleData
    )

    override val mainImage: String? by lazy {
        channel.getInfoProperty(ChannelInfoKey.THUMB_ICON)?.cast(String::class.java, true)
    }

    /**
     * Read eagerly at construction, unlike the lazy mainImage; it is null when INTRO is absent.
     */
    val bodyText = channel.getInfoProperty(ChannelInfoKey.INTRO)?.cast(String::class.java, true)

    fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
            // The non-null cast throws if either parent is missing.
            touchDownHandler(v?.parent?.parent as View)
        }

        // Returning true for every event consumes each touch, not just ACTION_DOWN.
        return true
    }
}
