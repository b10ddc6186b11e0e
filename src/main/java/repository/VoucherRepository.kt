package repository

/** The voucher repository, under the name the voucher screens import. */
typealias VoucherRepository = app.item.repository.VoucherRepository
