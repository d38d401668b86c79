// Stand-in for LWUIT's Button: a label that shows its command's label and sends the command when
// pressed.
public class g extends br {

	aw command;

	public g(aw command) {
		this.command = command;
		item.setLabel(command.getLabel());
		item.setDefaultCommand(command);
	}

	public void a_13(String text) {
		item.setLabel(text);
	}
}
