/*
 * Handles the cancel click on the native challenge screen. It logs the press and builds a request
 * whose parameters carry ChallengeType.CANCEL. It stores that request in activity.C and queues the
 * screen-locking runnable $h. It then passes the request to the processor together with the
 * activity and its K field.
 */
package com.solretix.a;

import android.view.View;

import qa.ActivityRecommendationBinding;
import qa.Analytics;
import qa.ChallengeParameters;
import qa.ChallengeRequest;
import qa.ChallengeType;
import qa.PaymentFragment;

// Cancels the native challenge and hands the cancel request on.
public final class setOnEditorActionListener$a implements PaymentFragment
{
	public setOnEditorActionListener b;

	public setOnEditorActionListener$a(setOnEditorActionListener activity)
	{
		b = activity;
	}

	@Override
	public final void onClick(View view)
	{
		Analytics.getInstance().log("Native Challenge Screen", "Cancel pressed", null);

		setOnEditorActionListener activity = b;
		int state = setOnEditorActionListener.Y;
		ChallengeParameters parameters = new ChallengeParameters();
		parameters.type = ChallengeType.CANCEL;
		// The request is built from activity.D and the cancel parameters, and the same object is
		// both kept on the activity and handed on below.
		ChallengeRequest request = activity.C = new ChallengeRequest(activity.D, parameters);
		// $h disables the inputs and blocks touches on the window, so the screen stays locked
		// while the cancel request is processed.
		activity.runOnUiThread(new setOnEditorActionListener$h(activity));
		ActivityRecommendationBinding.getInstance(activity.getApplicationContext()).process(request, activity, activity.K);

		int counter = setOnEditorActionListener.Z;
		int next = (counter & 0x61) + (counter | 0x61);
		setOnEditorActionListener.Y = next % 128;
		int parity = next % 2;
	}
}
