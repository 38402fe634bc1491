/*
 * onAdResult invokes the handler with the ad result and returns what the handler returns.
 */
package app.menu.click

/** The menu's name for the MainActionHandler that finishes a step once an ad result arrives. */
typealias AdShownCallback = MainActionHandler

fun MainActionHandler.onAdResult(result: Any?) = invoke(result)
