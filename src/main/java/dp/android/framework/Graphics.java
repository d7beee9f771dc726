package dp.android.framework;

/**
 * Draws into the 480x320 frame buffer. Colours are ARGB ints as android.graphics.Color makes them.
 */
public interface Graphics {
	enum PixmapFormat {
		RGB565
	}

	/** Loads an image from the assets. */
	Pixmap newPixmap(String fileName, PixmapFormat format);

	void drawRect(int x, int y, int width, int height, int color);

	void drawLine(int x, int y, int x2, int y2, int color);

	void drawPixmap(Pixmap pixmap, int x, int y);

	void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

	/** Draws the source rectangle scaled to dstWidth x dstHeight. */
	void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
			int dstWidth, int dstHeight);

	/** As above; mirror 1 draws the source flipped left to right. */
	void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
			int dstWidth, int dstHeight, int mirror);

	/**
	 * Draws the source rectangle scaled to dstWidth x dstHeight at x, y, turned by degrees
	 * (clockwise) about the frame-buffer point pivotX, pivotY.
	 */
	void drawPixmapR(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
			int pivotX, int pivotY, int degrees, int dstWidth, int dstHeight);
}
