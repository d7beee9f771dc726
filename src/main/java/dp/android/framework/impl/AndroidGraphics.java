/*
 * Draws onto a Canvas wrapped around the frame buffer, so every call ends up in the bitmap that
 * the render view scales to the display. The shorter drawPixmap overloads, and the mirrored and
 * rotated ones, all come down to the source-to-destination form. Mirroring and rotation are
 * applied as a canvas transform between save and restore. One Paint and two Rects are reused by
 * every call.
 */
package dp.android.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

/** Draws into the frame buffer through a Canvas. */
public class AndroidGraphics implements Graphics {
	private final AssetManager assets;
	private final Canvas canvas;
	private final Paint paint = new Paint();
	private final Rect srcRect = new Rect();
	private final Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Every image decodes as RGB_565, the frame buffer's own config.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		try (InputStream in = assets.open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream gives null rather than throwing when the data can't be decoded.
			if (bitmap == null)
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
			return new AndroidPixmap(bitmap);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
	}

	@Override
	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void drawLine(int x, int y, int x2, int y2, int color) {
		paint.setColor(color);
		canvas.drawLine(x, y, x2, y2, paint);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y) {
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth,
			int srcHeight) {
		// The destination takes the source size, so the region is copied at 1:1.
		drawPixmap(pixmap, x, y, srcX, srcY, srcWidth, srcHeight, srcWidth, srcHeight);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth,
			int srcHeight, int dstWidth, int dstHeight) {
		// Rect takes right and bottom edges, so the sizes are added: srcX 10 with srcWidth 32
		// gives 10 to 42.
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		dstRect.set(x, y, x + dstWidth, y + dstHeight);
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth,
			int srcHeight, int dstWidth, int dstHeight, int mirror) {
		canvas.save();
		// Mirrors about the vertical line through the destination's centre, so the image flips in
		// place: x 100 with dstWidth 40 puts the axis at 120, and the drawn span stays 100 to 140.
		if (mirror == 1)
			canvas.scale(-1, 1, x + dstWidth / 2f, 0);
		drawPixmap(pixmap, x, y, srcX, srcY, srcWidth, srcHeight, dstWidth, dstHeight);
		canvas.restore();
	}

	@Override
	public void drawPixmapR(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth,
			int srcHeight, int pivotX, int pivotY, int degrees, int dstWidth, int dstHeight) {
		canvas.save();
		canvas.rotate(degrees, pivotX, pivotY);
		drawPixmap(pixmap, x, y, srcX, srcY, srcWidth, srcHeight, dstWidth, dstHeight);
		canvas.restore();
	}
}
