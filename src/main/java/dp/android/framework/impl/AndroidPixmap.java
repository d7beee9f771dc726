/*
 * Keeps the Bitmap that AndroidGraphics draws; dispose recycles it, so it can't be drawn
 * afterwards.
 */
package dp.android.framework.impl;

import android.graphics.Bitmap;

import dp.android.framework.Pixmap;

public class AndroidPixmap implements Pixmap {
	final Bitmap bitmap;

	AndroidPixmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	@Override
	public void dispose() {
		bitmap.recycle();
	}
}
