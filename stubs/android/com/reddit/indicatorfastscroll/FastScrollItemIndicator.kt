// Stand-in for com.reddit.indicatorfastscroll's FastScrollItemIndicator (no registry serves the library).
package com.reddit.indicatorfastscroll

sealed class FastScrollItemIndicator {
    data class Text(val text: String) : FastScrollItemIndicator()
}
