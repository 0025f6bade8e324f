/*
 * Queues outgoing chat messages through WorkManager and sends them in the background.
 * enqueueMessagePost writes the message body, conversation id and sender id into the work input,
 * stores a local Message whose id and workUUID are the request id, and appends the request to one
 * unique POST_MESSAGE chain. doWork reads that input back, uploads attachments that are local
 * images, posts the message through MessengerClient and turns HTTP errors into a retry or a
 * failure. retryFailedMessagePostRequests finds the stored messages of failed works by their work
 * ids, enqueues them again as new requests and deletes the old rows.
 */
package com.renmetix.androidcore.engine.workers

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.renmetix.androidcore.engine.PlatformServices
import com.renmetix.androidcore.engine.database.entity.Message
import com.renmetix.androidcore.engine.database.entity.MessageType
import com.renmetix.androidcore.engine.media.mediaItems.MediaItemType
import com.renmetix.androidcore.engine.messenger.MessengerClient
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.messenger.json.NewMessageBodyJsonAdapter
import com.renmetix.androidcore.getAppComponents
import com.renmetix.androidcore.json.moshiSingleton
import com.renmetix.androidcore.json.toJsonString
import com.renmetix.androidcore.json.valueAt
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Worker that sends messages for the [MessengerClient].
 */
