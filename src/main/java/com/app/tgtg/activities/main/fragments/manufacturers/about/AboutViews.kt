package com.app.tgtg.activities.main.fragments.manufacturers.about

import androidx.appcompat.widget.AppCompatButton
import app.databinding.AboutBaseBinding

/** btnGotIt: the last page's "got it" button. */
val AboutBaseBinding.gotItImage: AppCompatButton get() = gotItButton
