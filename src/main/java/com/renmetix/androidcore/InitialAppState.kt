/*
 * Three startup states, from waiting for login or configuration to ready.
 */
package com.renmetix.androidcore

enum class InitialAppState {
    WAITING_FOR_LOGIN,
    WAITING_FOR_CONFIGURATION,
    READY
}
