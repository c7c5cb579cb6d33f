import RVLS.message;
import RVLS.notified;

import java.awt.Button;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

/**
 * Questions are shown one at a time and are only reported to the owner panel; this class keeps no
 * score.
 */
public class questionSetPanel extends Panel implements showDoc, notified{//panel to display a set of multiple-choice questions
	Button button2;
	Button button1;
	questionPanel question1;
	Label label1;
	String url;
	int height = 300;
	int width = 440;
	boolean OK = false;
	boolean startOver = true;
	URL theURL;
	int id;
	int thisId;//identity of this questionSetPanel among other questionSetPanels which may be showing documentation on the same html Panel
	questinfo[] questinfos;
	boolean resultShow = true;
	int quest_height;//height of a single question
	int quest_width;
	showDoc showDoc1;
	questionPanelOwner questionPanelOwner1;
	questionPanelSelf questionPanelSelf1;
	int label1Length;
	boolean[] confirmed;//whether the current question has already been answered and confirmed


//questionPanelOwner has the methods newQuestionLoaded() which tells other panels
//that a new question has been loaded and also the size to which the new question panel has been stretched to
//questionPanelSelf has the function getAnswer() which gets the self panel to tell its
//containing panel to check the answer.



	public questionSetPanel() {//constructor
		setLayout(null);

		// With a null layout every child needs explicit bounds. 264 matches the height readQuest
		// computes for a 190-pixel question.
		setSize(width, 264);

		button2 = new Button();
		button2.setLabel("previous");
		button2.setEnabled(false);
		button2.setBounds(100, 200, 92, 22);
		add(button2);

		button1 = new Button();
		button1.setLabel("next");
		button1.setEnabled(false);
		button1.setBounds(248, 200, 92, 22);
		add(button1);

		label1 = new Label("", Label.CENTER);
		add(label1);

		SymAction lSymAction = new SymAction();
		button1.addActionListener(lSymAction);
		button2.addActionListener(lSymAction);

		// The panel stays hidden until readData receives at least one question.
		setVisible(false);		
	}

