package app.lottie.compositions

/**
 * Where an opt-in prompt (OptInActivity's "OPT_IN_CONTEXT" extra) comes from. [REOPTIN]: the main
 * screen asks again a user who declined before; a prompt without this extra is the first one.
 */
enum class OptInContext {
    REOPTIN
}
