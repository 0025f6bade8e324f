package com.renmetix.androidcore.content

/**
 * Marks a class whose collaborators are read from its root context.
 */
interface Injected
