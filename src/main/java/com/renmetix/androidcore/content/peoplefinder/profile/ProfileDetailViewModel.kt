/*
 * Backs a profile detail screen: it exposes the profile, a subtitle, a navigation bar config and a
 * ProfileTable, and turns taps into SMS, dial, email, WhatsApp or in-app conversation actions.
 * Handlers that need an Activity wrap their Intent in an ActivityCommand submitted to
 * context.coreLiveData, so the Activity work happens later inside execute. The in-app message path
 * does its lookup on the IO dispatcher and navigates on Main. The constructor calls becameVisible,
 * which publishes the nav bar config and logs a page view only once, guarded by hasBecomeVisible.
 */
package com.renmetix.androidcore.content.peoplefinder.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.android.findContentNavController
import com.renmetix.androidcore.android.navigateSafe
import com.renmetix.androidcore.content.ContentNavigation
import com.renmetix.androidcore.content.peoplefinder.profile.table.ProfileTable
import com.renmetix.androidcore.engine.analytics.PageViewEventPageType
import com.renmetix.androidcore.engine.context.ConversationContext
import com.renmetix.androidcore.engine.context.ProfileContext
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.navbar.BarButtonParams
import com.renmetix.androidcore.engine.navbar.IconButtonType
import com.renmetix.androidcore.engine.navbar.NavigationBarConfig
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.navbar.ProfileDetailNavigationBarStyle
import com.renmetix.androidcore.json.valueAt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileDetailViewModel(
    internal val context: ProfileContext,
    private val params: Map<String, Any?>?,
    val style: ProfileDetailStyle
) : KtxViewModel() {

    /**
     * Read once at construction, while onInAppMessageButtonClick reads context.profile again when
     * its coroutine runs.
     */
    val profile = context.profile

    override val pageViewEventPageType: PageViewEventPageType = PageViewEventPageType.PROFILE

    val navBarStyle: ProfileDetailNavigationBarStyle by lazy {
        ProfileDetailNavigationBarStyle(context)
    }

    /**
     * Right nav bar button that exports a business contact to the phone.
     */
    private val exportContactButton: BarButton? by lazy {
        BarButtonParams(IconButtonType.EXPORT_CONTACT.code).createBarButton(context)
    }

    /**
     * First evaluated by becameVisible from init. The cast throws ClassCastException if style does
     * not implement NavigationControlStyle. inMasterDetailView is false when params is null, the
     * key is missing or parsing yields null.
     */
    private val navBarConfig: NavigationBarConfig by lazy {
        with(style as NavigationControlStyle) {
            var navBarConfig = createNavBarConfig(
                title = context.title,
                style = navBarStyle,
                inMasterDetailView = params?.valueAt("inMasterDetailView")?.parseBoolean() ?: false
            )

            // The export button goes after the style's own buttons and is left out when
            // createBarButton returned null. The list is copied so the first config's buttons are
            // not changed.
            if (exportContactButton != null) {
                val buttons = ArrayList(navBarConfig.buttons)
                buttons.add(exportContactButton!!)
                navBarConfig = navBarConfig.copy(buttons = buttons)
            }

            return@with navBarConfig
        }
    }

    /**
     * Recomputed on every read, and a configured subTitleField takes precedence over jobTitle.
     */
    val subtitleText: String?
        get() {
            return if (style.subTitleField != null) {
                profile.getProfileString(style.subTitleField!!)
            } else {
                profile.jobTitle
            }
        }

    /**
     * Built on first access; the handlers are passed as references, so table rows run the same
     * actions as the screen's buttons.
     */
    val table: ProfileTable by lazy {
        ProfileTable(
            context,
            style.tableStyle,
            this::onPhoneNumberClick,
            this::onEmailClick,
            this::onInAppMessageButtonClick,
            this::onWhatsAppButtonClick
        )
    }

    /**
     * Runs after the plain property initializers above, so profile and pageViewEventPageType are
     * already set when becameVisible uses them.
     */
    init {
        becameVisible()
    }

    fun onMessageButtonClick(view: View) {
        val phoneNumber = profile.phone
        // Without a phone number no command is submitted, and the tap does nothing.
        if (phoneNumber != null) {
            context.coreLiveData.submitActivityCommand(object : ActivityCommand{
                override fun execute(activity: FragmentActivity) {

                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$phoneNumber")).apply {
                        addCategory(Intent.CATEGORY_DEFAULT)
                    }

                    // This will open a dialog allowing the user to choose an app that will open
                    // the SMS compose with the passed-in phone number filled in.
                    intent.resolveActivity(context.root.platform.packageManager)?.also {
                        // resolveActivity returns null when no installed app handles the Intent,
                        // and starting it anyway would throw ActivityNotFoundException; the dial
                        // and email handlers use the same guard.
                        activity.startActivity(intent)
                    }
                }
            })
        }
    }

    fun onPhoneNumberClick(
        view: View,
        phoneNumber: String? = profile.phone
    ) {
        // The default parameter only covers an omitted argument; this fallback also covers an
        // explicit null, so onPhoneNumberClick(v, null) still dials profile.phone.
        val safePhoneNumber = phoneNumber ?: profile.phone

        if (safePhoneNumber != null) {
            context.coreLiveData.submitActivityCommand(object : ActivityCommand{
                override fun execute(activity: FragmentActivity) {
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        // ACTION_DIAL only fills in the dialer and places no call, so no call
                        // permission is needed.
                        data = Uri.parse("tel:${safePhoneNumber}")
                    }

                    // This will open a dialog allowing the user to choose an app that will open
                    // the dialer with the passed-in phone number filled in.
                    intent.resolveActivity(context.root.platform.packageManager)?.also {
                        activity.startActivity(intent)
                    }
                }
            })
        }
    }

    fun onEmailClick(view: View, emailAddress: String? = profile.email) {
        val safeEmailAddress = emailAddress ?: profile.email

        if (safeEmailAddress != null) {
            context.coreLiveData.submitActivityCommand(object : ActivityCommand{
                override fun execute(activity: FragmentActivity) {
                    Intent(Intent.ACTION_SENDTO).also { intent ->
                        intent.data = Uri.parse("mailto:")
                        // EXTRA_EMAIL expects a String array, hence the one-element array; the
                        // bare mailto: data limits the choice to email apps.
                        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(safeEmailAddress))

                        // This will open a dialog allowing the user to choose an app that will open
                        // the Email compose with the passed-in email address filled in.
                        intent.resolveActivity(context.root.platform.packageManager)?.also {
                            activity.startActivity(intent)
                        }
                    }
                }
            })
        }
    }

    fun onInAppMessageButtonClick(view: View, text: String? = null) {
        // Tied to viewModelScope, so the coroutine is cancelled when the ViewModel is cleared; the
        // draft conversation lookup runs on IO.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
            val client = context.appModel.messengerClient
            val profile = context.profile
            val conversation = client.getOrCreateDraftConversationWith(profile)
            val conversationContext = ConversationContext(conversation, context)
            // Set before the bundle is prepared below, so the conversation screen receives it.
            conversationContext.rendererShouldHideTabBar = true

            // Navigation uses the view and its NavController, so it must run back on the main
            // thread.
            withContext(Dispatchers.Main) {
                val bundle = ContentNavigation.prepareDestinationVariablesBundle(conversationContext)
                view.findContentNavController().navigateSafe(
                    R.id.action_profileDetailFragment_to_conversationFragment,
                    bundle
                )
            }
        }
    }

    fun onWhatsAppButtonClick(view: View, text: String? = null) {
        var url = ""

        val phoneNumber = profile.phone
        if (phoneNumber != null) {
            // The phone number is appended exactly as stored on the profile, with no formatting.
            url = "https://api.whatsapp.com/send?phone=" + phoneNumber

            val whatsappIntent = Intent(Intent.ACTION_VIEW)
            whatsappIntent.data = Uri.parse(url)
            // setPackage limits the Intent to that one app; if it is not installed, startActivity
            // throws ActivityNotFoundException, which is caught below, so the tap has no effect.
            whatsappIntent.setPackage("com.whatsapp")

            context.coreLiveData.submitActivityCommand(object : ActivityCommand {
                override fun execute(activity: FragmentActivity) {
                    try {
                        activity.startActivity(whatsappIntent)
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            })
        }
    }

    /**
     * Only the first call publishes the nav bar config and records the page view; the analytics
     * event is sent on the IO dispatcher.
     */
    override fun becameVisible() {
        if (!hasBecomeVisible) {
            hasBecomeVisible = true

            _navBarConfigLiveData.assign(navBarConfig)

            viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO) {
                val analytics = context.analytics
                addPageViewEvent(analytics)
            }
        }
    }
}
