import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

// Stand-in for LWUIT's Resources: themes from a text resource, where a "[name]" line opens a theme
// and each "key=value" line under it is one of its props.
public class bq {

	private Vector names = new Vector();
	private Hashtable themes = new Hashtable();

	public static bq a(String path) throws IOException {
		InputStream in = bq.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException("No resource " + path);
		}
		bq resources = new bq();
		Hashtable theme = null;
		StringBuffer line = new StringBuffer();
		int c;
		do {
			c = in.read();
			if (c != '\n' && c != -1) {
				line.append((char) c);
				continue;
			}
			String text = line.toString().trim();
			line.setLength(0);
			int equals = text.indexOf('=');
			if (text.startsWith("[")) {
				theme = new Hashtable();
				resources.names.addElement(text.substring(1, text.length() - 1));
				resources.themes.put(resources.names.lastElement(), theme);
			} else if (equals > 0) {
				theme.put(text.substring(0, equals).trim(), text.substring(equals + 1).trim());
			}
		} while (c != -1);
		in.close();
		return resources;
	}

	public String[] a_2() {
		String[] list = new String[names.size()];
		names.copyInto(list);
		return list;
	}

	public Hashtable a_4(String name) {
		return (Hashtable) themes.get(name);
	}
}
