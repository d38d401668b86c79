import java.io.IOException;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

// Plain stand-in for the ad network's client, with no network: it serves the ad that the MIDlet's
// application properties name, Ad-Image (a resource path) or else Ad-Text, linked to Ad-URL. With
// neither, or an image that cannot be loaded, there is no ad, as with no connection.
public class p {

	private MIDlet midlet;

	public p(int appId, int sizeClass, MIDlet midlet) {
		this.midlet = midlet;
	}

	public al a() {
		String image = midlet.getAppProperty("Ad-Image");
		String text = midlet.getAppProperty("Ad-Text");
		if (image != null) {
			try {
				return new al("image", Image.createImage(image));
			} catch (IOException e) {
				return null;
			}
		}
		return text == null ? null : new al("text", text);
	}

	public void a_2() {
		try {
			midlet.platformRequest(midlet.getAppProperty("Ad-URL"));
		} catch (ConnectionNotFoundException e) {
		}
	}

	// Nothing stays open without a network.
	public void b() {
	}
}
