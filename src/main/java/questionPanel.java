/*
 * Shows one quiz question on a panel with absolute positioning and grades the reader's answer.
 * setInfo stores a questinfo, and addInfo rebuilds the panel from it. addInfo clears the panel,
 * measures the font and wraps the question and choice texts with calTitle. It then grows the panel
 * through checkHeight and places the title, an optional image, and one of three answer areas: a
 * radio group for "sc", separate checkboxes for "mc", or a numeric text field for any other type.
 * Changing the input re-enables OK and hides earlier results. OK or Enter runs enter_answer, which
 * reports 1 or 0 to the notified listener and, when displayResult is set, shows the result image
 * and the Why button. Why opens feedback, and the similar-question button reports 3.
 */
import RVLS.message;
import RVLS.notified;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.util.StringTokenizer;

import symantec.itools.awt.RadioButtonGroupPanel;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

public class  questionPanel  extends Panel implements questionPanelSelf{
	
	/**
	 * The null layout means every child is placed by setBounds in addInfo. The ten checkboxes
	 * share Group1, which makes them mutually exclusive radio buttons for "sc" questions, so a
	 * question can have at most ten choices.
	 */
	public  questionPanel(){
	    setLayout(null);

		setSize(240,190);

		choicechecks[0]=new Checkbox("",Group1, false);
		choicechecks[1]=new Checkbox("",Group1, false);
		choicechecks[2]=new Checkbox("",Group1, false);
		choicechecks[3]=new Checkbox("",Group1, false);
		choicechecks[4]=new Checkbox("",Group1, false);
		choicechecks[5]=new Checkbox("",Group1, false);
		choicechecks[6]=new Checkbox("",Group1, false);
		choicechecks[7]=new Checkbox("",Group1, false);
		choicechecks[8]=new Checkbox("",Group1, false);
		choicechecks[9]=new Checkbox("",Group1, false);

		// One listener instance serves all these sources and dispatches on the event source.
		SymText lSymText = new SymText();
		textField1.addTextListener(lSymText);
		SymAction lSymAction = new SymAction();
		button2.addActionListener(lSymAction);
		button1.addActionListener(lSymAction);
		button3.addActionListener(lSymAction);
		textField1.addActionListener(lSymAction);

		SymItem lSymItem = new SymItem();
		choicechecks[0].addItemListener(lSymItem);
		choicechecks[1].addItemListener(lSymItem);
		choicechecks[2].addItemListener(lSymItem);
		choicechecks[3].addItemListener(lSymItem);
		choicechecks[4].addItemListener(lSymItem);
		choicechecks[5].addItemListener(lSymItem);
		choicechecks[6].addItemListener(lSymItem);
		choicechecks[7].addItemListener(lSymItem);
		choicechecks[8].addItemListener(lSymItem);
		choicechecks[9].addItemListener(lSymItem);
	}

	questinfo questinfo1;
 	Label label1 = new Label("Answer:");
        TextField textField1 = new TextField();
 	Button button1 = new Button("Why");
 	Button button2 = new Button("OK");
 	Button button3 = new Button("Similiar Question");
 
 	CheckboxGroup Group1 = new CheckboxGroup();
 	Checkbox choicechecks[] = new Checkbox[10];
 
 	ImageViewer imageCorrect;
 	ImageViewer imageIncorrect;
 	showDoc showDoc1;
 	notified myNotify;
 	/**
 	 * When false, the OK button is hidden, and the result images and the Why and similar-question
 	 * buttons are never shown.
 	 */
 	boolean displayResult = true;
 
 	Color frameColor=Color.white;
 	public void setFrameColor (java.awt.Color newFrameColor) {
 		frameColor = newFrameColor;
 	}
 
 
 	/**
 	 * Pixel measurements filled in by addInfo. The question stacks downward as 10 top margin,
 	 * titleHeight, 5, dataSetHeight, imageHeight and dataSetImageSep, followed by the answer area.
 	 */
 	int width;
 	int height;
 	int label1Width;
 	int labelHeight;
 	int titleHeight;
 	int imageWidth;
 	int imageHeight;
 	int dataSetHeight;
 	int dataSetWidth;
 	int choiceHeight;
 	int dataSetImageSep;
 	/**
 	 * Index into choicechecks of the right choice for "sc", which enter_answer and getAnswer test.
 	 */
 	int correct;
 	String[] title;
 	String dataSetText;
 	String[][] choiceLabels;
 	/**
 	 * Nothing in this class sets it back to false, so after the panel has grown once, every later
 	 * checkHeight call resizes.
 	 */
 	boolean reset=false;
 
