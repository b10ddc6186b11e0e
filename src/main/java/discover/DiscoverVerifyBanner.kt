/*
 * Copies the user data manager's needsEmailVerification value into the view model's showEmpty
 * holder.
 */
package discover

import com.app.tgtg.activities.tabdiscover.DiscoverViewModel

internal suspend fun verifyBannerClicked(this_: DiscoverViewModel) {
    // Publish the user's verification state
    val showEmpty = this_.showEmpty
    showEmpty.setValue(this_.userRepository.userDataManager.needsEmailVerification)
}
