import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;

import org.junit.After;
import org.junit.Test;

public class questionBaseTest {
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
		applet.readData.join(10000);
		return applet;
	}

	@After
	public void close() {
		hostStub.closeWindows();
	}

	@Test
	public void startShowsTheFirstQuestion() throws Exception {
		start(new hostStub(hostStub.web(), "XML", "questions.xml"));
		assertTrue(applet.questionSetPanel1.isVisible());
		assertEquals("1 of 4", applet.questionSetPanel1.label1.getText());
		assertEquals("Which of these numbers is even?", applet.questionSetPanel1.question1.questinfo1.getQuestion());
		assertTrue(applet.questionSetPanel1.button1.isEnabled());
		assertFalse(applet.questionSetPanel1.button2.isEnabled());
	}
}
