/*
 * Adds 0.05 to a Number argument; anything else makes the cast throw.
 */
package app.map.markers

class ZoomStepLambda : (Any?) -> Float {
		override fun invoke(it: Any?): Float {
			return ((it as Number).toFloat() + 0.05f)
		}

		companion object {
			val instance = ZoomStepLambda()
		}
	}
