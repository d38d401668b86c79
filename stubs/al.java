// Stand-in for the ad network's ad: its type ("image" or "text") and its payload.
public class al {

	private String type;
	private Object payload;

	al(String type, Object payload) {
		this.type = type;
		this.payload = payload;
	}

	public String a() {
		return type;
	}

	public Object a_2() {
		return payload;
	}
}
