/*
 * Queues requests for the current activity in four typed queues. Each submit adds the item and
 * sets a LiveData<Unit> that only signals that something is waiting. Each observer drains its
 * whole queue when notified. Items submitted while no observer is active stay queued and arrive in
 * order once an activity or owner observes again. Submitting works from any thread, and consumers
 * run on the main thread.
 */
package com.renmetix.androidcore

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.renmetix.androidcore.android.ActivityCommand
import com.renmetix.androidcore.android.ActivityResultResolver
import com.renmetix.androidcore.android.DeepLinkResolver
import com.renmetix.androidcore.android.RequestPermissionResultResolver
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * The bus between the app's parts and the current activity: whatever is submitted waits until an
 * activity observes it, then runs once, in submission order.
 */
class CoreLiveData {
    private val activityCommands = QueueLiveData<ActivityCommand>()
    private val deepLinkResolvers = QueueLiveData<DeepLinkResolver>()
    private val activityResultResolvers = QueueLiveData<ActivityResultResolver>()
    private val requestPermissionResultResolvers = QueueLiveData<RequestPermissionResultResolver>()

    fun submitActivityCommand(command: ActivityCommand) = activityCommands.submit(command)

    fun submitDeepLinkResolver(resolver: DeepLinkResolver) = deepLinkResolvers.submit(resolver)

    fun submitActivityResultResolver(resolver: ActivityResultResolver) = activityResultResolvers.submit(resolver)

    fun submitRequestPermissionResultResolver(resolver: RequestPermissionResultResolver) =
        requestPermissionResultResolvers.submit(resolver)

    /**
     * Each command runs with the activity that is observing, so the command itself never needs to
     * hold an activity.
     */
    fun observeActivityCommands(activity: FragmentActivity) =
        activityCommands.observeEach(activity) { it.execute(activity) }

    fun observeDeepLinkResolvers(owner: LifecycleOwner, consumer: (DeepLinkResolver) -> Unit) =
        deepLinkResolvers.observeEach(owner, consumer)

    fun observeActivityResultResolvers(owner: LifecycleOwner, consumer: (ActivityResultResolver) -> Unit) =
        activityResultResolvers.observeEach(owner, consumer)

    fun observeRequestPermissionResultResolvers(
        owner: LifecycleOwner,
        consumer: (RequestPermissionResultResolver) -> Unit
    ) = requestPermissionResultResolvers.observeEach(owner, consumer)

    private class QueueLiveData<T> : LiveData<Unit>() {
        private val queue = ConcurrentLinkedQueue<T>()

        fun submit(item: T) {
            queue.add(item)
            // On the main thread setValue dispatches at once; elsewhere postValue hands over to
            // the main thread, and several posts made before it runs collapse into one dispatch,
            // which loses nothing because one dispatch drains the whole queue.
            if (Looper.myLooper() == Looper.getMainLooper()) value = Unit else postValue(Unit)
        }

        // The loop polls until the queue is empty, so one notification consumes every waiting
        // item, including any added by a consumer during the loop.
        fun observeEach(owner: LifecycleOwner, consumer: (T) -> Unit) =
            observe(owner) { while (true) consumer(queue.poll() ?: break) }
    }
}
