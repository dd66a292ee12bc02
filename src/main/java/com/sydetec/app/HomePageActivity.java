package com.sydetec.app;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.filter.ModelTag;

/**
 * The home screen: bottom navigation between the home, categories, combiner and favourites tabs.
 */
public class HomePageActivity extends AppCompatActivity implements ModelTag {

    public static BottomNavigationView bottomNavigation;

    public void refreshFavourites() {
    }

    public void onFavouritesCleared() {
    }
}
