package app.map.markers

import android.content.Context

import com.app.tgtg.R

import qa.n0_2

class LocationMarkerRenderer(
    private val context: Context,
    map: ee.a_2,
    clusterManager: cj.c_2<cj.b_2>,
    private val zoomLevel: () -> Float
) : ej.b_2<cj.b_2>(context, map, clusterManager), LocationMarkerHost {
    override fun n(size: Int): Int {
        return g0.a_2.b(context, R.color.green_30)
    }

    private val locationIcon: ge.a_2 = n0_2.m(context.resources.getDrawable(R.drawable.loc_pick_icon, null))

    override fun r(cluster: cj.a_2<cj.b_2>): Boolean {
        // From zoom 13 up, the threshold on cluster.b() is 10,000; below 13 it is 6.
        return if (zoomLevel() >= 13) {
            cluster.b() > 10_000
        } else cluster.b() > 6
    }


    override fun p(item: cj.b_2, options: ge.f_2) {
        // Every item gets the same location icon, whatever its data.
        options.e = locationIcon
    }
}
