/*
 * Stand-in for easy-csv's FileCallback: only the failure report that the app implements.
 */
package net.ozaydin.serkan.easy_csv;

public interface FileCallback {

    void onFail(String message);
}
