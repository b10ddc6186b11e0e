/*
 * True for numbers of at most 1.5, so scale sequences stop past it.
 */
package app.map.markers

class ZoomThresholdPredicate : (Any?) -> Boolean {
		override fun invoke(it: Any?): Boolean {
			return ((it as Number).toFloat() <= 1.5f)
		}

		companion object {
			val instance = ZoomThresholdPredicate()
		}
	}
