import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;

// Stand-in for LWUIT's Label: an lcdui ImageItem, so a new icon shows at once on its screen.
public class br extends aj {

	public br() {
		item = new ImageItem(null, null, Item.LAYOUT_DEFAULT, null);
	}

	public void a(by icon) {
		((ImageItem) item).setImage(icon == null ? null : icon.image);
	}

	// 4 is LWUIT's centre.
	public void d(int align) {
		// LWUIT's right (3) shows left.
		item.setLayout(align == 4 ? Item.LAYOUT_CENTER : Item.LAYOUT_LEFT);
	}
}
