package app.ui;

import android.os.AsyncTask;

import app.babyname.dao.CategoryMarker;

import com.sydetec.app.NameDetailsActivity;
import com.sydetec.app.SydetecApp;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.RecentBabyName;

/**
 * Records the name shown on the details screen as the newest recent name, then drops the oldest
 * ones until no more than the configured RecentNameListSize are kept.
 */
public class RecentNameSaveTask extends AsyncTask<Void, Void, Void> {
    public final NameDetailsActivity activity;
    public final BabyName babyName;

    public RecentNameSaveTask(NameDetailsActivity activity, BabyName babyName) {
        this.activity = activity;
        this.babyName = babyName;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The id stays 0, so the database assigns the next one.
        RecentBabyName recentName = new RecentBabyName();
        recentName.setNameId(babyName.getNameId());
        recentName.setBabyName(babyName.getBabyName());
        recentName.setMeaning(babyName.getMeaning());
        recentName.setBabyGender(babyName.getBabyGender());
        recentName.setLength(babyName.getLength());
        recentName.setGodNameId(babyName.getGodNameId());
        recentName.setCreatedBy(babyName.getCreatedBy());
        recentName.setCreatedOn(babyName.getCreatedOn());
        recentName.setModifiedOn(babyName.getModifiedOn());
        recentName.setNoOfViews(babyName.getNoOfViews());
        recentName.setNoOfFavourite(babyName.getNoOfFavourite());
        recentName.setVariantNameId(babyName.getVariantNameId());
        recentName.setReligion(babyName.getReligion());
        recentName.setPopularity(babyName.getPopularity());
        recentName.setDown(babyName.getDown());
        recentName.setVarientOf(babyName.getVarientOf());
        recentName.setNameCategoryIDs(babyName.getNameCategoryIDs());
        recentName.setJsonCID(babyName.getJsonCID());
        recentName.setRashiId(babyName.getRashiId());
        recentName.setNumerology(babyName.getNumerology());
        recentName.setNakshatraId(babyName.getNakshatraId());
        recentName.setMetaphone1(babyName.getMetaphone1());
        recentName.setMetaphone2(babyName.getMetaphone2());
        recentName.setFavourite(babyName.isFavourite());
        recentName.setActive(babyName.isActive());
        recentName.setModifiedBy(babyName.getModifiedBy());
        CategoryMarker recentDao = SydetecApp.database.getRecentBabyNameDao();
        recentDao.insert(recentName);

        // Without a configured size (the app config not loaded yet) nothing is trimmed.
        String listSize = SydetecApp.session.preferences.getString("RecentNameListSize", "");
        if (listSize != null && !listSize.trim().isEmpty()) {
            int maxNames = Integer.parseInt(listSize.trim());
            while (recentDao.getCount() > maxNames) {
                recentDao.deleteOldest();
            }
        }
        return null;
    }
}
