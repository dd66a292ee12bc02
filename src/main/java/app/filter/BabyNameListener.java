/*
 * Receives the BabyName each time it is liked or unliked.
 */
package app.filter;

import com.sydetec.app.model.BabyName;

public interface BabyNameListener {

    void onNameUnliked(BabyName babyName);

    void onNameLiked(BabyName babyName);

}
