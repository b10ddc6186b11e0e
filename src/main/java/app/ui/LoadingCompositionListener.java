/*
 * Once the Lottie composition for the loading view has loaded, installs it on the view and starts
 * it looping with the loading background.
 */
package app.ui;

import com.app.tgtg.R;
import com.app.tgtg.customview.TGTGLoadingView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

public final class LoadingCompositionListener implements LottieListener<LottieComposition> {
    public final TGTGLoadingView loadingView;

    public LoadingCompositionListener(TGTGLoadingView tGTGLoadingView) {
        this.loadingView = tGTGLoadingView;
    }

    @Override
    public final void onResult(LottieComposition p0) {
        TGTGLoadingView loadingView = this.loadingView;
        LottieComposition composition = p0;
        loadingView.setComposition(composition);
        // Repeat mode 1 is RESTART and count -1 is INFINITE, so the animation loops from the start
        // without end. Playback resumes from the midpoint, at progress 0.5.
        loadingView.setRepeatMode(1);
        loadingView.setRepeatCount(-1);
        loadingView.setBackground(loadingView.getResources().getDrawable(R.drawable.loading_bg));
        loadingView.setProgress(0.5F);
        loadingView.resumeAnimation();
    }
}
