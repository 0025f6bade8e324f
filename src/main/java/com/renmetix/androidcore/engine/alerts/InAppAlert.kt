/*
 * Shows one alert as a dialog whose layout depends on its button count. show submits an
 * ActivityCommand to the given CoreLiveData that builds the dialog through Alerts'
 * showAlertDialog; labels come from getButtonLabel with the optional Localize, and each tap hands
 * the matching AlertButton to clickListener.
 */
package com.renmetix.androidcore.engine.alerts

import androidx.fragment.app.FragmentActivity

import com.renmetix.androidcore.CoreLiveData
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.engine.alerts.Alerts.Companion.showAlertDialog
import com.renmetix.androidcore.engine.i18n.Localize

class InAppAlert(
    val id: String,
    val type: String,
    val title: String?,
    val message: String,
    val buttons: List<AlertButton>
) {
    fun show(
        coreLiveData: CoreLiveData,
        localize: Localize?,
        clickListener: (AlertButton) -> Unit
    ) {
        coreLiveData.submitActivityCommand(object : ActivityCommand {
            override fun execute(activity: FragmentActivity) {
                activity.showAlertDialog { builder ->

                    if (buttons.isNotEmpty()) {
                        // Only an alert with at least one button is locked; with none it stays
                        // cancelable, so a back press can still close it.
                        builder.setCancelable(false)
                    }
                    // More than three buttons exceed the positive, negative and neutral slots, so
                    // the message moves into the title, the title field is not shown, and the
                    // buttons become list rows; with five buttons, tapping the fourth row passes
                    // buttons[3].
                    if (buttons.size > 3) {
                        builder.setTitle(message)
                        builder.setItems(buttons.map { it.getButtonLabel(localize) }
                            .toTypedArray()) { _, i ->
                            clickListener(buttons[i])
                        }
                    } else {
                        if (title != null) {
                            builder.setTitle(title)
                        }
                        builder.setMessage(message)
                        if (buttons.isNotEmpty()) {
                            // Buttons 0, 1 and 2 map to the positive, negative and neutral slots,
                            // in that order.
                            builder.setPositiveButton(buttons.get(0).getButtonLabel(localize)) { _, _ ->
                                clickListener(buttons[0])
                            }
                        }
                        if (buttons.size > 1) {
                            builder.setNegativeButton(buttons.get(1).getButtonLabel(localize)) { _, _ ->
                                clickListener(buttons[1])
                            }
                        }
                        if (buttons.size > 2) {
                            builder.setNeutralButton(buttons.get(2).getButtonLabel(localize)) { _, _ ->
                                clickListener(buttons[2])
                            }
                        }
                    }
                }
            }
        })

    }

}
