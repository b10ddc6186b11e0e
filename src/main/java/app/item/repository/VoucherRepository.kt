package app.item.repository

import app.data.local.UserDataManager
import app.remote.api.ApiService
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.request.VoucherDetailRequest
import com.app.tgtg.model.remote.voucher.request.VoucherFilterRequest
import com.app.tgtg.model.remote.voucher.request.VoucherListRequest
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.app.tgtg.model.remote.voucher.response.VoucherList
import javax.inject.Inject

/** The signed-in user's vouchers on the server: list, details, store filters and adding a code. */
class VoucherRepository @Inject constructor(val apiService: ApiService) {

    suspend fun getVouchers(): VoucherList = apiService.listVouchers(VoucherListRequest(UserDataManager.userId))

    suspend fun fetchVouchers(): VoucherList = getVouchers()

    suspend fun getVoucherDetails(voucherId: String): VoucherDetails =
        apiService.getVoucherDetails(voucherId, VoucherDetailRequest(UserDataManager.userId))

    suspend fun getVoucherFilters(voucherId: String): VoucherFilterResponse =
        apiService.getVoucherStoreFilters(voucherId, VoucherFilterRequest(UserDataManager.userId))

    suspend fun addVoucher(code: String): AddVoucherResponse =
        apiService.addVoucher(AddVoucherRequest(code, UserDataManager.userId))
}
