package com.renmetix.androidcore.engine.html

/**
 * A generic class representing an HTML element.
 *
 * This class represents one HTML element, as well as all the services to support functionality common to all HTML elements
 * such as the existence of attributes, CSS classes, etc. Its children may be other HtmlElement instances or Strings, and
 * are rendered in order inside the element's [tag].
 */
class HtmlElement(private val tag: Tag, attributes: Map<String, Any?> = emptyMap(),
                  elements: List<Any> = emptyList()) {
    private val attributes: MutableMap<String, Any?> = attributes.toMutableMap()
    private val elements: MutableList<Any> = elements.toMutableList()

    /**
     * The content string becomes the only child and is written out unchanged inside the tag.
     */
    constructor(tag:Tag, content: String) : this(tag, emptyMap(), listOf(content))
    constructor(tag:Tag, attributes: Map<String, Any?>, content: String) : this(tag, attributes, listOf(content))

    /**
     * Rendering is recursive. Children that are neither HtmlElement nor String are dropped.
     * Attributes keep insertion order, and with none the opening tag keeps a trailing space, e.g.
     * "<div >".
     */
    val html: String
        get() = """
      <${tag.code} ${attributes.map { if (it.value != null) "${it.key}=\"${it.value}\"" else it.key }.joinToString(separator = " ")}>
        ${elements.mapNotNull {
        when (it) {
            is HtmlElement -> it.html
            is String -> it
            else -> null
        }
    }.joinToString(separator = "\n        ")}
      </${tag.code}>
            """.trimIndent()

    companion object {

        // A getter, so each access builds a fresh element tree that callers can change without
        // affecting the others.
        val spinner: HtmlElement get() {
            return HtmlElement(Tag.DIV, mutableMapOf("class" to "spinner")).apply {
                add(HtmlElement(Tag.DIV))
                add(HtmlElement(Tag.DIV))
                add(HtmlElement(Tag.DIV))
                add(HtmlElement(Tag.DIV))
            }
        }
    }

    /**
     * Appends with a space, e.g. "a" then addClass("b") gives "a b". A non-String value is
     * replaced.
     */
    fun addClass(name: String) {
        val value = attributes["class"]
        setAttribute("class", if (value is String) "$value $name" else name)
    }

    /**
     * Overwrites any existing value under the same name.
     */
    fun setAttribute(name: String, value: Any) {
        attributes[name] = value
    }

    fun add(element: HtmlElement) {
        elements.add(element)
    }
}
