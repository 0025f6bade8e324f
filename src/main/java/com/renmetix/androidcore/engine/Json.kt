package com.renmetix.androidcore.engine

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * If a parameter is annotated with this then string conversion will use Json, otherwise
 * it will call [.toString]
 */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class Json
