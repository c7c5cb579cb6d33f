/*
 * Turns a question-set text into the public questinfos array by plain string searches, one
 * questinfo for each <question ...> ... </question> block. The constructor does all the work: it
 * counts closing question tags to size the array, calls getFirstData, then for each block reads
 * question texts, the randomize flag, an image URL, an optional numeric answer and any choices.
 * getFirstData, extractDataInfo and calquestInfoGen are empty hooks called at fixed points in that
 * pass. count, extract and extractAttribute do the searching.
 */
import java.util.StringTokenizer;

public class questionXML{//reads XML file for questionPanel


	String textFile;
	String genFeedback = "";
	public questinfo[] questinfos;
	public int numberOfQuestions;


	questionXML(String textFile){
		// The array size comes from closing tags, so if fewer opening tags are found the loop
		// breaks early and the later slots stay null.
		numberOfQuestions= count("</question>",
		textFile);
		questinfos = new questinfo[numberOfQuestions];
		getFirstData(textFile);
		int LQi = 0;
		for(int ii = 0; ii < numberOfQuestions; ii++){
			int Qi = textFile.indexOf("<question ", LQi);
			if(Qi == -1)break;
			LQi = Qi + 1;
			int Q2 = textFile.indexOf("</question>", Qi + 9);
			// Adding 11, the length of "</question>", keeps the closing tag inside q.
			String q = textFile.substring(Qi, Q2 +11);
			genFeedback = extract("<feedback>", "</feedback>", q);
			questinfos[ii] = new questinfo();
			questinfos[ii].questionType = extractAttribute("type", q);

			int qnum = count("</q>", q);
			questinfos[ii].quest = new String[qnum];
			int lastQuestP = 0;

			for (int i = 0; i < qnum; i++){


				int L = q.indexOf("<q>", lastQuestP);
				int L2 = q.indexOf("</q>", L + 3);
				String quest = q.substring(L, L2 + 4);
				questinfos[ii].quest[i] = extract("<q>", "</q>", quest);
				lastQuestP = L2 + 4;
			}
			// Several question texts default to randomized; an explicit true or false in
			// <randomize> overrides this, and any other value keeps the default.
			if(qnum > 1)questinfos[ii].randomize = true;
			String random = extract("<randomize>", "</randomize>", q);
			if (random.equals("true"))questinfos[ii].randomize = true;
			else if(random.equals("false"))questinfos[ii].randomize = false;
			extractDataInfo(ii, q);

			if (questinfos == null)return;


			questinfos[ii].imageURL = extract("<imageURL>", "</imageURL>", q);
			// Searching for "<answer" without ">" lets the tag carry attributes; the extracted
			// text starts with those attributes and runs up to "</answer>".
			String answerA = extract("<answer", "</answer>", q) ;
			String value = extract("<value>", "</value>", answerA);
			String toler = extract("<tolerance>", "</tolerance>", answerA);
			double tol = 0, answ = 0;
			if(!answerA.equals("")){
				// A non-empty answer must hold a numeric tolerance, since "" or other text makes
				// Double.valueOf throw NumberFormatException.
				tol = Double.valueOf(toler.trim()).doubleValue();

				// Any "stat" anywhere in the answer text sends it to calquestInfoGen instead of
				// building a fixed numericAnswer.
				if(count("stat", answerA) != 0){
					calquestInfoGen(ii, answerA,tol);
				}
				else{					

					answ = Double.valueOf(value.trim()).doubleValue();	
					questinfos[ii].numAnswer = new numericAnswer(answ, tol, genFeedback);
				}
			}

			int choices = count("</choice>", q);
			if(choices > 0){
				String [][] theChoices = new String[choices][];
				boolean[] correct = new boolean[choices];
				boolean rr = false;
				String[] feedback = new String[choices];
				int lastChoice = 0;
				for(int j = 0; j < choices; j++){
					int L = q.indexOf("<choice>", lastChoice);
					int L2 = q.indexOf("</choice>", L + 9);
					String ch = q.substring(L, L2 + 9);
					lastChoice = L2 + 2;
					// Each <ctext> is a parallel text for one choice; more than one in any choice
					// turns on choice randomizing unless <crandomize> says otherwise.
					int numParallel = count("</ctext>", ch);
					if(numParallel > 1)rr = true;					
					theChoices[j] = new String[numParallel];
					int lastChoiceP = 0;
					int LP = 0;
					int L2P = 0;



					for(int k = 0; k < numParallel; k++){

						LP = ch.indexOf("<ctext>", lastChoiceP);
						L2P = ch.indexOf("</ctext>", LP + 7);
						String ct = ch.substring(LP, L2P + 8);
						lastChoiceP = L2P;
						theChoices[j][k] = extract("<ctext>", "</ctext>", ct);					
					}				
					feedback[j] = extract("<cfeedback>", "</cfeedback>", ch);

					// A choice without its own <cfeedback> falls back to the question's general
					// <feedback>.
					if(feedback[j].equals(""))feedback[j] = genFeedback;
					String correct2 = extract("<correct>", "</correct>", ch);
					if(correct2.equals("true"))correct[j] = true;
					else correct[j] = false;			

				}			
				String  r = extract("<crandomize>", "</crandomize>", q);
				if(r.equals("true"))rr = true;
				else if(r.equals("false"))rr = false;
				questChoice qc = new questChoice(theChoices, correct, feedback, genFeedback, rr);	
				questinfos[ii].questChoices = qc;

			}

		}


	}


