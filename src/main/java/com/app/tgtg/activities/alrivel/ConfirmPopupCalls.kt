package com.app.tgtg.activities.alrivel

import app.ui.ConfirmPopupBuilder

/** ConfirmPopupBuilder setters under the names the store sign-up steps use. */
internal fun ConfirmPopupBuilder.setTitle(res: Int) = setTitleRes(res)

internal fun ConfirmPopupBuilder.setText(res: Int) = setDescriptionRes(res)

internal fun ConfirmPopupBuilder.setPositiveText(res: Int) = setPositiveTextRes(res)

internal fun ConfirmPopupBuilder.setNegativeText(res: Int) = setNegativeTextRes(res)

/** Action of the positive button. */
internal fun ConfirmPopupBuilder.setOnClickListener(action: () -> Unit) = setPositiveAction(action)
