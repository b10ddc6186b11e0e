/*
 * Builds the unsupported-value warning only when invoked, appending the key given at construction
 * and a period, so text is never assembled for a log line that is skipped.
 */
package braze;

import ab.MessageFormatter;
import ab.StringBuilderFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UnsupportedValueMessage extends Lambda implements Function0 {
    public final String key;

    public UnsupportedValueMessage(String str) {
        super(0);
        this.key = str;
    }

    @Override
    public final Object invoke() {
        return MessageFormatter.appendAndBuild(StringBuilderFactory.create("Value type is not supported. Cannot add property "), this.key, '.');
    }
}
