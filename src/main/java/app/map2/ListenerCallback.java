package app.map2;

import pl.j_2;

/**
 * Forwards each callback from the map to the listener once.
 */
public final class ListenerCallback implements ee.a_2.c_2 {
    public final ol.a_2 listener;

    public ListenerCallback(ol.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void a() {
        ol.a_2 listener = this.listener;
        j_2.f("$listener", listener);
        listener.invoke();
    }
}
