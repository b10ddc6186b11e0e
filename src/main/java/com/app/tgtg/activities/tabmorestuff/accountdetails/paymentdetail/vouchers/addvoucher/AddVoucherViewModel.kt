/*
 * Injects the add-voucher screen's saved-state arguments and a voucher repository, which the
 * activity reads through savedStateHandle, and defines no behavior itself.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import repository.VoucherRepository

@HiltViewModel
class AddVoucherViewModel @Inject constructor(
    var savedStateHandle: SavedStateHandle,
    val voucherRepository: VoucherRepository,
) : ViewModel()
