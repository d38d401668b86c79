import javax.microedition.lcdui.Command;

// Stand-in for LWUIT's Command: an lcdui command with a label.
public class aw extends Command {

	public aw(String label) {
		super(label, Command.SCREEN, 1);
	}
}
