package com.renmetix.androidcore.proguard

/**
 * An annotation that identifies classes that receive data from the template plugin.  This
 * ensures these classes are not mangled by ProGuard.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class TemplateInput
