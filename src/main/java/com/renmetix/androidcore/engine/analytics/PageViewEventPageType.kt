package com.renmetix.androidcore.engine.analytics

/**
 * The values that can be assigned to the pageType field when enqueueing a "Page Viewed" event.
 */
enum class PageViewEventPageType(val type: String) {
    /**
     * The index page has been viewed.
     */
    INDEX("index"),

    /**
     * A magazine page has been viewed.
     */
    MAGAZINE("magazine"),

    /**
     * The article list view has been viewed.
     */
    ARTICLE_LIST("articleList"),

    /**
     * An article detail page has been viewed.
     */
    ARTICLE_DETAIL("articleDetail"),

    /**
     * The settings page has been viewed.
     */
    SETTINGS("settings"),

    /**
     * The messenger page has been viewed.
     */
    MESSENGER("messenger"),

    /**
     * A conversation page has been viewed.
     */
    CONVERSATION("conversation"),

    /**
     * The search page has been viewed.
     */
    SEARCH("search"),

    /**
     * A plugin page has been viewed.
     */
    PLUGIN("plugin"),

    /**
     * A web page has been viewed.
     */
    WEB("web"),

    /**
     * The People Finder page has been viewed.
     */
    PEOPLE_FINDER("peopleFinder"),

    /**
     * The profile page has been viewed.
     */
    PROFILE("profile"),

    /**
     * The notification center page has been viewed.
     */
    NOTIFICATION_CENTER("notificationCenter"),

    /**
     * A survey page has been viewed.
     */
    SURVEY("survey"),

    /**
     * A quiz page has been viewed.
     */
    QUIZ("quiz"),

    /**
     * A poll page has been viewed.
     */
    POLL("poll"),

    /**
     * A comments page has been viewed.
     */
    COMMENTS("comments"),

    /**
     * A reactions page has been viewed.
     */
    REACTIONS("reactions"),
}
