/*
 * Tests one questionPanel outside the applet. show parses a question fragment with questionXML,
 * puts the result in a newly shown frame and collects every result the panel reports in results.
 * Static helpers simulate clicks, typing and the Why window. Before each test Context is pointed
 * at an applet whose stub code base is web/, so relative image and document names resolve there.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import symantec.itools.lang.Context;

public class questionPanelTest {
	/**
	 * Single choice: choice 1 (12) is right, each choice has its own feedback, and there is a
	 * general feedback.
	 */
	static final String SC = "type=\"sc\"><q>Even?</q><feedback>general</feedback>"
			+ "<choice><ctext>7</ctext><correct>false</correct><cfeedback>odd</cfeedback></choice>"
			+ "<choice><ctext>12</ctext><correct>true</correct><cfeedback>2 times 6</cfeedback></choice>";
	/**
	 * Multiple choice: choices 0 and 2 are right, so only checking exactly those two counts as
	 * right.
	 */
	static final String MC = "type=\"mc\"><q>Primes?</q><feedback>general</feedback>"
			+ "<choice><ctext>2</ctext><correct>true</correct><cfeedback>even prime</cfeedback></choice>"
			+ "<choice><ctext>9</ctext><correct>false</correct><cfeedback>3 times 3</cfeedback></choice>"
			+ "<choice><ctext>11</ctext><correct>true</correct><cfeedback>prime</cfeedback></choice>";
	/**
	 * Numeric: 3.5 with tolerance 0.5, so 4 is right and 4.01 is wrong.
	 */
	static final String NUMERIC = "type=\"numeric\"><q>7 / 2?</q><feedback>3.5</feedback>"
			+ "<answer><value>3.5</value><tolerance>0.5</tolerance></answer>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	questionPanel panel;
	/**
	 * Results in the order the panel reports them, 1 for right and 0 for wrong.
	 */
	List<Integer> results = new ArrayList<Integer>();

	@Before
	public void host() throws Exception {
		useCodeBase(hostStub.web());
	}

	@After
	public void close() {
		hostStub.closeWindows();
	}

	/**
	 * Replaces the applet held by Context, so it must run before show for a different code base to
	 * apply to the panel.
	 */
	void useCodeBase(URL codeBase) {
		Applet applet = new Applet();
		applet.setStub(new hostStub(codeBase));
		Context.setApplet(applet);
	}

	/** Shows one question in a shown frame, as questionSetPanel does, reporting to results. */
	void show(String question) {
		Frame frame = new Frame();
		frame.setLayout(null);
		frame.setSize(700, 500);
		frame.setVisible(true);
		panel = new questionPanel();
		panel.setLayout(null);
		panel.setBounds(20, 40, 400, 190);
		frame.add(panel);
		panel.setInformNot(results::add);
		// Earlier frames from repeated show calls stay open until close disposes them; panel
		// always names the newest one.
		panel.setInfo(new questionXML("<question " + question + "</question>").questinfos[0], true);
	}

	static void press(Button button) {
		button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, ""));
	}

	void check(int choice, boolean state) {
		check(panel.choicechecks[choice], state);
	}

	/** Checks or unchecks the box as a click does. */
	static void check(Checkbox box, boolean state) {
		// setState alone fires no item event, so one is dispatched by hand for the panel's
		// listener to see the change.
		box.setState(state);
		box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box,
				state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	/** Types the text, lets the panel see it as typed, then hits Enter. */
	static void enter(questionPanel panel, String text) throws Exception {
		panel.textField1.setText(text);
		// Running an empty task on the event thread lets the events queued by setText be handled
		// before Enter is sent.
		EventQueue.invokeAndWait(() -> {});
		panel.textField1.dispatchEvent(new ActionEvent(panel.textField1, ActionEvent.ACTION_PERFORMED, text));
	}

	void assertVerdict(boolean right) {
		// A verdict shows exactly one of the right and wrong images, shows Why (button1) and
		// disables confirm (button2).
		assertEquals(right, panel.imageCorrect.isVisible());
		assertEquals(!right, panel.imageIncorrect.isVisible());
		assertTrue(panel.button1.isVisible());
		assertFalse(panel.button2.isEnabled());
	}

	void assertCleared() {
		assertFalse(panel.imageCorrect.isVisible() || panel.imageIncorrect.isVisible() || panel.button1.isVisible());
		assertTrue(panel.button2.isEnabled());
	}

	/** Presses Why and gives the explanation window it opens, which the close box then closes. */
	String why() {
		press(panel.button1);
		for (Frame frame : Frame.getFrames()) {
			if (frame instanceof explanationmsg && frame.isVisible()) {
				frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
				// Checks that the close box disposed the window rather than only hiding it.
				assertFalse(frame.isDisplayable());
				return ((explanationmsg) frame).textArea1.getText();
			}
		}
		return null;
	}

	@Test
	public void singleChoiceVerdictClearsOnChange() {
		show(SC);
		check(1, true);
		press(panel.button2);
		assertVerdict(true);
		// Changing the choice must clear the verdict and enable confirm again; the results then
		// read 1 and then 0.
		check(0, true);
		assertCleared();
		press(panel.button2);
		assertVerdict(false);
		assertEquals(Arrays.asList(1, 0), results);
		// The similar-question button never shows for a single-choice question.
		assertFalse(panel.button3.isVisible());
	}

	@Test
	public void multipleChoiceNeedsTheExactSetAndCanBeAnsweredAgain() {
		show(MC);
		check(0, true);
		press(panel.button2);
		// Checking only 2, one of the two right choices, is wrong; adding 11 makes the exact set
		// and so is right.
		assertVerdict(false);
		check(2, true);
		assertCleared();
		press(panel.button2);
		assertVerdict(true);
		assertEquals(Arrays.asList(0, 1), results);
	}

	@Test
	public void numericIsRightWithinTheTolerance() throws Exception {
		show(NUMERIC);
		enter(panel, "4");
		assertVerdict(true);
		enter(panel, "4.01");
		assertVerdict(false);
		enter(panel, "three");
		// Text that is not a number gives a message window and is reported as 0, making the third
		// result.
		assertEquals("Please enter numerical answer.", hostStub.shownMessage());
		assertEquals(Arrays.asList(1, 0, 0), results);
	}

	@Test
	public void whyShowsTheChosenFeedback() throws Exception {
		show(MC);
		check(0, true);
		check(1, true);
		press(panel.button2);
		// With two choices checked, Why lists a numbered heading and the feedback for each one;
		// with none checked it falls back to the general feedback.
		assertEquals("Choice 1\neven prime\nChoice 2\n3 times 3\n", why());
		check(0, false);
		check(1, false);
		assertEquals("general", why());

		show(NUMERIC);
		enter(panel, "1");
		assertEquals("3.5", why());

		show(SC);
		check(1, true);
		press(panel.button2);
		assertEquals("2 times 6", why());
	}

	@Test
	public void wideImageWidensThePanel() throws Exception {
		ImageIO.write(new BufferedImage(600, 30, BufferedImage.TYPE_BYTE_INDEXED), "gif", new File(folder.getRoot(), "wide.gif"));
		useCodeBase(folder.getRoot().toURI().toURL());
		show("type=\"sc\"><q>Look</q><imageURL>wide.gif</imageURL>"
				+ "<choice><ctext>a</ctext><correct>true</correct></choice>");
		// A 600-pixel-wide image widens the 400-pixel panel to 620, the image width plus 20, with
		// the viewer kept inside the panel.
		assertEquals(620, panel.getSize().width);
		assertEquals(600, panel.imageViewer1.getSize().width);
		assertTrue(panel.imageViewer1.getParent() == panel);
	}

	@Test
	public void textWrapsOntoAsManyLinesAsItNeeds() {
		show(SC);
		String text = "a question text that wraps onto several lines in any of these widths";
		for (int width = 60; width < 400; width++) {
			// For every width from 60 to 399, joining the lines calTitle returns must give back
			// the text, so wrapping neither loses nor repeats a word.
			assertEquals(text, String.join("", panel.calTitle(text, width)).trim());
		}
	}

	@Test
	public void aSecondQuestionReplacesTheFirst() {
		show(SC);
		int parts = panel.getComponentCount();
		check(1, true);
		panel.setInfo(new questionXML("<question " + SC.replace("Even?", "Odd?") + "</question>").questinfos[0], true);
		// Loading a second question into the same panel keeps the number of components and leaves
		// the boxes unchecked.
		assertEquals(parts, panel.getComponentCount());
		assertFalse(panel.choicechecks[1].getState());
	}
}
