// Stand-in for LWUIT's BoxLayout (axis 2 = Y): the host lays out forms itself, one item under another.
public class cb {

	private int axis;

	public cb(int axis) {
		this.axis = axis;
	}
}
