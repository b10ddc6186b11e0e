/*
 * Wraps the view model's updateUserData as a suspend function, passing the user data through and
 * returning its possibly null result.
 */
package app.alrivel

import com.app.tgtg.activities.alrivel.AlriVelViewModel
import com.app.tgtg.model.remote.UserData

class UpdateUserDataContinuation(
        private val viewModel: AlriVelViewModel
) : suspend (UserData) -> UserData? {

    override suspend operator fun invoke(userData: UserData): UserData? = viewModel.updateUserData(userData)
}
