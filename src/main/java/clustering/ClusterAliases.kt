package clustering

/** The map code's short names for android-maps-utils' clustering types. */
typealias ClusterItem = com.google.maps.android.clustering.ClusterItem

typealias Cluster = com.google.maps.android.clustering.Cluster<ClusterItem>
