/*
 * Base for custom navigation bars, each of which supplies a layout resource and inflates it into a
 * binding.
 */
package com.renmetix.androidcore.engine.navbar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class CustomNavBar {
    abstract val layoutResource: Int
    abstract fun getBinding(inflater: LayoutInflater, view: ViewGroup): ViewDataBinding
}
