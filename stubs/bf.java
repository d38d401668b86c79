// Stand-in for LWUIT's ActionListener: told of each press on a form.
public interface bf {

	public void actionPerformed(ak event);
}
