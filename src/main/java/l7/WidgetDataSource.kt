package l7

import android.content.Context
import app.data.local.UserDataManager
import app.remote.api.ApiClient
import app.util.DateFormatter
import app.util.TokenUtil
import app.util.isHttpError
import app.widget.state.WidgetState
import com.app.tgtg.model.remote.widgets.request.FavouriteWidgetRequest
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import settings.AppSettings2

/** Loads what the favourites widgets show. */
object WidgetDataSource {

    /**
     * The signed-in user's favourites for the widget: NoUser without a signed-in user,
     * MyStoreUserNotAdmitted while the app is in business mode, NoInternet when the request
     * cannot be sent, NoFavourites / NoItems when there is nothing to show, else Success with
     * the load time.
     */
    suspend fun loadViewModel(context: Context): WidgetState {
        if (UserDataManager.context == null) UserDataManager.context = context.applicationContext
        val userId = UserDataManager.user?.userId
        if (userId.isNullOrEmpty() || UserDataManager.accessToken.isNullOrEmpty() &&
            AppSettings2.settings.getString("accessToken", null).isNullOrEmpty()
        ) {
            return WidgetState.NoUser
        }
        val isBusiness = UserDataManager.userSettings?.isBusiness ?: false
        if (AppSettings2.settings.getBoolean("isBusinessMode", isBusiness)) {
            return WidgetState.MyStoreUserNotAdmitted
        }
        val response = try {
            TokenUtil.validateToken()
            try {
                api().getFavouriteWidgets(FavouriteWidgetRequest(userId))
            } catch (e: Exception) {
                // One retry after a refreshed token on 401
                if (isHttpError(HttpURLConnection.HTTP_UNAUTHORIZED, e) && TokenUtil.refreshToken()) {
                    api().getFavouriteWidgets(FavouriteWidgetRequest(userId))
                } else {
                    throw e
                }
            }
        } catch (e: IOException) {
            return WidgetState.NoInternet
        }
        if (!response.hasFavourites) return WidgetState.NoFavourites
        val items = response.items.orEmpty()
        if (items.isEmpty()) return WidgetState.NoItems
        return WidgetState.Success(items, DateFormatter.timestampUTCFormat.get()!!.format(Date()))
    }

    private fun api() = (ApiClient.instance ?: ApiClient(true).also { ApiClient.instance = it }).api
}
