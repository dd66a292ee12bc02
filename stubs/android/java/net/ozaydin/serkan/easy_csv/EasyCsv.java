/*
 * Stand-in for easy-csv's EasyCsv (com.github.hsmnzaydn:easy-csv), which is not served here: only
 * what the app's CSV export uses. Rows come in with their own column and line separators; each is
 * turned into a comma-separated line ending in CRLF and written to the file's stream, one row per
 * item of an RxJava Observable.
 */
package net.ozaydin.serkan.easy_csv;

import android.app.Activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class EasyCsv {

    public Activity activity;
    public File file;
    public OutputStream outputStream;
    public String separatorColumn = ",";
    public String separatorLine = "\r\n";

    public EasyCsv(Activity activity) {
        this.activity = activity;
    }

    /** Each row with its column separators made commas and its line separators made CRLF. */
    public static List<String> separatorReplace(String separatorColumn, String separatorLine, List<String> rows) {
        List<String> lines = new ArrayList<>();
        for (String row : rows) {
            lines.add(row.replace(separatorColumn, ",").replace(separatorLine, "\r\n"));
        }
        return lines;
    }

    /** Writes each row it is given to the stream and closes the stream at the end. */
    public static class RowObserver implements Observer<String> {

        private final OutputStream out;
        private final FileCallback callback;

        public RowObserver(OutputStream out, FileCallback callback) {
            this.out = out;
            this.callback = callback;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (out == null) {
                d.dispose();
                callback.onFail("CSV file is not open");
            }
        }

        @Override
        public void onNext(String row) {
            try {
                out.write(row.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                callback.onFail(e.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            callback.onFail(e.getMessage());
        }

        @Override
        public void onComplete() {
            try {
                out.close();
            } catch (IOException e) {
                callback.onFail(e.getMessage());
            }
        }
    }
}
