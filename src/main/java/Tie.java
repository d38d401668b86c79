/*
 * Runs as a MIDlet that steps through pictures for four tie knots, with one counter, one form
 * object and one sprite object per knot. startApp sets a size class from the display width, loads
 * a resource file and asks a p loader for ad content. If no content comes back, it shows an error
 * dialog and exits; otherwise img() loads the step images into the sprites and firstform() builds
 * the menu. actionPerformed dispatches every command by object identity: a menu command builds or
 * re-shows a knot's form, and Next/Back move that knot's counter, swap the sprite's image and pass
 * a matching "Step N" string to a_25. img() must run before tie1 to tie4, since those place the
 * sprites, and Banner must run before firstform, which reads adContent.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The same instance is passed to every form through a(this), so one actionPerformed method
 * receives the commands of the menu and of all four knot forms.
 */
public class Tie extends MIDlet implements bf {

	private aw exitCommand = new aw("Exit");
	private aw aboutCommand = new aw("About");

	private aw fourInHandCommand = new aw("Four-in-Hand");
	private aw halfWindsorCommand = new aw("Half Windsor");
	private aw windsorCommand = new aw("Windsor");
	private aw christensenCommand = new aw("Christensen");

	/**
	 * Each knot has its own Next and Back objects even though the labels repeat, because
	 * actionPerformed tells them apart only by reference (==), not by label.
	 */
	private aw fourNextCommand = new aw("Next");
	private aw fourBackCommand = new aw("Back");
	private aw halfNextCommand = new aw("Next");
	private aw halfBackCommand = new aw("Back");
	private aw windsorNextCommand = new aw("Next");
	private aw windsorBackCommand = new aw("Back");
	private aw christensenNextCommand = new aw("Next");
	private aw christensenBackCommand = new aw("Back");

	/**
	 * Steps 1 and 2 of Half Windsor reuse step1Image and step2Image, and Windsor reuses
	 * step1Image, so only Christensen has a full set of its own.
	 */
	private by step1Image;
	private by step2Image;
	private by step3Image;
	private by step4Image;
	private by step5Image;
	private by step6Image;

	private by halfWindsorStep3Image;
	private by halfWindsorStep4Image;
	private by halfWindsorStep5Image;
	private by halfWindsorStep6Image;

	private by windsorStep2Image;
	private by windsorStep3Image;
	private by windsorStep4Image;
	private by windsorStep5Image;
	private by windsorStep6Image;

	private by christensenStep1Image;
	private by christensenStep2Image;
	private by christensenStep3Image;
	private by christensenStep4Image;
	private by christensenStep5Image;

	/**
	 * Each knot's sprite is placed once at "Center" on its form, and Next/Back only swap the image
	 * it holds, so a form is not rebuilt for each step.
	 */
	private br fourInHandSprite, halfWindsorSprite, windsorSprite, christensenSprite;

	/**
	 * For the first three knots a counter stays in 0..6 after each command (7 is reset to 1 at
	 * once), and for Christensen in 0..5; 0 means Back left the form for the menu, and 1 on a menu
	 * command means the form must be built.
	 */
	private int fourInHandStep = 1;
	private int halfWindsorStep = 1;
	private int windsorStep = 1;
	private int christensenStep = 1;

	/**
	 * These stay null until tie1 to tie4 first run; the step-0 branch in actionPerformed can call
	 * y() on them, because a counter only reaches 0 through a Back on an existing form.
	 */
	private bt fourInHandForm, halfWindsorForm, windsorForm, christensenForm;

	// screen size for advertisement
	private int sizeClass;

	// advertisement loader
	private p adLoader;

	// advertisement content
	private al adContent;

	// click advertisement command
	private aw clickAdCommand = new aw("Click ad");

	// advertisement image
	private by adImage;

	// advertisement text
	private String adText;

	// display size used to pick the size class
	private int screenSize;