 	/**
 	 * addInfo calls getGraphics, so the panel must already be displayable, or the font lookup
 	 * fails on a null Graphics.
 	 */
 	public void setInfo(questinfo input1){
 		this.questinfo1=input1;
 		addInfo();
 	}
 	
 	public void setInfo(questinfo input1,boolean displayResult){
 	  	this.questinfo1=input1;
 		this.displayResult=displayResult;
 		addInfo();		
 	}
 	
	/**
	 * Rebuilds the whole layout, so questinfo1 must already be set.
	 */
	public void setDisplayResult(boolean displayResult){
	  	this.displayResult=displayResult;
	  	addInfo();
	}
	
 	public void setInformDoc(showDoc input1){
 		this.showDoc1=input1;
 	}
 	public void setInformNot(notified input1){
 		this.myNotify=input1;
 	}
 	public questinfo getInfo(){
 		return(questinfo1);
 	}
 	/**
 	 * Only resizes; the children are not laid out again until the next addInfo.
 	 */
 	public void setWidth(int newWidth){
 		setSize(newWidth,getSize().height);
 	}

 	symantec.itools.multimedia.ImageViewer imageViewer1;

	/**
	 * Each wrapped line gets its own label, labelHeight apart, starting at y=10 with 10-pixel side
	 * margins.
	 */
	void addQuestionTitle(){
		Label[] titleLabels=new Label[title.length];
		for(int i=0;i<title.length;i++){
			titleLabels[i]=new Label(title[i]);
			titleLabels[i].setBounds(10,10+i*labelHeight,width-20,labelHeight);
			this.add(titleLabels[i]);
		}
	}
	
	void addTextArea(){
  	}
  	
  	/**
  	 * Centres the image horizontally just below the title and data-set area.
  	 */
  	void addImage(){
		imageViewer1.setBounds((this.getSize().width-imageWidth)/2,10+titleHeight+5+dataSetHeight,imageWidth,imageHeight);
		add(imageViewer1);
	}
	
	/**
	 * Coordinates here are relative to the radio group panel, because it has its own null layout.
	 * Each choice puts its checkbox beside its first line and its wrapped lines at x=20. With
	 * labelHeight 16 and a two-line first choice, the checkbox sits at y=1, the lines at y=2 and
	 * y=18, and the next checkbox at y=41.
	 */
	void addChoices(){
                RadioButtonGroupPanel radioButtonGroupPanel1 = new RadioButtonGroupPanel();

		try {
			// Giving the border the background colour hides it; a vetoed change is ignored.
			radioButtonGroupPanel1.setBorderColor(this.getBackground()  );
		}
		catch(java.beans.PropertyVetoException e) {}
		radioButtonGroupPanel1.setLayout(null);
               
                radioButtonGroupPanel1.setBounds(10,10+titleHeight+5+dataSetHeight+imageHeight+dataSetImageSep,width-20,choiceHeight);
 		this.add(radioButtonGroupPanel1);

		correct=questinfo1.questChoices.getCorrect();
		// The first row starts 2 pixels down, matching the 2 added in calChoiceLabels.
		int choiceSum=2;
		
		Label[][] labels=new Label[choiceLabels.length][];
		for(int i=0;i<choiceLabels.length;i++){
		  	choicechecks[i].setBounds(0,choiceSum-1,20,labelHeight);
			radioButtonGroupPanel1.add(choicechecks[i]);
			
			labels[i]=new Label[choiceLabels[i].length];	
			for(int j=0;j<choiceLabels[i].length;j++){
				labels[i][j]=new Label(choiceLabels[i][j]);
			
				labels[i][j].setBounds(20,choiceSum,width-45,labelHeight);
				radioButtonGroupPanel1.add(labels[i][j]);

				choiceSum=choiceSum+labelHeight;
			}
			choiceSum=choiceSum+labelHeight/2;		
		}
	}
	
