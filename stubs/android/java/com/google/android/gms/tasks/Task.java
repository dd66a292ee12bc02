/*
 * Stand-in for Google Play services' Task (com.google.android.gms.tasks): the result of an
 * operation that has already finished, either with a result or with an exception.
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    /** Returns the result, or throws the failure if it is an exceptionType. */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;
}
