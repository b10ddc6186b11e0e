/*
 * Declares one suspending operation that inserts a PaymentData value.
 */
package app.data.local

interface Handler2 {
    suspend fun insert(paymentData: PaymentData)
}
