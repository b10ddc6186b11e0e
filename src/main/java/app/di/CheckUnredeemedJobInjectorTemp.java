package app.di;

import com.app.tgtg.tasks.CheckIfUnredeemedJob;

/**
 * Fills the injected fields of the unredeemed-order check job.
 */
public abstract class CheckUnredeemedJobInjectorTemp extends BaseWorker {
    public abstract void inject(CheckIfUnredeemedJob job);
}
