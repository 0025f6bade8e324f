/*
 * Each builder function runs the caller's configuration block on a new AdapterBuilder, then builds
 * either a plain or a paged data-bound adapter from it.
 */
package com.renmetix.androidcore.android

import androidx.databinding.ViewDataBinding

fun <I : Any, B : ViewDataBinding> bindingRecyclerAdapter(function: AdapterBuilder<I, B>.() -> Unit): DataBoundRecyclerAdapter<I, B> {
    val builder = AdapterBuilder<I, B>()
    function(builder)
    return builder.build()
}

fun <I : Any, B : ViewDataBinding> pagedBindingRecyclerAdapter(function: AdapterBuilder<I, B>.() -> Unit): DataBoundPagedRecyclerAdapter<I, B> {
    val builder = AdapterBuilder<I, B>()
    function(builder)
    return builder.buildAsPagedAdapter()
}
