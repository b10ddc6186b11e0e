package app.postpurchase.email

/**
 * The email prompt's model: it sends the order confirmation to the entered address.
 */
interface EmailPromptModelContract {
    suspend fun updateUser(email: String, receiptId: String)
}
