package app.worker;

import com.app.tgtg.tasks.CheckIfUnredeemedJob;

/**
 * Member injection entry point of the job service that checks for unredeemed orders.
 */
public interface WorkerInjector {
    void inject(CheckIfUnredeemedJob job);
}
