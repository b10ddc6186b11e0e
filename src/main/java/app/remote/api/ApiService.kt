/*
 * Declares the client's HTTP contract as a Retrofit interface. Each annotated method maps to one
 * endpoint, and Retrofit generates the implementation: it builds the request, serializes any @Body
 * argument through the configured converter and parses the reply into the declared return type.
 * Every call except getEnvironmentList is a POST on a path relative to the client's base URL,
 * grouped into regions by feature. Most methods are suspend functions, but refreshTokenCall and
 * unlockHiddenStore return RxJava Observables, so the Retrofit instance needs an Rx call adapter.
 * The return type sets error handling: a bare model throws HttpException on a non-2xx status,
 * while Response<...> hands the status to the caller.
 */
package app.remote.api

import com.app.tgtg.model.remote.AbortOrderResponse
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.CancelOrderResponse
import com.app.tgtg.model.remote.EnvironmentListResult
import com.app.tgtg.model.remote.OrderListMonthlyResult
import com.app.tgtg.model.remote.OrderListResult
import com.app.tgtg.model.remote.PushToken
import com.app.tgtg.model.remote.RedeemResponse
import com.app.tgtg.model.remote.RefreshToken
import com.app.tgtg.model.remote.RefreshTokenResult
import com.app.tgtg.model.remote.StoreLocationListResult
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserItemPreferences
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.feedback.request.UserFeedbackRequest
import com.app.tgtg.model.remote.solbenia.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.solbenia.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.solbenia.response.RemoveHiddenStoreResponse
import com.app.tgtg.model.remote.solbenia.response.UnlockHiddenStoreResponse
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.requests.ConsentScreenEventRequest
import com.app.tgtg.model.remote.item.requests.GetPriceCalculationsRequest
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import com.app.tgtg.model.remote.manufacturer.request.UpdateConsentRequest
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsResponse
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.PriceCalculation
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import com.app.tgtg.model.remote.payment.response.DeleteCardResponse
import com.app.tgtg.model.remote.payment.response.PaymentMethodsResponse
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.store.requests.StoreRequest
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.EmailChangeRequest
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest
import com.app.tgtg.model.remote.user.requests.SelfOnboardRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.DranoNiaResponse
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import com.app.tgtg.model.remote.user.response.EmailSignupResponse
import com.app.tgtg.model.remote.user.response.EmailStatusResponse
import com.app.tgtg.model.remote.user.response.Impact
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.app.tgtg.model.remote.user.response.MoneySavedResponse
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.request.VoucherDetailRequest
import com.app.tgtg.model.remote.voucher.request.VoucherFilterRequest
import com.app.tgtg.model.remote.voucher.request.VoucherListRequest
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.app.tgtg.model.remote.voucher.response.VoucherList
import com.app.tgtg.model.remote.widgets.request.FavouriteWidgetRequest
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

interface ApiService {

    @POST("api/app/v1/savePushToken")
    suspend fun savePushToken(@Body pushToken: PushToken): Response<ResponseBody>

    /**
     * The withoutAuthorization: true header is fixed by the annotation, so every call of this
     * method carries it. getAppSettings carries the same header.
     */
    @POST("api/tracking/v1/anonymousEvents")
    @Headers("withoutAuthorization: true")
    suspend fun sendAnonymousTrackingEvents(@Body request: ConsentScreenEventRequest): ResponseBody

    /**
     * The absolute URL overrides the client's base URL. This request goes to that fixed host
     * whichever environment the base URL points at, and it is the only GET in the interface.
     */
    @GET("https://meta.shop.example/env/v1/list.json")
    suspend fun getEnvironmentList(): EnvironmentListResult

    /**
     * With a bare LoginResponse return type, a non-2xx status throws HttpException and a network
     * failure throws IOException. A failed sign-up reaches the caller only as an exception.
     */
    @POST("api/auth/v3/signUpByThirdParty")
    suspend fun signUpByThirdParty(@Body date: SignUpByThirdPartyRequest): LoginResponse

    /**
     * Wrapped in Response, so each poll can read the HTTP status code without catching an
     * exception. body() is null whenever the status is not 2xx.
     */
    @POST("api/auth/v3/authByRequestPollingId")
    suspend fun authenticateByPollingId(@Body data: AuthByRequestPollingIdRequest): Response<LoginResponse>

