package com.renmetix.androidcore

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.renmetix.androidcore.InitialAppState.WAITING_FOR_LOGIN
import com.renmetix.androidcore.android.ActivityResultResolver
import com.renmetix.androidcore.android.DeepLinkResolver
import com.renmetix.androidcore.android.RequestPermissionResultResolver
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.databinding.ActivityCoreBinding
import com.renmetix.androidcore.engine.PlatformComponents
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.engine.navbar.NavigationBarStyle
import com.renmetix.androidcore.engine.notifications.fcm.CoreFirebaseMessagingService
import com.renmetix.androidcore.engine.styling.TabBarStyle
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import timber.log.Timber

class CoreActivity : AppCompatActivity() {

    private val coreLiveData: CoreLiveData
        get() = getAppComponents(this).coreLiveData

    private val binding: ActivityCoreBinding by lazy {
        // Reading binding for the first time calls setContentView, so the layout is inflated when
        // the model is assigned in onCreate, before any findNavController lookup.
        DataBindingUtil.setContentView<ActivityCoreBinding>(this, R.layout.activity_core)
    }

    internal lateinit var viewModel: CoreApplicationModel

    private var activityResultResolver: ActivityResultResolver? = null
    private var deepLinkResolver: DeepLinkResolver? = null
    private var requestPermissionResultResolver: RequestPermissionResultResolver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Create the view model
        val viewModelFactory = CoreApplicationModelFactory(getAppComponents(this))
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        viewModel = viewModelProvider.get(CoreApplicationModel::class.java)
        binding.model = viewModel

        // If dark mode was explicitly set, then respect the setting. Otherwise, follow the system setting.
        setThemeMode()

        // Observe live data
        coreLiveData.observeActivityCommands(this)
        // A resolver is kept only when the current intent carries no private deep link; otherwise
        // it is used at once and dropped.
        coreLiveData.observeDeepLinkResolvers(this) { resolver ->
            // In case we got the resolver after onNewIntent...
            if (!resolveDeepLinkFromIntent(intent, resolver)) {
                deepLinkResolver = resolver
            }
        }
        coreLiveData.observeActivityResultResolvers(this) { resolver -> activityResultResolver = resolver }
        coreLiveData.observeRequestPermissionResultResolvers(this) { resolver ->
            requestPermissionResultResolver = resolver
        }

        getAppComponents(this).windowSizePublisher.onCreate(this)
        getAppComponents(this).remoteConfigClient.remoteConfigLiveData.observe(this) { setWindowStyle() }
        CoreFirebaseMessagingService().token.observe(this) { newToken ->
            newToken?.let { viewModel.updatePushNotificationsToken(it) }
        }
        // These LiveData values are observed with no-op callbacks only to keep them active, since
        // LiveData does its work only while it has an active observer.
        viewModel.firebaseAnalyticsUserId?.observe(this) { /*Don't need to do anything*/ }
        viewModel.failedPostMessagesToRetry.observe(this) { /*Don't need to do anything*/ }
        viewModel.failedDownloadsToRetry.observe(this) { /*Don't need to do anything*/ }
        viewModel.failedArticlePostsToRetry.observe(this) { /*Don't need to do anything*/ }

