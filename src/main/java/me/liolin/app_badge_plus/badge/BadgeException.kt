package me.liolin.app_badge_plus.badge

/** The launcher badge could not be set. */
class BadgeException(message: String) : Exception(message)
