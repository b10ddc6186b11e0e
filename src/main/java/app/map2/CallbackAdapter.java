package app.map2;

import functions.l_2;

import pl.j_2;

public final class CallbackAdapter implements ee.c_2 {
    public final l_2 callback;

    public CallbackAdapter(l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(ee.a_2 map) {
        l_2 callback = this.callback;
        j_2.f("$callback", callback);
        // A new wrapper is built on each call; nothing is cached.
        callback.invoke(new GoogleMapWrapper(map));
    }
}
