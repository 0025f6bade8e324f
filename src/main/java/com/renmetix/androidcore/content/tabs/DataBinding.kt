/*
 * Fills a bottom navigation bar from a list of tabs through data binding, keeping the last bound
 * list in a view tag so menu items and badges are rebuilt only when the list changes. Style
 * colours are applied on every call. After a rebuild an item is selected, and the load callback
 * runs whenever the list is non-empty.
 */
package com.renmetix.androidcore.content.tabs

import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renmetix.androidcore.R
import com.renmetix.androidcore.databinding.ContextBadgeBinding
import com.renmetix.androidcore.engine.styling.TabBarStyle

@BindingAdapter(
    "tabs",
    "tabBarStyle",
    "selectedItemId",
    "onTabsLoaded",
    requireAll = false
)
fun bind(
    bottomNav: BottomNavigationView,
    tabs: List<Tab>,
    tabBarStyle: TabBarStyle?,
    selectedItemId: Int?,
    onTabsLoaded: () -> Unit
) {
    // Only the first five tabs get menu items, one for each id below, so any extra tabs are logged
    // and dropped.
    if (tabs.size > 5) Log.e("TabsBinding", "More than 5 tabs, this is not supported")

    tabBarStyle?.let {
        bottomNav.itemIconTintList = it.iconTintList
        bottomNav.itemTextColor = it.iconTintList
        bottomNav.setBackgroundColor(it.barColor)
    }

    // The comparison uses Tab's data-class equality. For example, a first bind with an empty list
    // equals the empty default from taggedTabs, so nothing is cleared and onTabsLoaded is not
    // called.
    if (tabs != bottomNav.taggedTabs) {
        // Start anew

        bottomNav.menu.clear()
        bottomNav.taggedTabs = tabs
        if (tabs.isEmpty()) return

        val menuItemIds = arrayOf(
            R.id.content_navigation_0,
            R.id.content_navigation_1,
            R.id.content_navigation_2,
            R.id.content_navigation_3,
            R.id.content_navigation_4
        )

        tabs.take(5).forEachIndexed { index, tab ->
            val menuItem = bottomNav.menu.add(Menu.NONE, menuItemIds[index], Menu.NONE, tab.title)
            menuItem.icon = tab.icon.load(bottomNav.context)
        }

        // Setup badges
        val menuView = bottomNav.getChildAt(0) as BottomNavigationMenuView
        // Any old badge is removed from each item view before a new one may be added, so a rebuild
        // leaves no stale badge behind.
        menuView.children.forEachIndexed { index, menuNavView ->
            (menuNavView as? BottomNavigationItemView)?.let {  navItemView ->
                navItemView.findViewById<View>(R.id.tab_badge)?.let {
                    navItemView.removeView(it)
                }
                if (index >= tabs.size) return@forEachIndexed

                val tab = tabs[index]
                tabBarStyle?.let {
                    // A badge is added only when the bar style allows badges and the tab's context
                    // supports them, so there is no badge without a style.
                    if (it.allowBadge && tab.context.supportsBadge) {
                        val badge = tab.createBadge(tabBarStyle)
                        val inflater = LayoutInflater.from(navItemView.context)
                        val badgeBinding =
                            DataBindingUtil.inflate<ContextBadgeBinding>(
                                inflater,
                                badge.layoutResource,
                                navItemView,
                                true
                            )
                        // The badge's LiveData label updates under the fragment's view lifecycle,
                        // and findFragment needs the bar to sit inside a fragment's view.
                        badgeBinding.lifecycleOwner = bottomNav.findFragment<Fragment>().viewLifecycleOwner as LifecycleOwner
                        badgeBinding.item = badge
                        badgeBinding.executePendingBindings()
                    }
                }
            }
        }

        // With a single tab or no requested id, the first item is selected. A requested id that is
        // not in the menu leaves the selection unchanged.
        if (tabs.size > 1 && selectedItemId != null) {
            if (bottomNav.menu.findItem(selectedItemId) != null) {
                bottomNav.selectedItemId = selectedItemId
            }
        } else {
            bottomNav.selectedItemId = bottomNav.menu.getItem(0).itemId
        }
    }

    if (tabs.isNotEmpty()) {
        onTabsLoaded()
    }
}

/**
 * Gives an empty list when no list is stored in the tag.
 */
var BottomNavigationView.taggedTabs: List<Tab>
    get() {
        return getTag(R.id.bottom_nav_tabs) as? List<Tab> ?: listOf()
    }
    set(value) = setTag(R.id.bottom_nav_tabs, value)

/**
 * This is named taggedTabsOf on the JVM so it does not clash with the property getter
 * getTaggedTabs.
 */
@JvmName("taggedTabsOf")
fun BottomNavigationView.getTaggedTabs() = taggedTabs
