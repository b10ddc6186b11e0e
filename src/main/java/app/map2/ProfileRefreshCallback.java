package app.map2;

import pl.j_2;

public final class ProfileRefreshCallback implements ee.a_2.c_2 {
    public final GoogleMapWrapper owner;

    public ProfileRefreshCallback(GoogleMapWrapper googleMapWrapper) {
        this.owner = googleMapWrapper;
    }

    @Override
    public final void a() {
        GoogleMapWrapper googleMapWrapper = this.owner;
        j_2.f("this$0", googleMapWrapper);
        // Each call overwrites zoom with the value read from the map, so it holds the latest one.
        googleMapWrapper.zoom = googleMapWrapper.map.a().c;
    }
}
