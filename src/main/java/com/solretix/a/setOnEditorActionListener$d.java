/*
 * Focus listener for the challenge input returned by setOnEditorActionListener.Y. When that view
 * gains focus and is enabled and focusable, it posts $d$a to the view's message queue so the soft
 * keyboard is requested. Losing focus, a disabled view or a non-focusable view each end by only
 * advancing the static counters c and d modulo 128.
 */
package com.solretix.a;

import android.view.View;

import qa.LocationPickerView;

// Opens the keyboard when the enabled, focusable challenge input gains focus.
public final class setOnEditorActionListener$d implements LocationPickerView
{
	public static int c;
	public static int d = 1;
	/**
	 * The outer activity; $d$a reads this field to reach both the keyboard target and the context.
	 */
	public final setOnEditorActionListener this$0;

	public setOnEditorActionListener$d(setOnEditorActionListener activity)
	{
		this$0 = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus)
	{
		int start = d;
		int next = start + 120 - 1;
		c = next % 128;

		int branch;
		// The focus check runs normally only for an even next (branch 92). Example: with d = 1,
		// next = 1 + 120 - 1 = 120, so c becomes 120 and the even path is taken.
		if (next % 2 != 0)
		{
			branch = 24;
		}
		else
		{
			branch = 92;
		}

		if (branch != 24)
		{
			if (!hasFocus)
			{
				next = c + 5;
				d = next % 128;
				int parity = next % 2;
				return;
			}
		}
		else
		{
			int trap = 47 / 0;
			if (!hasFocus)
			{
				next = c + 5;
				d = next % 128;
				int parity = next % 2;
				return;
			}
		}

		// This starts again from the original d (start), not from c, and the expression equals
		// start + 0x25. With d = 1, next is 38, and the even value gives branch 94, which checks
		// isEnabled without the division.
		int doubled = (start ^ 0x25 | start & 0x25) << 1;
		int negated = -(~start & 0x25 | start & ~0x25);
		next = (doubled & negated) + (negated | doubled);
		c = next % 128;

		if (next % 2 != 0)
		{
			branch = 18;
		}
		else
		{
			branch = 94;
		}

		if (branch != 18)
		{
			if (!setOnEditorActionListener.Y(this$0).isEnabled())
			{
				next = c + 5;
				d = next % 128;
				int parity = next % 2;
				return;
			}
		}
		else
		{
			boolean enabled = setOnEditorActionListener.Y(this$0).isEnabled();
			int trap = 46 / 0;
			if (!enabled)
			{
				next = c + 5;
				d = next % 128;
				int parity = next % 2;
				return;
			}
		}

		// Posting defers showSoftInput until the view's queue runs $d$a, and only an enabled,
		// focusable view gets the runnable.
		if (setOnEditorActionListener.Y(this$0).isFocusable())
		{
			setOnEditorActionListener.Y(this$0).post(new setOnEditorActionListener$d$a(this));

			int counter = c;
			doubled = (counter ^ 0x19 | counter & 0x19) << 1;
			negated = -(~counter & 0x19 | counter & ~0x19);
			next = (doubled ^ negated) + ((negated & doubled) << 1);
			d = next % 128;
			int parity = next % 2;
		}

		// Every path that reaches this point, whether the view was focusable or not, ends by
		// setting d from c + 5.
		next = c + 5;
		d = next % 128;
		int parity = next % 2;
	}
}
