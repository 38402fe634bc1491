/*
 * Writes the product id under the key "subscription"; a later save replaces the earlier id, and
 * apply writes to disk asynchronously.
 */
package app.billing

import android.content.Context
import callernameannouncer.messaggeannouncer.smsannouncer.flashalert.R

/**
 * Keeps the id of the subscription that billing acknowledged, in the app's preferences file.
 */
class SubscriptionStore(private val context: Context) {

    fun saveSubscription(productId: String) {
        context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)
            .edit().putString("subscription", productId).apply()
    }
}