	/**
	 * Replaces the array entries with new checkboxes outside Group1, so several can be ticked at
	 * once. They are placed directly on this panel at x=10, with the text at x=30.
	 */
	void addCheckBoxes(){
		int choiceSum=10+titleHeight+5+dataSetHeight+imageHeight+dataSetImageSep;
		
		Label[][] labels=new Label[choiceLabels.length][];
		for(int i=0;i<choiceLabels.length;i++){
		  	choicechecks[i]=new Checkbox("",false);
		  	choicechecks[i].addItemListener(new SymItem());
		  	choicechecks[i].setBounds(10,choiceSum-1,20,labelHeight);
			add(choicechecks[i]);
			
			labels[i]=new Label[choiceLabels[i].length];	
			for(int j=0;j<choiceLabels[i].length;j++){
				labels[i][j]=new Label(choiceLabels[i][j]);
			
				labels[i][j].setBounds(30,choiceSum,width-45,labelHeight);
				add(labels[i][j]);

				choiceSum=choiceSum+labelHeight;
			}
			choiceSum=choiceSum+labelHeight/2;		
		}
	}
	
	/**
	 * The label and the 45-pixel field share the row below the image; the field is raised by 2
	 * pixels.
	 */
	void addNumericAnswerBox(){
	  	label1.setBounds(10,10+titleHeight+5+dataSetHeight+imageHeight+dataSetImageSep,label1Width,20 );
	  	this.add(label1);
	    	this.add(textField1);
	    	textField1.setBounds(10+label1Width,10+titleHeight+5+dataSetHeight+imageHeight+dataSetImageSep-2,45,20 );
  	}
  	
  	void calDataSetArea(){
  	}
  	
  	/**
  	 * Choices are wrapped at width-45, the same label width that addChoices and addCheckBoxes use.
  	 */
  	void calChoiceLabels(String[] choices){
  	  	choiceLabels=new String[choices.length][];
  	  	choiceHeight=0;
  	  	for(int i=0;i<choices.length;i++){
  	  	  	choiceLabels[i]=calTitle(choices[i],width-45);
  	  	  	// Each choice takes its lines
  	  	  	// times labelHeight plus half a row, and the end adds 2 plus another half row. This
  	  	  	// must match the offsets used in addChoices. Three one-line choices at labelHeight 16
  	  	  	// give 3*24 + 2 + 8 = 82.
  	  	  	choiceHeight=choiceHeight+(choiceLabels[i].length)*labelHeight+labelHeight/2;
  	  	}
  	  	choiceHeight=choiceHeight+2+labelHeight/2;  	  	
  	}
  	
  	
  	/**
  	 * The 35 pixels reserve the bottom strip for the buttons, and the numeric path adds 20 for its
  	 * answer row. Height only grows, never shrinks. A two-line title at labelHeight 16
  	 * (titleHeight 40), no image and choiceHeight 82 gives 10+40+5+82+35 = 172, which fits the
  	 * default height of 190.
  	 */
  	void checkHeight(String questionType){
  	  	if(questionType.equals("sc") || questionType.equals("mc") ){
  	  	  	if(10+titleHeight+5+dataSetHeight+imageHeight+dataSetImageSep+choiceHeight+35>height){	
  	  	  	  	this.height=10+titleHeight+5+dataSetHeight+imageHeight+dataSetImageSep+choiceHeight+35;
  	  	  	  	reset=true;
  	  	  	}
  	  	}else{
  	  	  	if(10+titleHeight+5+dataSetHeight+imageHeight+dataSetImageSep+35+20>height){	
  	  	  	  	this.height=10+titleHeight+5+dataSetHeight+imageHeight+dataSetImageSep+35+20;
  	  	  	  	reset=true;
  	  	  	}
  	  	}
  	  	if(reset)	setSize(width,height);
  	}

