/*
 * Runnable queued by the cancel handler $a to lock the challenge screen. It disables the n0 view
 * when U returns true, and it makes the Y view non-focusable when O returns "01". It then disables
 * the W view, makes the i0 view visible, and sets window flag 16 so the window takes no touches.
 * The static counters c and d, kept modulo 128, decide whether some branches go on or end in throw
 * null.
 */
package com.solretix.a;

// Disables input on the challenge screen and blocks touches on its window.
public final class setOnEditorActionListener$h implements Runnable
{
	public static int c;
	public static int d = 1;
	public setOnEditorActionListener b;

	public setOnEditorActionListener$h(setOnEditorActionListener activity)
	{
		b = activity;
	}

	@Override
	public final void run()
	{
		int counter = d;
		int common = counter & 0x43;
		int combined = counter ^ 0x43 | common;
		int next = (common ^ combined) + ((combined & common) << 1);
		c = next % 128;
		int parity = next % 2;

		// A null n0 skips only the disable step; the rest of run still goes ahead.
		if (setOnEditorActionListener.n0(b) != null)
		{
			counter = c;
			next = ((counter ^ 0xd | counter & 0xd) << 1) - (~counter & 0xd | counter & ~0xd);
			d = next % 128;

			// Only an odd next goes on to ask U whether n0 should be disabled.
			if (next % 2 == 0)
			{
				setOnEditorActionListener.U(b);
				throw null;
			}

			if (setOnEditorActionListener.U(b))
			{
				counter = d;
				next = (counter ^ 0x51) + ((counter & 0x51) << 1);
				c = next % 128;

				setOnEditorActionListener.n0(b).setEnabled(false);

				counter = c;
				next = (counter & ~0x61 | ~counter & 0x61) + ((counter & 0x61) << 1);
				d = next % 128;
				parity = next % 2;
			}
		}

		// The Y view loses focusability only when O returns exactly "01".
		if (setOnEditorActionListener.O(b).equals("01"))
		{
			counter = d;
			common = counter & 0x7d;
			combined = -(-(counter | 0x7d));
			next = (common & combined) + (combined | common);
			c = next % 128;
			parity = next % 2;

			setOnEditorActionListener.Y(b).setFocusable(false);

			counter = c;
			int sum = (counter ^ 0x34) + ((counter & 0x34) << 1);
			next = ~sum + ((sum & ~0) << 1);
			d = next % 128;
			parity = next % 2;
		}

		setOnEditorActionListener.W(b).setEnabled(false);
		setOnEditorActionListener.i0(b).setVisibility(0);
		// 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE. Passing it as the mask as well
		// changes only that flag and keeps all the others.
		b.getWindow().setFlags(16, 16);

		counter = c;
		// This equals c + 0x29; run returns normally only when the sum is odd, and otherwise it
		// ends in throw null.
		next = (counter & ~0x29 | ~counter & 0x29) + ((counter & 0x29) << 1);
		d = next % 128;

		if (next % 2 != 0)
		{
			return;
		}
		throw null;
	}
}