    /**
     * Returning Response lets the caller tell a refused refresh (a non-2xx status with a null
     * body()) from a network failure, which still throws.
     */
    @POST("api/auth/v3/token/refresh")
    suspend fun refreshToken(@Body refreshToken: RefreshToken): Response<RefreshTokenResult>

    @POST("api/user/v1/confirmEmail/{token}")
    suspend fun confirmEmail(@Path(value = "token", encoded = true) token: String): Response<ResponseBody>

    /**
     * Same endpoint as refreshToken but not suspend, so it can be called outside a coroutine; its
     * result comes wrapped in Observable. Keep both paths identical.
     */
    @POST("api/auth/v3/token/refresh")
    fun refreshTokenCall(@Body refreshToken: RefreshToken): Observable<Response<RefreshTokenResult>>

    @POST("api/user/v1/")
    suspend fun getUserData(): UserData

    /**
     * Sends an empty POST body and the same static withoutAuthorization header as
     * sendAnonymousTrackingEvents.
     */
    @POST("api/app/v1/app_settings")
    @Headers("withoutAuthorization: true")
    suspend fun getAppSettings(): AppSettings

    @POST("api/app/v1/user_settings")
    suspend fun getUserSettings(): UserSettings

    @POST("api/user/v1/getEmailStatus")
    suspend fun getEmailStatus(): EmailStatusResponse

    @Multipart
    @POST("api/support/v2/uploading/files")
    suspend fun uploadSupportFiles(
        @Part imageFile: List<MultipartBody.Part>
    ): SupportPictureUploadResponse

    //region ItemPreferences
    @POST("api/itempreferences/v1/{userId}/")
    suspend fun getItemPreferences(
        @Path(value = "userId", encoded = true) userId: String,
    ): UserItemPreferences

    /**
     * The preferences go out as the body, and the return value is parsed from the response rather
     * than being the argument handed back.
     */
    @POST("api/itempreferences/v1/{userId}/update")
    suspend fun updateItemPreferences(
        @Path(value = "userId", encoded = true) userId: String,
        @Body data: UserItemPreferences
    ): UserItemPreferences
    //endregion

    //region Store
    @POST("api/store/v4/{storeId}")
    suspend fun getStoreInformation(
        @Path(value = "storeId", encoded = true) storeId: String,
        @Body request: StoreRequest
    ): StoreInformation
    //endregion

    //region Hidden Stores
    @POST("api/hiddenstore/v2/remove")
    suspend fun removeHiddenStore(
        @Body request: RemoveHiddenStoreRequest
    ): RemoveHiddenStoreResponse

    /**
     * Not suspend, unlike removeHiddenStore above; the result comes wrapped in Observable.
     */
    @POST("api/hiddenstore/v2/unlock")
    fun unlockHiddenStore(
        @Body request: UnlockHiddenStoreRequest
    ): Observable<UnlockHiddenStoreResponse>
    //endregion

    //region Discover
    @POST("api/discover/v1/")
    suspend fun getDiscoverAllBuckets(
        @Body data: DiscoverAllBucketsRequest
    ): DiscoverAllBucketsResponse

    /**
     * Fetches one bucket. getDiscoverAllBuckets posts to the same prefix without /bucket and
     * returns all buckets in one response.
     */
    @POST("api/discover/v1/bucket")
    suspend fun getDiscoverBucket(
        @Body data: DiscoverSingleBucketRequest
    ): DiscoverSingleBucketResponse
    //endregion

    //region Manufacturer
    @POST("api/manufactureritem/v1/")
    suspend fun listManufacturerItems(
        @Body data: ManufacturerItemsRequest,
    ): ManufacturerItemsResponse
    //endregion

    //region OrderStatus
    @POST("api/order/v6/{orderId}/status")
    suspend fun getOrderStatus(
        @Path(value = "orderId", encoded = true) orderId: String,
    ): OrderInfo
    //endregion

