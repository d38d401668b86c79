// Stand-in for LWUIT's transition: keeps its length; the host shows screens without one.
public class bo {

	private int millis;

	public static bo a(int millis) {
		bo transition = new bo();
		transition.millis = millis;
		return transition;
	}
}
