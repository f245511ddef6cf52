/*
 * Callbacks that a job service forwards: stop requests by start id, received intents and job
 * starts.
 */
package app.ads.support;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceDelegate {
   boolean handleStop(int startId);

   void onReceiveIntent(Intent intent);

   void onStartJob(JobParameters params);
}
