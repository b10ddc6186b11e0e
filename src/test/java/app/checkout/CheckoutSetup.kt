package app.checkout

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.authpayload.createOrderCoroutine
import app.di.BaseApplication
import app.di.SingletonComponentImpl
import app.modules.DefaultInstanceModule
import app.modules.StoreModule
import app.util.KeyStoreCipher
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.testing.Backend
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The checkout's view models, built from the app's own component as AppViewModelFactory builds them. */
internal object CheckoutSetup {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val component: SingletonComponentImpl
        get() = (app as BaseApplication).generatedComponent() as SingletonComponentImpl

    fun item(itemId: String): Item = runBlocking { Backend.api().getItem(itemId, ItemRequest()) }

    fun stock(itemId: String): Int = item(itemId).itemsAvailable

    /** The reservation sheet's view model, opened for [itemId] as the item screen passes it. */
    fun checkout(itemId: String, quantity: Int = 1) = EmbeddedCheckoutViewModel(
        SavedStateHandle(mapOf("item" to item(itemId))),
        StoreModule.provideStore(component.networkModule),
        DefaultInstanceModule.provideInstance(component.networkModule),
        component.apiRepository()
    ).also { it.currentStep = quantity }

    /** [itemId] reserved through the sheet's own order call; its view model once the payment options are there. */
    fun reserve(itemId: String): EmbeddedCheckoutViewModel = checkout(itemId).also { checkout ->
        checkout.viewModelScope.launch { createOrderCoroutine(checkout, retry = true) }
        runUntil { checkout.paymentAvailable.value != null }
    }

    /**
     * The platform's "AndroidKeyStore", which Robolectric lacks (KeyStoreCipher loads it): an empty in-memory
     * PKCS12 store under that name.
     */
    fun platformKeyStore() {
        if (java.security.Security.getProvider("AndroidKeyStore") != null) return
        @Suppress("DEPRECATION")
        val provider = object : java.security.Provider("AndroidKeyStore", 1.0, "test stand-in for the platform keystore") {}
        provider["KeyStore.AndroidKeyStore"] = "sun.security.pkcs12.PKCS12KeyStore\$DualFormatPKCS12"
        java.security.Security.addProvider(provider)
    }

    /** The payment step's view model, with the return url the checkout is opened with. */
    fun payment() = platformKeyStore().let { PaymentViewModel(
        app,
        SavedStateHandle(mapOf("returnUrl" to "adyencheckout://com.app.tgtg.itemview")),
        component.apiRepository(),
        component.userRepository.get(),
        KeyStoreCipher(),
        DefaultInstanceModule.provideInstance(component.networkModule)
    ) }

    /** [payment] authorises a card payment of [orderId] as the card form submits it; the payment's id once made. */
    fun payByCard(payment: PaymentViewModel, orderId: String): String {
        payment.submitPayload(
            AuthorizationPayload(paymentType = "CREDITCARD", type = "adyenAuthorizationPayload", adyenAuthorizationPayload = "{}"),
            PaymentMethods(paymentProvider = "ADYEN", paymentType = PaymentType.CREDITCARD), orderId, System.currentTimeMillis()
        )
        runUntil { payment.getPaymentId() != null }
        return payment.getPaymentId()!!
    }

    /** Like Backend.idleUntil, but lets the main looper's clock run on, so the checkout's poll delays pass. */
    fun runUntil(done: () -> Boolean) = Backend.idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        done()
    }
}
