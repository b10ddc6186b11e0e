/*
 * The same expand/collapse toggle as $e, applied to a second section. d0 gives the collapsible
 * view, and T gives the header whose end drawable flips between plus and minus. Unlike $e, the
 * visibility check runs whatever the parity of the first counter is, and only the collapse branch
 * depends on the counters.
 */
package com.solretix.a;

import android.view.View;

import com.app.tgtg.R;

import qa.PaymentFragment;

// Expands or collapses a section and swaps its plus/minus indicator.
public final class setOnEditorActionListener$f implements PaymentFragment
{
	public static int c;
	public static int d = 1;
	public setOnEditorActionListener b;

	public setOnEditorActionListener$f(setOnEditorActionListener activity)
	{
		b = activity;
	}

	@Override
	public final void onClick(View view)
	{
		int counter = d;
		// This works out to d + 0x57, and its parity picks no branch.
		int next = (counter ^ 0x58) + ((counter & 0x58) << 1) - 1;
		c = next % 128;
		int parity = next % 2;

		if (setOnEditorActionListener.d0(b).getVisibility() == 0)
		{
			counter = d;
			int common = counter & 0x67;
			int combined = counter ^ 0x67 | common;
			// The expression equals d + 0x67, so with d = 1 next is 104 (even), and the section is
			// set to GONE with the plus icon.
			next = ((common | combined) << 1) - (combined ^ common);
			c = next % 128;

			if (next % 2 == 0)
			{
				setOnEditorActionListener.d0(b).setVisibility(8);
				setOnEditorActionListener.T(b).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
			}
			else
			{
				setOnEditorActionListener.d0(b).setVisibility(77);
				setOnEditorActionListener.T(b).setCompoundDrawablesRelativeWithIntrinsicBounds(1, 0, R.drawable.plus, 0);
			}
			return;
		}

		// Reached only when the section was not VISIBLE: it is shown, and the header gets the
		// minus icon.
		setOnEditorActionListener.d0(b).setVisibility(0);
		setOnEditorActionListener.T(b).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);

		next = c + 41;
		d = next % 128;
		parity = next % 2;
	}
}
