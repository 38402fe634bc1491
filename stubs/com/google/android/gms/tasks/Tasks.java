// Stand-in for Google Play services Tasks (play-services-tasks, an AAR): Tasks, the factory of
// already completed tasks that the Firebase and Play Core stand-ins answer with.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new CompletedTask<>(null, e);
    }
}
