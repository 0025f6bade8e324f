package com.renmetix.androidcore.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.AppComponents
import com.renmetix.androidcore.R
import com.renmetix.androidcore.android.findActivity
import com.renmetix.androidcore.android.setupWithNavController
import com.renmetix.androidcore.appComponents
import com.renmetix.androidcore.databinding.FragmentContentBinding
import java.lang.ref.WeakReference

/**
 * [Fragment] displaying the app content.
 *
 * On create, the hosting activity is located via the container view. A [ContentViewModel]
 * is obtained using a [ContentViewModelFactory].
 *
 * The [BottomNavigationView] is set up with the content navigation graphs on first creation,
 * or when the view state is restored from a saved state. The content container is tagged with the
 * current content navigation so other fragments can access it. The selected tab is handed to
 * the [ContentViewModel] when the instance state is saved.
 */
@Suppress("UNUSED")
class ContentFragment() : Fragment() {
  private lateinit var viewModel: ContentViewModel
  private var bottomNavigation: WeakReference<BottomNavigationView>? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Throws if the fragment has no container. The activity is found through the container's
    // context.
    val activity = container!!.findActivity()
    val contentBinding = FragmentContentBinding.inflate(inflater, container, false)
    // Scoped to this fragment, so the same ViewModel survives configuration changes.
    viewModel = this.getViewModel(activity.appComponents)
    // Observed before the binding's lifecycle, so on start the tag is set before the bound tabs
    // create a tab's fragment, which reads it.
    viewModel.contentNavigationLiveData.observe(viewLifecycleOwner) { tag ->
      contentBinding.root.findViewById<ViewGroup>(R.id.content_container)!!.apply {
        // Other views read the current navigation from this tag.
        setTag(R.id.content_container_navigation, tag)
      }
    }
    // Binding updates stop when the view is destroyed.
    contentBinding.lifecycleOwner = viewLifecycleOwner
    contentBinding.model = viewModel
    // A weak reference, so a destroyed view is not retained. onSaveInstanceState skips saving once
    // it is cleared.
    bottomNavigation = WeakReference(contentBinding.bottomNavigation)
    // After a restore, setup happens in onViewStateRestored instead.
    if (savedInstanceState == null) {
      contentBinding.bottomNavigation.setupWithNavController(
        navGraphIds = listOf(
          R.navigation.content_navigation_0,
          R.navigation.content_navigation_1,
          R.navigation.content_navigation_2,
          R.navigation.content_navigation_3,
          R.navigation.content_navigation_4
        ),
        fragmentManager = childFragmentManager,
        containerId = R.id.content_nav_host_fragment,
        intent = activity.intent
      )
    }

    viewModel.tokenLiveData.observe(viewLifecycleOwner) {
      if (it != null) {
        // A non-null token means work that failed earlier can be retried.
        viewModel.retryFailedBackgroundWork()
      }
    }
    viewModel.downloadsMediatorLiveData.observe(viewLifecycleOwner) {
      val (id, info) = it
      viewModel.alertForDownload(id, info)
    }
    viewModel.newIntentLiveData.observe(viewLifecycleOwner) { intent ->
      if (intent != null) {
        // The intent is ignored while tabs are null or empty. This observer fires again only when
        // newIntentLiveData changes.
        if (viewModel.tabs.get()?.isNotEmpty() == true) {
          viewModel.handleNewIntent()
        }
      }
    }
    return contentBinding.root
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    if (savedInstanceState == null) return
    val view = requireView()
    val intent = view.findActivity().intent
    val bottomNavigation = view.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!

    // Runs after the saved child fragment state has been restored.
    bottomNavigation.setupWithNavController(
      navGraphIds = listOf(
        R.navigation.content_navigation_0,
        R.navigation.content_navigation_1,
        R.navigation.content_navigation_2,
        R.navigation.content_navigation_3,
        R.navigation.content_navigation_4
      ),
      fragmentManager = childFragmentManager,
      containerId = R.id.content_nav_host_fragment,
      intent = intent
    )
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Nothing is saved if the view reference was never set or has been cleared.
    val selectedItem = bottomNavigation?.get()?.selectedItemId ?: return
    viewModel.saveSelectedTab(selectedItem)
  }

  override fun onStart() {
    super.onStart()
    viewModel.becameVisible()
  }

  override fun onStop() {
    super.onStop()
    viewModel.dismissed()
  }

  override fun onDestroy() {
    super.onDestroy()
    bottomNavigation?.clear()
  }

  private fun getViewModel(appComponents: AppComponents): ContentViewModel {
    val factory = ContentViewModelFactory(this, null, appComponents)
    return ViewModelProvider(this, factory)[ContentViewModel::class.java]
  }
}