	/**
	 * Font metrics come from this panel's Graphics, which is disposed at once; labelHeight is the
	 * ascent plus 4.
	 */
	public void addInfo(){
            Graphics g = getGraphics();
            FontMetrics fm = g.getFontMetrics();
            g.dispose();
            // A question shown again on this panel replaces what the last one added and checked.
            removeAll();
            Group1.setSelectedCheckbox(null);
            imageHeight=0;
            dataSetImageSep=0;
            label1Width=fm.stringWidth("Answer:")+4;
            labelHeight=fm.getAscent()+4;
              
            // Snapshot of the current size; the image step and checkHeight may enlarge these.
            width=getSize().width;
            height=getSize().height;
              
            // The result images are created before the early return below, so they exist for the
            // listeners that hide them whenever displayResult is true.
            if(displayResult){
	              imageCorrect = new ImageViewer();
	             try {
	                        imageCorrect.setImageURL(RelativeURL.getURL("correct.gif"));
	         
	                }
	                catch(java.net.MalformedURLException e){}
	              catch(java.beans.PropertyVetoException e){}
	              
	              imageIncorrect = new ImageViewer();
	              try{
	                      imageIncorrect.setImageURL(RelativeURL.getURL("incorrect.gif"));
	              }
	              catch(java.net.MalformedURLException e){}
	              catch(java.beans.PropertyVetoException e){}
	    	}	    
            	    
            // Without a question type, the panel is left empty after removeAll.
            if(questinfo1.questionType==null) return;
               
            // An empty imageURL means there is no image; imageURL must not be null.
            if(!questinfo1.imageURL.equals("")){
                imageViewer1 = new ImageViewer();
                try {
                        imageViewer1.setImageURL(RelativeURL.getURL(questinfo1.imageURL));
         
                }
                catch(java.net.MalformedURLException e){}
                catch(java.beans.PropertyVetoException e){}
                
                imageWidth=imageViewer1.getPreferredSize().width;
   		imageHeight=imageViewer1.getPreferredSize().height;
   
            	// A wider image widens the panel to the image width plus 20 pixels of margin, and
            	// reset lets checkHeight apply the new size.
            	if(this.getSize().width-20<imageWidth){
  	  	  	this.width=imageWidth+20;
  	  	  	reset=true;
  	  		}	
  	  		dataSetImageSep=10;	
            }
            
             // Wrapped at the title labels' width of width-20. titleHeight adds half a row, so two
             // lines at 16 give 40.
             title = calTitle(questinfo1.getQuestion(),width-20);
             titleHeight=title.length*labelHeight+labelHeight/2;
                
            calDataSetArea();
            if(questinfo1.questChoices!=null)
            calChoiceLabels(questinfo1.questChoices.getCtextRandom());
            
             checkHeight(questinfo1.questionType);  
             
            addQuestionTitle();
            addTextArea();
            
            if(!questinfo1.imageURL.equals("")) addImage();
            // The question type picks the answer area: "sc" gets the radio group, "mc" the
            // checkboxes, and anything else the numeric field.
            if(questinfo1.questionType.equals("sc"))
            addChoices();
           
            else if(questinfo1.questionType.equals("mc")) addCheckBoxes();       
            else  addNumericAnswerBox();
            // Both images sit just right of the centred OK button and stay hidden until
            // enter_answer.
            if(displayResult){
	            imageCorrect.setBounds((getSize().width+fm.stringWidth("OK")+26)/2,getSize().height-33,38,23);
	            add(imageCorrect);
	           	imageCorrect.setVisible(false);
	            
	            imageIncorrect.setBounds((getSize().width+fm.stringWidth("OK")+26)/2,getSize().height-33,40,23);
	            add(imageIncorrect);
	           	imageIncorrect.setVisible(false);
          	} 
             
	    // OK is centred, with a width of its text width plus 20. It is disabled for non-"mc" types
	    // until a selection or edit enables it, and for "mc" it stays enabled, so an empty
	    // selection can be submitted.
	    button2.setBounds((getSize().width-fm.stringWidth("OK")-20)/2,getSize().height-33,fm.stringWidth("OK")+20,18);
	    add(button2);
	    if(!displayResult)
	    	button2.setVisible(false);
	    	else if(!questinfo1.questionType.equals("mc"))    button2.setEnabled(false);
            
	     // Why sits at the right and the similar-question button at the left; both appear only
	     // after grading.
	     button1.setBounds(width-30-fm.stringWidth("Why"),getSize().height-35,fm.stringWidth("Why")+20,18);
	    	add(button1);
	    	button1.setVisible(false);
           
             button3.setBounds(10,
                        getSize().height-33,
                        fm.stringWidth("Similiar Question")+20,18);
	    	add(button3);
	    	button3.setVisible(false); 
	}

	class SymText implements java.awt.event.TextListener {
		public void textValueChanged(java.awt.event.TextEvent event) {
			Object object = event.getSource();
			if (object == textField1)
				textField1_TextValueChanged(event);
		}
	}

