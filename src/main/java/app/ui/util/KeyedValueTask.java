package app.ui.util;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Loads the image at the key URL into the Picasso target when run, so it can be posted to another
 * thread.
 */
final class KeyedValueTask implements Runnable {

	private final String key;
	private final Target value;

	public KeyedValueTask(String key, Target value) {
		this.key = key;
		this.value = value;
	}

	@Override
	public final void run() {
		String key = this.key;
		Target target = this.value;
		// Picasso must deliver into a target held strongly elsewhere, since it keeps only a weak
		// reference.
		Picasso.get().load(key).into(target);
	}
}
