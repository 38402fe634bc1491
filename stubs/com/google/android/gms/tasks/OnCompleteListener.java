// Stand-in for Google Play services Tasks (play-services-tasks, an AAR): OnCompleteListener.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
