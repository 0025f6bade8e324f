/*
 * Drives the post editor. The view model owns an EditPostTable that holds the form state, reports
 * whether there is content to post, and publishes a navigation bar config with a publish button.
 * Publishing posts the table's article and pops back, or shows an error alert and restores the
 * button. becameVisible, saveState and dismissed are forwarded from the fragment's lifecycle.
 */
package com.renmetix.androidcore.content.reporter

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.android.KeyboardHelper
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.map
import com.renmetix.androidcore.engine.alerts.AlertParams
import com.renmetix.androidcore.engine.context.ArticleContext
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.navbar.NavigationBarConfig
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.styling.Icon
import kotlinx.coroutines.launch

class EditPostViewModel(
    private val context: Context,
    params: Map<String, Any?>?,
    private val savedStateHandle: SavedStateHandle
) : KtxViewModel() {
    lateinit var navBarConfig: NavigationBarConfig
    val style = NavigationControlStyle(context, params)

    /**
     * An ArticleContext selects the edit-article title; any other context gets the create-article
     * title.
     */
    val title: String =
        if (context is ArticleContext) {
            context.localize.translate(TranslationKey.SOCIAL_WALL_EDIT_ARTICLE_TITLE)
        } else {
            context.localize.translate(TranslationKey.SOCIAL_WALL_CREATE_ARTICLE_TITLE)
        }

    val table: EditPostTable = EditPostTable(title, context, savedStateHandle)
    val isLoading = ObservableBoolean(false)

    init {
        viewModelScope.launch {
            table.init()
        }
    }

    /**
     * Starts disabled, and contentExists enables it once the table reports content. It must stay
     * declared before contentExists, because property initializers run in declaration order and
     * the mapping reads publishButton.
     */
    private val publishButton = BarButton.ActionIconMenuItem(
        icon = Icon.SEND,
        title = "post",
        clickHandler = this::publishButtonHandler,
        initiallyEnabled = false
    )

    // Keeps the publish button enabled only while there is content to post
    val contentExists: LiveData<Boolean> = table.postContentExists.map { exists ->
        publishButton.enabled.set(exists)
        exists
    }

    private fun publishButtonHandler(onView: View) {
        viewModelScope.launch {
            KeyboardHelper(context.coreLiveData)
                .hideSoftwareKeyboard()

            isLoading.set(true)

            if (::navBarConfig.isInitialized) {
                navBarConfig.dispose()
            }
            // Called with no buttons, so the publish button disappears while the request runs and
            // cannot be pressed again.
            configNavBarWith(/* no buttons */)

            try {
                table.postArticle()
                onView.findContentNavController().popBackStack()
            } catch (t: Throwable) {
                context.alerts.show(AlertParams.Factory.error(context.localize, t))
                // The publish button comes back only on failure, because success leaves the screen
                // through popBackStack.
                configNavBarWith(publishButton)
            } finally {
                isLoading.set(false)
            }
        }
    }

    override fun becameVisible() {
        table.becameVisible()

        configNavBarWith(publishButton)

        context.appModel.hideTabBar()
    }

    /**
     * Each call rebuilds the config from the style's base buttons plus extraButtons, stores it in
     * navBarConfig for later disposal, and emits it through _navBarConfigLiveData.
     */
    private fun configNavBarWith(vararg extraButtons: BarButton) {
        val baseNavBarConfig = style.createNavBarConfig(null)
        navBarConfig = baseNavBarConfig.copy(
            configuredTitle = title,
            buttons = baseNavBarConfig.buttons + extraButtons
        )
        _navBarConfigLiveData.assign(navBarConfig)
    }

    fun saveState() {
        table.saveState()
    }

    override fun dismissed() {
        table.dispose()
        if (::navBarConfig.isInitialized) {
            navBarConfig.dispose()
        }
        super.dismissed()
    }
}
