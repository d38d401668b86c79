import javax.microedition.lcdui.TextField;

// Stand-in for LWUIT's TextArea: an lcdui TextField; its rows and columns are left to the host.
public class av extends aj {

	private int constraint;

	public av(int rows, int cols, int constraint) {
		this.constraint = constraint;
		item = new TextField(null, null, 256, constraint);
	}

	public void a(boolean editable) {
		((TextField) item).setConstraints(editable ? constraint : constraint | TextField.UNEDITABLE);
	}

	public void a_13(String text) {
		((TextField) item).setString(text);
	}
}
