package dp.android.framework;

/** An image loaded by Graphics.newPixmap. */
public interface Pixmap {
	/** Frees the image; it is not drawn after this. */
	void dispose();
}
