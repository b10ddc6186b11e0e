package app.data.local

/** The local order store, under the name the order repository takes it by. */
typealias OrderLocalDataSource = OrderDao
