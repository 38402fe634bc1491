/*
 * onResult invokes the callback with the result and discards whatever the callback returns.
 */
package app.callback

/**
 * What an ad load hands its result to: the loaded ad, or null when the load failed. Handlers are
 * plain functions (MainActionHandler, AdResultHandler, lambdas), so a load callback is one too.
 */
typealias LoadDataCallback = (Any?) -> Any?

fun LoadDataCallback.onResult(result: Any?) {
    invoke(result)
}
