/*
 * Drives the questionBase applet end to end through a hostStub that serves web/questions.xml or a
 * file written for the test. Each test starts the applet in a shown frame and waits for its
 * loading thread. It then presses buttons and checks boxes by dispatching synthetic events. It
 * asserts on the set panel's counter label, its button states, the recorded Result array, the
 * summary label and the documents or messages the host receives. Every frame is disposed after
 * each test, so a window left by one test is never found by the next.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class questionBaseTest {
	/**
	 * Gives a fresh directory, used as the code base by tests that write their own question file.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	questionBase applet;

	/** Starts the applet in a shown frame, as the host does, and waits until its thread has run. */
	questionBase start(hostStub stub) throws Exception {
		applet = new questionBase();
		applet.setStub(stub);
		Frame frame = new Frame();
		frame.setLayout(null);
		frame.setSize(520, 480);
		applet.setBounds(0, 30, 480, 420);
		frame.add(applet);
		frame.setVisible(true);
		applet.init();
		applet.start();
		// Waits up to ten seconds for the applet's readData thread, so the questions are loaded
		// and shown before any assertion runs.
		applet.readData.join(10000);
		return applet;
	}

	@After
	public void close() {
		// Disposes every frame, message windows included, so hostStub.shownMessage in a later test
		// cannot pick up an old message.
		hostStub.closeWindows();
	}

	@Test
	public void startShowsTheFirstQuestion() throws Exception {
		start(new hostStub(hostStub.web(), "XML", "questions.xml"));
		assertTrue(applet.questionSetPanel1.isVisible());
		// web/questions.xml holds four questions. button1 moves forward and button2 back, so on
		// the first question only forward is enabled.
		assertEquals("1 of 4", applet.questionSetPanel1.label1.getText());
		assertEquals("Which of these numbers is even?", applet.questionSetPanel1.question1.questinfo1.getQuestion());
		assertTrue(applet.questionSetPanel1.button1.isEnabled());
		assertFalse(applet.questionSetPanel1.button2.isEnabled());
	}

	/** Presses the button of the question now showing that gives its right answer. */
	void answerRight() {
		questionPanel question = applet.questionSetPanel1.question1;
		// correct is the index of the right choice, so this works only on choice questions; the
		// third question of questions.xml is numeric and takes typed input instead.
		questionPanelTest.check(question.choicechecks[question.correct], true);
	}

	String summary() {
		// Collapses runs of whitespace so that the comparisons ignore how the label text is spaced
		// or broken into lines.
		return applet.wrappingLabel1.getText().replaceAll("\\s+", " ").trim();
	}

	@Test
	public void nextAndPreviousReportAnswersNotConfirmed() throws Exception {
		start(new hostStub(hostStub.web(), "XML", "questions.xml"));
		questionSetPanel set = applet.questionSetPanel1;
		answerRight();
		// Moving on stores the current answer's result (1 for right) in Result at that question's
		// index, even though the question's own confirm button was never pressed.
		questionPanelTest.press(set.button1);
		assertEquals(1, applet.Result[0]);
		assertEquals("2 of 4", set.label1.getText());
		assertTrue(set.button2.isEnabled());
		questionPanelTest.press(set.button1);
		questionPanelTest.press(set.button1);
		assertEquals("4 of 4", set.label1.getText());
		assertFalse(set.button1.isEnabled());
		answerRight();
		questionPanelTest.press(set.button2);
		assertEquals(1, applet.Result[3]);
		// Leaving the last question by going back records its result too, but no summary appears,
		// because nothing was confirmed.
		assertEquals("", summary());
		assertEquals("3 of 4", set.label1.getText());
		assertTrue(set.button1.isEnabled());
	}

	@Test
	public void similarQuestionRebuildsTheQuestion() throws Exception {
		start(new hostStub(hostStub.web(), "XML", "questions.xml"));
		questionSetPanel set = applet.questionSetPanel1;
		questionPanelTest.press(set.button1);
		questionPanelTest.press(set.button1);
		questionPanel numeric = set.question1;
		questionPanelTest.enter(numeric, "3.5");
		assertTrue(numeric.button3.isVisible());
		// Two forward presses reach the numeric third question; once a value is entered, button3
		// shows, and pressing it must swap in a new panel built on the same questinfo without
		// moving the counter.
		questionPanelTest.press(numeric.button3);
		assertTrue(set.question1 != numeric && set.question1.isVisible());
		assertTrue(set.question1.questinfo1 == numeric.questinfo1);
		assertEquals("3 of 4", set.label1.getText());
	}

	@Test
	public void whyOnAnHtmlPageShowsItThroughTheHost() throws Exception {
		// One single-choice question whose right choice has, as its feedback, the name of an HTML
		// page.
		Files.write(folder.newFile("set.xml").toPath(), ("<questionset><question type=\"sc\"><q>Even?</q>"
				+ "<choice><ctext>12</ctext><correct>true</correct><cfeedback>why.html</cfeedback></choice>"
				+ "</question></questionset>").getBytes());
		hostStub stub = new hostStub(folder.getRoot().toURI().toURL(), "XML", "set.xml");
		start(stub);
		answerRight();
		questionPanelTest.press(applet.questionSetPanel1.question1.button2);
		questionPanelTest.press(applet.questionSetPanel1.question1.button1);
		// The host must be asked for the page resolved against the code base; for a code base of
		// file:/tmp/x/ that is file:/tmp/x/why.html.
		assertEquals(stub.codeBase + "why.html", stub.documents.get(0).toString());
	}

	@Test
	public void confirmingTheLastQuestionShowsTheSummary() throws Exception {
		start(new hostStub(hostStub.web(), "XML", "questions.xml"));
		questionSetPanel set = applet.questionSetPanel1;
		for (int i = 0; i < 3; i++) {
			questionPanelTest.press(set.button1);
		}
		answerRight();
		// Only the fourth question was answered right and then confirmed, so the summary counts 1
		// out of 4.
		questionPanelTest.press(set.question1.button2);
		assertEquals("You answered 1 out of 4 questions correctly.", summary());
		assertTrue(applet.wrappingLabel1.isVisible());
		// The summary label sits 10 pixels below the set panel, whatever height the panel has.
		assertEquals(set.getSize().height + 10, applet.wrappingLabel1.getLocation().y);
	}

	@Test
	public void startOverRestartsWithTheSummary() throws Exception {
		start(new hostStub(hostStub.web(), "XML", "questions.xml", "startOver", "true"));
		questionSetPanel set = applet.questionSetPanel1;
		answerRight();
		for (int i = 0; i < 3; i++) {
			questionPanelTest.press(set.button1);
		}
		// With startOver true, the last question's forward button reads done instead of being
		// disabled.
		assertEquals("done", set.button1.getLabel());
		questionPanelTest.press(set.button1);
		assertEquals("1 of 4", set.label1.getText());
		assertEquals("You answered 1 out of 4 questions correctly.", summary());
		assertTrue(applet.wrappingLabel1.isVisible());
		questionPanelTest.press(set.button1);
		// The summary shown on restarting is cleared by the next move.
		assertEquals("", summary());
		questionPanelTest.press(set.button1);
		questionPanelTest.press(set.button1);
		questionPanelTest.press(set.button1);
		assertEquals("4 of 4", set.label1.getText());
		// On the second pass the forward button on the last question is disabled again rather than
		// offering done.
		assertFalse(set.button1.isEnabled());
	}

	@Test
	public void aLargerSetCanBeReadAfterTheFirst() throws Exception {
		start(new hostStub(hostStub.web(), "XML", "questions.xml"));
		questionSetPanel set = applet.questionSetPanel1;
		// Four loaded questions plus a repeat of the first; readData on the set must accept a
		// longer array after the first one, so the counter reaches 5 of 5.
		questinfo[] five = Arrays.copyOf(applet.questinfos, 5);
		five[4] = five[0];
		set.readData(five);
		for (int i = 0; i < 4; i++) {
			questionPanelTest.press(set.button1);
		}
		assertEquals("5 of 5", set.label1.getText());
	}

	@Test
	public void endInfoHidesVerdictsOnTheFirstPass() throws Exception {
		start(new hostStub(hostStub.web(), "XML", "questions.xml", "EndInfo", "Well done.", "totalCorrect", "false"));
		questionSetPanel set = applet.questionSetPanel1;
		// With EndInfo set and totalCorrect false, the confirm button (button2) stays hidden on
		// the first pass; after the pass the EndInfo text replaces the counted summary and
		// confirming is offered.
		assertFalse(set.question1.button2.isVisible());
		for (int i = 0; i < 3; i++) {
			questionPanelTest.press(set.button1);
		}
		questionPanelTest.press(set.button1);
		assertEquals("Well done.", summary());
		assertEquals("1 of 4", set.label1.getText());
		assertTrue(set.question1.button2.isVisible());
	}

	@Test
	public void backgroundAndFontSizeChangeThePanel() throws Exception {
		// The Background parameter is expected to become the panel colour, and FontSize the
		// question's font size.
		start(new hostStub(hostStub.web(), "XML", "questions.xml", "Background", "16711680", "FontSize", "20"));
		assertEquals(new Color(0xff0000), applet.questionSetPanel1.getBackground());
		assertEquals(20, applet.questionSetPanel1.question1.getFont().getSize());
	}

	@Test
	public void errorsShowAMessage() throws Exception {
		start(new hostStub(hostStub.web(), "XML", "missing.xml"));
		// A file missing under web/ must end in a message window whose text begins with IO error.
		assertTrue(hostStub.shownMessage().startsWith("IO error: "));
		// Closed before the second start, so the next shownMessage finds only the new message.
		hostStub.closeWindows();

		URL unknown = new URL("quiz", "localhost", 80, "/", new URLStreamHandler() {
			protected URLConnection openConnection(URL u) {
				return null;
			}
		});
		start(new hostStub(unknown, "XML", "questions.xml"));
		assertEquals("Can not connect the url: quiz://localhost:80/questions.xml", hostStub.shownMessage());
	}
}
