/*
 * Applet that loads a question set on a background thread, hands it to a questionSetPanel and
 * tallies the per-question results reported back through answerConfirmed. run reads the applet
 * parameters and the XML text from a URL relative to the code base, then parses it with
 * questionXML. When the last question is confirmed, a score message, optionally followed by the
 * EndInfo text, is padded by calString, measured by calHeight and shown in a label below the
 * panel. The second flag separates the first pass through the questions from a repeat started by
 * startOver or EndInfo.
 */
import RVLS.message;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.beans.PropertyVetoException;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.StringTokenizer;

import symantec.itools.awt.WrappingLabel;
import symantec.itools.lang.Context;

public class questionBase extends Applet implements Runnable,showDoc,questionPanelOwner {
	questionSetPanel questionSetPanel1;
	WrappingLabel wrappingLabel1;
	Thread readData;
	questionXML qs;	

	public void init() {
		Context.setApplet(this); // needed for iTools to work just right
		setLayout(null);
		setFont(new Font("Times", Font.PLAIN, 12));
		questionSetPanel1 = new questionSetPanel();
		questionSetPanel1.setLayout(null);
		questionSetPanel1.setVisible(false);
		questionSetPanel1.setBounds(20, 0, getSize().width - 40, 264);
		questionSetPanel1.setFont(new Font("Times", Font.PLAIN, 12));
		questionSetPanel1.setBackground(new Color(0x99cc99));
		add(questionSetPanel1);
		wrappingLabel1 = new WrappingLabel();
		try {
			wrappingLabel1.setAlignStyle(1);
		} catch (PropertyVetoException e) {
		}
		add(wrappingLabel1);
		questionSetPanel1.setInformDoc(this);
		questionSetPanel1.setInformPanelId(this, 1);
	}

	/**
	 * second becomes true after the first full pass, and changed makes the label re-show only once
	 * on the repeat pass.
	 */
	boolean OK = false;
	boolean second = false;
	boolean startOver = false;
	boolean totalCorrect = true;
	boolean changed = false;  
	/**
	 * Result[i] holds the value reported for question i, and the score message sums these values.
	 */
	int[] Result;
	questinfo[] questinfos;
	String correctResult = "";
	int correctResultHeight;
	int questionWidth;
	String endInfo;

	public void start() {
		// start up thread here
		readData = new Thread(this);
		readData.start();
	}

	public void stop() {
		if (readData != null) {
			// stop threads here
			readData.stop();
			readData = null;
		}
	}

	public void run() {
		String url = getParameter("XML");
		String FontSize = getParameter("FontSize");
		String BackgroundColor = getParameter("Background");
		endInfo = getParameter("EndInfo");
		String start = getParameter("startOver");
		String correctTotal = getParameter("totalCorrect");
		URL theURL = null;
		// Only the exact strings "true" and "false" change the defaults, and any other value
		// leaves them as they are.
		if (start != null && start.equals("true")) {
			startOver = true;
		}
		if (correctTotal != null && correctTotal.equals("false")) {
			totalCorrect = false;
		}
		String cb = (getCodeBase()).toString();
		try {
			theURL = new URL(cb + url);
		} catch (Exception e) {
			new message("Can not connect the url: " + cb + url).show();
			OK = false;
			stop();
		}
		URLConnection conn = null;
		DataInputStream data = null;
		String textFile = "";
		try {
			conn = theURL.openConnection();
			conn.connect();
			data = new DataInputStream(new BufferedInputStream(conn
					.getInputStream()));
			String line;
			int L = -1;
			// Reads until a line contains the closing tag or the file ends; that line is kept, and
			// lines are joined with "\r".
			while ((L == -1)) {
				line = data.readLine();
				if (line == null) break;
				L = line.indexOf("</questionset>", 0);
				textFile += line + "\r";
			}
			data.close();
			qs = new questionXML(textFile);
			questinfos = qs.questinfos;
			Result = new int[questinfos.length];
			for (int i = 0; i < Result.length; i++) {
				Result[i] = 0;
			}
			//Code here to handle extra info from params
			if (BackgroundColor != null) {
				// RGB value, decimal or hex after # or 0x, e.g. 10079385 equals 0x99cc99.
				int color = (Integer.decode(BackgroundColor.trim()))
						.intValue();
				questionSetPanel1.setBackground(new Color(color));
			}
			if (FontSize != null) {
				int font = (Integer.valueOf(FontSize.trim())).intValue();				
				questionSetPanel1.setFont(new Font("Times", Font.PLAIN, font));
				setFont(new Font("Times", Font.PLAIN, font));
			}
			// With EndInfo, the first pass uses fixed flags, and the configured startOver takes
			// effect only when answerConfirmed loads the repeat pass.
			if (endInfo != null) {
				questionSetPanel1.readData(questinfos, false,true);
			} else {
				questionSetPanel1.readData(questinfos, true,startOver);
			}
		} catch (IOException e) {
			new message("IO error: " + e.getMessage()).show();
		}
	}

	public void showHtml(String url) {
		URL url1 = null;
		try {
			url1 = new URL(getCodeBase() + url);
		} catch (Exception e) {
			new message("Can not connect the url: " + url1).show();
		}
		if (url1 != null) {
			getAppletContext().showDocument(url1, "_open");
		}
	}

