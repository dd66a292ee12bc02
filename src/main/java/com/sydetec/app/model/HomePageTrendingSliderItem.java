/*
 * Carries one slider entry's image value, title and description, which callers fill either through
 * the three-argument constructor or field by field.
 */
package com.sydetec.app.model;

public class HomePageTrendingSliderItem {
    public int backgroundImage;
    public String title;
    public String description;

    /**
     * Leaves backgroundImage at 0 and both strings null until the setters or the public fields are
     * assigned.
     */
    public HomePageTrendingSliderItem() {
    }

    public HomePageTrendingSliderItem(int backgroundImage, String title, String description) {
        this.backgroundImage = backgroundImage;
        this.title = title;
        this.description = description;
    }

    public int getBackgroundImage() {
        return backgroundImage;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public void setBackgroundImage(int backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
