// Stand-in for LWUIT's ActionEvent: carries the command that was pressed.
public class ak {

	private aw command;

	public ak(aw command) {
		this.command = command;
	}

	public aw a_2() {
		return command;
	}
}
