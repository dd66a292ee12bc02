/*
 * Builds the home screen. onCreateView inflates the layout, reads spacing sizes, optionally
 * preloads an interstitial ad and shows a blocking progress dialog. It then starts background
 * loads for the carousel, the suggested lists, the alphabet list and the trending names; each load
 * finishes on the main thread by filling fields and adapters. The carousel's SliderHolder reads
 * the categories field filled by its task, and its slide click listeners reach back into the
 * fragment for that list and the ad. onResume re-syncs the gender toggles from the session,
 * reloads trending names on every resume after the first, and rebuilds the category strip.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.favourites.SuggestedNamesPlaceholderAdapter;
import app.favourites.HomeCategoryAdapter;
import app.favourites.SuggestedCategoryAdapter;
import app.filter.BabyNameListener;
import app.ui.util.CategoryImageTarget;
import app.ui.util.ImageLoadRunnable;
import app.ui.util.UIUtility;

import com.sydetec.app.SydetecApp;
import com.sydetec.app.R;
import com.sydetec.app.model.Category;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ViewListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class HomeFragment extends Fragment {

    /**
     * Static, so shared by every instance; TrendingNamesLoadTask hands it to each trending
     * adapter. Nothing in this class assigns it.
     */
    public static BabyNameListener babyNameListener;
    public HomeCategoryAdapter categoryAdapter;
    public View rootView;
    /**
     * Carousel categories: null until the carousel task finishes, after which SliderHolder and
     * OpenSubCategoryListener index into it by page position.
     */
    public List<Category> categories;
    public CarouselView carousel;
    public ProgressDialog progressDialog;
    /**
     * Stays null unless the session enables the sub-category interstitial; OpenSubCategoryListener
     * checks for null and for a loaded ad before showing it.
     */
    public InterstitialAd interstitialAd = null;
    /**
     * Pixel sizes read from dimension resources in onCreateView and truncated to int; the list
     * decorations use small for inner gaps and medium for outer edges.
     */
    public int smallSpacing, mediumSpacing, largeSpacing;
    public RecyclerView alphabetList, trendingList;
    public AppCompatButton showMoreButton;
    /**
     * Written in the background by the suggested task and read in its onPostExecute. Starting
     * empty means a missing second list still reports size 0.
     */
    public List<Category> suggestedOneNames = new ArrayList<>();
    public List<Category> suggestedTwoNames = new ArrayList<>();
    public ToggleButton boysToggle, girlsToggle;
    public AppCompatTextView trendingTitleOne, trendingTitleTwo;
    public RecyclerView suggestedOneList, suggestedTwoList;
    /**
     * Number of carousel pages, equal to the size of categories once loaded.
     */
    public int pageCount = 0;
    public RecyclerView categoryStrip;

    /**
     * False until the first onResume; lets onResume skip the trending reload that onCreateView has
     * just started.
     */
    public boolean resumed;
    /**
     * Created with the fragment, so every run of the carousel task gives the carousel this same
     * listener instance.
     */
    public final ViewListener sliderListener = new SliderHolder();

    /**
     * Builds one carousel slide per page from categories.get(position). The carousel only asks for
     * pages after setPageCount, which runs after categories is set.
     */
    class SliderHolder implements ViewListener {
        // Lets the slide click listeners reach the fragment
        final HomeFragment fragment = HomeFragment.this;

        @Override
        public View setViewForPosition(int position) {
            LayoutInflater li = getLayoutInflater();
            View view = li.inflate(R.layout.item_slider, null);

            final AppCompatTextView userEmailTV = (AppCompatTextView) view.findViewById(R.id.userEmailTV);
            final CardView linearLayout = (CardView) view.findViewById(R.id.linearLayout);
            final AppCompatImageView imgBackGround = (AppCompatImageView) view.findViewById(R.id.imgBackGround);
            final AppCompatTextView categoryDetails = (AppCompatTextView) view.findViewById(R.id.homePageCardDescription);

            // Asset fallback image: the default picture, replaced by images/large/<categoryID>.png
            // when that asset exists, e.g. images/large/12.png for category 12.
            String path = "images/modern_baby_names.png";
            if (UIUtility.assetExists(getContext().getAssets(), "images/large", categories.get(position).getCategoryID() + ".png"))
                path = "images/large/" + categories.get(position).getCategoryID() + ".png";
            // Image source order: a non-blank local large-image file first, then a non-blank
            // remote URL with the asset as placeholder, otherwise the asset alone.
            if (categories.get(position).getLocalLargeImagePath() != null && !categories.get(position).getLocalLargeImagePath().trim().isEmpty()) {
                Picasso.get().load(new File(categories.get(position).getLocalLargeImagePath())).into(imgBackGround, null);
            } else if (categories.get(position).getLargeImagePath() != null && !categories.get(position).getLargeImagePath().trim().isEmpty()) {
                RequestCreator requestCreator = Picasso.get().load(categories.get(position).getLargeImagePath());
                requestCreator.placeholder(new UIUtility().loadDrawableFromAsset(path, rootView.getContext()));
                requestCreator.into(imgBackGround, null);
                Context context = getContext();
                Category category = categories.get(position);
                // Besides displaying the remote image, registers a CategoryImageTarget in
                // UIUtility's pending list and posts an ImageLoadRunnable for the same URL to the
                // main looper.
                if (category.getLargeImagePath() != null && !category.getLargeImagePath().trim().isEmpty()) {
                    String src = category.getLargeImagePath();
                    CategoryImageTarget target = new CategoryImageTarget(context, category);
                    UIUtility.pendingImageTasks.add(target);
                    new Handler(Looper.getMainLooper()).post(new ImageLoadRunnable(src, target));
                }
            } else {
                imgBackGround.setImageDrawable(new UIUtility().loadDrawableFromAsset(path, rootView.getContext()));
            }

            userEmailTV.setText(categories.get(position).getName());
            categoryDetails.setText(categories.get(position).getSubCategoryDetails());
            imgBackGround.getBackground();
            {
                // The listener keeps this holder and the page index, and looks the category up in
                // the fragment's list at click time rather than copying it now.
                linearLayout.setOnClickListener(new OpenSubCategoryListener(this, position));
            }

            return view;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                           Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home, container, false);

        Resources resources = getContext().getResources();
        smallSpacing = (int) resources.getDimension(R.dimen.rv_5);
        mediumSpacing = (int) resources.getDimension(R.dimen.rv_10);
        largeSpacing = (int) resources.getDimension(R.dimen.rv_20);
        categoryStrip = (RecyclerView) rootView.findViewById(R.id.homePageCategoriesStrip);
        // The orientation given to the constructor is overridden by setOrientation(0) on the next
        // line, so only that value applies.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), 1, false);
        llm.setOrientation(0);
        categoryStrip.setLayoutManager(llm);

        carousel = (CarouselView) rootView.findViewById(R.id.carouselView);
		
        // The ad is requested here so that it may have finished loading by the time a carousel
        // slide is tapped.
        if (SydetecApp.session.isSubCategoryInterstitialEnabled()) {
            interstitialAd = new InterstitialAd(rootView.getContext());
            interstitialAd.setAdUnitId(rootView.getContext().getString(R.string.INTR_SubCategoryPage));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }

        // Not cancelable, so the screen stays blocked until the suggested-categories task
        // dismisses it; the carousel task never touches it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
		
		// Carousel load: fetches categories tagged "Carousal" off the main thread, then sets the
		// listener before the page count, so slide requests find both the listener and the filled
		// list.
		new AsyncTask<Void, Void, List<Category>>() {
            @Override
            protected List<Category> doInBackground(Void... params) {
                return UIUtility.getCategories(false, "Carousal");
            }

            @Override
            protected void onPostExecute(List<Category> resultList) {
                categories = resultList;
                pageCount = categories.size();

                carousel.setViewListener(sliderListener);//sets the behaviour for the view on each page;
                carousel.setPageCount(pageCount);
            }
        }.execute();

        boysToggle = (ToggleButton) rootView.findViewById(R.id.buttonGenderBoys);
        girlsToggle = (ToggleButton) rootView.findViewById(R.id.buttonGenderGirls);

        // A session value of true selects girls and false selects boys, and exactly one toggle
        // ends up checked. onResume repeats this so that a gender change made elsewhere shows up
        // here.
        if (SydetecApp.session.isCurrentSelectedGender()) {
            girlsToggle.setChecked(true);
            boysToggle.setChecked(false);
        } else {
            boysToggle.setChecked(true);
            girlsToggle.setChecked(false);
        }

        boysToggle.setOnClickListener(new HomeBoysToggleListener(this));

        girlsToggle.setOnClickListener(new HomeGirlsToggleListener(this));

        trendingTitleOne = (AppCompatTextView) rootView.findViewById(R.id.trendingCategoryTitleOne);
        trendingTitleTwo = (AppCompatTextView) rootView.findViewById(R.id.trendingCategoryTitleTwo);
        suggestedOneList = (RecyclerView) rootView.findViewById(R.id.suggested_category_one);
        suggestedTwoList = (RecyclerView) rootView.findViewById(R.id.suggested_category_two);

		// Suggested load: each of the first two "Suggested" categories has its child list fetched
		// with the key "P" plus its ID, e.g. "P7" for ID 7. A missing category leaves the matching
		// list empty.
		new AsyncTask<Void, Void, List<Category>>() {
			@Override
			protected List<Category> doInBackground(Void... params) {
				List<Category> catList = UIUtility.getCategories(false, "Suggested");

				if (catList.size() < 0) {
					suggestedOneNames = new ArrayList<>();
					suggestedTwoNames = new ArrayList<>();
				}

				if (catList.size() > 0) {
					suggestedOneNames = UIUtility.getCategories(false, "P" + catList.get(0).getCategoryID());
					suggestedTwoNames = new ArrayList<>();
				}

				if (catList.size() > 1) {
					suggestedTwoNames = UIUtility.getCategories(false, "P" + catList.get(1).getCategoryID());
				}

				return catList;
			}

			@Override
			protected void onPostExecute(List<Category> resultList) {
				// Zero categories hides the section label. Otherwise the label is shown and each
				// row is filled only when its category exists and its child list is non-empty, so
				// with one category only row one can appear.
				int count = resultList.size();

				// Dismisses the dialog shown above whether or not any suggestions were found.
				UIUtility.dismissDialogSafely(progressDialog);

				if (count == 0) {
					HomeFragment.this.rootView.findViewById(R.id.lblSuggestedCategories).setVisibility(View.GONE);
				} else if (count > 0) {
					HomeFragment.this.rootView.findViewById(R.id.lblSuggestedCategories).setVisibility(View.VISIBLE);
					if (count >= 1 && suggestedOneNames.size() > 0) {
						HomeFragment.this.rootView.findViewById(R.id.trendingCategoryHeadereOne).setVisibility(View.VISIBLE);
						trendingTitleOne.setText(resultList.size() > 0 ? resultList.get(0).getName() : "");
						suggestedOneList.setAdapter(new SuggestedCategoryAdapter(resultList.get(0), suggestedOneNames, HomeFragment.this.rootView.getContext()));
					}
					if (count >= 2 && suggestedTwoNames.size() > 0) {
						HomeFragment.this.rootView.findViewById(R.id.trendingCategoryHeadereTwo).setVisibility(View.VISIBLE);
						trendingTitleTwo.setText(resultList.size() > 1 ? resultList.get(1).getName() : "");
						suggestedTwoList.setAdapter(new SuggestedCategoryAdapter(resultList.get(1), suggestedTwoNames, HomeFragment.this.rootView.getContext()));
					}
				}
			}
		}.execute();

        alphabetList = (RecyclerView) rootView.findViewById(R.id.rvNameAlphabets);
        trendingList = (RecyclerView) rootView.findViewById(R.id.rvTrendingNames);
        showMoreButton = (AppCompatButton) rootView.findViewById(R.id.btnShowMoreTrendingNames);
        RecyclerView suggestedNamesCategoryList = (RecyclerView) rootView.findViewById(R.id.suggested_names_cat_rv);
        Context context = rootView.getContext();

        // The alphabet and trending lists load on their own tasks. The trending task fills
        // trendingList and may hide showMoreButton, which is why both views are looked up before
        // it starts.
        LoadAlphabetCategoryTask loadAlphabetCategoryTask = new LoadAlphabetCategoryTask(this, context);
        loadAlphabetCategoryTask.execute();
        int space = (int) getResources().getDimension(R.dimen.rv_20);
        alphabetList.addItemDecoration(new AlphabetSpacingDecoration(this, (int) space));
        TrendingNamesLoadTask trendingNamesTask = new TrendingNamesLoadTask(this);
        trendingNamesTask.execute();

        showMoreButton.setOnClickListener(new ExpandClickListener(this));
        suggestedNamesCategoryList.setAdapter(new SuggestedNamesPlaceholderAdapter());
        // The three horizontal lists share one spacing rule. With 4 items, position 0 gets medium
        // left and small right, position 3 gets small left and medium right, and positions 1 and 2
        // get small on both sides, so neighbours sit 2×small apart. A single item takes the first
        // branch, so its right edge gets only small.
        suggestedOneList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                int childPos = parent.getChildAdapterPosition(view);
                int right;
                int left;
                if (childPos == 0) {
                    left = mediumSpacing;
                    right = smallSpacing;
                } else if (childPos == state.getItemCount() - 1) {
                    left = smallSpacing;
                    right = mediumSpacing;
                } else {   // normal boxes
                    left = smallSpacing;
                    right = smallSpacing;
                }

                outRect.left = left;
                outRect.right = right;
            }
        });

        // Same spacing rule as the first suggested list.
        suggestedTwoList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                int childPos = parent.getChildAdapterPosition(view);
                int right;
                int left;
                if (childPos == 0) {
                    left = mediumSpacing;
                    right = smallSpacing;
                } else if (childPos == state.getItemCount() - 1) {
                    left = smallSpacing;
                    right = mediumSpacing;
                } else {   // normal boxes
                    left = smallSpacing;
                    right = smallSpacing;
                }

                outRect.left = left;
                outRect.right = right;
            }
        });

        // Same spacing rule again, for the placeholder suggested-names list.
        suggestedNamesCategoryList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                int childPos = parent.getChildAdapterPosition(view);

                int right;
                int left;
                if (childPos == 0) {
                    left = mediumSpacing;
                    right = smallSpacing;
                } else if (childPos == state.getItemCount() - 1) {
                    left = smallSpacing;
                    right = mediumSpacing;
                } else {   // normal boxes
                    left = smallSpacing;
                    right = smallSpacing;
                }

                outRect.left = left;
                outRect.right = right;
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {

        // onCreateView has already started a trending load, so the first resume only sets the
        // flag; every later resume reloads the names.
        if (resumed) {
            TrendingNamesLoadTask trendingNamesTask = new TrendingNamesLoadTask(this);
            trendingNamesTask.execute();
        } else
            resumed = true;

        {
            if (SydetecApp.session.isCurrentSelectedGender()) {
                girlsToggle.setChecked(true);
                boysToggle.setChecked(false);
            } else {
                boysToggle.setChecked(true);
                girlsToggle.setChecked(false);
            }
        }

		// Rebuilds the category strip on every resume. The first item is element 0 of the
		// categories whose parent ID matches "%All,%", followed by the "homepage" categories. The
		// cast and get(0) require that query to return a non-empty ArrayList.
		new AsyncTask<Void, Void, List<Category>>() {
            @Override
            protected List<Category> doInBackground(Void... params) {
                List<Category> catList = new ArrayList<Category>();
                SydetecApp.database.getCategoryDao().getByParentId("%All,%");
                catList.add(((ArrayList<Category>) SydetecApp.database.getCategoryDao().getByParentId("%All,%")).get(0));
                catList.addAll(UIUtility.getCategories(false, "homepage"));
                return catList;
            }

            @Override
            protected void onPostExecute(List<Category> resultList) {
                categoryAdapter = new HomeCategoryAdapter(resultList, rootView.getContext());
                categoryStrip.setAdapter(categoryAdapter);

                // The count check keeps repeated resumes from stacking decorations, and the
                // argument passed is the AsyncTask instance, not the fragment. Once the fragment
                // is detached, getContext() returns null and no decoration is added.
                if (categoryStrip.getItemDecorationCount() == 0 && getContext() != null) {
                    categoryStrip.addItemDecoration(new CategoryStripDecoration(this));
                }
            }
        }.execute();

        super.onResume();
    }

}
