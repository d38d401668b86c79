import java.util.Hashtable;

// Stand-in for LWUIT's UIManager: keeps the installed theme; the host's look draws the screens.
public class ag {

	private static ag instance = new ag();

	private Hashtable theme = new Hashtable();

	public static ag a() {
		return instance;
	}

	public void a(Hashtable props) {
		theme = props;
	}
}
