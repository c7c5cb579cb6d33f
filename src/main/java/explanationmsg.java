/*
 * Shows a window with a scrolling text area that holds the given text and an OK button, and
 * clicking OK disposes the window. The constructor leaves the window hidden, so the caller must
 * make it visible.
 */
import RVLS.closeableFrame;

import java.awt.Button;
import java.awt.Color;
import java.awt.TextArea;

public class explanationmsg extends closeableFrame  {
	Button button1;
	TextArea textArea1;

	public explanationmsg(String Info) {
		// With a null layout, each component needs explicit bounds, which are set below.
		setLayout(null);
		setVisible(false);
        setSize(280, 300);
		button1 = new Button();
		button1.setLabel("OK");
		button1.setBounds(110, 235, 60, 20);
		button1.setBackground(new Color(0xffffff));
		add(button1);
		textArea1 = new TextArea("", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
		textArea1.setBounds(20, 25, 240, 200);
		textArea1.setBackground(new Color(0xffffff));
		add(textArea1);
		textArea1.setText(Info);
        
		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);
		SymText lSymText = new SymText();
		textArea1.addTextListener(lSymText);
        setTitle("Explanation of the answer");
    }

	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			// Only the OK button is handled, and events from any other source are ignored.
			if (object == button1)
				button1_ActionPerformed(event);
		}
	}

	void button1_ActionPerformed(java.awt.event.ActionEvent event) {
		dispose();	
	}

	class SymText implements java.awt.event.TextListener {
		public void textValueChanged(java.awt.event.TextEvent event) {
			Object object = event.getSource();
			if (object == textArea1)
				textArea1_TextValueChanged(event);
		}
	}

	void textArea1_TextValueChanged(java.awt.event.TextEvent event) {
	}

	}
