/*
 * Lambda-shaped object returning the fixed text logged when the message stack is empty.
 */
package app.inappmessage

internal object EmptyStackLog : () -> String {
    override fun invoke(): String {
        return "The in-app message stack is empty. No in-app message will be displayed."
    }
}
