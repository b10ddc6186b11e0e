package app.alrivel

import com.app.tgtg.activities.alrivel.AlriVelViewModel
import com.app.tgtg.model.remote.UserData
import kotlinx.coroutines.CoroutineScope

/** The email step's save, as a coroutine block: runs [emailOnNext] with the changed user data. */
class EmailOnNextCoroutine(
    private val viewModel: AlriVelViewModel,
    private val userData: UserData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        emailOnNext(viewModel, userData)
    }
}
