/*
 * Fixed message saying that a Content Cards refresh was skipped because the feature is off. It has
 * no state, so the single shared INSTANCE is enough.
 */
package app.messages;

public final class ContentCardsDisabledLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ContentCardsDisabledLog INSTANCE = new ContentCardsDisabledLog();

    @Override
    public final Object invoke() {
        return "Content Cards is not enabled, skipping API call to refresh";
    }

    public ContentCardsDisabledLog() {
        super(0);
    }
}
