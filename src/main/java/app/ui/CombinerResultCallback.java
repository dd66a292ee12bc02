/*
 * Handles the reply to a name combination search. Both callbacks dismiss the progress dialog
 * first. A reply then either opens the results screen, optionally behind a loaded interstitial ad,
 * or shows a "Problem" dialog explaining why not. A network failure logs the error and shows the
 * shared error dialog.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.CombinerResultActivity;
import com.sydetec.app.model.CombinerResult;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CombinerResultCallback implements Callback<CombinerResult> {

    public final CombinerFragment fragment;

    public CombinerResultCallback(CombinerFragment combinerFragment) {
        this.fragment = combinerFragment;
    }

    @Override
    public void onFailure(Call<CombinerResult> call, Throwable throwable) {
        UIUtility.dismissDialogSafely(this.fragment.progressDialog);
        Log.d("searchActivityHistory", "failed:" + throwable.getLocalizedMessage());
        UIUtility.showErrorDialog(this.fragment.getContext());
    }

    @Override
    public void onResponse(Call<CombinerResult> call, Response<CombinerResult> response) {
        UIUtility.dismissDialogSafely(this.fragment.progressDialog);
        // A reply that comes after the user left the screen (or turned it) has no context to show in.
        if (!this.fragment.isAdded()) {
            return;
        }
        // Each branch that falls through to the last line assigns both builder and listener; the
        // branches that open results or show the error dialog return early instead.
        AlertDialog.Builder builder = null;
        DialogInterface.OnClickListener listener;
        if (response.isSuccessful()) {
            CombinerResult combinerResult = response.body();
            if (combinerResult == null) {
                UIUtility.showErrorDialog(this.fragment.getContext());
                return;
            } else if (combinerResult.getCombRes().size() > 0) {
                SydetecApp.session.setPopupEntriesValues("");
                final Intent intent = new Intent(this.fragment.getContext(), CombinerResultActivity.class);
                // The whole result object travels in the intent under the "class" key, so
                // CombinerResult must be Serializable or Parcelable for this call to compile.
                intent.putExtra("class", combinerResult);
                // The ad is shown before the results only when the session's ad placement is
                // "beforepage" and the ad has finished loading. For example, with "beforepage" set
                // but the ad still loading, control drops to the direct startActivity below.
                if (SydetecApp.session.getLoadAdPage().equals("beforepage")) {
                    InterstitialAd interstitialAd = this.fragment.interstitialAd;
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        // The listener is set after show, so results open only through its
                        // onAdClosed() callback and not right away.
                        this.fragment.interstitialAd.show();
                        // reload the ad and open the results once the shown ad goes away
                        this.fragment.interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                // Loading a fresh request here lets the same InterstitialAd object
                                // be shown again on the next search.
                                CombinerResultCallback.this.fragment.interstitialAd.loadAd(new AdRequest.Builder().build());
                                CombinerResultCallback.this.fragment.startActivity(intent);
                            }
                        });
                        return;
                    }
                }
                this.fragment.startActivity(intent);
                return;
            } else {
                builder = new AlertDialog.Builder(this.fragment.getContext()).setTitle("Problem").setMessage("No Result Found for this combination").setCancelable(false);
                listener = DismissDialogListener.INSTANCE;
            }
        } else if (response.message().trim().isEmpty()) {
            builder = new AlertDialog.Builder(this.fragment.getContext()).setTitle("Problem").setMessage("Something is not right!").setCancelable(false);
            listener = DismissListener.INSTANCE;
        } else {
            builder = new AlertDialog.Builder(this.fragment.getContext()).setTitle("Problem").setMessage(response.message()).setCancelable(false);
            listener = DismissListener.INSTANCE;
        }
        builder.setNeutralButton("Ok", listener).show();
    }
}
