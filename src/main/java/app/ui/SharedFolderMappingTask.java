/*
 * Checks for internet access off the main thread, then acts on the result on the main thread. With
 * access, it shows the host's progress dialog and posts a request that maps a shared folder to the
 * logged-in user; without it, it shows the network dialog. The response goes to
 * UserSharedFolderCallback with the same host.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.UserSharedFolderMapping;

public class SharedFolderMappingTask extends AsyncTask<Void, Void, Boolean> {
    public final FavouriteFragment host;
    public final int userId;
    public final int folderId;

    public SharedFolderMappingTask(FavouriteFragment host, int userId, int folderId) {
        this.host = host;
        this.userId = userId;
        this.folderId = folderId;
    }

    @Override
    public Boolean doInBackground(Void[] voids) {
        return UIUtility.isInternetAvailable();
    }

    @Override
    public void onPostExecute(Boolean internetAvailable) {
        if (internetAvailable) {
            ProgressDialog progressDialog = host.progressDialog;
            // The message and show() are skipped if the dialog is null or already showing, but the
            // request is still sent.
            if (progressDialog != null &&
                    !progressDialog.isShowing()) {
                host.progressDialog.setMessage("Please Wait...");
                host.progressDialog.show();
            }
            UserSharedFolderMapping mapping = new UserSharedFolderMapping();
            mapping.setCreatedByUserId(userId);
            mapping.setFolderId(folderId);
            // userId is recorded as the creator and the logged-in user as the one the folder is
            // shared with.
            mapping.setSharedWithUserId(SydetecApp.session.getLoggedInUserId());
            SydetecApp.apiService.createSharedFolderMapping(mapping).enqueue(new UserSharedFolderCallback(host));
        } else {
            // No request is made when there is no connection; only the network dialog appears.
            UIUtility.showNetworkDialog(host.getContext());
        }
    }

}