	void genQuestion() {
		question1 = new questionPanel();
		question1.setLayout(null);
		question1.setVisible(false);
		question1.setBackground(Color.white);
		question1.setFrameColor(getBackground());
		question1.setBounds(20, 10, width - 40, 190);
		question1.setFont(getFont());
		add(question1);
		setInformPanelSelf(question1);
		question1.setInformDoc(this);
		question1.setInformNot(this);

	}

	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(ActionEvent event) {
			Object object = event.getSource();
			if (object == button1)
				button1_ActionPerformed(event);
			else if (object == button2)
				button2_ActionPerformed(event);
		}
	}

	public void setInformDoc(showDoc showDoc1) {
		this.showDoc1 = showDoc1;
	}


	public void setInformPanelId(questionPanelOwner questionPanelOwner1, int thisId) {
		this.questionPanelOwner1 = questionPanelOwner1;
		this.thisId = thisId;

	}

	public void setInformPanelSelf(questionPanelSelf questionPanelSelf1) {
		this.questionPanelSelf1 = questionPanelSelf1;

	}


	void button1_ActionPerformed(ActionEvent event) {
		// The button label doubles as the mode flag, so "done" must be set only on the last
		// question.
		if(! button1.getLabel().equals("done")){// next

			// An answer that has not been confirmed yet is reported as not final before the panel
			// leaves this question.
			if(confirmed[id]== false){
				int result = questionPanelSelf1.getAnswer();
				questionPanelOwner1.answerConfirmed(thisId, id, result, false);
			}
			id++;
			readQuest();
			// On the last question, startOver turns the button into "done"; without it the forward
			// button is simply disabled.
			if(id == questinfos.length- 1 && startOver)button1.setLabel("done");//done
			else if (id == questinfos.length -1)button1.setEnabled(false);
			if(id > 0)button2.setEnabled(true);
		}
		else{//done
			if(confirmed[id]== false){
				int result = questionPanelSelf1.getAnswer();
				questionPanelOwner1.answerConfirmed(thisId, id, result, true);
			}
			button1.setLabel("next");
			// Unless the set was read again, this is still the last question.
			if(id == questinfos.length - 1)button1.setEnabled(false);
		}				
	}

	void button2_ActionPerformed(ActionEvent event) {// previous
		if(confirmed[id]== false){
			int result = questionPanelSelf1.getAnswer();
			questionPanelOwner1.answerConfirmed(thisId, id, result, false);
		}	
		id--;
		readQuest();
		if(id == 0)button2.setEnabled(false);
		// Leaving the last question restores "next" in case it had become "done" or been disabled.
		if(id < questinfos.length- 1){
			button1.setLabel("next");
			button1.setEnabled(true);
		}

	}

	public void readData(questinfo[] questinfos){
		this.questinfos = questinfos;
		if(questinfos.length > 0){
			if(questinfos.length > 1){
				button1.setEnabled(true);
				button1.setLabel("next");
			}
			// This needs the panel to be displayable, because AWT returns null graphics otherwise.
			Graphics g = getGraphics();
			FontMetrics fm = g.getFontMetrics();
			g.dispose();
			// The label is sized for the total shown twice, e.g. "12 of 12", plus 2 pixels. The
			// current number never has more digits than the total.
			label1Length = fm.stringWidth(new StringBuffer().append(questinfos.length)
			.append(" of ").append(questinfos.length).toString()) + 2;
			label1.setSize(label1Length, 22);
			label1.setBackground(getBackground());      	
			button2.setEnabled(false);
			id = 0;
			OK = true;
			// Each load sizes this array for its own set.
			confirmed = new boolean[questinfos.length];
			readQuest();
			setVisible(true);
		}
	}

	public void readData(questinfo[] questinfos, boolean resultShow){
		this.resultShow = resultShow;
		readData(questinfos);
	}

	public void readData(questinfo[] questinfos, boolean resultShow, boolean startOver){
		this.resultShow = resultShow;
		this.startOver = startOver;
		readData(questinfos);
	}


	public void readQuest(){
		if(!OK){
			new message("The questions have not been read in yet").show();
			return;
		}
		if(question1 != null)remove(question1);
		genQuestion();
		// Loading a question clears its confirmed flag, so revisiting it lets a new answer be
		// reported.
		confirmed[id] = false;
		question1.setInfo(questinfos[id], resultShow);
		quest_height = question1.getSize().height;//height of question
		quest_width =  question1.getSize().width;//Width of questions
		// The layout is a 10 top margin, the question, a 10 gap, a 22 button row, a 5 gap, a 22
		// label row and a 5 bottom margin. A 190-pixel question gives 264.
		height = 10 + quest_height + 10 + 22 + 5 + 22 + 5;
		// The width only grows. With width 440, a 430-wide question keeps 440, while a 500-wide
		// one gives 520.
		if(quest_width + 20 > width){
			width = quest_width + 20;
		}
		setSize(width, height);
		questionPanelOwner1.newQuestionLoaded(thisId, id, width, height);
		question1.setBounds((width - quest_width)/2, 10, quest_width, quest_height );
		question1.setVisible(true);
		button2.setLocation((width - quest_width)/2, 10 + quest_height + 10);
		// The right edge of the next button lines up with the question's right edge (92 is the
		// button width).
		button1.setLocation((width - quest_width)/2 + quest_width - 92, 10 + quest_height + 10);
		label1.setText(new StringBuffer().append(id + 1).append(" of ").append(questinfos.length).toString());
		label1.setLocation(width/2 - label1Length/2, 10 + quest_height + 10 + 22 + 5);
	}



	public void showHtml(String url){
		showDoc1.showHtml(url);

	}

	/**
	 * Results below 3 mark the current question confirmed and final. Any other result rebuilds the
	 * question.
	 */
	public void dataChanged(int result){	
		if(result < 3){
			confirmed[id]= true;
			questionPanelOwner1.answerConfirmed(thisId, id, result, true);
		}
		else readQuest();
	}	

}
