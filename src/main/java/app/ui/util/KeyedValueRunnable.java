package app.ui.util;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Runnable that loads the image at the key URL into the held Picasso target when executed.
 */
public final class KeyedValueRunnable implements Runnable {

    private final String key;
    private final Target value;

    public KeyedValueRunnable(String key, Target value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        String key = this.key;
        Target target = this.value;
        Picasso.get().load(key).into(target);
    }
}
