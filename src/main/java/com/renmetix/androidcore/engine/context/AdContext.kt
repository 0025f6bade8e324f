/*
 * Attaches a ScheduleAdInsert to a context within the parent Context chain.
 */
package com.renmetix.androidcore.engine.context

import com.renmetix.androidcore.engine.inserts.ads.ScheduleAdInsert

class AdContext(val ad: ScheduleAdInsert, parent: Context) : Context(parent)
