package dp.android.framework.impl;

import android.view.MotionEvent;

import dp.android.Line25_5004.Settings;
import dp.android.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the touches that reach the render view until a screen asks for them, mapped back from the
 * view to the frame buffer through the scale that the view keeps in Settings.
 */
public class AndroidInput implements Input {
	private final List<TouchEvent> touchEvents = new ArrayList<>();
	private final List<KeyEvent> keyEvents = new ArrayList<>();

	void onTouch(MotionEvent event) {
		TouchEvent touch = new TouchEvent();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			touch.type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			touch.type = TouchEvent.TOUCH_DRAGGED;
			break;
		default:
			touch.type = TouchEvent.TOUCH_UP;
			break;
		}
		int index = event.getActionIndex();
		touch.x = (int) ((event.getX(index) - Settings.m_dispOffW) * Settings.m_scaleX);
		touch.y = (int) ((event.getY(index) - Settings.m_dispOffH) * Settings.m_scaleY);
		touchEvents.add(touch);
	}

	@Override
	public List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = new ArrayList<>(touchEvents);
		touchEvents.clear();
		return events;
	}

	@Override
	public List<KeyEvent> getKeyEvents() {
		return keyEvents;
	}
}
