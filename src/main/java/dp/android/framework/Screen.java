package dp.android.framework;

/**
 * One page of the game. update moves it on by deltaTime seconds and present draws it into the
 * frame buffer; resume loads what it shows, pause and dispose release it.
 */
public abstract class Screen {
	protected final Game game;

	public Screen(Game game) {
		this.game = game;
	}

	public abstract void update(float deltaTime);

	public abstract void present(float deltaTime);

	public abstract void pause();

	public abstract void resume();

	public abstract void dispose();
}
