/*
 * Passes each non-null impact to the owning fragment's showImpact and ignores null results.
 */
package app.morestuff

import com.app.tgtg.model.remote.user.response.Impact

class ImpactCallback(val owner: MoreStuffFragment): (Impact?) -> Unit {

    override fun invoke(impact: Impact?) {
        impact?.let {
            owner.showImpact(it)
        }
    }
}