	public void getFirstData(String textFile){//so subclasses can add data
	}

	public void extractDataInfo(int ii, String q){//so subclasses can add data
	}
	public void calquestInfoGen(int ii, String answerA, double tol){//so subclasses can add data
	}


	/**
	 * Splits on spaces and underscores, so "a_b c" gives {"a","b","c"}; with no tokens it returns
	 * null rather than an empty array.
	 */
	String[]toStringArray(String s){
		StringTokenizer st = new StringTokenizer(s, " _");
		int nt = st.countTokens();
		if(nt == 0)return null;
		String [] x = new String[nt];
		for (int i  = 0; i < nt; i ++){
			x[i]= st.nextToken();
		}
		return x;
	}




	public String toString(){
		String s = new StringBuffer("Number of Questions = ").append(numberOfQuestions).append("\n\n").toString();
		for (int ii = 0; ii < numberOfQuestions; ii++){
			s = new StringBuffer(s).append("\n\nQuestion ").append(ii + 1).append("\n\n").toString();
		    s = new StringBuffer(s).append(questinfos[ii]).append("\n\n").toString();
		   }
		return s;
	}


	 public int count(String target, String s){
		int n = 0, L = 0, LL = 0;
		while (true){
			L = s.indexOf(target, LL);
			if(L == -1) break;
			else{
				// Stepping one past the match, not past the whole target, counts overlapping
				// matches: count("aa", "aaa") is 2.
				LL = L + 1;
				n = n + 1;
			}
		}
		return n;
	 }

	 public String extract(String target1, String target2, String s){
	 	int L = s.indexOf(target1, 0);
	 	int L2 = s.indexOf(target2, L + 1);
	 	if(L!= -1 && L2 != -1) return s.substring(L + target1.length(),L2).trim();
	 	else return "";
	 }

	 public String extractAttribute(String attribute, String s){
	 	int L1 = s.indexOf(attribute, 0);
	 	// The first occurrence of the name anywhere in s is used, and the value is the first
	 	// quoted text between the following '=' and '>', so type="mc" gives mc.
	 	int L2 = s.indexOf("=", L1 + attribute.length());  
	 	int L3 = s.indexOf(">", L2 + 1);
	 	if(L1!= -1 && L2 != -1 && L3 != -1) {
		 	return extract("\"", "\"", s.substring(L2 + 1,L3));
	 	}
	 	else return "";

	 }

}
