/*
 * Declares a ViewModel for voucher details that holds a SavedStateHandle and a VoucherRepository.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.voucherdetail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import repository.VoucherRepository

class VoucherDetailViewModel(var savedStateHandle: SavedStateHandle, val voucherRepository: VoucherRepository) : ViewModel()
