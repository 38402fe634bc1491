package app.callback

/** What runs once a full-screen ad is gone (dismissed or failed to show). */
typealias Action = () -> Any?
