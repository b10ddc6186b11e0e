/*
 * Holds an id paired with a secret string as an immutable value.
 */
package app.model

data class BioData(
    val id: String,
    val secret: String
)
