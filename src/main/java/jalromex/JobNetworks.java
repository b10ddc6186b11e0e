/*
 * Sets the network a JobScheduler job requires from a NetworkRequest, through one static helper.
 */
package jalromex;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobNetworks {
    public static void applyRequiredNetwork(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }
}
