/*
 * Second stage of a PDF export. In the background it writes the names fetched by ExportFetchTask
 * to a PDF named after the parent's exportName. On the main thread it closes the parent's progress
 * dialog and shows a toast for success or for failure.
 */
package app.favourites;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.widget.Toast;

import com.sydetec.app.R;
import com.sydetec.app.model.BabyName;

import java.util.List;

import app.ui.util.PdfExporter;

@SuppressLint("StaticFieldLeak")
public class ExportNamesTask extends AsyncTask<Void, Void, Boolean> {

    public final List<BabyName> names;
    public final FavCategoryAdapter.CategoryViewHolder.ExportFetchTask parent;

    public ExportNamesTask(FavCategoryAdapter.CategoryViewHolder.ExportFetchTask parent, List<BabyName> names) {
        this.names = names;
        this.parent = parent;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        return PdfExporter.createPdf(names, parent.exportName);
    }

    @Override
    public void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // Dismisses only while the dialog is still showing, so a dialog already closed elsewhere
        // is left alone.
        if (parent.progressDialog.isShowing()) {
            parent.progressDialog.dismiss();
        }
        if (result) {
            Toast.makeText(parent.holder.adapter.context, parent.holder.adapter.context.getResources().getString(R.string.pdf_stored), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(parent.holder.adapter.context, parent.holder.adapter.context.getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
