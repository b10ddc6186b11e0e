package app.item.repository

import app.remote.api.ApiService
import app.util.TokenUtil
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody

/**
 * The support (contact us) calls: attachments, consumer and business requests, the confirmation
 * of a consumer request and the refund choice that follows it.
 */
class BucketRepository(val apiService: ApiService) {

    suspend fun uploadFiles(files: List<MultipartBody.Part>): SupportPictureUploadResponse {
        TokenUtil.validateToken()
        return apiService.uploadSupportFiles(files)
    }

    suspend fun sendConsumerSupport(request: ConsumerSupportRequest): ConsumerSupportResponse {
        TokenUtil.validateToken()
        return apiService.createConsumerSupport(request)
    }

    suspend fun sendBusinessSupport(request: BusinessSupportRequest): ResponseBody {
        TokenUtil.validateToken()
        return apiService.submitBusinessSupport(request)
    }

    /** Confirms the consumer request with this id (the user chose to send it as it is). */
    suspend fun confirm(supportRequestId: String): ResponseBody? {
        TokenUtil.validateToken()
        return apiService.confirmConsumerSupportRequest(supportRequestId)
    }

    suspend fun submitRefund(request: ConsumerRefundChoiceRequest): ResponseBody? {
        TokenUtil.validateToken()
        return apiService.chooseConsumerRefund(request)
    }
}
