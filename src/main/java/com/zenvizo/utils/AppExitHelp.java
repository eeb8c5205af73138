/*
 * Keeps one process-wide list of activities as they are added; ExitPages finishes each one still
 * alive and not already finishing, then empties the list, so activities added later are tracked
 * afresh.
 */
package com.zenvizo.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every opened activity (weakly, as nothing removes them) so ExitPages can finish them all.
 */
public class AppExitHelp {
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    private AppExitHelp() {

    }

    /**
     * Holder class: the instance is created when getInstance first touches it, and JVM class
     * initialisation makes that happen once.
     */
    private static class SingleFactory {
        private static AppExitHelp instance = new AppExitHelp();
    }

    public static AppExitHelp getInstance() {
        return SingleFactory.instance;
    }

    public void AddActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public void ExitPages() {
        for (WeakReference<Activity> reference : activities) {
            Activity activity = reference.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
