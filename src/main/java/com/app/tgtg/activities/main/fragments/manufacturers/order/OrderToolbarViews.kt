package com.app.tgtg.activities.main.fragments.manufacturers.order

import android.widget.ImageButton
import android.widget.TextView
import app.databinding.OrderListBaseBinding
import androidx.fragment.app.l0_2

// The order screen's toolbar row (the toolbar layout's binding, kept under its shrunk name l0_2).

val OrderListBaseBinding.toolbar: l0_2 get() = toolbarBinding
/** tvToolbarTitle */
val l0_2.title: TextView get() = e
/** ivToolbarBack */
val l0_2.ivToolbarBack: ImageButton get() = c