        lifecycleScope.launch {
            supervisorScope {
                // If the integrity check fails, the app-disabled screen is shown and
                // viewModel.start is never called.
                val integrityCheckSuccessful = viewModel.performIntegrityCheck()
                if (integrityCheckSuccessful) {
                    // The graph and visit count are only set on a fresh start. When the activity
                    // is recreated with saved state, this step is skipped.
                    if (savedInstanceState == null) {
                        val startDestination = when (viewModel.initialAppState) {
                            WAITING_FOR_LOGIN -> R.id.loginFragment
                            else -> R.id.contentFragment
                        }
                        setNavGraphStart(startDestination)

                        getAppComponents(this@CoreActivity).appPreferencesRepository.incrementAppVisits()
                    }

                    viewModel.start(intent)
                } else {
                    setNavGraphStart(R.id.appDisabledFragment)
                }
            }
        }
    }

    private fun setWindowStyle() {
        // There could be timing issues so it's best to do this null check.
        getAppComponents(this).remoteConfigClient.remoteConfigLiveData.value?.let {
            // The style is rebuilt from the latest remote config each time it is emitted and on
            // every day/night switch.
            val coreComponents = PlatformComponents.Factory(getAppComponents(this)).create(it)
            val coreContext = RootContext(coreComponents)

            val navBarStyle = NavigationBarStyle(coreContext)
            @ColorInt val navBarColor = navBarStyle.barColor
            val tabBarStyle = TabBarStyle(coreContext)
            @ColorInt val tabBarColor = tabBarStyle.barColor
            window.statusBarColor = navBarColor
            window.navigationBarColor = tabBarColor
        }
    }

    private fun hideSystemUI(mainContainer: View) {
        // Lets the content extend behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
            val insetsController = WindowInsetsControllerCompat(window, mainContainer)

            // The following behaviors will hide the system bars. This temporarily hides the appearance of
            // the native navigation and status bar. They can be swiped into view, which avoids completely
            // hiding the nav bar and potentially breaking the user experience.
            insetsController.hide(WindowInsetsCompat.Type.systemBars())
            insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    private fun setThemeMode(useDarkThemePreference: Boolean? = null) {
        // A null preference means the night bit of the current configuration decides.
        val useDarkTheme =
            useDarkThemePreference ?: (resources.configuration.uiMode and UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES)
        viewModel.setDarkThemeEnabled(useDarkTheme)
    }

    /**
     * Set the graph programmatically to avoid startup fragment check that could
     * crash the app while it's initializing.
     */
    internal fun setNavGraphStart(destinationId: Int) {
        val controller = findNavController(R.id.nav_host_fragment)
        val graph = controller.navInflater.inflate(R.navigation.navigation)
        // The start destination must be set before the graph is assigned, because assigning it
        // navigates to the start destination.
        graph.setStartDestination(destinationId)
        controller.graph = graph
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (viewModel.appIsDisabled) {
            // Ignore intents when prevented from continuing
            return
        }

        // If the application requests a deep link resolution. If it doesn't even this resolver gets
        // discarded and the intent can then get processed as a route. This will be the case for a
        // public deep link that doesn't have a private deep link scheme.
        val deepLinkResolver = this.deepLinkResolver
        // Deep link resolvers are one-shot. Clearing it before use means a later intent with no
        // new resolver goes to newIntent as a route.
        this.deepLinkResolver = null
        if (deepLinkResolver == null) {
            viewModel.newIntent.assign(intent)
        } else {
            resolveDeepLinkFromIntent(intent, deepLinkResolver)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cleared before resolving so each resolver handles at most one result; later results with
        // no new resolver are ignored.
        val resolver = activityResultResolver
        activityResultResolver = null
        resolver?.resolve(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Same one-shot rule as activity results: cleared before resolving.
        val resolver = requestPermissionResultResolver
        requestPermissionResultResolver = null
        resolver?.resolve(requestCode, permissions, grantResults)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        getAppComponents(this).windowSizePublisher.onConfigurationChanged(this)

        val isDarkModeNow = newConfig.uiMode and UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES
        // Only a real day/night flip restyles the window. Other configuration changes only update
        // the window size publisher.
        if (isDarkModeNow != viewModel.darkThemeEnabled) {
            setThemeMode(isDarkModeNow)
            setWindowStyle()

            // Restart the current nav graph on theme mode change.
            // But don't restart if it hasn't been initialized yet.
            if (viewModel.initialAppState != WAITING_FOR_LOGIN && !viewModel.appIsDisabled) {
                getAppComponents(this).coreNavigation.navigate(R.id.contentFragment)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean = currentNavController().navigateUp()

    private fun currentNavController(): NavController {
        // The nested content nav host is preferred. If looking it up throws or finds nothing, the
        // top-level host is used.
        return try {
            findNavController(R.id.content_nav_host_fragment)
        } catch (ignore: Throwable) {
            // There are rare timing issues where findNavController() will fail
            null
        } ?: findNavController(R.id.nav_host_fragment)
    }

    private fun resolveDeepLinkFromIntent(intent: Intent, deepLinkResolver: DeepLinkResolver): Boolean {
        // Any ACTION_VIEW intent whose scheme is not "https" counts, including a null scheme. It
        // still returns true when the intent has no data, so the resolver is treated as consumed.
        val hasPrivateDeepLink = intent.action == Intent.ACTION_VIEW && "https" != intent.scheme
        if (hasPrivateDeepLink) {
            intent.data?.let { privateDeepLink ->
                deepLinkResolver.resolve(privateDeepLink)
            }
        } else {
            Timber.tag("HardCore").w("Expected private deep link but got: ${intent.data}")
        }
        return hasPrivateDeepLink
    }

    private var backPressHandler: (() -> Unit)? = null

    fun setBackPressHandler(handler: (() -> Unit)?) {
        backPressHandler = handler
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val backPressHandler = backPressHandler
        if (backPressHandler != null) {
            backPressHandler.invoke()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()

        // This is used for the view model to dynamically load media and related content that takes into account screen
        // size.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        // Metrics are real display pixels scaled by density; for example, 1080 px at density 2.625
        // gives 2835.
        viewModel.onActivityResumed(
            (displayMetrics.widthPixels * displayMetrics.density).toInt(),
            (displayMetrics.heightPixels * displayMetrics.density).toInt()
        )

        // Hide status bar and navigation bar
        hideSystemUI(binding.root)
    }

    override fun onPause() {
        super.onPause()

        // Check lateinit var be initialized in case viewModel is not initialized.
        if (::viewModel.isInitialized)
            viewModel.onActivityPaused()
    }

    override fun onStop() {
        super.onStop()
     
        // Check lateinit var be initialized in case viewModel is not initialized.
        if (::viewModel.isInitialized)
            viewModel.onActivityStop()
    }

    override fun onDestroy() {
        val currentDestination = currentNavController().currentDestination
        if (currentDestination != null && currentDestination.id == R.id.wizardFragment) {
            // Finish the activity when it is destroyed while the wizard is shown.
            finish()
        }
        super.onDestroy()
    }
}
