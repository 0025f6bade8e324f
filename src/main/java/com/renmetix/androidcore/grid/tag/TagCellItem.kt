/*
 * A selectable tag cell whose selection state lives in LiveData. It starts selected when the tag
 * was added by the user or preselected. A click toggles the selection unless a custom handler is
 * given. The body text style follows the selection, and list diffing compares items only by their
 * tag text.
 */
package com.renmetix.androidcore.grid.tag

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.renmetix.androidcore.R
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.styling.StyleProperty
import com.renmetix.androidcore.engine.styling.TextStyle
import com.renmetix.androidcore.grid.CellItem

class TagCellItem(
    val tag: String,
    val isAddedByUser: Boolean = false,
    isPreselected: Boolean = false,
    context: Context,
    params: Map<String, Any?>? = null,
    onClickHandler: ((View, Context) -> Unit)? = null // Optional onClickHandler of cell item.
) : CellItem(context, params, onClickHandler) {

    override val layoutResource = R.layout.cell_tag_item

    override val body = tag

    /**
     * True if either flag is set; for example, isAddedByUser=false with isPreselected=true starts
     * selected. It is set here, so it is never null.
     */
    private val _isSelected = MutableLiveData<Boolean>(isAddedByUser || isPreselected)
    val isSelected: LiveData<Boolean> = _isSelected

    override fun onClick(view: View) {
        // The elvis branch runs only when onClickHandler is null, because invoke returns non-null
        // Unit. With a handler present, the selection is left unchanged.
        onClickHandler?.invoke(view, context) ?: run {
            // If no custom click behaviour is defined the default handing just toggles value of isSelected.
            _isSelected.value = !_isSelected.value!! // We are sure is not null
        }
    }

    val removeIcon = Icon.CLOSE

    /**
     * Emits again whenever isSelected changes. Selected tags use LIGHT_TEXT_COLOR and unselected
     * ones TEXT_COLOR, both with BODY_FONT.
     */
    val bodyTextStyle: LiveData<TextStyle> = isSelected.map { isSelected ->
        if (isSelected) {
            // Show selected text.
            style.getTextStyle(
                StyleProperty.BODY_FONT,
                StyleProperty.LIGHT_TEXT_COLOR
            )
        } else {
            style.getTextStyle(
                StyleProperty.BODY_FONT,
                StyleProperty.TEXT_COLOR
            )
        }
    }

    override fun areItemsTheSame(other: CellItem): Boolean {
        // Identity is the tag string alone, so two items with the same tag count as the same item
        // even when their selection differs.
        return other is TagCellItem && tag == other.tag
    }

    override fun areContentsTheSame(other: CellItem): Boolean {
        // A non-TagCellItem gives null here, which never equals the non-null tag.
        return tag == (other as? TagCellItem)?.tag
    }

}
