/*
 * Backs the debug screen with a lazily built table and a share action. When the screen becomes
 * visible, it pushes a nav bar config with an extra share button and hides the tab bar. Pressing
 * that button turns the table's key-value rows into a plain-text and an HTML send intent, which
 * runs through an activity command.
 */
package com.renmetix.androidcore.content.appdebug

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.navbar.BarButton
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.engine.styling.Icon
import com.renmetix.androidcore.engine.table.row.KeyValueTableItem

class AppDebugViewModel(
	val context: Context,
	private val style: NavigationControlStyle
) : KtxViewModel() {

	val table: AppDebugTable by lazy {
		AppDebugTable("Debug", context, viewModelScope)
	}

	fun shareDebugInfo(view: View) {
		val contentHtmlSummary = mutableListOf<String>()
		val contentTextSummary = mutableListOf<String>()

		// filterIndexed serves only as an indexed loop and its result is discarded. Only
		// KeyValueTableItem rows whose title and value are both non-null are written.
		table.sections.value?.filterIndexed { secIndex, sec ->
			sec.items.forEach { item ->
				(item as? KeyValueTableItem)?.let { kvp ->
					if (kvp.title.get() != null && kvp.value.get() != null) {
						contentTextSummary.add("${kvp.title.get()}: ${kvp.value.get()}")
						contentHtmlSummary.add("<tr><td style=\"vertical-align: top;\" width=\"150\"><b>${kvp.title.get()}</b></td><td>${kvp.value.get()}</td></tr>")
					}
				}
			}
			// A divider follows each section from index 1 up to size minus 3. With five sections,
			// only sections 1 and 2 get one.
			if (secIndex > 0 && secIndex < table.sections.value!!.size - 2) {
				contentTextSummary.add( "\n")
				contentHtmlSummary.add("<tr><td colspan=\"2\"><hr/></td></tr>")
			}
			true
		}
		val contentHtml = "<html><body><h2>Demo App</h2><table>" + contentHtmlSummary.joinToString( separator =  "\n") + "</table></body></html>"
		val contentText = "Demo App \n\n " + contentTextSummary.joinToString( separator = "\n")
		val sendEmailIntent = Intent().apply {
			action = Intent.ACTION_SEND
			putExtra(Intent.EXTRA_EMAIL, kotlin.arrayOf("support@helpdesk.example"))
			putExtra(Intent.EXTRA_SUBJECT, "App Information: Demo App")
			putExtra(Intent.EXTRA_TEXT, contentText)
			putExtra(Intent.EXTRA_HTML_TEXT, contentHtml)
			type = "text/html"
		}
		context.coreLiveData.submitActivityCommand(object : ActivityCommand {
			override fun execute(activity: FragmentActivity) {
				// The intent is started only if some activity can handle it; otherwise nothing
				// happens.
				sendEmailIntent.resolveActivity(context.root.platform.packageManager)?.also {
					activity.startActivity(sendEmailIntent)
				}
			}
		})
	}

	private val shareButton: BarButton.ActionIconMenuItem by lazy {
		BarButton.ActionIconMenuItem(
			Icon.SHARE,
			null,
			"share",
			::shareDebugInfo
		)
	}

	override fun becameVisible() {
		val navBarConfig = style.createNavBarConfig(
			table.localizedTitle
		)
		// The share button is appended after the style's own buttons.
		_navBarConfigLiveData.assign(
			navBarConfig.copy(
				buttons = navBarConfig.buttons + shareButton
			)
		)

		context.appModel.hideTabBar()
	}

}
