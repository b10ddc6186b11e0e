/*
 * Runnable posted by the focus listener $d. When run, it reaches the activity through that
 * listener and resolves the InputMethodManager from the Context held in activity.N. It then asks
 * that manager to show the keyboard for the view returned by setOnEditorActionListener.Y. Around
 * these steps it advances its static counters c and d, each kept modulo 128, and writes the outer
 * class's Z.
 */
package com.solretix.a;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.lang.ref.Reference;

// Shows the soft keyboard for the challenge input field.
public final class setOnEditorActionListener$d$a implements Runnable
{
	public static int c;
	public static int d = 1;
	/**
	 * The listener that posted this runnable; its this$0 field is the activity whose view and
	 * context are used.
	 */
	public setOnEditorActionListener$d b;

	public setOnEditorActionListener$d$a(setOnEditorActionListener$d listener)
	{
		b = listener;
	}

	@Override
	public final void run()
	{
		int counter = d;
		int common = counter & 0x67;
		int doubled = (counter ^ 0x67 | common) << 1;
		int negated = -((counter | 0x67) & ~common);
		int next = (doubled & negated) + (negated | doubled);
		c = next % 128;
		int parity = next % 2;

		setOnEditorActionListener activity = b.this$0;
		int outerCounter = setOnEditorActionListener.Y;
		int outerCommon = outerCounter & 0x53;
		int outerNext = outerCommon - ~-(-(outerCounter ^ 0x53 | outerCommon)) - 1;
		setOnEditorActionListener.Z = outerNext % 128;

		int branch;
		// run reaches the keyboard lookup only when outerNext is odd, which sets branch to 91.
		if (outerNext % 2 == 0)
		{
			branch = 46;
		}
		else
		{
			branch = 91;
		}

		Reference reference = activity.N;
		if (branch != 91)
		{
			int trap = 63 / 0;
		}

		// activity.N holds a Reference to a Context, and "input_method" yields the
		// InputMethodManager. A null manager skips showing the keyboard, but the counters below
		// are still updated.
		InputMethodManager inputMethodManager = (InputMethodManager)((Context)reference.get()).getSystemService("input_method");
		if (inputMethodManager != null)
		{
			next = c + 78 - 1;
			d = next % 128;

			// Flag 1 is InputMethodManager.SHOW_IMPLICIT; the target is the same input view that
			// $d checked for enabled and focusable.
			inputMethodManager.showSoftInput(setOnEditorActionListener.Y(b.this$0), 1);

			counter = d;
			common = counter & 7;
			doubled = (counter ^ 7 | common) << 1;
			negated = -((counter | 7) & ~common);
			next = ((doubled | negated) << 1) - (negated ^ doubled);
			c = next % 128;
			parity = next % 2;
		}

		counter = c;
		common = counter & 0x15;
		int rest = (counter | 0x15) & ~common;
		doubled = common << 1;
		next = (rest ^ doubled) + ((rest & doubled) << 1);
		d = next % 128;

		// run returns normally only when this sum is odd, which sets branch to 87.
		if (next % 2 == 0)
		{
			branch = 81;
		}
		else
		{
			branch = 87;
		}

		if (branch != 87)
		{
			int trap = 1 / 0;
		}
	}
}
