/*
 * Records one check of an event key against a set of ephemeral event names. On invoke it renders
 * the key, the set and the match result into one line.
 */
package app.messages;

import java.util.Set;

public final class EphemeralEventMatchLog extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String $eventKey;
    public final Set<String> $ephemeralEvents;
    public final boolean $matched;

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder("Checking event key [");
        sb.append(this.$eventKey);
        sb.append("] against ephemeral event list ");
        // The set is rendered through its own toString, so the order of its elements follows the
        // set implementation.
        sb.append(this.$ephemeralEvents);
        sb.append(" and got match?: ");
        // Key "open", checked against a one-element set holding "open" with a match, typically
        // reads "Checking event key [open] against ephemeral event list [open] and got match?:
        // true".
        sb.append(this.$matched);
        return sb.toString();
    }

    public EphemeralEventMatchLog(String eventKey, Set<String> ephemeralEvents, boolean matched) {
        super(0);
        this.$eventKey = eventKey;
        this.$ephemeralEvents = ephemeralEvents;
        this.$matched = matched;
    }
}
