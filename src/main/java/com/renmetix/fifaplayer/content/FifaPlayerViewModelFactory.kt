/*
 * Builds FifaPlayerViewModel instances from navigation arguments. Each create call derives a Moshi
 * instance from the shared singleton, adding polymorphic adapters for overlays and widgets plus
 * TypeAdapter. It uses that instance to decode the optional params JSON and passes it on to the
 * view model, so later parsing uses the same adapters. The navigation context must resolve against
 * the root context, or creation fails.
 */
package com.renmetix.fifaplayer.content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renmetix.androidcore.android.NavDestinationVariables
import com.renmetix.androidcore.engine.context.Context
import com.renmetix.androidcore.engine.context.RootContext
import com.renmetix.androidcore.json.getRawJsonType
import com.renmetix.androidcore.json.getMoshiSingleton
import com.renmetix.fifaplayer.json.match.SectionBallPossession
import com.renmetix.fifaplayer.json.match.SectionGoalkeeper
import com.renmetix.fifaplayer.json.match.SectionPenaltyShootout
import com.renmetix.fifaplayer.json.match.SectionPitch
import com.renmetix.fifaplayer.json.match.SectionRadar
import com.renmetix.fifaplayer.json.match.SectionRings
import com.renmetix.fifaplayer.json.match.SectionTiles
import com.renmetix.fifaplayer.json.match.SectionTracking
import com.renmetix.fifaplayer.json.match.TypeAdapter
import com.renmetix.fifaplayer.json.match.UnknownWidget
import com.renmetix.fifaplayer.json.match.WidgetType
import com.renmetix.fifaplayer.json.match.Widgets
import com.renmetix.fifaplayer.json.match.overlay.type.Overlay
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayChallenges
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayFinalThirdEntries
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayGoalAttempts
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayHeatmap
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayLineBreaks
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayPassMatrix
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayRefereeFouls
import com.renmetix.fifaplayer.json.match.overlay.type.OverlayType
import com.renmetix.fifaplayer.json.match.overlay.type.UnknownOverlay
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class FifaPlayerViewModelFactory(private val navDestinationVariables: NavDestinationVariables, private val rootContext: RootContext) :
        ViewModelProvider.Factory {

    /**
     * Every request, whatever modelClass is, yields a FifaPlayerViewModel, so this factory must
     * only be used for that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // A new Moshi is built on every call, extending the singleton's configuration without
        // changing the singleton itself.
        val moshi = getMoshiSingleton().newBuilder().add(getMatchPolymorphicJsonAdapter())
            .add(getWidgetPolymorphicJsonAdapter())
            .add(TypeAdapter())
            .build()

        // A null result from Context.fromParcelable throws IllegalStateException, so a missing or
        // unresolvable context aborts view model creation.
        val context = when (val fromParcelable = Context.fromParcelable(navDestinationVariables.context, rootContext)) {
            null -> error("Required value was null.")
            else -> fromParcelable
        }
        // Params are optional: when navDestinationVariables.params is null, params stays null and
        // no JSON is parsed; otherwise the string is read as a map of names to arbitrary values.
        val params: Map<String, Any?>? = navDestinationVariables.params?.let {
            moshi.adapter<Map<String, Any?>>(getRawJsonType()).fromJson(it)
        }
        return FifaPlayerViewModel(
            context = context,
            params = params,
            moshi = moshi,
        ) as T
    }

    /**
     * Decodes Overlay JSON by its "type" field: a value equal to OverlayType.HEATMAP.type becomes
     * OverlayHeatmap, and a label matching none of the seven registered subtypes yields the
     * UnknownOverlay object instead of failing.
     */
    private fun getMatchPolymorphicJsonAdapter(): JsonAdapter.Factory {
        return PolymorphicJsonAdapterFactory
            .of(Overlay::class.java, "type")
            .withSubtype(
                OverlayFinalThirdEntries::class.java,
                OverlayType.FINAL_THIRD_ENTRIES.type
            )
            .withSubtype(OverlayGoalAttempts::class.java, OverlayType.GOAL_ATTEMPTS.type)
            .withSubtype(OverlayHeatmap::class.java, OverlayType.HEATMAP.type)
            .withSubtype(OverlayLineBreaks::class.java, OverlayType.LINE_BREAKS.type)
            .withSubtype(OverlayPassMatrix::class.java, OverlayType.PASS_MATRIX.type)
            .withSubtype(OverlayChallenges::class.java, OverlayType.CHALLENGES.type)
            .withSubtype(OverlayRefereeFouls::class.java, OverlayType.REFEREE_FOULS.type)
            .withDefaultValue(UnknownOverlay)
    }

    /**
     * Same scheme for Widgets: the "type" field is compared with WidgetType codes, so
     * WidgetType.Radar.code decodes to SectionRadar, and a label outside the eight registered
     * codes yields UnknownWidget.
     */
    private fun getWidgetPolymorphicJsonAdapter(): JsonAdapter.Factory {
        return PolymorphicJsonAdapterFactory
            .of(Widgets::class.java, "type")
            .withSubtype(SectionRadar::class.java, WidgetType.Radar.code)
            .withSubtype(SectionTracking::class.java, WidgetType.Tracking.code)
            .withSubtype(SectionPitch::class.java, WidgetType.Pitch.code)
            .withSubtype(SectionRings::class.java, WidgetType.Rings.code)
            .withSubtype(SectionTiles::class.java, WidgetType.Tiles.code)
            .withSubtype(SectionBallPossession::class.java, WidgetType.BallPossession.code)
            .withSubtype(SectionPenaltyShootout::class.java, WidgetType.PenaltyShootout.code)
            .withSubtype(SectionGoalkeeper::class.java, WidgetType.GoalKeeper.code)
            .withDefaultValue(UnknownWidget)
    }
}
