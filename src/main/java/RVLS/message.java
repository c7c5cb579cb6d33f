/*
 * Builds a small hidden window with a centred one-line message and an OK button below it. The
 * caller must show it. OK disposes it, and so does the close box inherited from closeableFrame.
 */
package RVLS;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Label;
import java.awt.Panel;

/**
 * Frame that shows a one-line message; OK closes it.
 */
public class message extends closeableFrame {
	Button button1;
	Label label1;

	public message(String Info) {
		setLayout(new BorderLayout());
		setVisible(false);
		// The label is added first, so it is component 0 of the frame, which is what
		// hostStub.shownMessage reads back as the message text.
		label1 = new Label(Info, Label.CENTER);
		add(label1, BorderLayout.CENTER);
		Panel panel1 = new Panel();
		button1 = new Button();
		button1.setLabel("OK");
		panel1.add(button1);
		add(panel1, BorderLayout.SOUTH);

		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);
		setTitle("Message");
		pack();
	}

	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == button1)
				button1_ActionPerformed(event);
		}
	}

	void button1_ActionPerformed(java.awt.event.ActionEvent event) {
		dispose();
	}
}
