import javax.microedition.lcdui.Displayable;

// Stand-in for LWUIT's Dialog: shown modally, the call returns when its timeout ends, and the
// screen that was current before comes back, if there was one. Style and margins are kept.
public class bw extends bt {

	private int style;
	private long timeout;
	private int[] margins;
	private boolean includeTitle;

	public bw(String title) {
		super(title);
	}

	public void m(int style) {
		this.style = style;
	}

	public void a(long millis) {
		timeout = millis;
	}

	public void y() {
		Displayable before = aa.a().display.getCurrent();
		super.y();
		try {
			// Timeout 0 returns here; LWUIT's Dialog awaits dispose.
			Thread.sleep(timeout);
		} catch (InterruptedException e) {
		}
		if (before != null) {
			aa.a().display.setCurrent(before);
		}
	}

	public void a(int top, int bottom, int left, int right, boolean includeTitle) {
		margins = new int[] { top, bottom, left, right };
		this.includeTitle = includeTitle;
		y();
	}
}
