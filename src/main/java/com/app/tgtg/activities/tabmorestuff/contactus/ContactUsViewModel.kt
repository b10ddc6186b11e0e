/*
 * Backs the contact-us form: it holds the picked category, entry and order, reads the form's entry
 * data from saved state, merges active and past orders for attaching, and decides whether email
 * verification is needed. The companion turns image URIs into multipart "files" parts for upload.
 * It reads each file fully into memory and accepts only JPEG, BMP and PNG content, judged from the
 * bytes. It rejects the whole batch with one of the two exception classes when a type is not
 * allowed or the total exceeds 9,500,000 bytes.
 */
package com.app.tgtg.activities.tabmorestuff.contactus

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import analytics.EventTrackingManager
import com.app.tgtg.model.remote.Order
import app.gateway.OrderRepository
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import repository.ContactUsRepository
import app.item.repository.OrderSyncer
import support.ContactUsForm
import support.TopicItem
import support.TopicList
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URLConnection

class ContactUsViewModel(
    private var savedStateHandle: SavedStateHandle,
    private val supportRepository: OrderRepository,
    private val dataStore: EventTrackingManager,
    val contactUsRepository: ContactUsRepository,
    private val userRepository: OrderSyncer
) : ViewModel() {

    var isFirstLoad = false
    /**
     * These are null until the form sets them; currentSelection hands back supportData as it
     * stands.
     */
    var supportData: TopicList? = null
    var entry: TopicItem? = null
    var order: Order? = null
    var sending = false
    var isFirstLoad2 = true
    val fileUris = ArrayList<Uri>()

    /**
     * Both lists are fetched before merging, so an exception from either call propagates and
     * nothing is returned.
     */
    suspend fun loadOrderList(): ArrayList<Order> {
        val activeOrders = supportRepository.getActiveOrders()
        val orderListResult = supportRepository.getOrderPage()

        val orderList = orderListResult?.orderList

        // Active orders come first, then the page's list; a null page, null list or empty list
        // adds nothing, and an order present in both lists is kept twice.
        val merged = arrayListOf<Order>()
        if (!activeOrders.isNullOrEmpty()) {
            merged.addAll(activeOrders)
        }
        if (!orderList.isNullOrEmpty()) {
            merged.addAll(orderList)
        }

        return merged
    }

    fun getEntryData(): ContactUsForm? {
        // Null when the saved state has no "entryData" entry.
        return savedStateHandle["entryData"]
    }

    /** The event tracker, under the name the contact form's steps use. */
    val analytics: EventTrackingManager
        get() = dataStore

    /** The category picked on the form; null until one is picked. */
    fun currentSelection(): TopicList? = supportData

    /** The orders the form offers to attach: active ones first, then recent history. */
    suspend fun getReceipts(): ArrayList<Order> = loadOrderList()

    /** The signed-in user, whose name and email go with a business request. */
    fun userData() = userRepository.getUserData()

    class FileTooBigException : RuntimeException()
    class FileNotAllowedException : RuntimeException()


    /**
     * True when settings report the email unverified, or report it verified while the user has no
     * email; false only for a verified, non-empty email.
     */
    fun needsEmailVerification(): Boolean {
        val isUserEmailVerified = userRepository.getUserSettings().isUserEmailVerified
        if (isUserEmailVerified) {
            val user = userRepository.getUserData()
            if (user.email.isNullOrEmpty()) {
                return true
            }
        } else {
            return true
        }

        return false
    }


    companion object {

        @JvmStatic
        @Throws(IOException::class)
        fun createImageParts(
            activity: Activity,
            files: ArrayList<Uri>
        ): ArrayList<MultipartBody.Part> {

            val result = ArrayList<MultipartBody.Part>()
            var size: Long = 0
            var index = 0

            val resolver = activity.contentResolver

            // Each file is copied in 1024-byte chunks into memory, and the stream is closed by use
            // even when a read fails.
            for (uri in files) {
                val inputStream = resolver.openInputStream(uri)!!
                val baos = ByteArrayOutputStream()
                var bytesRead: Int
                val buffer = ByteArray(1024)
                inputStream.use {
                    while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
                        baos.write(buffer, 0, bytesRead)
                    }
                }

                val bytes = baos.toByteArray()
                // The size counts the whole batch: two 5,000,000-byte images give 10,000,000,
                // which is over the limit even though each alone is under it.
                size += bytes.size


                // The type is sniffed from the leading bytes, not from the URI or a file name;
                // content it cannot recognise yields null and rejects the file.
                val contentType: String =
                    URLConnection.guessContentTypeFromStream(ByteArrayInputStream(bytes))
                        ?: throw FileNotAllowedException()
                // Any other sniffed type, such as GIF, is rejected, and the exception aborts the
                // whole batch with no parts returned.
                val ext = when (contentType) {
                    "image/jpeg" -> ".jpg"
                    "image/bmp" -> ".bmp"
                    "image/png" -> ".png"

                    else -> throw FileNotAllowedException()
                }

                val body = bytes.toRequestBody(contentType.toMediaTypeOrNull(), 0, bytes.size)
                // Names run supportPic0.jpg, supportPic1.png and so on, in list order.
                val fileId = "supportPic${index++}$ext"

                val part = MultipartBody.Part.createFormData("files", fileId, body)
                result.add(part)
            }


            // Checked only after every file is read and typed, so a disallowed type is reported
            // before an oversize batch; exactly 9,500,000 bytes passes.
            if (size > 9500000L) {
                throw FileTooBigException()
            }

            return result
        }
    }
}