	/**
	 * Records the result, and builds the summary only for the last question with OK set, while any
	 * other confirmation clears a summary that is showing. Example: three questions reporting 1,
	 * 0, 1 give "You answered 2 out of 3 questions correctly."
	 */
	public void answerConfirmed(int panelId, int questionId, int result, boolean OK) {
		Result[questionId] = result;
		if (questionId == Result.length - 1 && (OK)) {
			int sum = 0;
			for (int i = 0; i < Result.length; i++) {
				sum += Result[i];
			}
			if (totalCorrect) {
				correctResult = "You answered " + sum + " out of "
						+ Result.length + " questions correctly. ";
			}
			// On the first pass EndInfo is appended to the score, and on the repeat pass the
			// message is dropped.
			if (endInfo != null) {
				if (!second) {
					correctResult += endInfo;
					try {
						wrappingLabel1.setAlignStyle(0);
					} catch (PropertyVetoException e) {
					}
				} else {
					correctResult = "";
				}
			}
			if (!correctResult.equals("")) {				
				correctResult = calString(correctResult, questionWidth);
				correctResultHeight = calHeight(correctResult, questionWidth);
				try {
					wrappingLabel1.setText(correctResult);
				} catch (PropertyVetoException e) {
				}				
			}	
			if (!second) {
				second = true;
				// Restarting resets all results and reloads the panel, and the summary is shown
				// later by newQuestionLoaded when question 0 appears.
				if (startOver || endInfo != null) {
					for (int i = 0; i < Result.length; i++) {
						Result[i] = 0;
					}
					questionSetPanel1.readData(questinfos, true,startOver);
				} else {
					if (!correctResult.equals("")) {
						wrappingLabel1.setSize(questionWidth,
								correctResultHeight);
						wrappingLabel1.setVisible(true);
					}
					if (endInfo != null) {
						questionSetPanel1.resultShow = true;
					}
				}
			} else {
				if (!correctResult.equals("")) {
					wrappingLabel1.setSize(questionWidth, correctResultHeight);
					wrappingLabel1.setVisible(true);
				}
			}
		} else {
			if (!wrappingLabel1.getText().equals("")) {
				if (!correctResult.equals("")) {
					try {
						wrappingLabel1.setText("");
					} catch (PropertyVetoException e) {
					}
				}
				correctResult = "";
			}
		}
	}

	/**
	 * Called with the loaded question's size: it places the summary label 10 pixels under the
	 * panel for the last question. On the repeat pass it shows the retained summary once when
	 * question 0 loads, and it clears the summary for later questions.
	 */
	public void newQuestionLoaded(int ownerId, int questionId, int width,
			int height) {

		int newHeight = getSize().height;
		int newWidth = getSize().width;
		questionWidth = width;
		if (questionId == (Result.length - 1)) {
			wrappingLabel1.setLocation((newWidth - width) / 2, (questionSetPanel1.height) + 10);
		}
		if (!wrappingLabel1.getText().equals("")) {			
			if (questionId == 0 && second) {
				startOver = true;
				if (startOver == true && !changed) {
					changed = true;
					wrappingLabel1
							.setLocation((newWidth - width) / 2, (questionSetPanel1.height) + 10);
					wrappingLabel1.setSize(questionWidth, correctResultHeight);
					wrappingLabel1.setVisible(true);
					return;
				}
			}
			if (questionId != 0) {				
				try {
					wrappingLabel1.setText("");
				} catch (PropertyVetoException e) {
				}				
			}
		}
	}

	/**
	 * Counts wrapped lines the way calString wraps them, starting at one and adding a line
	 * whenever the running text reaches the width, then adds one spare line. Example: ascent 10
	 * gives a line height of 12, and two lines give 3 * 12 = 36.
	 */
	public int calHeight(String input, int width) {

		StringTokenizer st = new StringTokenizer(input);
		int i = 1;
		String s;
		String l = "";
		s = "";
		Graphics g = getGraphics();
		FontMetrics fm = g.getFontMetrics();
		int fh = fm.getAscent() + 2;
		while (st.hasMoreTokens()) {
			s = st.nextToken();
			l += s + " ";
			if ((fm.stringWidth(l) + 2) >= width) {
				i++;
				l = s + " ";
			}
		}
		return ((i + 1) * fh);

	}

	/**
	 * Instead of inserting line breaks, pads a word that would overflow with one space per 3
	 * pixels left on the current line. Example: width 200 with a line already 185 wide gives 15 /
	 * 3 = 5 spaces.
	 */
	public String calString(String input, int width) {

		StringTokenizer st = new StringTokenizer(input);
		String l, s, s1;
		l = "";
		s = "";
		s1 = "";
		String output = "";
		Graphics g = getGraphics();
		FontMetrics fm = g.getFontMetrics();
		while (st.hasMoreTokens()) {
			int length1 = fm.stringWidth(l);
			s1 = st.nextToken();
			s = s1;
			l += s + " ";
			int length2 = fm.stringWidth(l);
			if ((length2 + 2) >= width) {
				for (int spacelength = (width - length1); spacelength >= 3; spacelength -= 3) {
					s = " " + s;
				}
				// The overflowing word alone begins the next measured line.
				l = s1;
			}
			output += s + " ";
		}
		return (output);
	}
}