	/**
	 * Any edit clears the previous result display so it cannot describe the new input.
	 */
	void textField1_TextValueChanged(java.awt.event.TextEvent event) {
 	  	button2.setEnabled(true);
 	  	button1.setVisible(false);
 	  	button3.setVisible(false);
 	  	if(displayResult){
			imageIncorrect.setVisible(false);
			imageCorrect.setVisible(false);
		}
	}

	/**
	 * For "mc", the feedback of ticked choices is gathered in order. Once a ticked choice's text
	 * differs from the one before it, each part gets a "Choice n" heading, so ticks 1 and 3 with
	 * texts A and B give "Choice 1\nA\nChoice 3\nB\n". Identical texts appear only once.
	 */
	void button1_ActionPerformed(java.awt.event.ActionEvent event){

	  	String exp="";
  	  	String thiswhy="";
  	  	String lastwhy="";
  	  	if (questinfo1.questionType.equals("sc") || questinfo1.questionType.equals("mc")){
			if (questinfo1.questionType.equals("mc")){
			  	int firstid=0;
			  	boolean firstchoice=true;
  	  	  	  	for(int i=0;i<choicechecks.length;i++){
  	  	  	   		if(choicechecks[i].getState()){
  	  	  	     			thiswhy=questinfo1.questChoices.getFeedback()[i];
  	  	  	     			if(firstchoice){
  	  	  	  	     			exp=thiswhy;
  	  	  	  	     			firstid=i;
  	  	  	  	     			firstchoice=false;
  	  	  	     			}else
  	  	  	     			if(!lastwhy.equals(thiswhy)) {
  	  	  	  	   			if(!exp.startsWith("Choice")) exp="Choice "+(firstid+1)+"\n"+exp+"\n";
  	  	  	  	   				exp=exp+"Choice "+(i+1)+"\n"+thiswhy+"\n";
  	  	  	     			}
  	  	  	     			lastwhy=thiswhy;
  	  	  	   		}
  	  	  	 	}
			  	// No tick leaves exp empty, so the general feedback is used.
			  	if (exp.equals("")) exp=questinfo1.questChoices.genFeedback;
			}else if (questinfo1.questionType.equals("sc")){
	                  	// Only one radio can be on, so at most one feedback text is taken.
	                  	for (int i=0;i<choicechecks.length;i++)
	                  		if(choicechecks[i].getState())
	                  			exp=questinfo1.questChoices.getFeedback()[i];
	                  	if (exp.equals("")) exp=questinfo1.questChoices.genFeedback;

			}
		}else{
		  	// For numeric questions, the feedback comes from numAnswer; without one, exp stays
		  	// empty.
		  	if (questinfo1.numAnswer!=null)  exp=questinfo1.numAnswer.feedback;
  	  	}
  	  	// feedback naming an HTML page is shown as a document, anything else as a message
  	  	if(exp.endsWith(".htm") || exp.endsWith(".html")){
                        // showDoc1 must have been set through setInformDoc.
                        showDoc1.showHtml(exp);
                }else{
                	explanationmsg mv=new explanationmsg(exp);
                	mv.setBackground(frameColor);
                	mv.setFont(getFont());
                	mv.show();
                }		
	}

	void textField1_EnterHit(java.awt.event.ActionEvent event){
	  	button2.setEnabled(true);
		enter_answer();
	}

	void button2_ActionPerformed(java.awt.event.ActionEvent event){
		enter_answer();
	}

	/**
	 * Code 3 asks the listener for a similar question.
	 */
	void button3_ActionPerformed(java.awt.event.ActionEvent event){
		myNotify.dataChanged(3);
	}
	
