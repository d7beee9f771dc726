package dp.android.framework;

import java.util.List;

/** Touches and keys gathered since the last call. */
public interface Input {
	class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		/** TOUCH_DOWN, TOUCH_UP or TOUCH_DRAGGED. */
		public int type;
		/** Position in frame-buffer coordinates. */
		public int x, y;
	}

	class KeyEvent {
	}

	List<TouchEvent> getTouchEvents();

	List<KeyEvent> getKeyEvents();
}
