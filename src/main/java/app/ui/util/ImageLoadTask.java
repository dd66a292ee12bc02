package app.ui.util;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Loads the image at the URL into the Picasso target when run, so it can be posted to another
 * thread.
 */
final class ImageLoadTask implements Runnable {

	private final String url;
	private final Target target;

	/**
	 * Both values are fixed at construction, so the runnable can be posted and run later
	 * unchanged.
	 */
	public ImageLoadTask(String url, Target target) {
		this.url = url;
		this.target = target;
	}

	@Override
	public final void run() {
		// Picasso must deliver into a target held strongly elsewhere, since it keeps only a weak
		// reference.
		Picasso.get().load(url).into(target);
	}
}