    //region Order
    @POST("api/order/v6/{orderId}")
    suspend fun getOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
    ): OrderResult

    /**
     * Shares ListOrdersRequest with listMonthlyOrders. The two differ only in endpoint and in the
     * result type the reply is parsed into.
     */
    @POST("api/order/v6/inactive")
    suspend fun listInactiveOrders(
        @Body request: ListOrdersRequest
    ): OrderListResult

    /**
     * The item id goes in the path and the order details in the body. A refused order arrives as
     * HttpException rather than as a CreateOrderResponse.
     */
    @POST("api/order/v6/create/{itemId}")
    suspend fun createOrder(
        @Path(value = "itemId", encoded = true) itemId: String,
        @Body createOrder: CreateOrderRequest
    ): CreateOrderResponse

    /**
     * Takes its own ListActiveOrdersRequest, unlike the inactive and monthly listings, which share
     * ListOrdersRequest.
     */
    @POST("api/order/v6/active")
    suspend fun listActiveOrders(
        @Body request: ListActiveOrdersRequest
    ): OrderListResult

    /**
     * Returns Response, so a failed rating is reported through isSuccessful() and the status code
     * instead of an exception.
     */
    @POST("api/order/v6/{orderId}/rate")
    suspend fun rateOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body orderRating: OrderRatingItem
    ): Response<ResponseBody>

    /**
     * cancelOrder and abortOrder take the same CancelOrderRequest body. They differ only in the
     * path suffix and in the response type, so calling the wrong one sends the same body to the
     * other endpoint.
     */
    @POST("api/order/v6/{orderId}/cancel")
    suspend fun cancelOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body cancelOrderRequest: CancelOrderRequest
    ): CancelOrderResponse

    @POST("api/order/v6/{orderId}/abort")
    suspend fun abortOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body cancelOrderRequest: CancelOrderRequest
    ): AbortOrderResponse

    /**
     * The path segment is filled from a receipt id, not an order id, even though it sits under the
     * order prefix.
     */
    @POST("api/order/v6/{receiptId}/sendOrderConfirmedEmail")
    suspend fun sendOrderConfirmedEmail(
        @Path(value = "receiptId", encoded = true) receiptId: String,
        @Body data: OrderConfirmedEmailRequest,
    ): ResponseBody

    /**
     * Sends an empty POST body, so the order id in the path is the only input the server receives.
     */
    @POST("api/order/v6/{orderId}/redeem")
    suspend fun redeemOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
    ): RedeemResponse

    @POST("api/order/v6/{orderId}/wouldBuyAgain")
    suspend fun markWouldBuyAgain(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body wouldBuyAgainRequest: WouldBuyAgainRequest
    ): ResponseBody

    /**
     * Returns the raw ResponseBody. A non-2xx status throws before anything is returned, so
     * callers that only need success can ignore the value.
     */
    @POST("api/order/v6/{orderId}/markNotCollected")
    suspend fun markOrderNotCollected(
        @Path(value = "orderId", encoded = true) orderId: String,
    ): ResponseBody

    /**
     * payForOrder, getPayment and authorizePaymentAdditionally all parse their reply into
     * PaymentResponse.
     */
    @POST("api/order/v6/{orderId}/pay")
    suspend fun payForOrder(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body createPayment: CreatePaymentRequest
    ): PaymentResponse

    /**
     * The address goes out as the body, and the reply is parsed as an address validation result,
     * not as an order.
     */
    @POST("api/order/v6/{orderId}/setAddress")
    suspend fun setOrderAddress(
        @Path(value = "orderId", encoded = true) orderId: String,
        @Body userAddress: UserAddress
    ): UserAddressValidationResponse

    /**
     * The trailing slash is part of the relative path. getOrder with an empty orderId would
     * produce this same URL, api/order/v6/, because an empty encoded path value leaves nothing
     * between the slashes.
     */
    @POST("api/order/v6/")
    suspend fun listMonthlyOrders(
        @Body request: ListOrdersRequest
    ): OrderListMonthlyResult
    //endregion

    //region Payments
    @POST("api/payment/v3/{paymentId}")
    suspend fun getPayment(
        @Path(value = "paymentId", encoded = true) paymentId: String,
    ): PaymentResponse

    /**
     * Posts AdditionalAuthRequest against an existing payment id and returns the same
     * PaymentResponse model as getPayment.
     */
    @POST("api/payment/v3/{paymentId}/additionalAuthorization")
    suspend fun authorizePaymentAdditionally(
        @Path(value = "paymentId", encoded = true) paymentId: String,
        @Body extraAuth: AdditionalAuthRequest
    ): PaymentResponse

    /**
     * Sends an empty POST body; only the payment id in the path is sent.
     */
    @POST("api/payment/v3/{paymentId}/biometrics")
    suspend fun getPaymentBiometrics(
        @Path(value = "paymentId", encoded = true) paymentId: String,
    ): BiometricsResponse

    /**
     * Same PaymentMethodsRequest body and PaymentMethodsResponse as getItemPaymentMethods, which
     * additionally puts an item id in the path.
     */
    @POST("api/paymentMethod/v1/")
    suspend fun getPaymentMethods(
        @Body data: PaymentMethodsRequest
    ): PaymentMethodsResponse

    /**
     * The card to delete is identified only by the request body, not by a path segment.
     */
    @POST("api/paymentMethod/v1/savedpaymentmethod/delete")
    suspend fun deleteCard(
        @Body deleteCardRequest: DeleteCardRequest
    ): DeleteCardResponse

    @POST("api/paymentMethod/v1/item/{itemId}")
    suspend fun getItemPaymentMethods(
        @Path(value = "itemId", encoded = true) itemId: String,
        @Body data: PaymentMethodsRequest
    ): PaymentMethodsResponse
    //endregion

    //region Impact
    @POST("api/impact/v1/{mobile_user_id}")
    suspend fun getImpact(@Path(value = "mobile_user_id", encoded = true) userId: String): Impact

    @POST("api/impact/v1/{USER_ID}/moneySaved")
    suspend fun getMoneySaved(@Path(value = "USER_ID", encoded = true) userId: String): MoneySavedResponse

    @POST("api/impact/v1/{userId}/dranoNia")
    suspend fun getDranoNia(@Path(value = "userId", encoded = true) userId: String): DranoNiaResponse
    //endregion

    //region Item
    @POST("api/item/v7/{itemId}")
    suspend fun getItem(
        @Path(value = "itemId", encoded = true) itemId: String,
        @Body request: ItemRequest
    ): Item

    /**
     * The favourite flag travels in SetFavoriteRequest. Only the status matters to the call, since
     * the raw body is returned unparsed.
     */
    @POST("api/item/v7/{itemId}/setFavorite")
    suspend fun setItemFavorite(
        @Path(value = "itemId", encoded = true) itemId: String,
        @Body data: SetFavoriteRequest
    ): ResponseBody

    /**
     * Posts to the bare item prefix. getItem with an empty itemId would hit this same URL.
     */
    @POST("api/item/v7/")
    suspend fun listItems(@Body request: ListItemRequest): ListItemResponse

    /**
     * Wrapped in Response, so the caller reads the list from body(), which is null when the status
     * is not 2xx.
     */
    @POST("api/item/v7/{itemId}/getPriceCalculations")
    suspend fun getPriceCalculations(
        @Path(value = "itemId", encoded = true) itemId: String,
        @Body request: GetPriceCalculationsRequest
    ): Response<List<PriceCalculation>>
    //endregion

    //region Auth
    @POST("api/auth/v3/logout")
    suspend fun logout()

    @POST("api/auth/v3/authByRequestToken")
    suspend fun authenticateByRequestToken(@Body data: AuthByRequestTokenRequest): LoginResponse

    @POST("api/auth/v3/authByRequestPin")
    suspend fun authenticateByPin(@Body data: AuthByRequestPinRequest): LoginResponse

    /**
     * Returns EmailAuthenticateResponse, not the LoginResponse that the token, pin, web-to-app and
     * third-party calls return.
     */
    @POST("api/auth/v3/authByEmail")
    suspend fun authenticateByEmail(@Body data: EmailAuthenticateRequest): EmailAuthenticateResponse

    /**
     * Returns EmailSignupResponse rather than LoginResponse, unlike signUpByThirdParty.
     */
    @POST("api/auth/v3/signUpByEmail")
    suspend fun signUpByEmail(@Body data: SignUpByEmailRequest): EmailSignupResponse

    @POST("api/auth/v3/loginByDirectWebToAppLoginToken")
    suspend fun loginByDirectWebToAppToken(@Body data: DirectWebToAppLoginRequest): LoginResponse

    @POST("api/auth/v3/loginByThirdParty")
    suspend fun loginByThirdParty(@Body data: LoginByThirdPartyRequest): LoginResponse
    //endregion

    //region Support
    @POST("api/support/v2/consumer/")
    suspend fun createConsumerSupport(@Body request: ConsumerSupportRequest): ConsumerSupportResponse

    /**
     * Posts the refund choice and returns the raw body. A non-2xx status throws HttpException.
     */
    @POST("api/support/v2/consumer/refund/choice")
    suspend fun chooseConsumerRefund(@Body request: ConsumerRefundChoiceRequest): ResponseBody

    /**
     * Sends an empty POST body; the support request id in the path is the only input.
     */
    @POST("api/support/v2/consumer/{supportRequestId}/confirm")
    suspend fun confirmConsumerSupportRequest(
        @Path(value = "supportRequestId", encoded = true) supportRequestId: String,
    ): ResponseBody

    /**
     * Goes to support v1, while the consumer support calls and file uploads use v2.
     */
    @POST("api/support/v1/business/")
    suspend fun submitBusinessSupport(@Body request: BusinessSupportRequest): ResponseBody
    //endregion

    //region GDPR
    @POST("api/gdpr/v1/{userId}/exportUserData")
    suspend fun exportUserData(
        @Path(value = "userId", encoded = true) userId: String,
        @Body data: ExportUserRequest
    ): ResponseBody

    /**
     * Uses the same userId-scoped prefix as exportUserData. A non-2xx status throws HttpException,
     * so a refused deletion reaches the caller as an exception.
     */
    @POST("api/gdpr/v1/{userId}/deleteUser")
    suspend fun deleteUser(
        @Path(value = "userId", encoded = true) userId: String,
        @Body data: DeleteUserRequest
    ): ResponseBody
    //endregion

    //region Terms
    @POST("api/user/v1/terms/approve")
    suspend fun approveTerms(@Body data: UpdateConsentRequest): ResponseBody
    //endregion

    //region Userdata
    @POST("api/user/v1/update")
    suspend fun updateUserData(@Body data: UserData): UserData

    /**
     * Returns the raw ResponseBody. Success is signalled by the call returning without throwing.
     */
    @POST("api/user/v1/resendWelcomeEmail")
    suspend fun resendWelcomeEmail(
        @Body resendWelcomeEmailRequest: ResendWelcomeEmailRequest
    ): ResponseBody

    @POST("api/user/v1/emailChangeRequest")
    suspend fun requestEmailChange(
        @Body new_email: EmailChangeRequest
    ): ResponseBody

    /**
     * Lives under its own selfonboarding prefix rather than the user prefix used by the
     * surrounding user calls.
     */
    @POST("api/selfonboarding/v1/selfonboard")
    suspend fun selfOnboard(
        @Body selfOnboardRequest: SelfOnboardRequest,
    ): ResponseBody
    //endregion

    //region Tracking
    @POST("api/tracking/v1/events")
    suspend fun sendTrackingEvents(
        @Body request: TrackingEventsRequest,
    ): ResponseBody
    //endregion

    //region Widget
    @POST("api/widget/v1/getfavorites")
    suspend fun getFavouriteWidgets(
        @Body data: FavouriteWidgetRequest
    ): FavouriteWidgetResponse
    //endregion

    //region Map
    @POST("api/map/v1/listAllBusinessLocationPicker")
    suspend fun listBusinessLocations(): StoreLocationListResult

    /**
     * Posts a LocationRequest and parses matches into SearchLocationResponse.
     */
    @POST("api/location/v1/search")
    suspend fun searchLocation(
        @Body locationRequest: LocationRequest
    ): SearchLocationResponse

    /**
     * Takes the GeoLocation model itself as the body and parses the reply into
     * ReverseLookupResponse.
     */
    @POST("api/location/v1/lookup")
    suspend fun reverseLookupLocation(
        @Body location: GeoLocation
    ): ReverseLookupResponse
    //endregion

    //region Feedback
    @POST("api/userfeedback/v1/sendFeedback")
    suspend fun sendUserFeedback(
        @Body userFeedbackRequest: UserFeedbackRequest,
    ): ResponseBody
    //endregion

    //region Vouchers
    @POST("api/voucher/v3/add")
    suspend fun addVoucher(
        @Body request: AddVoucherRequest,
    ): AddVoucherResponse

    /**
     * Posts to the bare voucher prefix. getVoucherDetails with an empty voucherId would produce
     * this same URL, api/voucher/v3/, and send its body to the listing endpoint.
     */
    @POST("api/voucher/v3/")
    suspend fun listVouchers(
        @Body request: VoucherListRequest,
    ): VoucherList

    @POST("api/voucher/v3/{voucherId}")
    suspend fun getVoucherDetails(
        @Path(value = "voucherId", encoded = true) voucherId: String,
        @Body request: VoucherDetailRequest,
    ): VoucherDetails

    /**
     * Same voucherId path scheme as getVoucherDetails, with a storeFilterList suffix and its own
     * request and response types.
     */
    @POST("api/voucher/v3/{voucherId}/storeFilterList")
    suspend fun getVoucherStoreFilters(
        @Path(value = "voucherId", encoded = true) voucherId: String,
        @Body request: VoucherFilterRequest,
    ): VoucherFilterResponse
    //endregion
}
