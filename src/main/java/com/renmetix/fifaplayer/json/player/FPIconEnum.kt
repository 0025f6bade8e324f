/*
 * Maps kinds of match statistics and events to drawable resource ids used as their icons. Each
 * constant carries its id in the code property that StatItemKey declares.
 */
package com.renmetix.fifaplayer.json.player

import com.renmetix.fifaplayer.R
import com.renmetix.fifaplayer.utils.StatItemKey

/**
 * code holds an R.drawable id rather than a sequential number, so it should not be treated as an
 * ordinal.
 */
enum class FPIconEnum(override val code: Int) : StatItemKey {
    FreeKick(R.drawable.fkdirect_44px_icon),
    TimePlayed(R.drawable.timeplayed_44px_icon),
    Duels(R.drawable.challengesduels_44px_icon),
    GoalAttempt(R.drawable.goalattempt_44px_icon),
    PassMatrix(R.drawable.passmatrix_44px_icon),
    LineBreaks(R.drawable.linebreaks_44px_icon),
    AirDuel(R.drawable.airduel_44px_icon),
    Pass(R.drawable.pass_44px_icon),
    IndirectFreeKick(R.drawable.fkindirect_44px_icon),
    TopSpeed(R.drawable.topspeed_44px_icon),
    Offsides(R.drawable.offsides_44px_icon),
    PassAccuracy(R.drawable.passaccuracy_44px_icon),
    FinalThirds(R.drawable.finalthird_44px_icon),
    Heatmap(R.drawable.heatmap_44px_icon),
    Penalty(R.drawable.penalty_44px_icon),
    Team(R.drawable.team_44px_icon),
    SubIn(R.drawable.subon_44px_icon),
    /**
     * DirectFreeKick shares its drawable with FreeKick, so both constants have the same code
     * value.
     */
    DirectFreeKick(R.drawable.fkdirect_44px_icon),
    GkSaves(R.drawable.gksaves_44px_icon),
    GroundDuel(R.drawable.groundduel_44px_icon),
    YellowCard(R.drawable.yc_44px_icon),
    PenaltyScored(R.drawable.penaltyscored_44px_icon),
    GoalKick(R.drawable.goalkick_44px_icon),
    Cross(R.drawable.cross_44px_icon),
    FoulsAgainst(R.drawable.ic_fouls),
    Corners(R.drawable.corners_44px_icon),
    DistanceCovered(R.drawable.distancecovered_44px_icon),
    MatchPlayed(R.drawable.matchplayed_44px_icon),
    ThrowIn(R.drawable.throwin_44px_icon),
    RedCard(R.drawable.rc_44px_icon),
    Goal(R.drawable.goal_44px_icon),
    /**
     * FoulsFor and FoulsAgainst likewise share ic_fouls, so code alone cannot tell them apart.
     */
    FoulsFor(R.drawable.ic_fouls),
    Possession(R.drawable.possession_44px_icon),
    HeadedShots(R.drawable.headedshots_44px_icon),
    SubOut(R.drawable.suboff_44px_icon),
    Sprints(R.drawable.sprints_44px_icon),
    You(R.drawable.youplayer_44px_icon),
    Assists(R.drawable.assist_44px_icon),
    AvgSpeed(R.drawable.ic_share_sprints_avgspeed);
}
