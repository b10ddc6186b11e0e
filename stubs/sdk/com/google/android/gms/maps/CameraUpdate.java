// Stand-in for Google Maps: a camera move, applied to the map's kept camera position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move { CameraPosition apply(CameraPosition current, int widthPx, int heightPx); }

    final Move move;

    CameraUpdate(Move move) { this.move = move; }
}
