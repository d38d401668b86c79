// Stand-in for LWUIT's BorderLayout: the host lays out forms itself.
public class bv {
}
