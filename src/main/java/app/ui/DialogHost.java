package app.ui;

import android.os.AsyncTask;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.NameDetailsActivity;
import com.sydetec.app.R;
import com.sydetec.app.model.BabyName;
import com.sydetec.app.model.BabyNameDTL;
import com.sydetec.app.model.Category;
import com.sydetec.app.model.CategoryAdditionalInfo;
import com.sydetec.app.model.NakshatraMST;
import com.sydetec.app.model.RashiMST;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import androidx.sqlite.db.SimpleSQLiteQuery;
import com.google.gson.Gson;
import com.squareup.picasso.Target;

/**
 * Loads one name's details off the main thread and fills the name-details screen with them; a null
 * result shows an error dialog instead.
 */
public class DialogHost extends AsyncTask<Void, Void, BabyNameDTL> {

	public final NameDetailsActivity	activity;

	public final int					nameId;

	@Override
	public BabyNameDTL doInBackground(final Void... params) {

		// Everything below reads fields of this row, so it must exist for the given nameId.
		final BabyName selBabyName = SydetecApp.database.getBabyNameDao().findById(nameId);

		final List<Target> pendingTasks = UIUtility.pendingImageTasks;
		final BabyNameDTL formBean = new BabyNameDTL();
		formBean.setReligion(selBabyName.getReligion());
		formBean.setDescription(selBabyName.getMeaning());
		formBean.setDown(selBabyName.getDown());
		formBean.setUp(selBabyName.getPopularity());
		// Like/dislike is always left null here, so the checkbox branch in onPostExecute is not
		// reached from this task.
		formBean.setLikeDislike(null);
		formBean.setGender(selBabyName.getBabyGender());
		formBean.setId(selBabyName.getNameId());
		formBean.setLength(selBabyName.getLength());
		formBean.setNumerology(selBabyName.getNumerology());
		ArrayList<Category> religion = null;
		// The rashi is looked up as a category by its id; when none is found the rashi stays unset
		// and its views are hidden later.
		Category rashi = SydetecApp.database.getCategoryDao().getById(selBabyName.getRashiId());
		if (rashi != null) {
			final RashiMST rashiVo = new RashiMST();
			rashiVo.setRashiName(rashi.getName());
			rashiVo.setId(rashi.getCategoryID());
			rashiVo.setRashiDescription(rashi.getSubCategoryDetails());
			try {
				// An empty or blank info string leaves the letter unset; a parse failure sets it
				// to "".
				if (rashi.getCategoryAdditionalInfo() != null && !rashi.getCategoryAdditionalInfo().trim().isEmpty()) {
					final CategoryAdditionalInfo info = new Gson().fromJson(rashi.getCategoryAdditionalInfo(),
							CategoryAdditionalInfo.class);
					// Letters are shown in brackets, e.g. "[ A, L ]" when getRashiLetters returns
					// "A, L".
					rashiVo.setRashiLetter(info != null ? ("[ " + info.getRashiLetters() + " ]") : "");
				}
			} catch (final Exception e) {
				rashiVo.setRashiLetter("");
			}
			// A missing sequence counts as 0, as in the nakshatra branch below.
			rashiVo.setSequence(Integer.parseInt(rashi.getSequence() == null ? "0" : rashi.getSequence()));
			formBean.setRashiMST(rashiVo);
		}
		// The same variable is reused for the nakshatra category, which follows the same rules as
		// the rashi.
		rashi = SydetecApp.database.getCategoryDao().getById(selBabyName.getNakshatraId());
		if (rashi != null) {
			final NakshatraMST rashiVo = new NakshatraMST();
			rashiVo.setRashiName(rashi.getName());
			rashiVo.setId(rashi.getCategoryID());
			rashiVo.setRashiDescription(rashi.getSubCategoryDetails());
			try {
				if (rashi.getCategoryAdditionalInfo() != null && !rashi.getCategoryAdditionalInfo().trim().isEmpty()) {
					final CategoryAdditionalInfo info = new Gson().fromJson(rashi.getCategoryAdditionalInfo(),
							CategoryAdditionalInfo.class);
					rashiVo.setRashiLetter(info != null ? ("[ " + info.getNakshatraLetters() + " ]") : "");
				}
			} catch (final Exception e) {
				rashiVo.setRashiLetter("");
			}
			// A missing sequence counts as 0.
			rashiVo.setSequence(Integer.parseInt(rashi.getSequence() == null ? "0" : rashi.getSequence()));
			formBean.setNakshatraMST(rashiVo);
		}
		// A missing variant id counts as 0.
		formBean.setVarientOf(
				Integer.parseInt(selBabyName.getVarientOf() != null ? selBabyName.getVarientOf() : "0"));

		List<String> religionIds = new ArrayList<String>();
		// Religion may hold several category codes joined by commas, e.g. "1,3" gives "1" and "3".
		if (selBabyName.getReligion().contains(",")) {
			// Arrays.asList gives a fixed-size list, which is only read from here on.
			religionIds = Arrays.asList(selBabyName.getReligion().split(","));
		} else {
			religionIds.add(selBabyName.getReligion());
		}
		religion = new ArrayList<Category>();
		for (final String religionId : religionIds) {
			// A code with no category adds null, which the loop below skips.
			religion.add(SydetecApp.database.getCategoryDao().getByCategoryCode(religionId));
		}
		// Sets merge names found under several religions so each appears once.
		final Set<BabyName> similarNames = new HashSet<BabyName>();
		final Set<BabyName> variantNames = new HashSet<BabyName>();
		for (final Category rel : religion) {
			if (rel != null) {
				// Similar names share the same Metaphone1 value, match this gender or gender 3,
				// belong to this religion's category and exclude the name itself.
				if (selBabyName.getMetaphone1() != null && !selBabyName.getMetaphone1().trim().isEmpty()) {
					String findQuery = "SELECT * FROM BabyName WHERE Metaphone1 LIKE '";
					// quotes are doubled so the value stays inside the SQL string literal
					findQuery = new StringBuilder(findQuery).append(selBabyName.getMetaphone1().replace("'", "''"))
							.append("' and (Gender = ").append(String.valueOf(selBabyName.getBabyGender()))
							.append(" OR Gender = 3) and NameCategoryIDs LIKE '%C").append(rel.getCategoryID())
							.append(",%' and NameID != ").append(String.valueOf(selBabyName.getNameId()))
							.append(" ORDER BY Name COLLATE NOCASE ASC").toString();
					final SimpleSQLiteQuery getSimilarNamesQuery = new SimpleSQLiteQuery(findQuery);
					similarNames.addAll(SydetecApp.database.getBabyNameDao().findByQuery(getSimilarNamesQuery));
				}
				// A variant id of 0 means the name has no variant group, so no variant query runs.
				if (selBabyName.getVariantNameId() != 0) {
					String findQuery = "SELECT * FROM BabyName WHERE VariantNameId = ";
					findQuery = new StringBuilder(findQuery).append(selBabyName.getVariantNameId())
							.append(" and (Gender = ").append(selBabyName.getBabyGender())
							.append(" OR Gender = 3) and NameCategoryIDs LIKE '%C").append(rel.getCategoryID())
							.append(",%' and NameID != ").append(String.valueOf(selBabyName.getNameId()))
							.append(" ORDER BY Name COLLATE NOCASE ASC").toString();
					final SimpleSQLiteQuery getVariantNamesQuery = new SimpleSQLiteQuery(findQuery);
					variantNames.addAll(SydetecApp.database.getBabyNameDao().findByQuery(getVariantNamesQuery));
				}
			}
		}
		// Copying from a HashSet loses the ORDER BY of the queries, so list order is not
		// alphabetical.
		final List<BabyName> similarNamesList = new ArrayList<BabyName>(similarNames);
		final List<BabyName> variantNamesList = new ArrayList<BabyName>(variantNames);
		formBean.setSimilarNames(similarNamesList);
		formBean.setVariantNames(variantNamesList);
		return formBean;
	}

