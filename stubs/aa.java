import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

// Stand-in for LWUIT's Display: keeps the MIDlet's lcdui Display and runs every press, one at a
// time, on an event thread of its own, so a modal dialog never holds up the host's thread.
public class aa implements Runnable {

	private static aa instance;

	Display display;

	private Vector presses = new Vector();

	public static void a(MIDlet midlet) {
		instance = new aa();
		instance.display = Display.getDisplay(midlet);
		new Thread(instance).start();
	}

	public static aa a() {
		return instance;
	}

	public int b_4() {
		return new Canvas() {
			protected void paint(Graphics graphics) {
			}
		}.getWidth();
	}

	void post(bf listener, aw command) {
		synchronized (presses) {
			presses.addElement(new Object[] { listener, command });
			presses.notify();
		}
	}

	public void run() {
		while (true) {
			Object[] press;
			synchronized (presses) {
				while (presses.isEmpty()) {
					try {
						presses.wait();
					} catch (InterruptedException e) {
						return;
					}
				}
				press = (Object[]) presses.firstElement();
				presses.removeElementAt(0);
			}
			((bf) press[0]).actionPerformed(new ak((aw) press[1]));
		}
	}
}
