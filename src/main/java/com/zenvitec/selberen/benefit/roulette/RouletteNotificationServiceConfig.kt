package com.zenvitec.selberen.benefit.roulette

/**
 * The builder's values are copied in init, so changing the Builder after build() does not affect
 * an existing config. Any field never set stays null.
 */
class RouletteNotificationServiceConfig private constructor(builder: Builder) {
    val channelName: String?

    val largeIconResourceId: Int?

    val smallIconResourceId: Int?

    /**
     * Text as the body for the notification
     */
    val text: String?

    /**
     * Title as the header for the notification
     */
    val title: String?

    init {
        channelName = builder.channelName
        largeIconResourceId = builder.largeIconResourceId
        smallIconResourceId = builder.smallIconResourceId
        text = builder.text
        title = builder.title
    }

    class Builder() {
        /**
         * Notification channel name
         */
        var channelName: String? = null
            /**
             * Setters are private, so values can only come through the fluent methods below. Each
             * of those returns the same Builder for chaining.
             */
            private set

        /**
         * Resource Id of the large icon
         */
        var largeIconResourceId: Int? = null
            private set

        /**
         * Resource Id of the small icon
         */
        var smallIconResourceId: Int? = null
            private set

        /**
         * Text as the body for the notification
         */
        var text: String? = null
            private set

        /**
         * Title as the header for the notification
         */
        var title: String? = null
            private set

        fun channelName(channelName: String): Builder {
            this.channelName = channelName
            return this
        }

        fun largeIconResourceId(largeIconResourceId: Int): Builder {
            this.largeIconResourceId = largeIconResourceId
            return this
        }

        fun smallIconResourceId(largeIconResourceId: Int): Builder {
            this.smallIconResourceId = largeIconResourceId
            return this
        }

        fun text(text: String): Builder {
            this.text = text
            return this
        }

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun build(): RouletteNotificationServiceConfig {
            return RouletteNotificationServiceConfig(builder = this)
        }
    }
}
