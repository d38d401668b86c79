import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;

// Stand-in for LWUIT's Form: an lcdui Form whose presses, of a command or a button, reach its
// listener one at a time on aa's event thread. A button's command is in the command menu too, as
// the host cannot focus the button. Transition and layout are kept; the host draws the screen.
public class bt extends Form implements CommandListener, ItemCommandListener {

	private bf listener;
	private bo transition;
	private Object layout;

	public bt(String title) {
		super(title);
		setCommandListener(this);
	}

	public void a_25(String title) {
		setTitle(title);
	}

	public void a(bo transition) {
		this.transition = transition;
	}

	public void a(bv layout) {
		this.layout = layout;
	}

	public void a(cb layout) {
		this.layout = layout;
	}

	public void a_17(aj component) {
		append(component.item);
		if (component instanceof g) {
			component.item.setItemCommandListener(this);
			f(((g) component).command);
		}
	}

	// Only "Center" is used, and the host centres the item itself.
	public void a(Object constraint, aj component) {
		a_17(component);
	}

	public void f(aw command) {
		addCommand(command);
	}

	public void a(bf listener) {
		this.listener = listener;
	}

	public void y() {
		aa.a().display.setCurrent(this);
	}

	public void commandAction(Command command, Displayable screen) {
		aa.a().post(listener, (aw) command);
	}

	public void commandAction(Command command, Item item) {
		aa.a().post(listener, (aw) command);
	}
}
