/*
 * A click handler whose onClick ignores the view and does nothing.
 */
package com.solretix.a;

import android.view.View;

import qa.PaymentFragment;

public final class setOnEditorActionListener$c implements PaymentFragment
{
	@Override
	public final void onClick(View view)
	{
	}
}
