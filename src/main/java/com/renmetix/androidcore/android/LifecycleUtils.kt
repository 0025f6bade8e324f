/*
 * LiveData helpers: mapping, assignment that works from any thread, observing tied to a view's
 * window attachment, and a filter that only re-emits a channel list when its contents changed. The
 * @JvmName functions give Java callers static forms of the extension functions.
 */
package com.renmetix.androidcore.android

import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map as lifecycleMap
import com.renmetix.androidcore.engine.database.entity.Channel

fun <T, R> LiveData<T>.map(transform: (T) -> R): LiveData<R> {
    return lifecycleMap { transform(it) }
}

@JvmName("mapOf")
fun <T, R> map(source: LiveData<T>, transform: (T) -> R): LiveData<R> = source.map(transform)

infix fun <T> MutableLiveData<T>.assign(value: T?) {
    // setValue is only allowed on the main thread, so other threads fall back to postValue, which
    // delivers later on the main thread; several quick posts may collapse into the last value.
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        setValue(value)
    } else {
        postValue(value)
    }
}

@JvmName("assignTo")
fun <T> assign(liveData: MutableLiveData<T>, value: T?) = liveData.assign(value)

/**
 * Observes for [owner] only while [view] is attached to a window, so a view that is bound again
 * does not pile up observers.
 */
fun <T> LiveData<T>.observeWhileAttached(view: View, owner: LifecycleOwner, observer: Observer<T>) {
    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            observe(owner, observer)
        }

        override fun onViewDetachedFromWindow(v: View) {
            removeObserver(observer)
        }
    })
}

fun LiveData<List<Channel>>.getDistinctChannelList(): LiveData<List<Channel>> {
    val mediator = MediatorLiveData<List<Channel>>()
    // The observer object holds the last emitted list, so each call of getDistinctChannelList
    // keeps its own comparison state.
    mediator.addSource(this, object : Observer<List<Channel>> {
        private var lastObj: List<Channel>? = null
        private var initialized = false

        override fun onChanged(t: List<Channel>) {
            if (!initialized) {
                initialized = true
                lastObj = t
                // The first value is always passed on, even an empty list.
                mediator.postValue(t)
            } else {
                // A size change always emits, and same-size lists are compared element by element
                // with Channel.isEqual, emitting at the first mismatch; e.g. [a,b] then [a,c]
                // emits at index 1, while [a,b] again emits nothing.
                if (t.size != lastObj!!.size) {
                    lastObj = t
                    mediator.postValue(t)
                } else {
                    t.forEachIndexed { i, c ->
                        if (!c.isEqual(lastObj!![i])) {
                            lastObj = t
                            mediator.postValue(t)
                            return
                        }
                    }
                }
            }
        }
    })
    return mediator
}
