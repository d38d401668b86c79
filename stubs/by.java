import java.io.IOException;

import javax.microedition.lcdui.Image;

// Stand-in for LWUIT's Image: wraps an lcdui Image.
public class by {

	Image image;

	public static by a(String path) throws IOException {
		return b(Image.createImage(path));
	}

	public static by b(Image image) {
		by wrapped = new by();
		wrapped.image = image;
		return wrapped;
	}
}