	@Override
	public void onPostExecute(final BabyNameDTL result) {
		// The progress dialog is closed first so it never stays up over the result or the error
		// dialog.
		UIUtility.dismissDialogSafely(activity.progressDialog);
		if (result != null) {
			if (result.getLikeDislike() != null) {
				if (result.getLikeDislike().trim().equalsIgnoreCase("like")) {
					activity.likeCheckBox.setChecked(true);
				} else if (result.getLikeDislike().trim().equalsIgnoreCase("dislike")) {
					activity.unlikeCheckBox.setChecked(true);
				}
			}
			if (activity.likeCheckBox != null) {
				activity.likeCheckBox.setText(String.valueOf(result.getUp()));
			}
			if (activity.unlikeCheckBox != null) {
				activity.unlikeCheckBox.setText(String.valueOf(result.getDown()));
			}
			// name details
			if (activity.numerologyTextView != null) {
				activity.numerologyTextView.setText(String.valueOf(result.getNumerology()));
			}
			if (activity.syllablesTextView != null) {
				activity.syllablesTextView.setText(String.valueOf(result.getLength()));
			}
			if (activity.religionTextView != null) {
				// Religion text is filled by a separate task because it needs more lookups.
				new LoadReligionTextTask(DialogHost.this, result).execute();
			}
			final RashiMST rashi = result.getRashiMST();
			if (activity.rashiTextView != null) {
				if (rashi != null) {
					activity.rashiTextView.setTag(rashi);
					activity.rashiTextView.setText(rashi.getRashiName());
					if (activity.rashiAlphaTextView != null) {
						activity.rashiAlphaTextView.setTag(rashi);
						activity.rashiAlphaTextView.setText(rashi.getRashiLetter());
					}
				} else {
					activity.rashiTextView.setVisibility(TextView.GONE);
					// This view is not null-checked, unlike in the branch above.
					activity.rashiAlphaTextView.setVisibility(TextView.GONE);
					activity.findViewById(R.id.nameRashiSmallTV).setVisibility(TextView.GONE);
				}
			}
			final NakshatraMST nakshatra = result.getNakshatraMST();
			if (activity.nakshatraTextView != null) {
				if (nakshatra != null) {
					activity.nakshatraTextView.setTag(nakshatra);
					activity.nakshatraTextView.setText(nakshatra.getRashiName());
					if (activity.nakshatraAlphaTextView != null) {
						activity.nakshatraAlphaTextView.setTag(nakshatra);
						activity.nakshatraAlphaTextView.setText(nakshatra.getRashiLetter());
					}
				} else {
					activity.nakshatraTextView.setVisibility(TextView.GONE);
					activity.nakshatraAlphaTextView.setVisibility(TextView.GONE);
					activity.findViewById(R.id.nameNakshatraSmallTV).setVisibility(TextView.GONE);
				}
			}
			new LoadVariantNamesTask(DialogHost.this, result).execute();
			// When opened with clickAction "suggestNameMeaning", the screen goes straight into the
			// suggest-meaning flow and shows the keyboard.
			if (activity.getIntent() != null && activity.getIntent().getSerializableExtra("clickAction") != null) {
				final String clickAction = (String) activity.getIntent().getSerializableExtra("clickAction");
				if (clickAction != null && clickAction.trim().equalsIgnoreCase("suggestNameMeaning")) {
					activity.suggestMeaningButton.performClick();
					UIUtility.showKeyboard(activity, activity.descriptionEditText);
				}
			}
		} else {
			final AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(activity);
			errorDialogBuilder.setTitle("Problem");
			errorDialogBuilder.setMessage("Something is not right!");
			// The error dialog cannot be cancelled, so Ok is the only way out.
			errorDialogBuilder.setCancelable(false);
			final DismissBackListener okListener = new DismissBackListener(this);
			errorDialogBuilder.setNeutralButton("Ok", okListener);
			errorDialogBuilder.show();
		}
	}

	public DialogHost(final NameDetailsActivity activity, final int nameId) {
		this.activity = activity;
		this.nameId = nameId;
	}
}
