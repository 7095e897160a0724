package tony.kids.mathlearn;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class LearnActivity extends AdBaseActivity implements View.OnClickListener {

	/**
	 * These must match the TYPE extra sent by KidsMathLearnActivity; nextQuestion compares them
	 * ignoring case.
	 */
	private static String learnAddType = "LEARN_ADD";
	private static String learnSubType = "LEARN_SUB";
	private String operationType;
	private int questionCount;
	private Button nextButton;
	private int firstOperand;
	private int secondOperand;
	private int correctAnswer;
	private int distractor1;
	private int distractor2;
	private int distractor3;
	private TextView firstNumView;
	private TextView secondNumView;
	private TextView operationView;
	private TextView resultView;
    private TextView answer1View;
	private TextView answer2View;
	private TextView answer3View;
	private TextView answer4View;
	/**
	 * Holds option strings; index 0 is always the correct answer and indexes 1 to 3 are the
	 * distractors.
	 */
	ArrayList<String> optionList = new ArrayList<>();
	/**
	 * These starting values are overwritten by generateOptions before any option text is shown.
	 */
	int optionOrder[] = { 0, 2, 3, 1 };
	/**
	 * Addition sums stay at or under 10 and subtraction operands range from 1 to 10.
	 */
	private int maxNumber = 10;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.learn_next:
			nextQuestion();
			break;
		case R.id.learn_ans1:
		case R.id.learn_ans2:
		case R.id.learn_ans3:
		case R.id.learn_ans4:
			TextView optionButton = findViewById(id);
			int optionValue = Integer.parseInt(optionButton.getText().toString());
			// A wrong pick leaves every option enabled, so the child can keep trying until the
			// right one is found.
			if (correctAnswer == optionValue) {
				resultView.setText(String.valueOf(correctAnswer));
				highlightAnswer(optionButton);
			} else {
				playWrongSound();
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.learn_layout);
		showBannerAd();
		// set reference for first number textview
		firstNumView = findViewById(R.id.first_num);
		// set reference for operation textview
		operationView = findViewById(R.id.add_or_sub);
		// set reference for second number textview
		secondNumView = findViewById(R.id.second_num);
		// set reference for result textview
		resultView = findViewById(R.id.result_num);
		// get reference to "next" button in the gui
		nextButton = findViewById(R.id.learn_next);
		// set references for the four option text views
		answer1View = findViewById(R.id.learn_ans1);
		answer2View = findViewById(R.id.learn_ans2);
		answer3View = findViewById(R.id.learn_ans3);
		// The first nextQuestion below runs before questionCount is reset to 1, so the count is 1
		// on the first question and reaches 8 on the seventh press of next.
		answer4View = findViewById(R.id.learn_ans4);
		// get the optional bundled argument passed to this activity
		Bundle bundle = getIntent().getExtras();
		// if the argument exists...
		if (bundle != null) {
			// retrieve the argument
			operationType = bundle.getString("TYPE");
			// generate the first question
			nextQuestion();
		}
		// initialize the count of questions answered
		questionCount = 1;
		// add respective click listeners for option text views clicks
		answer1View.setOnClickListener(this);
		answer2View.setOnClickListener(this);
		answer3View.setOnClickListener(this);
		answer4View.setOnClickListener(this);
		// add click listener for clicks on next button
		nextButton.setOnClickListener(this);
	}

	// greys out the other options and disables all options after a correct answer
	private void highlightAnswer(TextView correctView) {
		// play a sound
		playSound(R.raw.yes);
		// grey out the three other options
		if (correctView.getId() == R.id.learn_ans1)
			answer2View.setBackgroundResource(R.drawable.gray_btn);
		// Each group of four checks matches exactly one id, so every call greys the three views
		// other than the picked one.
		if (correctView.getId() == R.id.learn_ans2)
			answer1View.setBackgroundResource(R.drawable.gray_btn);
		if (correctView.getId() == R.id.learn_ans3)
			answer1View.setBackgroundResource(R.drawable.gray_btn);
		if (correctView.getId() == R.id.learn_ans4)
			answer1View.setBackgroundResource(R.drawable.gray_btn);

		if (correctView.getId() == R.id.learn_ans1)
			answer3View.setBackgroundResource(R.drawable.gray_btn);
		if (correctView.getId() == R.id.learn_ans2)
			answer3View.setBackgroundResource(R.drawable.gray_btn);
		if (correctView.getId() == R.id.learn_ans3)
			answer2View.setBackgroundResource(R.drawable.gray_btn);
		if (correctView.getId() == R.id.learn_ans4)
			answer2View.setBackgroundResource(R.drawable.gray_btn);

		if (correctView.getId() == R.id.learn_ans1)
			answer4View.setBackgroundResource(R.drawable.gray_btn);
		if (correctView.getId() == R.id.learn_ans2)
			answer4View.setBackgroundResource(R.drawable.gray_btn);
		if (correctView.getId() == R.id.learn_ans3)
			answer4View.setBackgroundResource(R.drawable.gray_btn);
		if (correctView.getId() == R.id.learn_ans4)
			answer3View.setBackgroundResource(R.drawable.gray_btn);
		// disable the options so that the user cannot select after the first
		// option has been selected
		answer1View.setEnabled(false);
		answer2View.setEnabled(false);
		answer3View.setEnabled(false);
		answer4View.setEnabled(false);
	}

	// "plays" a particular sound resource
	private void playSound(int soundRes) {
		// use media player class to load sound
		MediaPlayer player = MediaPlayer.create(this, soundRes);
		// play the sound
		player.start();
		// add a listener for when playback completes
		player.setOnCompletionListener(new LearnCompletionListener(this));
	}
	// generates an equation, options, and visual results for the next question
	private void nextQuestion() {
		// increment the number of questions answered
		questionCount++;
		// Shows an interstitial ad every eighth question, at counts 8, 16, 24 and so on.
		if (questionCount % 8 == 0) {
			showInterstitialAd();
		}
		// if the user wants to learn the addition...
		if (operationType.compareToIgnoreCase(learnAddType) == 0) {
			// display the addition operation icon
			operationView.setBackgroundResource(R.drawable.add);
			// generate an addition equation
			generateAddition();
		}
		// if the user wants to learn the subtraction...
		if (operationType.compareToIgnoreCase(learnSubType) == 0) {
			// display the subtraction operation icon
			operationView.setBackgroundResource(R.drawable.sub);
			// generate a subtraction equation
			generateSubtraction();
		}
		// set the unknown result
		resultView.setText("?");
		// generate the possible choices for this question
		generateOptions();
		// set the choices view to the default background
		answer1View.setBackgroundResource(R.drawable.btn_bg_selector2);
		answer2View.setBackgroundResource(R.drawable.btn_bg_selector2);
		answer3View.setBackgroundResource(R.drawable.btn_bg_selector2);
		answer4View.setBackgroundResource(R.drawable.btn_bg_selector2);
		// enable all the options
		answer1View.setEnabled(true);
		answer2View.setEnabled(true);
		answer3View.setEnabled(true);
		answer4View.setEnabled(true);
	}

	// plays the sound indicating the user has not entered the correct answer.
	private void playWrongSound() {
		playSound(R.raw.wrong);
	}
	// displays the first and second operands on the main screen
	private void showOperands() {
		firstNumView.setText(String.valueOf(firstOperand));
		secondNumView.setText(String.valueOf(secondOperand));
	}
	// exchanges the first and second operands and displays on the main screen
	private void swapOperands() {
		int temp = firstOperand;
		firstOperand = secondOperand;
		secondOperand = temp;
		showOperands();
	}
	// generates an addition equation using the maximum number and displays the equation on the main screen
	private void generateAddition() {
		// generate both operands of the equation and recompute the correct answer
		// until the answer is not more than the maximum number
		do {
			// Math.random() is in [0, 1), so ceil gives 1 to 10, or 0 only if it returns exactly
			// 0.0. Pairs whose sum exceeds maxNumber, e.g. 4 + 7 = 11, are drawn again.
			firstOperand = (int) Math.ceil(Math.random() * maxNumber);
			secondOperand = (int) Math.ceil(Math.random() * maxNumber);
			correctAnswer = firstOperand + secondOperand;
		} while ((correctAnswer) > maxNumber);
		// display the addition equation
		showOperands();
	}
	// generates a subtraction equation using the maximum number and display this equation on the main screen
	private void generateSubtraction() {
		// generate both operands of the equation
		firstOperand = (int) Math.ceil(Math.random() * maxNumber);
		// The swap below keeps the answer non-negative, e.g. 3 and 8 become 8 - 3 = 5; equal
		// operands give 0.
		secondOperand = (int) Math.ceil(Math.random() * maxNumber);
		// if the first operand is less than the second operand then swap them
		if (firstOperand < secondOperand)
			swapOperands();
		// swapOperands already displays the operands; this call covers the case with no swap.
		showOperands();
		// compute the correct answer by subtracting the second operand from the first
		correctAnswer = firstOperand - secondOperand;
	}
	// generate the three wrong answers and put them into an array list
	private void generateOptions() {
		// clear out the answer array list for the next run
		optionList.clear();
		// get the max number (10) and multiply by 2 (equals 20)
		int roundMax = maxNumber * 2;
		// generate 3 unique distractor answers between 1 and 20
		do {
			// Distractors range from 1 to 20 while the answer stays within 0 to 10; all three are
			// redrawn until the four values are distinct.
			distractor1 = (int) Math.ceil(Math.random() * roundMax);
			distractor2 = (int) Math.ceil(Math.random() * roundMax);
			distractor3 = (int) Math.ceil(Math.random() * roundMax);
		} while ((correctAnswer == distractor1) || (correctAnswer == distractor2)
				|| (correctAnswer == distractor3) || (distractor1 == distractor2)
				|| (distractor1 == distractor3) || (distractor2 == distractor3));
		// add the correct answer and wrong answers (in string format) to the array list
		optionList.add(String.valueOf(correctAnswer));
		optionList.add(String.valueOf(distractor1));
		optionList.add(String.valueOf(distractor2));
		optionList.add(String.valueOf(distractor3));
		// put the answers in to the four option text views in a random fashion so that the first option is not always the correct one.
		Random randGen = new Random();
		// Redraws until the four indexes form a permutation; 24 of 256 draws qualify, so it takes
		// about 11 rounds on average.
		do {
			optionOrder[0] = randGen.nextInt(4);
			optionOrder[1] = randGen.nextInt(4);
			optionOrder[2] = randGen.nextInt(4);
			optionOrder[3] = randGen.nextInt(4);
		} while ((optionOrder[0] == optionOrder[1]) || (optionOrder[0] == optionOrder[2])
				|| (optionOrder[0] == optionOrder[3]) || (optionOrder[1] == optionOrder[2])
				|| (optionOrder[1] == optionOrder[3]) || (optionOrder[2] == optionOrder[3]));
		// populate the four option views
		answer1View.setText(optionList.get(optionOrder[0]));
		// Slot k shows list entry optionOrder[k]; the correct answer lands in the slot whose index
		// is 0.
		answer2View.setText(optionList.get(optionOrder[1]));
		answer3View.setText(optionList.get(optionOrder[2]));
		answer4View.setText(optionList.get(optionOrder[3]));
	}
}
