package com.renmetix.androidcore.engine.schedule

import retrofit2.http.POST

/** Retrofit service that retrieves the schedule stream */
interface ScheduleService {
    /**
     * Sent with no request body; the response comes back as raw text and is parsed by
     * ScheduleRepository.
     */
    @POST("schedule.mpl")
    suspend fun get(): String
}
