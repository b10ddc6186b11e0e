/*
 * Fixed message naming p8.j_2 as the class whose synchronous subscriber could not be added.
 */
package app.messages;

public final class SyncSubscriberFailedLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Class<Object> subscriberClass = (Class<Object>) (Class) p8.j_2.class;

    @Override
    public final Object invoke() {
        // Concatenation uses Class.toString, which puts "class " or "interface " before the fully
        // qualified name.
        return "Failed to add synchronous subscriber for class: " + this.subscriberClass;
    }

    public SyncSubscriberFailedLog() {
        super(0);
    }
}
