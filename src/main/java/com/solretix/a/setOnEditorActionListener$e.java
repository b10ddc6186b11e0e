/*
 * Toggles the section view returned by setOnEditorActionListener.S. A visible section is hidden
 * and the header from m0 gets the plus drawable; otherwise the section is shown and the header
 * gets the minus drawable. The static counters c and d, advanced modulo 128 at each step, also
 * decide which path runs.
 */
package com.solretix.a;

import android.view.View;

import com.app.tgtg.R;

import qa.PaymentFragment;

// Expands or collapses a section and swaps its plus/minus indicator.
public final class setOnEditorActionListener$e implements PaymentFragment
{
	public static int c;
	public static int d = 1;
	public setOnEditorActionListener b;

	public setOnEditorActionListener$e(setOnEditorActionListener activity)
	{
		b = activity;
	}

	@Override
	public final void onClick(View view)
	{
		int counter = d;
		int doubled = (counter ^ 0x63 | counter & 0x63) << 1;
		int negated = -(~counter & 0x63 | counter & ~0x63);
		int next = (doubled ^ negated) + ((negated & doubled) << 1);
		c = next % 128;

		// Only an even next reaches the toggle, and an odd one reads the visibility and leaves by
		// throw null. Example: with d = 1, the masks sum to 198 + (-98) = 100, so c is 100 and the
		// toggle runs.
		if (next % 2 == 0)
		{
			// Visibility 0 is View.VISIBLE, so this branch collapses the section.
			if (setOnEditorActionListener.S(b).getVisibility() == 0)
			{
				counter = d;
				// This is d + 0x4b; with d = 1, next is 76 (even), so the section becomes GONE (8)
				// and the header shows the plus icon at its end position.
				next = (counter ^ 0x4b) + ((counter & 0x4b) << 1);
				c = next % 128;

				if (next % 2 == 0)
				{
					setOnEditorActionListener.S(b).setVisibility(8);
					setOnEditorActionListener.m0(b).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.plus, 0);
				}
				else
				{
					setOnEditorActionListener.S(b).setVisibility(90);
					setOnEditorActionListener.m0(b).setCompoundDrawablesRelativeWithIntrinsicBounds(1, 1, R.drawable.plus, 1);
				}

				counter = c;
				next = ((counter | 0x77) << 1) - (counter ^ 0x77);
				d = next % 128;
				int parity = next % 2;
				return;
			}

			// Showing the section puts the minus icon at the header's end position, with no start,
			// top or bottom drawable.
			setOnEditorActionListener.S(b).setVisibility(0);
			setOnEditorActionListener.m0(b).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.minus, 0);

			counter = d;
			int common = counter & 0x7d;
			next = ((counter ^ 0x7d | common) << 1) - ((counter | 0x7d) & ~common);
			c = next % 128;
			int parity = next % 2;
			return;
		}

		setOnEditorActionListener.S(b).getVisibility();
		throw null;
	}
}
