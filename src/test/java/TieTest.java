/*
 * Starts Tie in MicroEmulator's headless host on a thread of its own, optionally with application
 * properties from a temporary JAD, and drives it as a user would. Each press goes through the
 * host's commandAction. bt's listener hands the press to aa's event thread, so its effect shows up
 * later, and every check therefore polls the screen title until it matches. Step pictures are
 * compared by identity with the images that Tie loaded into its fields, read by reflection. Host
 * messages collect in one shared list that is never cleared.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.ui.CommandUI;

// Runs Tie in MicroEmulator's headless host and presses its commands as a user's keys do.
public class TieTest {

	private static final String MENU = "Tie A Tie";
	/**
	 * A Vector, so the listener's adds on host threads and await's reads here are synchronized.
	 */
	private static final Vector<String> messages = new Vector<>();

	static {
		// Registered once, when the class loads, so messages from every test in the run accumulate
		// here.
		Message.addListener((level, title, text, error) -> messages.add(text));
	}

	private static DisplayAccess host() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess();
	}

	private static Form screen() {
		return (Form) host().getCurrent();
	}

	private static String title() {
		// Gives null while there is no display access or no current screen, so wait conditions can
		// call it before Tie has shown anything.
		return host() == null || screen() == null ? null : screen().getTitle();
	}

	private static Item item(int index) {
		return screen().get(index);
	}

	private static void await(String what, BooleanSupplier condition) throws InterruptedException {
		// Polls every 20 ms for up to 15 seconds, and the failure names the screen that was
		// showing instead.
		for (long end = System.currentTimeMillis() + 15000; !condition.getAsBoolean(); Thread.sleep(20)) {
			if (System.currentTimeMillis() > end) {
				fail("waited for " + what + "; screen is " + title());
			}
		}
	}

	private static void awaitTitle(String expected) throws InterruptedException {
		await(expected, () -> expected.equals(title()));
	}

	private static void awaitEnded() throws InterruptedException {
		// Tie has ended once the bridge's current MIDlet is no longer a Tie.
		await("the MIDlet to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof Tie));
	}

	// Starts Tie with these application properties, none when null, and waits for its first screen.
	private static void start(String properties) throws Exception {
		List<String> args = new ArrayList<>();
		args.add("--usesystemclassloader");
		if (properties != null) {
			File jad = File.createTempFile("tie", ".jad");
			jad.deleteOnExit();
			// Each "Key: value" line becomes an application property, which p.a() reads for its
			// ad.
			Files.write(jad.toPath(), ("MIDlet-Name: Tie\n" + properties).getBytes("UTF-8"));
			args.add("--propertiesjad");
			args.add(jad.getPath());
		}
		args.add("Tie");
		// Remembered so that the wait needs a new MIDlet, not the Tie left running by an earlier
		// start.
		Object before = MIDletBridge.getCurrentMIDlet();
		new Thread(() -> Headless.main(args.toArray(new String[0]))).start();
		await("Tie to start", () -> MIDletBridge.getCurrentMIDlet() != before
				&& MIDletBridge.getCurrentMIDlet() instanceof Tie && title() != null);
	}

	private static void startWithTextAd() throws Exception {
		start("Ad-Text: Knot of the day\nAd-URL: http://localhost/ad\n");
		awaitTitle(MENU);
	}

	private static Command command(String label) {
		// Looks only at the current screen's commands and returns the first whose label matches,
		// or null.
		for (Object command : host().getCurrentUI().getCommandsUI()) {
			if (((CommandUI) command).getCommand().getLabel().equals(label)) {
				return ((CommandUI) command).getCommand();
			}
		}
		return null;
	}

	private static void press(String label) {
		assertNotNull("no " + label + " on " + title(), command(label));
		// Returns before the listener runs, since bt posts the press to aa's queue.
		host().commandAction(command(label), screen());
	}

	// The picture that img() loaded into this field of the running Tie.
	private static Object image(String field) throws Exception {
		java.lang.reflect.Field image = Tie.class.getDeclaredField(field);
		image.setAccessible(true);
		// Reads the lcdui Image inside the by object held in that field of the current MIDlet.
		return ((by) image.get(MIDletBridge.getCurrentMIDlet())).image;
	}

	private static void assertStep(String tie, int step, String[] images) throws Exception {
		awaitTitle(tie + ". Step " + step);
		// assertSame checks that the shown picture is the very Image loaded for that step; images
		// is 0-based, so step 3 uses images[2].
		assertSame(image(images[step - 1]), ((ImageItem) item(0)).getImage());
	}

	// Steps through a guide both ways, wraps after the last step, leaves it, opens it again, and
	// opens it once more after a pause.
	private static void guide(String tie, String... images) throws Exception {
		startWithTextAd();
		press(tie);
		assertStep(tie, 1, images);
		for (int step = 2; step <= images.length; step++) {
			press("Next");
			assertStep(tie, step, images);
		}
		for (int step = images.length - 1; step >= 1; step--) {
			press("Back");
			assertStep(tie, step, images);
		}
		// From step 1, n presses wrap: with 6 steps, five presses reach step 6 and the sixth
		// returns to step 1.
		for (int step = 1; step <= images.length; step++) {
			press("Next");
		}
		assertStep(tie, 1, images);
		press("Back");
		awaitTitle(MENU);

		// A reopened guide is on step 1 again: Next goes to step 2, and Back twice to the menu.
		press(tie);
		assertStep(tie, 1, images);
		press("Next");
		assertStep(tie, 2, images);
		press("Back");
		assertStep(tie, 1, images);
		press("Back");
		awaitTitle(MENU);

		// Paused and resumed on step 2, as MicroEmulator does when its window is minimised and
		// restored, Tie shows the menu, and the guide opens on step 1 with its pictures.
		press(tie);
		assertStep(tie, 1, images);
		press("Next");
		assertStep(tie, 2, images);
		// Called straight on the MIDlet access, with no window involved.
		MIDletBridge.getMIDletAccess().pauseApp();
		MIDletBridge.getMIDletAccess().startApp();
		awaitTitle(MENU);
		press(tie);
		assertStep(tie, 1, images);
		press("Next");
		assertStep(tie, 2, images);
	}

	@Test
	public void startShowsTheMenu() throws Exception {
		startWithTextAd();
		// Five items: the ad at index 0, then the four ties at indexes 1 to 4.
		assertEquals(5, screen().size());
		String[] ties = { "Four-in-Hand", "Half Windsor", "Windsor", "Christensen" };
		for (int i = 0; i < ties.length; i++) {
			assertEquals(ties[i], item(i + 1).getLabel());
		}
		for (String label : new String[] { "About", "Exit", "Click ad" }) {
			assertNotNull(label, command(label));
		}
	}

	@Test
	public void noConnectionShowsTheErrorThenEnds() throws Exception {
		start(null);
		awaitTitle("Error");
		assertEquals("No internet connection avilable", ((TextField) item(0)).getString());
		awaitEnded();
	}

	@Test
	public void fourInHand() throws Exception {
		guide("Four-in-Hand", "step1Image", "step2Image", "step3Image", "step4Image", "step5Image",
				"step6Image");
	}

	@Test
	public void halfWindsor() throws Exception {
		guide("Half Windsor", "step1Image", "step2Image", "halfWindsorStep3Image", "halfWindsorStep4Image",
				"halfWindsorStep5Image", "halfWindsorStep6Image");
	}

	@Test
	public void windsor() throws Exception {
		guide("Windsor", "step1Image", "windsorStep2Image", "windsorStep3Image", "windsorStep4Image",
				"windsorStep5Image", "windsorStep6Image");
	}

	@Test
	public void christensen() throws Exception {
		guide("Christensen", "christensenStep1Image", "christensenStep2Image", "christensenStep3Image",
				"christensenStep4Image", "christensenStep5Image");
	}

	@Test
	public void theAdShowsAndClickAdOpensItsLink() throws Exception {
		start("Ad-Image: /a1.png\nAd-URL: http://localhost/image-ad\n");
		awaitTitle(MENU);
		assertTrue(((ImageItem) item(0)).getImage() != null);
		// An image ad leaves the item's label null.
		assertNull(item(0).getLabel());

		// A second Tie; start waits until it replaces the first.
		startWithTextAd();
		assertNull(((ImageItem) item(0)).getImage());
		assertEquals("Knot of the day", item(0).getLabel());
		press("Click ad");
		// p.a_2() hands Ad-URL to platformRequest, and the host reports the request as this
		// message.
		await("the ad's link", () -> messages.contains(
				"MIDlet requests that the device handle the following URL: http://localhost/ad"));
	}

	@Test
	public void aboutShowsTheAuthorThenTheMenu() throws Exception {
		startWithTextAd();
		press("About");
		awaitTitle("About");
		assertTrue(((TextField) item(0)).getString().startsWith("Author:\nAlex Doe."));
		// Nothing is pressed here: bw.y() sleeps for the dialog's timeout and then restores the
		// menu by itself.
		awaitTitle(MENU);
	}

	@Test
	public void exitEnds() throws Exception {
		startWithTextAd();
		press("Exit");
		awaitEnded();
	}
}
