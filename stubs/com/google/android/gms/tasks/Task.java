// Stand-in for Play services' task: completes once, with a result or an exception.
package com.google.android.gms.tasks;

public class Task<T> {
    boolean complete;
    Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized Exception getException() {
        return exception;
    }
}
