package app.ui;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.NameSuggestionActivity;
import com.sydetec.app.babyname.dao.BabyNameDao;
import app.babyname.dao.BabyNameDaoImpl;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.ui.util.ErrorDialogDismissListener;
import app.ui.util.UIUtility;

import java.util.List;
import com.squareup.picasso.Target;

/**
 * Background check for whether the typed name already exists as an active entry, followed on the
 * UI thread by either a duplicate warning or a submission of the suggestion.
 */
public class NameSuggestionTask extends AsyncTask<Void, Void, Boolean> {

    public final NameSuggestionActivity activity;

    public NameSuggestionTask(NameSuggestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        BabyNameDao nameDao = SydetecApp.database.getBabyNameDao();
        // Surrounding whitespace is stripped before matching, so " Aarav " and "Aarav" look up the
        // same row.
        String babyName = activity.nameEditText.getText().toString().trim();
        BabyNameDaoImpl nameDaoImpl = (BabyNameDaoImpl) nameDao;
        // Look up an active baby name matching the entered name
        j.x.j_2 query = j.x.j_2.g(
                "SELECT * FROM BabyName WHERE Name LIKE ? AND IsActive = 1 COLLATE NOCASE LIMIT 1", 1);
        // trim() never returns null, so in practice only the bindString branch runs.
        if (babyName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, babyName);
        }
        nameDaoImpl.database.b();
        Cursor cursor = j.x.o.b.c(nameDaoImpl.database, query, false, null);
        BabyName existingName;
        try {
            // Column indexes are resolved once, before moving the cursor, so every getter below
            // reads by position.
            int nameIdIndex = j.w.a.r(cursor, "NameID");
            int nameIndex = j.w.a.r(cursor, "Name");
            int meaningIndex = j.w.a.r(cursor, "Meaning");
            int genderIndex = j.w.a.r(cursor, "Gender");
            int lengthIndex = j.w.a.r(cursor, "Length");
            int godNameIdIndex = j.w.a.r(cursor, "GodNameId");
            int createdByIndex = j.w.a.r(cursor, "CreatedBy");
            int createdOnIndex = j.w.a.r(cursor, "CreatedOn");
            int modifiedOnIndex = j.w.a.r(cursor, "ModifiedOn");
            int noOfViewsIndex = j.w.a.r(cursor, "NoOfViews");
            int noOfFavouriteIndex = j.w.a.r(cursor, "NoOfFavourite");
            int variantNameIdIndex = j.w.a.r(cursor, "VariantNameId");
            int religionIndex = j.w.a.r(cursor, "Religion");
            int popularityIndex = j.w.a.r(cursor, "Popularity");
            int downIndex = j.w.a.r(cursor, "Down");
            int varientOfIndex = j.w.a.r(cursor, "VarientOf");
            int nameCategoryIdsIndex = j.w.a.r(cursor, "NameCategoryIDs");
            int rashiIdIndex = j.w.a.r(cursor, "RashiId");
            int numerologyIndex = j.w.a.r(cursor, "Numerology");
            int nakshatraIdIndex = j.w.a.r(cursor, "NakshatraId");
            int metaphone1Index = j.w.a.r(cursor, "Metaphone1");
            int metaphone2Index = j.w.a.r(cursor, "metaphone2");
            int isFavouriteIndex = j.w.a.r(cursor, "IsFavourite");
            int isActiveIndex = j.w.a.r(cursor, "IsActive");
            int modifiedByIndex = j.w.a.r(cursor, "ModifiedBy");
            // An empty result leaves existingName null, which counts as "not a duplicate".
            if (cursor.moveToFirst()) {
                existingName = new BabyName();
                existingName.setNameId(cursor.getInt(nameIdIndex));
                existingName.setBabyName(cursor.getString(nameIndex));
                existingName.setMeaning(cursor.getString(meaningIndex));
                existingName.setBabyGender(cursor.getInt(genderIndex));
                existingName.setLength(cursor.getInt(lengthIndex));
                existingName.setGodNameId(cursor.getString(godNameIdIndex));
                existingName.setCreatedBy(cursor.getString(createdByIndex));
                // The timestamp columns keep SQL NULL as a Java null instead of 0. The other
                // integer columns read NULL as 0.
                existingName.setCreatedOn(cursor.isNull(createdOnIndex) ? null : Long.valueOf(cursor.getLong(createdOnIndex)));
                existingName.setModifiedOn(cursor.isNull(modifiedOnIndex) ? null : Long.valueOf(cursor.getLong(modifiedOnIndex)));
                existingName.setNoOfViews(cursor.getInt(noOfViewsIndex));
                existingName.setNoOfFavourite(cursor.getInt(noOfFavouriteIndex));
                existingName.setVariantNameId(cursor.getInt(variantNameIdIndex));
                existingName.setReligion(cursor.getString(religionIndex));
                existingName.setPopularity(cursor.getInt(popularityIndex));
                existingName.setDown(cursor.getInt(downIndex));
                existingName.setVarientOf(cursor.getString(varientOfIndex));
                String nameCategoryIds = cursor.getString(nameCategoryIdsIndex);
                existingName.setNameCategoryIDs(nameDaoImpl.converters.fromString(nameCategoryIds));
                existingName.setRashiId(cursor.getInt(rashiIdIndex));
                existingName.setNumerology(cursor.getInt(numerologyIndex));
                existingName.setNakshatraId(cursor.getInt(nakshatraIdIndex));
                existingName.setMetaphone1(cursor.getString(metaphone1Index));
                existingName.setMetaphone2(cursor.getString(metaphone2Index));
                existingName.setFavourite(cursor.getInt(isFavouriteIndex) != 0);
                existingName.setActive(cursor.getInt(isActiveIndex) != 0);
                existingName.setModifiedBy(cursor.getString(modifiedByIndex));
            } else {
                existingName = null;
            }
        } finally {
            // Closing the cursor and then calling h() on the query happen even if reading a column
            // throws.
            cursor.close();
            query.h();
        }
        // This flag is written from the background thread and read later in onPostExecute. A row
        // whose NameID is 0 is not treated as a duplicate.
        activity.isSubmitting = existingName != null && existingName.getNameId() != 0;
        // The result reports connectivity only. The duplicate outcome travels through
        // activity.isSubmitting.
        return UIUtility.isInternetAvailable();
    }

    @Override
    public void onPostExecute(Boolean result) {
        // Without a connection, nothing is submitted and the network dialog is shown instead.
        if (result) {
            if (activity.isSubmitting) {
                List<Target> cachedItems = UIUtility.cachedItems;
                try {
                    // Any exception from building or showing the dialog is caught and only logged.
                    new AlertDialog.Builder(activity).setTitle("Problem").setMessage("Name already exists!")
                            .setCancelable(false).setNeutralButton("Ok", ErrorDialogDismissListener.INSTANCE).show();
                } catch (Exception e) {
                    Log.d("dispErrorDialogWithMSG", "Unable to display error dialog with message!");
                }
            } else {
                // The progress dialog is shown only if it is not already visible, so repeated taps
                // do not stack it.
                if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
                    activity.progressDialog.show();
                }
                activity.suggestName.setName(activity.nameEditText.getText() == null ? "" : activity.nameEditText.getText().toString());
                activity.suggestName.setDescription(activity.meaningEditText.getText() == null ? "" : activity.meaningEditText.getText().toString());
                // The placeholder label text is sent as "0". Otherwise the label text itself is
                // sent as the religion.
                activity.suggestName.setReligion(activity.selectedCategoryTextView.getText().toString().equals("No Category selected") ? "0" : activity.selectedCategoryTextView.getText().toString());
                activity.suggestName.setUserId(SydetecApp.session.getUserId());
                activity.suggestName.setNameId(activity.babyName.getNameId());
                SydetecApp.apiService.suggestName(activity.suggestName).enqueue(new SuggestNameCallback(activity));
            }
        } else {
            UIUtility.showNetworkDialog(activity);
        }
    }
}
