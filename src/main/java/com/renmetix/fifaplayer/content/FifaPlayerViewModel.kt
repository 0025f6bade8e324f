/*
 * Loads a player's FdpResponse from the repository and spreads its parts over LiveData fields:
 * player info, first and last name, images, matches and competition data. Construction fills these
 * at once from whatever the repository already returns, then starts a background refresh that
 * reloads them. Match details and shareable images are fetched separately, on demand, by
 * registration key. becameVisible sets up the nav bar and tab bar and logs an analytics event, but
 * only the first time it runs.
 */
package com.renmetix.fifaplayer.content

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmetix.androidcore.android.KtxViewModel
import com.renmetix.androidcore.android.assign
import com.renmetix.androidcore.content.comments.CommentsGridStyle
import com.renmetix.androidcore.engine.analytics.AnalyticsEvent
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.i18n.TranslationKey
import com.renmetix.androidcore.engine.navbar.NavigationControlStyle
import com.renmetix.androidcore.json.valueAt
import com.renmetix.fifaplayer.DataClient
import com.renmetix.fifaplayer.json.images.FPSharableImageResponse
import com.renmetix.fifaplayer.json.match.MatchResponse
import com.renmetix.fifaplayer.json.match.Sections
import com.renmetix.fifaplayer.json.player.CompetitionInfo
import com.renmetix.fifaplayer.json.player.FdpResponse
import com.renmetix.fifaplayer.json.player.Match
import com.renmetix.fifaplayer.json.player.PlayerInfo
import com.renmetix.fifaplayer.repository.FdpRepository
import com.renmetix.fifaplayer.view.PlayerTeamSwitchView
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class FifaPlayerViewModel(
    val context: Context,
    private val params: Map<String, Any?>?,
    private val moshi: Moshi,
) : KtxViewModel() {

    /**
     * Built from the optional "style" map in params; becameVisible uses it to build the nav bar
     * config.
     */
    private val style: CommentsGridStyle = CommentsGridStyle(context, params?.valueAt("style")?.cast(Map::class.java, true) as Map<String, Any>?)
    val userPlayerInfo = MutableLiveData<PlayerInfo>()
    val userPlayerFirstName = MutableLiveData<String>()
    val userPlayerLastName = MutableLiveData<String>()
    var image = MutableLiveData<String>()
    var selectionImageUrl = MutableLiveData<String>()
    var matches = MutableLiveData<List<Match>>()
    var matchDetails = MutableLiveData<MatchResponse>()
    var competitinInfo = MutableLiveData<CompetitionInfo>()
    var playerShareableImages = MutableLiveData<FPSharableImageResponse?>()
    var sections = MutableLiveData<Map<PlayerTeamSwitchView.SwitchType, List<Sections>?>>()
    /**
     * A plain field rather than LiveData, so changing it notifies no observer;
     * clearMatchSectionsData resets it to Player.
     */
    var currentSection: PlayerTeamSwitchView.SwitchType = PlayerTeamSwitchView.SwitchType.Player
    var competitionSection = MutableLiveData<List<Sections>>()

    private var dataClient: DataClient = DataClient.create(context.root.platform.platformServices, context.root.platform.appPreferencesRepository, context.root.platform.applicationContext, moshi)

    /**
     * Uncaught exceptions in coroutines launched with this handler are only printed, not rethrown.
     */
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    private var fdpRepository : FdpRepository = dataClient.repository

    init {
        // This first read runs on the thread that builds the ViewModel, so the fields can hold
        // data before the refresh finishes; a failed read becomes null, which leaves every field
        // unset.
        assignData(
            try {
                fdpRepository.getFdpResponse(moshi)
            } catch (error: Exception) {
                Timber.e(error)
                null
            }
        )
        // The refresh runs on the IO dispatcher; if DataClient.refresh throws, this handler
        // catches it.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO + coroutineExceptionHandler) {
            manageNewData()
        }
    }

    /**
     * Swaps in new, empty LiveData objects instead of clearing the values, so observers attached
     * to the old objects stop getting updates and must observe the new fields again.
     */
    fun clearMatchSectionsData() {
        matchDetails = MutableLiveData()
        playerShareableImages = MutableLiveData()
        sections = MutableLiveData()
        currentSection = PlayerTeamSwitchView.SwitchType.Player
    }

    suspend fun manageNewData() {
        assignData(getData())
    }

    /**
     * The refresh button: the same request and update as the one init starts, off the main thread.
     */
    suspend fun refreshMatches() = withContext(Dispatchers.IO) { manageNewData() }

    /**
     * A null response changes nothing, so earlier values stay after a failed reload.
     */
    private fun assignData(fdpResponse: FdpResponse?) {
        fdpResponse?.let {
            assign(userPlayerInfo, it.playerInfo)
            assignNameToPlayer(it.playerInfo)
            assign(image, it.playerInfo.playerNBUrl)
            assign(selectionImageUrl, it.playerInfo.selectionImageUrl)
            assign(matches, it.matches)
            assign(competitionSection, it.competitionInfo?.sections)
            assign(competitinInfo, it.competitionInfo)
        }
    }

    // Leading mixed-case parts form the first name; from the first all-uppercase part on, the rest is the last name.
    private fun assignNameToPlayer(playerInfo: PlayerInfo?) {
        // Example: parts ["Ana", "Maria", "SILVA", "Costa"] give first name "Ana Maria" and last
        // name "SILVA Costa", because once secondName has an entry every later part goes there
        // too. A part with no letters, such as "10", equals its own uppercase and so starts the
        // last name. An empty list gives two empty strings.
        playerInfo?.let { it ->
            val secondName = ArrayList<String>()
            val firstName = ArrayList<String>()
            it.nameParts.forEach { item ->
                if (secondName.isEmpty() && item != item.uppercase()) {
                    firstName.add(item)
                } else {
                    secondName.add(item)
                }
            }
            assign(
                userPlayerFirstName, firstName.joinToString(" ") { it }
            )
            assign(
                userPlayerLastName, secondName.joinToString(" ") { it }
            )
        }
    }

    /**
     * Refresh comes before the read so the read sees the updated data; only read failures are
     * caught here, while a refresh failure goes up to the caller.
     */
    private suspend fun getData(): FdpResponse? {
        dataClient.refresh()
        return try {
            fdpRepository.getFdpResponse(moshi)
        } catch (error: Exception) {
            Timber.e(error)
            null
        }
    }

    fun requestMatchData(registrationKey: String) {
        // The result comes back through the callback, which stores it in matchDetails.
        dataClient.getMatch(context.root.platform.applicationContext, registrationKey, viewModelScope) {
            assign(matchDetails, it)

        }
    }

    suspend fun requestPlayerShareableImages(registrationKey: String) {
        // Returns as soon as the launch is made, without waiting for the images, even though the
        // function is marked suspend.
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO + coroutineExceptionHandler) {
            assign(playerShareableImages, dataClient.getPlayerSharedImages(registrationKey))
        }
    }

    private fun addEvent(pageName: String, extra: Map<String, Any>? = null) {
        val data = mutableMapOf<String, Any>(
            "page" to pageName
        )
        // The extra map is nested under the "extra" key, and only when one is passed.
        extra?.let { data["extra"] = extra }
        viewModelScope.launch(viewModelScope.coroutineContext + Dispatchers.IO + coroutineExceptionHandler) {
            context.analytics.add(AnalyticsEvent.customEvent(data), true)
        }
    }

    override fun becameVisible() {
        // The hasBecomeVisible flag makes this setup run once per ViewModel, even if the view
        // becomes visible again.
        if (!hasBecomeVisible) {
            hasBecomeVisible = true
            // Uses the "title" param when present, otherwise a translated fallback title.
            val viewTitle = params?.valueAt("title")?.cast(String::class.java, true) ?: context.localize.translate(
                TranslationKey.NOTIFICATION_CENTER_TITLE)
            val navConfig = style.createNavBarConfig(viewTitle, true)
            assign(_navBarConfigLiveData, navConfig)
            // tab bar
            if (context.rendererShouldHideTabBar) context.appModel.hideTabBar() else context.appModel.showTabBar()
            addEvent("playerView", mapOf("testX" to "X"))
        }
    }
}