	// advertisement
	public void Banner() {
		// The content from adLoader.a() decides the ad: if its a() is "image", a_2() is cast to
		// Image and passed to by.b; any other kind is cast to String, so a_2() must hold the
		// matching type.
		adLoader = new p(61462, sizeClass, this);
		adContent = adLoader.a();
		// A non-null content with a null a_2() sets neither field; startApp still carries on, and
		// firstform then adds no ad item.
		if (adContent != null && adContent.a_2() != null) {
			if (adContent.a().equals("image")) {
				adImage = by.b((Image) adContent.a_2());
			} else {
				adText = (String) adContent.a_2();
			}
		}
	}

	// if no internet
	public void nointernet() {
		// Builds the error dialog the same way the About branch of actionPerformed does, but it
		// passes bo.a(500) instead of bo.a(1000) and ends with y().
		av alert = new av(1, 5, 0);
		alert.a(false);
		alert.a_13("No internet connection avilable");
		bw dialog = new bw("Error");
		dialog.a(new bv());
		dialog.a(bo.a(500));
		dialog.a("Center", alert);
		dialog.m(0);
		dialog.a(5000L);
		dialog.y();
	}

	/**
	 * The counter is set to 1 and the title says Step 1, but the sprite's image is not reset here;
	 * it still holds step1Image from img(), because the counter is 1 on a menu command only before
	 * the first build or after startApp has rebuilt the sprites. tie2 to tie4 follow the same
	 * pattern.
	 */
	public void tie1() {
		fourInHandStep = 1;
		fourInHandForm = new bt("Four-in-Hand. Step 1");
		fourInHandForm.a(bo.a(1000));
		fourInHandForm.a(new bv());
		fourInHandForm.a("Center", fourInHandSprite);
		fourInHandForm.f(fourBackCommand);
		fourInHandForm.f(fourNextCommand);
		fourInHandForm.a(this);
		fourInHandForm.y();
	}

	public void tie2() {
		halfWindsorStep = 1;
		halfWindsorForm = new bt("Half Windsor. Step 1");
		halfWindsorForm.a(bo.a(1000));
		halfWindsorForm.a(new bv());
		halfWindsorForm.a("Center", halfWindsorSprite);
		halfWindsorForm.f(halfBackCommand);
		halfWindsorForm.f(halfNextCommand);
		halfWindsorForm.a(this);
		halfWindsorForm.y();
	}

	public void tie3() {
		windsorStep = 1;
		windsorForm = new bt("Windsor. Step 1");
		windsorForm.a(bo.a(1000));
		windsorForm.a(new bv());
		windsorForm.a("Center", windsorSprite);
		windsorForm.f(windsorBackCommand);
		windsorForm.f(windsorNextCommand);
		windsorForm.a(this);
		windsorForm.y();
	}

	public void tie4() {
		christensenStep = 1;
		christensenForm = new bt("Christensen. Step 1");
		christensenForm.a(bo.a(1000));
		christensenForm.a(new bv());
		christensenForm.a("Center", christensenSprite);
		christensenForm.f(christensenBackCommand);
		christensenForm.f(christensenNextCommand);
		christensenForm.a(this);
		christensenForm.y();
	}

	/**
	 * Loads every step image and then makes the four sprites, each starting on its knot's first
	 * image; Christensen starts on its own christensenStep1Image.
	 */
	public void img() {

		// An IOException stops the loads that follow it, so those fields keep their earlier value
		// (null on the first run), while the sprites below are still built.
		try {
			step1Image = by.a("/a1.png");
			step2Image = by.a("/a2.png");
			step3Image = by.a("/a3.png");
			step4Image = by.a("/a4.png");
			step5Image = by.a("/a5.png");
			step6Image = by.a("/a6.png");
			halfWindsorStep3Image = by.a("/b3.png");
			halfWindsorStep4Image = by.a("/b4.png");
			halfWindsorStep5Image = by.a("/b5.png");
			halfWindsorStep6Image = by.a("/b6.png");
			windsorStep2Image = by.a("/c2.png");
			windsorStep3Image = by.a("/c3.png");
			windsorStep4Image = by.a("/c4.png");
			windsorStep5Image = by.a("/c5.png");
			windsorStep6Image = by.a("/c6.png");
			christensenStep1Image = by.a("/d1.png");
			christensenStep2Image = by.a("/d2.png");
			christensenStep3Image = by.a("/d3.png");
			christensenStep4Image = by.a("/d4.png");
			christensenStep5Image = by.a("/d5.png");
		} catch (IOException ioe) {
		}

		fourInHandSprite = new br();
		fourInHandSprite.a(step1Image);
		fourInHandSprite.d(4);
		halfWindsorSprite = new br();
		halfWindsorSprite.a(step1Image);
		halfWindsorSprite.d(4);
		windsorSprite = new br();
		windsorSprite.a(step1Image);
		windsorSprite.d(4);
		christensenSprite = new br();
		christensenSprite.a(christensenStep1Image);
		christensenSprite.d(4);

	}

