package compat

/** The name several screens import for androidx ContextCompat (colours, drawables, permission checks). */
typealias ContextColors = androidx.core.content.ContextCompat