	/**
	 * OK is disabled after grading and is enabled again only by an edit or a selection. Code 1
	 * means correct and 0 wrong; myNotify must be set.
	 */
	public void enter_answer(){
      		button2.setEnabled(false);
      		if (questinfo1.questionType.equals("sc") || questinfo1.questionType.equals("mc")){
                	if (questinfo1.questionType.equals("mc")){
                        	if(getMcResult()){
					myNotify.dataChanged(1);
					if(displayResult){
						imageCorrect.setVisible(true);
						imageIncorrect.setVisible(false);
						button1.setVisible(true);
					}
  	  	  	 	}else{
  					myNotify.dataChanged(0);
  					if(displayResult){
						imageCorrect.setVisible(false);
						imageIncorrect.setVisible(true);
						button1.setVisible(true);
					}
  	  	 		}
  	  	 		// The similar-question button is offered only when the choices are randomized or
  	  	 		// the question has more than one variant in quest.
  	  	 		if(displayResult && (this.questinfo1.questChoices.getRandomize() || (questinfo1.randomize  && questinfo1.quest.length>1)))
  	  	 		button3.setVisible(true);
                	}else if (questinfo1.questionType.equals("sc")){
                		if(displayResult) button1.setVisible(true);
                       		// Correct only if the radio at the stored correct index is selected.
                       		if (choicechecks[correct].getState()){
                               		myNotify.dataChanged(1);
                               		if(displayResult){
                               		  	imageCorrect.setVisible(true);
                               			imageIncorrect.setVisible(false);
                               		}
                       		}
                       		else{
 	                          	myNotify.dataChanged(0);
                         		if(displayResult){
                         		  	imageCorrect.setVisible(false);
                         			imageIncorrect.setVisible(true);
                         		}
 	                       	}
  	  	 		if(displayResult && (this.questinfo1.questChoices.getRandomize()  || (questinfo1.randomize  && questinfo1.quest.length>1)))
  	  	 		button3.setVisible(true);
 	       	}
        	}else{
        		// Passing true means unparsable text shows a prompt and is reported as wrong.
        		if(calCorrectNumAnswer(true)){
	                	if (displayResult){
	                			imageCorrect.setVisible(true);
	                			imageIncorrect.setVisible(false);
	                			button1.setVisible(true);
	  	  	 	} 
	  	  	 	myNotify.dataChanged(1);
	        	}else{
	  	  	 	if (displayResult){
	  	  	 	  	 imageIncorrect.setVisible(true);
	  	  	 		 imageCorrect.setVisible(false);
	  	  	 		 button1.setVisible(true);
	  	  	 	}
	  	  	 	myNotify.dataChanged(0);
	        	}
	        	// Numeric questions offer a similar question only through question variants, since
	        	// they have no choices to randomize.
	        	if (this.questinfo1.randomize  && questinfo1.quest.length>1 && displayResult)
        	  	button3.setVisible(true);
        }
	}
	
	
	/**
	 * Grades as 1 or 0 without touching the icons, the buttons or the listener; a parse error here
	 * stays silent.
	 */
	public  int getAnswer(){
	  	int answer=0;
		if(!questinfo1.questionType.equals("sc") && !questinfo1.questionType.equals("mc")){
		  	if(calCorrectNumAnswer(false)){
				answer=1;
			}	
	  	}else if(questinfo1.questionType.equals("mc")){
		  	if(getMcResult()){ 
    		  	  	answer=1;
		  	}
		}else if(questinfo1.questionType.equals("sc")){
			if(choicechecks[correct].getState()){
				answer=1;
			}	
         }
		return	answer;
	}

	/**
	 * Double.valueOf ignores surrounding whitespace. Only type "numeric" loads the answer and
	 * tolerance; any other type compares against 0 with tolerance 0. With answer 2.5 and tolerance
	 * 0.1, input 2.58 passes, because the bound is inclusive, while 2.7 fails.
	 */
	public  boolean calCorrectNumAnswer(boolean inside){
		double userAnswer=0;
		double correctAnswer=0;
		double correctTolerance=0;
		try{
  	  	  	userAnswer=Double.valueOf(textField1.getText()).doubleValue();
		}	
		
		catch(java.lang.NumberFormatException e){
			if (inside) {
				new message("Please enter numerical answer.").show();
		  	}
			return(false);
		}
		
		if( questinfo1.questionType.equals("numeric")) {
			correctAnswer=((questinfo1.numAnswer ).answer);  
			correctTolerance=((questinfo1.numAnswer)).tolerance; 

		}
		System.out.println("correctAnswer="+correctAnswer);
		if(Math.abs(userAnswer-correctAnswer)<=correctTolerance)
			return(true);
		else return(false);			   
  	
	}

