/*
 * Keeps one shared list of activities behind a single static lock, so that registering an activity
 * finishes every other tracked activity that is not already finishing.
 */
package norterio;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    public List<Activity> activities = new ArrayList<>(1);

    public static final Object lock = new Object();
    public static final ActivityStack instance = new ActivityStack();

    public void addActivity(Activity activity) {
        synchronized (lock) {
            for (Activity ac : activities) {
                // Skips nulls, the activity being added and any activity already finishing;
                // finished activities stay in the list until removeActivity takes them out.
                if (ac != null && ac != activity && !ac.isFinishing()) {
                    ac.finish();
                }
            }
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (lock) {
            activities.remove(activity);
        }
    }

}
