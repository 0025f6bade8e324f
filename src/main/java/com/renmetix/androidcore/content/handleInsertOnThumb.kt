package com.renmetix.androidcore.content

import android.util.Log
import android.view.View

import com.renmetix.androidcore.engine.context.ChannelContext
import com.renmetix.androidcore.engine.inserts.Insert
import com.renmetix.androidcore.engine.inserts.forms.PollInsert
import com.renmetix.androidcore.engine.inserts.forms.SurveyInsert

/** 
 * Call to navigation handler to open insert on thumb context (requires handling)
 * 
 * @param insert Insert
 * @param navigation Navigation
 * @param context Thumb context
 * @param onView View
 */
fun handleInsertOnThumb(insert: Insert, navigation: ContentNavigation, context: ChannelContext, onView: View) {
    // Only SurveyInsert and PollInsert open from a thumb. Any other insert type only logs an
    // error, so the tap does nothing.
    if (insert is SurveyInsert) {
        navigation.openSurvey(insert, context, onView)
    } else if (insert is PollInsert) {
        navigation.openPoll(insert, context, onView)
    } else {
        // Only survey and polls are supported
        Log.e("ContentNavigation", "Insert not supported on thumb")
    }
}