	/**
	 * Requires an exact match: every correct choice ticked and no wrong one, stopping at the first
	 * mismatch. With TF = {true, false, true}, ticking only the first choice fails at index 2.
	 * Checkboxes beyond TF.length are ignored.
	 */
	public  boolean getMcResult(){
			boolean result=true;
			boolean[] TF=questinfo1.questChoices.getAllCorrect();
	                for(int i=0;i<TF.length && result;i++){
	                        if(choicechecks[i].getState() && !TF[i]) result=false;
	                        if(!choicechecks[i].getState() && TF[i]) result=false;
	                        }
	         return result;
        }

	/**
	 * Any change to a choice re-enables OK and clears the shown result.
	 */
	class SymItem implements java.awt.event.ItemListener {
		public void itemStateChanged(java.awt.event.ItemEvent event) {
			button2.setEnabled(true);
			
			
			if(displayResult){
				button1.setVisible(false);
				button3.setVisible(false);
				imageIncorrect.setVisible(false);
				imageCorrect.setVisible(false);	
			}	
		}
	}

	/**
	 * Enter in the text field goes through the same grading as OK.
	 */
	class SymAction implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent event) {
			Object object = event.getSource();
			if (object == button2)
				button2_ActionPerformed(event);
			if (object == button1)
				button1_ActionPerformed(event);
			if (object == button3)
				button3_ActionPerformed(event);
			if (object == textField1)
				textField1_EnterHit(event);
		}
	}



	/**
	 * Counts wrapped lines as calTitle does but returns one extra line of height, where a line is
	 * ascent+2. Three lines at ascent 12 give 4*14 = 56.
	 */
	public int calHeight(String input, int width){
                StringTokenizer st=new StringTokenizer(input);
                int i=1;
                String l="";
                String s="";
                Graphics g=getGraphics();
                FontMetrics fm=g.getFontMetrics();
                int fh=fm.getAscent()+2;
                while(st.hasMoreTokens()){
                        s=st.nextToken();
                        l=l+s+" ";
                        if( fm.stringWidth(l)+2>=width){
                                i++;
                                l=s+" ";
                                }
                        }
                return (i+1)*fh ;
}

        /**
         * Returns one string in which each word that overflows a line is preceded by one space per
         * 3 pixels of the width left on the line. At width 200, with the line at 170 pixels, the
         * remaining 30 pixels give 10 spaces.
         */
        public String calString(String input, int width){
                StringTokenizer st=new StringTokenizer(input);
                String l="";
                String s="";
                String s1="";
                String output="";
                Graphics g=getGraphics();
                FontMetrics fm=g.getFontMetrics();
                int length1;
                int length2;
                int spacelength;
                while(st.hasMoreTokens()){
                        length1=fm.stringWidth(l);
                        s1=st.nextToken();
                        s=s1;
                        l=l+s+" ";
                        length2=fm.stringWidth(l);
                        if( length2+2>=width){
                                // pad the wrapping word with spaces to fill the rest of the line
                                spacelength=width-length1;
                                while(spacelength>=3){
                                        s=" "+s;
                                        spacelength=spacelength-3;
                                        }
                                l=s1;
                                }
                        output=output+s+" ";
                        }
                return output ;
        }



	// splits input into lines that fit into the given pixel width
	public String[] calTitle(String input, int width){
		// Two passes over the same tokens: the first counts lines to size the array, and the
		// second fills it using the identical break test. A line breaks when its width plus 2
		// reaches the limit, and each line keeps a trailing space. Empty input yields one empty
		// line. A first word wider than the limit leaves an empty first line.
		StringTokenizer st=new StringTokenizer(input);
		int i=1;
		String l="";
		String l1="";
		String s="";
		Graphics g=getGraphics();
		FontMetrics fm=g.getFontMetrics();
		g.dispose();
		while(st.hasMoreTokens()){
			s=st.nextToken();
			l=l+s+" ";
			if( fm.stringWidth(l)+2>=width){
				i++; 
				l=s+" ";
				}
			}
		String[] title=new String[i];	
		i=0;
		l="";
		l1="";
	   	st=new StringTokenizer(input);
        	while(st.hasMoreTokens()){                
                        l1=l;
                        s=st.nextToken();
                        l=l+s+" ";  
                        if( fm.stringWidth(l)+2>=width){
                        	title[i]=l1;
                                i++;
                                l=s+" ";
				}
                	}
                title[i]=l;
		return title;
	}    

	
}
