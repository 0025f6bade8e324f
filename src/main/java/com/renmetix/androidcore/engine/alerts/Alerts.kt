/*
 * Builds AlertDialogs by wrapping each dialog's setup in an ActivityCommand submitted to the
 * shared CoreLiveData, so the builder runs only when that command's execute gets a
 * FragmentActivity to serve as the Context. show gives a non-cancelable confirm dialog with an
 * optional cancel button, and showMenuDialog a cancelable option list; both build the dialog
 * through the companion's showAlertDialog.
 */
package com.renmetix.androidcore.engine.alerts

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.renmetix.androidcore.CoreLiveData
import com.renmetix.androidcore.android.ActivityCommand

class Alerts internal constructor(private val coreLiveData: CoreLiveData) {

    fun show(params: AlertParams, listener: DialogInterface.OnClickListener? = null) {
        coreLiveData.submitActivityCommand(object : ActivityCommand {
            override fun execute(activity: FragmentActivity) {
                activity.showAlertDialog { builder ->
                    builder.setCancelable(false)
                    builder.setTitle(params.title)
                    builder.setMessage(params.message)
                    builder.setPositiveButton(params.confirm) { dialog, which ->
                        dialog.dismiss()
                        // Only the confirm button reaches the listener, always with
                        // BUTTON_POSITIVE; the cancel button below just dismisses.
                        listener?.onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                    }
                    if (params.cancel != null) {
                        builder.setNegativeButton(params.cancel) { dialog, which ->
                            dialog.dismiss()
                        }
                    }
                }
            }
        })
    }

    fun showMenuDialog(params: AlertMenuParams, listener: DialogInterface.OnClickListener) {
        coreLiveData.submitActivityCommand(object : ActivityCommand {
            override fun execute(activity: FragmentActivity) {
                activity.showAlertDialog { builder ->
                    builder.setCancelable(true)
                    builder.setTitle(params.title)
                    // The listener receives the tapped option's index as its which argument.
                    builder.setItems(params.options, listener)
                    builder.setNegativeButton(params.cancel) { dialog, which ->
                        dialog.dismiss()
                    }
                }
            }
        })
    }

    companion object {
        /**
         * Creates a builder on the receiver Context, lets the caller configure it, then builds and
         * shows the dialog in one step.
         */
        fun Context.showAlertDialog(builder: (AlertDialog.Builder) -> Unit) {
            AlertDialog.Builder(this).apply {
                builder(this)
            }.show()
        }
    }
}
