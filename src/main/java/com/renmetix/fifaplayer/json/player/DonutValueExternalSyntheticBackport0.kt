/*
 * Declares an empty class that holds no state and defines no members.
 */
package com.renmetix.fifaplayer.json.player

class `DonutValue$$ExternalSyntheticBackport0` {
}
