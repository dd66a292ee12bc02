/*
 * Builds the name combiner form and wires the gender and position toggles, the category picker and
 * the submit button to listeners that share this fragment's public fields. It holds the progress
 * dialog and optional interstitial ad that CombinerSearchTask and CombinerResultCallback use once
 * a search is sent. firstName, lastName, gender and categoryCode are read by CombinerSearchTask,
 * which trims both names, so they must be set before a search starts.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class CombinerFragment extends Fragment {
    public static final int defaultIndex = 0;
    public String categoryCode;
    public AppCompatToggleButton centerToggle;
    public AppCompatToggleButton endToggle;
    public String firstName;
    public AppCompatEditText firstNameEditText;
    public String gender;
    public AppCompatToggleButton girlToggle;
    /**
     * Stays null unless the ad preference is on; CombinerResultCallback checks for null before
     * showing it.
     */
    public InterstitialAd interstitialAd = null;
    public AppCompatToggleButton boyToggle;
    public String lastName;
    public AppCompatEditText lastNameEditText;
    public ProgressDialog progressDialog;
    public AppCompatToggleButton startToggle;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_combiner, viewGroup, false);
        this.girlToggle = (AppCompatToggleButton) inflate.findViewById(R.id.gender_girl_toggleButton);
        this.boyToggle = (AppCompatToggleButton) inflate.findViewById(R.id.gender_boy_toggleButton);
        this.startToggle = (AppCompatToggleButton) inflate.findViewById(R.id.start_toggleButton);
        this.centerToggle = (AppCompatToggleButton) inflate.findViewById(R.id.center_toggleButton);
        this.endToggle = (AppCompatToggleButton) inflate.findViewById(R.id.end_toggleButton);
        this.firstNameEditText = (AppCompatEditText) inflate.findViewById(R.id.com_fname_editText);
        this.lastNameEditText = (AppCompatEditText) inflate.findViewById(R.id.com_sname_editText);
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setMessage("Please Wait...");
        // Not cancelable, so the user can't back out while a search runs; CombinerResultCallback
        // dismisses it on both success and failure.
        this.progressDialog.setCancelable(false);
        // The interstitial is created only when the stored "INTR_CombinerResultPage" flag is true,
        // and it is false when absent. Loading starts now so the ad may be ready by the time
        // results arrive.
        if (SydetecApp.session.prefs.getBoolean("INTR_CombinerResultPage", false)) {
            this.interstitialAd = new InterstitialAd(inflate.getContext());
            this.interstitialAd.setAdUnitId(getString(R.string.INTR_CombinerResultPage));
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            this.interstitialAd.loadAd(requestBuilder.build());
        }
        CardView cardView = (CardView) inflate.findViewById(R.id.category_cardView);
        AppCompatTextView appCompatTextView = (AppCompatTextView) inflate.findViewById(R.id.selected_category_textView);
        Button button = (AppCompatButton) inflate.findViewById(R.id.combiner_button);
        // Gender starts as "g", so a search sent without touching a toggle still carries a gender
        // value.
        this.gender = "g";
        this.girlToggle.setOnClickListener(new CombinerGirlToggleListener(this));
        this.boyToggle.setOnClickListener(new CombinerBoyToggleListener(this));
        this.startToggle.setOnClickListener(new StartToggleListener(this));
        this.centerToggle.setOnClickListener(new CenterToggleListener(this));
        this.endToggle.setOnClickListener(new EndToggleListener(this));
        // Resets the session's popup entries each time the form is built; CombinerResultCallback
        // resets them again before results open.
        SydetecApp.session.setPopupEntriesValues("");
        cardView.setOnClickListener(new CategoryPickerClickListener(this, appCompatTextView));
        button.setOnClickListener(new NameFormSubmitListener(this));
        this.firstNameEditText.requestFocus();
        return inflate;
    }

    public final void showNetworkError() {
        UIUtility.showErrorDialog(getActivity());
    }
}
