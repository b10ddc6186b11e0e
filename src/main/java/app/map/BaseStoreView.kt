package app.map

/** The Hilt base of the map store cards, under the name the cards extend. */
typealias BaseStoreView = BaseStoreLinearLayout
