package com.renmetix.androidcore.engine.messenger

import com.renmetix.androidcore.engine.messenger.json.ConversationMembersBody
import com.renmetix.androidcore.engine.messenger.json.ConversationProfilesRequestBody
import com.renmetix.androidcore.engine.messenger.json.ConversationProperties
import com.renmetix.androidcore.engine.messenger.json.ConversationPropertiesBody
import com.renmetix.androidcore.engine.messenger.json.ConversationResponse
import com.renmetix.androidcore.engine.messenger.json.ConversationUpdateResponse
import com.renmetix.androidcore.engine.messenger.json.ConversationsResponse
import com.renmetix.androidcore.engine.messenger.json.MessagesResponse
import com.renmetix.androidcore.engine.messenger.json.NewMessageBody
import com.renmetix.androidcore.engine.messenger.json.NewMessageResponse
import com.renmetix.androidcore.engine.profiles.json.ProfilesResponse

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit API for creating and interacting with conversations.
 */
interface MessengerService {
	
	/**
	 * Returns the conversations available to the logged in user.
	 *
	 * @param sinceDate optional lower bound for the returned conversations.
	 */
	@GET("conversations")
	suspend fun getConversations(@Query("sinceDate") sinceDate: Long? = null): ConversationsResponse
	
	/**
	 * Creates a conversation with the given properties.
	 *
	 * @return conversation info
	 */
	@POST("conversations")
	suspend fun createConversation(@Body body: ConversationPropertiesBody): ConversationResponse
	
	/**
	 * Updates members of an existing conversation.
	 */
	@POST("conversations/{conversationId}/members")
	suspend fun updateConversationMembers(@Path("conversationId") conversationId: String,
	                                      @Body body: ConversationMembersBody): String
	
	/**
	 * Updates a conversation's properties and returns the updated data.
	 *
	 * @param body new conversation properties
	 */
	@PUT("conversations/{conversationId}")
	suspend fun updateConversation(@Path("conversationId") conversationId: String,
	                               @Body body: ConversationProperties): ConversationUpdateResponse
	
	/**
	 * Loads messages of a conversation, optionally bounded by the 'since' and 'before' timestamps.
	 *
	 * @param sinceDate sent as the 'since' query parameter
	 * @param before sent as the 'before' query parameter
	 * @param max maximum number of messages to return
	 */
	@GET("conversations/{conversationId}/messages")
	suspend fun loadConversationMessages(@Path("conversationId") conversationId: String,
	                                     @Query("since") sinceDate: Long? = null,
	                                     @Query("before") before: Long? = null,
	                                     @Query("max") max: Int): MessagesResponse
	
	/**
	 * Posts a message to a conversation.
	 */
	@POST("conversations/{conversationId}/message")
	suspend fun sendMessage(@Path("conversationId") conversationId: String,
		                    @Body body: NewMessageBody): NewMessageResponse
	
	/**
	 * Uploads an image to a conversation.
	 */
	@Multipart
	@POST("conversations/{conversationId}/media")
	suspend fun uploadImage(@Path("conversationId") conversationId: String,
	                        @Part file: MultipartBody.Part): String
	
	/**
	 * Loads the profiles described by the request body.
	 */
	@POST("conversations/profiles")
	suspend fun loadConversationProfiles(@Body body: ConversationProfilesRequestBody): ProfilesResponse
}
