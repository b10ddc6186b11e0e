package braze;

import ab.MessageFormatter;
import ab.StringBuilderFactory;

import functions.a_2;

import pl.l_2;

/**
 * Holds the rejected key so the warning can name it. A new instance is created for each
 * unsupported value.
 */
public final class UnsupportedValueMessage extends l_2 implements a_2 {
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