	public void firstform() {

		// A new menu form is built on every call, including each Back from step 1, so its items
		// and commands are set up again each time.
		bt firstForm = new bt("Tie A Tie");
		firstForm.a(bo.a(1000));
		firstForm.a(new cb(2));
		g fourInHandItem = new g(
				fourInHandCommand);
		g halfWindsorItem = new g(
				halfWindsorCommand);
		g windsorItem = new g(
				windsorCommand);
		g christensenItem = new g(
				christensenCommand);

		fourInHandItem.d(4);
		halfWindsorItem.d(4);
		windsorItem.d(4);
		christensenItem.d(4);
		
		// Add an ad item if we got it from the server
		if (adContent.a_2() != null) {
			// The ad item is added before the four knot items, so it comes first on the form. It
			// gets both adImage and adText, although Banner sets only one of them.
			g adItem = new g(clickAdCommand);
			adItem.a(adImage);
			adItem.a_13(adText);
			adItem.d(4);
			firstForm.a_17(adItem);
			firstForm.f(clickAdCommand);
		}

		// add items to form
		firstForm.a_17(fourInHandItem);
		firstForm.a_17(halfWindsorItem);
		firstForm.a_17(windsorItem);
		firstForm.a_17(christensenItem);
		firstForm.f(aboutCommand);
		firstForm.f(exitCommand);
		firstForm.a(this);
		firstForm.y();
	}

	public void startApp() {

		// Init the GUI and resources
		aa.a(this);

		// Get the screensize in horizontal pixels
		screenSize = aa.a().b_4();

		// Select screen size class depending on the device display width
		sizeClass = 2;

		// The checks run in rising order and the last one that passes wins. For a width of 240:
		// above 119 gives 1, above 167 gives 2, above 215 gives 3, and 299 fails, so the class is
		// 3. A width of 100 keeps the starting 2, and 150 gives 1.
		if (screenSize > 119) {
			sizeClass = 1;
		}
		
		if (screenSize > 167) {
			sizeClass = 2;
		}
		
		if (screenSize > 215) {
			sizeClass = 3;
		}
		
		if (screenSize > 299) {
			sizeClass = 4;
		}

		// Opens "/tie.res" and hands its first entry, index 0 of a_2(), to ag.a().a. An
		// IOException is swallowed, so startup goes on to Banner either way.
		try {
			bq resourceFile = bq.a(
					"/tie.res");
			ag.a().a(
					resourceFile.a_4(resourceFile.a_2()[0]));
		} catch (IOException ioe) {
		}

		// This must come before the null check below, because adContent is only set inside Banner.
		Banner();

		// A null adContent ends the MIDlet before img() or firstform() run, so no menu is built in
		// that case.
		if (adContent == null) {
			nointernet();
			destroyApp(false);
			notifyDestroyed();
		} else {
			// startApp runs again on resume, and img() then makes new sprites, so each counter goes
			// back to 1 and the next tie command builds a form around them.
			fourInHandStep = 1;
			halfWindsorStep = 1;
			windsorStep = 1;
			christensenStep = 1;
			img();
			firstform();
		}

	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
		try {
			// Catching Exception also covers a NullPointerException if this runs before Banner has
			// assigned adLoader.
			adLoader.b();
		} catch (Exception e) {
		}
	}

