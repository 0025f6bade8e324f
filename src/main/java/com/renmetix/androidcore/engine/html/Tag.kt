package com.renmetix.androidcore.engine.html

/**
 * A set of tags that we use in HtmlElement instances.
 *
 * This enum is not intended to be comprehensive but only has a set of tags that we use in the HTML documents embedded in
 * the application. To support additional HTML tags, simply add them to this enum, with the appropriate tag's name as the
 * code.
 */
enum class Tag(val code: String) {
    /**
     * The code is written verbatim between angle brackets by HtmlElement.html, so it must be the
     * exact tag name the embedded pages expect.
     */
    HTML("html"),
    BODY("body"),
    DIV("div"),

    IFRAME("iframe"),
    SPAN("span"),
    UNORDERED_LIST("ul"),
    LIST_ITEM("li"),
    HEADER("header"),
    ARTICLE("article"),
    ASIDE("aside"),
    ANCHOR("a"),
    PARAGRAPH("p"),
    IMAGE("image"),
    VIDEO("video"),
    AUDIO("audio"),
    SOURCE("source"),
    PRE_FORMATTED("pre"),
    BLOCKQUOTE("blockquote"),

    SCRIPT("script"),

    FIGURE("figure"),
    FIGCAPTION("figcaption"),

    HEADING1("h1"),
    HEADING2("h2"),
    HEADING3("h3"),
    HEADING4("h4"),
    HEADING5("h5"),
    HEADING6("h6"),

    BUTTON("button"),

    FORM("form"),
    INPUT("input"),
    FIELDSET("fieldset"),

    LABEL("label")
}
