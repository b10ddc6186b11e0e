package jobs

import android.app.job.JobService
import app.di.CheckUnredeemedJobInjector
import app.di.SingletonComponentImpl
import com.app.tgtg.tasks.CheckIfUnredeemedJob
import dagger.hilt.internal.GeneratedComponentManager

/** Injection base of the unredeemed-order check job: fills its fields from the app's component. */
abstract class BaseJobService : JobService() {
    override fun onCreate() {
        // Injection comes first, so the fields are set before the job runs.
        val component = (applicationContext as GeneratedComponentManager<*>).generatedComponent() as SingletonComponentImpl
        CheckUnredeemedJobInjector(component).inject(this as CheckIfUnredeemedJob)
        super.onCreate()
    }
}