	public void actionPerformed(ak ae) {

		// Each branch below compares by reference, and no branch returns early; since a command
		// object matches at most one branch, only one of them runs.
		aw command = ae.a_2();

		if (command == exitCommand) {
			destroyApp(false);
			notifyDestroyed();
		}

		// A step of 0 means Back has returned to the menu: the existing form, still on step 1, is
		// shown again with its counter back at 1. Otherwise a step of 1 builds the form the first time.
		if (command == fourInHandCommand) {
			if (fourInHandStep == 0) {
				fourInHandStep = 1;
				fourInHandForm.y();
			} else if (fourInHandStep == 1) {
				tie1();
			}
		}

		if (command == clickAdCommand) {
			adLoader.a_2();
		}

		if (command == halfWindsorCommand) {
			if (halfWindsorStep == 0) {
				halfWindsorStep = 1;
				halfWindsorForm.y();
			} else if (halfWindsorStep == 1) {
				tie2();
			}
		}

		if (command == windsorCommand) {
			if (windsorStep == 0) {
				windsorStep = 1;
				windsorForm.y();
			} else if (windsorStep == 1) {
				tie3();
			}
		}

		if (command == christensenCommand) {
			if (christensenStep == 0) {
				christensenStep = 1;
				christensenForm.y();
			} else if (christensenStep == 1) {
				tie4();
			}
		}

		// Going back from step 1 gives 0, which rebuilds the menu through firstform() and leaves
		// the sprite and title on step 1. A later Four-in-Hand command then finds 0 and re-shows
		// this same form.
		if (command == fourBackCommand) {
			fourInHandStep--;
			if (fourInHandStep == 1) {
				fourInHandSprite.a(step1Image);
				fourInHandForm.a_25("Four-in-Hand. Step 1");
			}
			if (fourInHandStep == 2) {
				fourInHandSprite.a(step2Image);
				fourInHandForm.a_25("Four-in-Hand. Step 2");
			}
			if (fourInHandStep == 3) {
				fourInHandSprite.a(step3Image);
				fourInHandForm.a_25("Four-in-Hand. Step 3");
			}
			if (fourInHandStep == 4) {
				fourInHandSprite.a(step4Image);
				fourInHandForm.a_25("Four-in-Hand. Step 4");
			}
			if (fourInHandStep == 5) {
				fourInHandSprite.a(step5Image);
				fourInHandForm.a_25("Four-in-Hand. Step 5");
			}
			if (fourInHandStep == 6) {
				fourInHandSprite.a(step6Image);
				fourInHandForm.a_25("Four-in-Hand. Step 6");
			}
			if (fourInHandStep == 0) {
				firstform();
			}
		}

		// Next from step 6 gives 7, which is reset to 1 with the first image, so the steps wrap
		// around: 6 → 7 → 1.
		if (command == fourNextCommand) {
			fourInHandStep++;
			if (fourInHandStep == 1) {
				fourInHandSprite.a(step1Image);
				fourInHandForm.a_25("Four-in-Hand. Step 1");
			}
			if (fourInHandStep == 2) {
				fourInHandSprite.a(step2Image);
				fourInHandForm.a_25("Four-in-Hand. Step 2");
			}
			if (fourInHandStep == 3) {
				fourInHandSprite.a(step3Image);
				fourInHandForm.a_25("Four-in-Hand. Step 3");
			}
			if (fourInHandStep == 4) {
				fourInHandSprite.a(step4Image);
				fourInHandForm.a_25("Four-in-Hand. Step 4");
			}
			if (fourInHandStep == 5) {
				fourInHandSprite.a(step5Image);
				fourInHandForm.a_25("Four-in-Hand. Step 5");
			}
			if (fourInHandStep == 6) {
				fourInHandSprite.a(step6Image);
				fourInHandForm.a_25("Four-in-Hand. Step 6");
			}
			if (fourInHandStep == 7) {
				fourInHandStep = 1;
				fourInHandSprite.a(step1Image);
				fourInHandForm.a_25("Four-in-Hand. Step 1");
			}
		}

		// Uses the same wrap at 7 as Four-in-Hand. Steps 1 and 2 show step1Image and step2Image,
		// and steps 3 to 6 use the halfWindsor images.
		if (command == halfNextCommand) {
			halfWindsorStep++;
			if (halfWindsorStep == 1) {
				halfWindsorSprite.a(step1Image);
				halfWindsorForm.a_25("Half Windsor. Step 1");
			}
			if (halfWindsorStep == 2) {
				halfWindsorSprite.a(step2Image);
				halfWindsorForm.a_25("Half Windsor. Step 2");
			}
			if (halfWindsorStep == 3) {
				halfWindsorSprite.a(halfWindsorStep3Image);
				halfWindsorForm.a_25("Half Windsor. Step 3");
			}
			if (halfWindsorStep == 4) {
				halfWindsorSprite.a(halfWindsorStep4Image);
				halfWindsorForm.a_25("Half Windsor. Step 4");
			}
			if (halfWindsorStep == 5) {
				halfWindsorSprite.a(halfWindsorStep5Image);
				halfWindsorForm.a_25("Half Windsor. Step 5");
			}
			if (halfWindsorStep == 6) {
				halfWindsorSprite.a(halfWindsorStep6Image);
				halfWindsorForm.a_25("Half Windsor. Step 6");
			}
			if (halfWindsorStep == 7) {
				halfWindsorStep = 1;
				halfWindsorSprite.a(step1Image);
				halfWindsorForm.a_25("Half Windsor. Step 1");
			}
		}

		// Back from step 1 gives 0 and returns to the menu, in the same way as fourBackCommand.
		if (command == halfBackCommand) {
			halfWindsorStep--;
			if (halfWindsorStep == 1) {
				halfWindsorSprite.a(step1Image);
				halfWindsorForm.a_25("Half Windsor. Step 1");
			}
			if (halfWindsorStep == 2) {
				halfWindsorSprite.a(step2Image);
				halfWindsorForm.a_25("Half Windsor. Step 2");
			}
			if (halfWindsorStep == 3) {
				halfWindsorSprite.a(halfWindsorStep3Image);
				halfWindsorForm.a_25("Half Windsor. Step 3");
			}
			if (halfWindsorStep == 4) {
				halfWindsorSprite.a(halfWindsorStep4Image);
				halfWindsorForm.a_25("Half Windsor. Step 4");
			}
			if (halfWindsorStep == 5) {
				halfWindsorSprite.a(halfWindsorStep5Image);
				halfWindsorForm.a_25("Half Windsor. Step 5");
			}
			if (halfWindsorStep == 6) {
				halfWindsorSprite.a(halfWindsorStep6Image);
				halfWindsorForm.a_25("Half Windsor. Step 6");
			}
			if (halfWindsorStep == 0) {
				firstform();
			}
		}

		// Step 1 shows step1Image, steps 2 to 6 use the windsor images, and 7 wraps to 1.
		if (command == windsorNextCommand) {
			windsorStep++;
			if (windsorStep == 1) {
				windsorSprite.a(step1Image);
				windsorForm.a_25("Windsor. Step 1");
			}
			if (windsorStep == 2) {
				windsorSprite.a(windsorStep2Image);
				windsorForm.a_25("Windsor. Step 2");
			}
			if (windsorStep == 3) {
				windsorSprite.a(windsorStep3Image);
				windsorForm.a_25("Windsor. Step 3");
			}
			if (windsorStep == 4) {
				windsorSprite.a(windsorStep4Image);
				windsorForm.a_25("Windsor. Step 4");
			}
			if (windsorStep == 5) {
				windsorSprite.a(windsorStep5Image);
				windsorForm.a_25("Windsor. Step 5");
			}
			if (windsorStep == 6) {
				windsorSprite.a(windsorStep6Image);
				windsorForm.a_25("Windsor. Step 6");
			}
			if (windsorStep == 7) {
				windsorStep = 1;
				windsorSprite.a(step1Image);
				windsorForm.a_25("Windsor. Step 1");
			}
		}

		// As with the other knots, reaching 0 here rebuilds the menu and leaves windsorForm in
		// place for the step-0 branch.
		if (command == windsorBackCommand) {
			windsorStep--;
			if (windsorStep == 1) {
				windsorSprite.a(step1Image);
				windsorForm.a_25("Windsor. Step 1");
			}
			if (windsorStep == 2) {
				windsorSprite.a(windsorStep2Image);
				windsorForm.a_25("Windsor. Step 2");
			}
			if (windsorStep == 3) {
				windsorSprite.a(windsorStep3Image);
				windsorForm.a_25("Windsor. Step 3");
			}
			if (windsorStep == 4) {
				windsorSprite.a(windsorStep4Image);
				windsorForm.a_25("Windsor. Step 4");
			}
			if (windsorStep == 5) {
				windsorSprite.a(windsorStep5Image);
				windsorForm.a_25("Windsor. Step 5");
			}
			if (windsorStep == 6) {
				windsorSprite.a(windsorStep6Image);
				windsorForm.a_25("Windsor. Step 6");
			}
			if (windsorStep == 0) {
				firstform();
			}
		}

		// Christensen has five steps, so the wrap comes at 6 rather than 7: Next from 5 gives 6,
		// which is reset to 1 with christensenStep1Image.
		if (command == christensenNextCommand) {
			christensenStep++;
			if (christensenStep == 1) {
				christensenSprite.a(christensenStep1Image);
				christensenForm.a_25("Christensen. Step 1");
			}
			if (christensenStep == 2) {
				christensenSprite.a(christensenStep2Image);
				christensenForm.a_25("Christensen. Step 2");
			}
			if (christensenStep == 3) {
				christensenSprite.a(christensenStep3Image);
				christensenForm.a_25("Christensen. Step 3");
			}
			if (christensenStep == 4) {
				christensenSprite.a(christensenStep4Image);
				christensenForm.a_25("Christensen. Step 4");
			}
			if (christensenStep == 5) {
				christensenSprite.a(christensenStep5Image);
				christensenForm.a_25("Christensen. Step 5");
			}
			if (christensenStep == 6) {
				christensenStep = 1;
				christensenSprite.a(christensenStep1Image);
				christensenForm.a_25("Christensen. Step 1");
			}
		}

		// There is no branch for 6 here, because Back only lowers the counter from at most 5; 0
		// returns to the menu.
		if (command == christensenBackCommand) {
			christensenStep--;
			if (christensenStep == 1) {
				christensenSprite.a(christensenStep1Image);
				christensenForm.a_25("Christensen. Step 1");
			}
			if (christensenStep == 2) {
				christensenSprite.a(christensenStep2Image);
				christensenForm.a_25("Christensen. Step 2");
			}
			if (christensenStep == 3) {
				christensenSprite.a(christensenStep3Image);
				christensenForm.a_25("Christensen. Step 3");
			}
			if (christensenStep == 4) {
				christensenSprite.a(christensenStep4Image);
				christensenForm.a_25("Christensen. Step 4");
			}
			if (christensenStep == 5) {
				christensenSprite.a(christensenStep5Image);
				christensenForm.a_25("Christensen. Step 5");
			}
			if (christensenStep == 0) {
				firstform();
			}
		}

		// Built like nointernet's dialog, but it uses bo.a(1000) and ends with a(10, 10, 10, 10,
		// true) instead of y().
		if (command == aboutCommand) {
			av alert = new av(1, 5, 0);
			alert.a(false);
			alert.a_13(
					"Author:\n" + "Alex Doe.\n" + "author.example\n" + "author@mail.example");
			bw dialog = new bw("About");
			dialog.a(new bv());
			dialog.a(bo.a(1000));
			dialog.a("Center", alert);
			dialog.m(0);
			dialog.a(5000L);
			dialog.a(10, 10, 10, 10, true);

		}

	}

}
