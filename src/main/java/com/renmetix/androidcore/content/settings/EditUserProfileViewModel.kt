/*
 * Backs the edit-user-profile screen by building a navigation style and an EditUserProfileTable
 * from the screen arguments. When the screen becomes visible it hides the tab bar and shows a save
 * button in the nav bar. Tapping save runs the table save in viewModelScope, with isLoading raised
 * and the save button removed. Success pops the back stack; a failure shows an error alert and
 * restores the button.
 */
package com.renmetix.androidcore.content.settings

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.styling.Icon
import kotlinx.coroutines.launch

class EditUserProfileViewModel(
    private val context: Context,
    argumentsJSON: Map<String, Any?>?,
    title: String?,
    private val initiateFullRefreshIfNeeded: Boolean
) : KtxViewModel() {

    /**
     * Stays true after a successful save, because the screen is popped; it is reset only on
     * failure.
     */
    val isLoading = ObservableBoolean(false)
    val style = NavigationControlStyle(context, argumentsJSON)
    val table = EditUserProfileTable(
        argumentsJSON,
        title,
        context.root,
        initiateFullRefreshIfNeeded
    )
    private val saveButton = BarButton.ActionIconMenuItem(
        icon = Icon.SAVE,
        title = "save",
        clickHandler = { onView -> saveButtonHandler(onView) }
    )

    override fun becameVisible() {
        configNavBarWith(saveButton)

        context.appModel.hideTabBar()
    }

    private fun saveButtonHandler(onView: View) {
        viewModelScope.launch {
            isLoading.set(true)

            // Hide the save button while saving
            configNavBarWith()

            try {
                table.save()

                // Reached only when save returns without throwing, so a failed save keeps the user
                // on this screen.
                onView.findContentNavController().popBackStack()
            } catch (error: Throwable) {
                val errorAlertParams = AlertParams.Factory.error(context.localize, error)
                context.alerts.show(errorAlertParams)

                // Restores the button removed at the start of the save so the user can retry.
                configNavBarWith(saveButton)
                isLoading.set(false)
            }
        }
    }

    private fun configNavBarWith(vararg extraButtons: BarButton) {
        // The config is rebuilt from the style on each call, so extra buttons replace earlier ones
        // rather than piling up. For example, calling this with no arguments leaves only the
        // style's own buttons.
        val navBarConfig = style.createNavBarConfig(null)

        _navBarConfigLiveData.assign(
            navBarConfig.copy(
                defaultTitle = table.localizedTitle,
                buttons = navBarConfig.buttons + extraButtons
            )
        )
    }

}
