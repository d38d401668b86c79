import javax.microedition.lcdui.Item;

// Stand-in for LWUIT's Component: the lcdui item that a form holds for it.
public abstract class aj {

	Item item;
}