class MessengerWorker(
    @Suppress("MemberVisibilityCanBePrivate")
    internal val appContext: Context
) : CoreWorker {

    /**
     * Input Data keys shared by enqueueMessagePost, which writes them, and doWork, which reads
     * them, so both sides must use the same names.
     */
    companion object {
        const val MSG_BODY = "MSG_BODY"
        const val CONVERSATION_ID = "CONVERSATION_ID"
        const val SENDER_ID = "SENDER_ID"

        private const val TAG = "MessengerWorker"

        /**
         * Enqueues a message post in the background using [WorkManager].
         */
        suspend fun enqueueMessagePost(
            messageBody: NewMessageBody,
            conversationId: String,
            fromId: String,
            context: Context
        ) {
            val components = context.getAppComponents()
            val database = components.database

            val inputData = workDataOf(
                MSG_BODY to NewMessageBodyJsonAdapter(moshiSingleton).toJson(messageBody),
                CONVERSATION_ID to conversationId,
                SENDER_ID to fromId
            )

            // The request is built before the Message row so that its id can serve as the row's id
            // and workUUID, which is how the retry path and the worker's failure path find the row
            // later. With LINEAR backoff, retries wait about 10 s, 20 s, 30 s and so on, and runs
            // start only while a network connection is available.
            val request = OneTimeWorkRequest.Builder(CoreWorkManager::class.java)
                .setInputData(inputData)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .addTag(WorkType.POST_MESSAGE.code)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build()

            val m = Message(
                id = request.id.toString(),
                conversationId = conversationId,
                fromId = fromId,
                type = MessageType.USER,
                cdate = Date(),
                message = messageBody.message,
                meta = messageBody.meta,
                attachments = messageBody.attachments?.toJsonString(),
                workUUID = request.id
            )

            // The row is written before the work is enqueued, so it already exists when the worker
            // runs or fails.
            database.messageDao().insert(listOf(m))

            // If the conversation is not in the database, this update is skipped and the message
            // is still enqueued.
            database.conversationDao().getConversationById(conversationId)?.let { conv ->
                val updatedConversation = conv.copy(cdate = m.cdate)
                database.conversationDao().update(updatedConversation)
            }

            // APPEND_OR_REPLACE adds the request to the end of the existing POST_MESSAGE chain, so
            // posts run one at a time in order. If that chain already holds failed or cancelled
            // work, a new chain is started instead of the request inheriting that failure.
            WorkManager.getInstance(context).enqueueUniqueWork(
                WorkType.POST_MESSAGE.code,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                request
            )
        }

        /**
         * Retries sending failed message queries.
         */
        suspend fun retryFailedMessagePostRequests(failedWorks: List<WorkInfo>, context: Context) {
            withContext(Dispatchers.IO) {
                val components = context.getAppComponents()
                val database = components.database

                // Work ids match the workUUID stored on each Message at enqueue time.
                val uuids = failedWorks.map { it.id.toString() }
                val failedRequests = database.messageDao().getMessagesByWorkUuids(uuids)

                if (failedRequests.isEmpty()) return@withContext

                // Decodes the attachments string, which was written with toJsonString at enqueue
                // time, back into the list of maps that NewMessageBody holds.
                val attachmentsListAdapter: JsonAdapter<List<Map<String, Any>>> =
                    moshiSingleton.adapter(
                        Types.newParameterizedType(
                            List::class.java,
                            Map::class.java
                        )
                    )

                Log.i(
                    TAG,
                    "Retry ${failedRequests.size} previously failed message post(s)"
                )

                // Each enqueueMessagePost call creates a new row with a new id. Messages with no
                // text or no sender are not re-enqueued, but they are still removed by the delete
                // below, together with every other old row.
                failedRequests.forEach {
                    it.message ?: return@forEach
                    it.fromId ?: return@forEach

                    val attachments = it.attachments?.let { s ->
                        attachmentsListAdapter.fromJson(s)
                    }

                    val body = NewMessageBody(
                        it.message,
                        it.meta,
                        attachments
                    )

                    enqueueMessagePost(body, it.conversationId, it.fromId, context)
                }

                database.messageDao().delete(failedRequests)
            }
        }
    }

    override suspend fun doWork(
        workerParams: WorkerParameters,
        setProgressAsync: (Data) -> Unit,
        workManager: CoreWorkManager
    ): Result = withContext(Dispatchers.IO) {
        // A missing or unparsable body, or a missing conversation id, ends the work with failure()
        // and no retry.
        val body = workerParams.inputData.getString(MSG_BODY)?.run {
            NewMessageBodyJsonAdapter(moshiSingleton).fromJson(this)
        }

        val conversationId = workerParams.inputData.getString(CONVERSATION_ID)

        if (body == null || conversationId == null) {
            return@withContext Result.failure()
        }

        val appComponents = appContext.getAppComponents()

        // The login prompt is turned off because this code runs as background work.
        val client = MessengerClient(
            appComponents.appPreferencesRepository,
            PlatformServices.create(
                appComponents.accessTokenRepository,
                appComponents.authenticationClient,
                appComponents.platformParamsInjector,
                promptLoginOnTokenExpired = false
            ),
            appComponents.database
        )

        try {
            val uploadedFilesToDelete = mutableListOf<String>()

            // An attachment is kept only if it has a url string, isLocal is true and its type
            // translates to IMAGE. Every other entry is dropped silently, and a null or empty list
            // leaves attachments null.
            val attachments = if (body.attachments.isNullOrEmpty()) null else body.attachments.mapNotNull {
                val url = it.valueAt("url").cast(String::class.java, false) ?: return@mapNotNull null

                // Only files currently on the device should be uploaded.
                val isLocal = it.valueAt("isLocal").cast(Boolean::class.javaObjectType, false)
                    ?: return@mapNotNull null

                if (!isLocal) return@mapNotNull null

                val typeValue = it.valueAt("type").cast(String::class.java, false) ?: return@mapNotNull null
                val type = MediaItemType.translate(typeValue) ?: return@mapNotNull null

                // For now, we support only image right now.
                if (type != MediaItemType.IMAGE) return@mapNotNull null

                // Defaults to false when the flag is absent or is not a Boolean.
                val deleteAfterSend =
                    it.valueAt("deleteMediaAfterUpload").cast(Boolean::class.javaObjectType, false) ?: false

                // CancellationException is rethrown so that cancelling the coroutine is not
                // handled as an upload error.
                val data = try {
                    Uri.parse(url)?.let { uri ->
                        client.uploadImage(conversationId, uri, appContext, false)
                    }
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (throwable: Throwable) {
                    Log.e(TAG, "Error uploading media", throwable)

                    // If there is a message, send it without the media.
                    if (body.message.isNullOrBlank()) {
                        // A message with no text has nothing left to send. The local file is
                        // deleted if it is flagged for deletion, the Message row is removed, and
                        // the whole work fails.
                        Log.e(TAG, "Work ${workerParams.id} failed", throwable)

                        if (deleteAfterSend) {
                            Uri.parse(url)?.let { uri ->
                                appContext.contentResolver.delete(uri, null, null)
                            }
                        }

                        appContext.getAppComponents().database.messageDao().deleteMessageByWorkUuid(
                            workerParams.id.toString()
                        )

                        return@withContext Result.failure()
                    } else null
                }

                // A failed upload of a message that has text yields null here, so that image is
                // left out. The url is queued for deletion only when the upload returned data.
                if (data != null) {
                    if (deleteAfterSend) uploadedFilesToDelete.add(url)
                    mapOf(
                        "type" to "image",
                        "data" to data
                    )
                } else null
            }

            // Passes the work id, which is also the local Message row's id, along with the body.
            client.createNewConversationMessage(
                body.copy(attachments = attachments),
                conversationId,
                workerParams.id
            )

            // Files are deleted only after the post succeeds. If the post throws, a retried run
            // can still upload them.
            deleteFiles(uploadedFilesToDelete)

            Result.success()
        } catch (exc: HttpException) {
            Log.e(TAG, "Work ${workerParams.id} failed", exc)

            // For example, a 503 returns retry() and uses the linear backoff. A 498 fails with the
            // code stored under CoreWorkManager.errorCode in the output data. A 404 fails with no
            // output data. Exceptions that are not HttpException and are thrown outside the upload
            // block are not caught here.
            when {
                exc.code() in 500..599 -> Result.retry()
                exc.code() == 498 -> {
                    val failureData = workDataOf(
                        CoreWorkManager.errorCode to exc.code()
                    )

                    Result.failure(failureData)
                }
                else -> Result.failure()
            }
        }
    }

    /**
     * Deletes the files available in [filesUri].
     *
     * If a URI cannot be converted into a valid [Uri], no failure is raised and the URI is simply
     * discarded.
     */
    private fun deleteFiles(filesUri: List<String>) {
        filesUri.forEach {
            // A URI that cannot be parsed is skipped, so the remaining files are still deleted.
            val uri = Uri.parse(it) ?: return@forEach

            appContext.contentResolver.delete(uri, null, null)
        }
    }
}
