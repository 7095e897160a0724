package tony.kids.mathlearn;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class TestActivity extends AdBaseActivity implements View.OnClickListener {
    private String testType;
    private boolean unusedFlag;
    TextView firstNumView;
    TextView secondNumView;
    TextView operationView;
    TextView scoreView;
    TextView resultView;
    Button nextButton;
    TextView answer1View;
    TextView answer2View;
    TextView answer3View;
    TextView answer4View;

    TextView studentLevelView;
    TextView questionCountView;
    ScoreStore honorHelper;
    int correctCount = 0;
    int firstOperand;
    int secondOperand;
    int answer = 0;
    int distractor1;
    int distractor2;
    int distractor3;
    /**
     * Stays 0 until setDefaultRange sets it to 20 in onCreate.
     */
    int maxNumber = 0;
    int questionNo = 1;
    int correctTally = 0;
    private int score;
    ArrayList<String> optionList = new ArrayList<>();
    int optionOrder[] = { 0, 2, 3, 1 };
    /**
     * Gives 10 points per correct answer and nothing for a wrong one; with 10 questions a test
     * scores at most 100, which is one red flower.
     */
    private void addScore(boolean isCorrect) {
        if (isCorrect) {
            score += 10;
        }
        scoreView.setText(String.valueOf(score));
    }

    private void playSound(int soundRes) {
        // use media player class to load sound
        MediaPlayer player = MediaPlayer.create(this, soundRes);
        // play the sound
        player.start();
        // add a listener for when playback completes
        player.setOnCompletionListener(new PlaybackCompletionListener(this));
    }

    private void resetAnswerViews() {
        answer1View.setEnabled(true);
        answer2View.setEnabled(true);
        answer3View.setEnabled(true);
        answer4View.setEnabled(true);
        answer1View.setBackgroundResource(R.drawable.answer_botton);
        answer2View.setBackgroundResource(R.drawable.answer_botton);
        answer3View.setBackgroundResource(R.drawable.answer_botton);
        answer4View.setBackgroundResource(R.drawable.answer_botton);
        resultView.setText("");
        resultView.setBackgroundResource(R.drawable.question);
    }

    private void disableAnswers() {
        answer1View.setEnabled(false);
        answer2View.setEnabled(false);
        answer3View.setEnabled(false);
        answer4View.setEnabled(false);
    }

    private void onCorrect() {
        Button goodButton = findViewById(R.id.good);
        Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
        goodButton.startAnimation(shakeAnim);
        addScore(true);
        correctTally++;
        playSound(R.raw.yes);
    }

    private void onWrong() {
        Button goodButton = findViewById(R.id.good);
        Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
        goodButton.startAnimation(shakeAnim);
        addScore(false);
        playSound(R.raw.wrong);
    }

    /**
     * Clears the per-test counters and shows a score of 0; it does not build a new question.
     */
    final void resetTest() {
        questionNo = 1;
        correctTally = 0;
        score = 0;
        scoreView.setText(String.valueOf(score));
    }

    private void showResultDialog() {
        showInterstitialAd();
        // This test's score is added to the stored total before the level is computed, so the
        // level shown already includes it, e.g. a stored 340 plus 70 saves 410.
        int oldScore = honorHelper.getTotalScore();
        int newScore = oldScore + score;
        honorHelper.saveTotalScore(newScore);
        int levelIndex = honorHelper.getLevelIndex(newScore);
        studentLevelView.setText(ScoreStore.levelNames[levelIndex]);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle("考试结果");
        // The wrong count is questionNo minus correctTally. questionNo is 10 here, so unanswered
        // questions count as wrong, e.g. 7 right gives 3 wrong. Flowers come from integer division
        // of this test's score by 100.
        String message = "本次考试，总计：\n"
                + "答对:"
                + correctTally
                + "题\n"
                + "答错:"
                + (questionNo-correctTally)
                + "题\n"
                + "得分:"
                + score
                + "\n"
                + "获得小红花:" + score/100 + "朵"
                + "\n\n"
                + "你目前的学生等级是:"
                + ScoreStore.levelNames[levelIndex]
                + "\n\n"
                + "想继续考试提高学生等级吗？";
        dialogBuilder.setMessage(message);
        // Only its buttons close it, as both reset the test; else the next tap would save this score again.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton(R.string.result_ok, new TestDialogRetryListener(this));
        dialogBuilder.setNegativeButton(R.string.result_cancel, new TestDialogExitListener(this));
        dialogBuilder.create().show();
    }

    // responsible for generating a question and options, updating the visual
    // images, and prepping for the next question
    final void nextQuestion() {
        // reset the view of the sprites
        resetAnswerViews();
        // generate the question (depends on lesson type)
        generateQuestion();
        // generate the multiple choice options
        generateOptions();
        // Must run after onClick has advanced questionNo, so the label shows the new number.
        questionCountView.setText("第"+questionNo+"题");
    }

    // sets the initial maximum range of the operands in the equation
    private void setDefaultRange() {
        // Addition sums stay at or under 20 and subtraction operands range from 1 to 20;
        // distractors are drawn from 1 to 20 as well.
        maxNumber = 20;
    }

    // sets the background image for the lesson type (i.e. addition symbol, subtraction symbol, etc.)
    private void applyOperationBackground() {
        // Called once from onCreate because the type is fixed for the activity; unlike
        // generateQuestion, this match is case-sensitive. A mixed test's sign is set by
        // generateQuestion for each question instead.
        if (testType.equals("ADD_TEST"))
            operationView.setBackgroundResource(R.drawable.addition);
        else if (testType.equals("SUB_TEST"))
            operationView.setBackgroundResource(R.drawable.substract);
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
            // Operands range from 1 to 20, or 0 only when Math.random() returns exactly 0.0; pairs
            // summing over maxNumber, e.g. 12 + 9 = 21, are redrawn.
            firstOperand = (int) Math.ceil(Math.random() * maxNumber);
            secondOperand = (int) Math.ceil(Math.random() * maxNumber);
            answer = firstOperand + secondOperand;
        } while ((answer) > maxNumber);
        // display the addition equation
        showOperands();
    }
    // generates a subtraction equation using the maximum number and display this equation on the main screen
    private void generateSubtraction() {
        // generate both operands of the equation
        firstOperand = (int) Math.ceil(Math.random() * maxNumber);
        // The swap below keeps the answer non-negative, e.g. 5 and 14 become 14 - 5 = 9.
        secondOperand = (int) Math.ceil(Math.random() * maxNumber);
        // if the first operand is less than the second operand then swap them
        if (firstOperand < secondOperand)
            swapOperands();
        // swapOperands already displays the operands; this call covers the case with no swap.
        showOperands();
        // compute the correct answer by subtracting the second operand from the first
        answer = firstOperand - secondOperand;
    }
    // generate the three wrong answers and put them into an array list
    private void generateOptions() {
        // clear out the answer array list for the next run
        optionList.clear();
        // get the max number
        int roundMax = maxNumber;
        // roundMax must be at least 4 so three distinct distractors other than the answer exist;
        // otherwise the loop below never ends. MUL and DIV set it to 100 and 10.
        if (testType.equalsIgnoreCase("MUL"))
            roundMax = 100;
        if (testType.equalsIgnoreCase("DIV"))
            roundMax = 10;
        // generate 3 unique distractor answers between 1 and roundMax
        do {
            distractor1 = (int) Math.ceil(Math.random() * roundMax);
            distractor2 = (int) Math.ceil(Math.random() * roundMax);
            distractor3 = (int) Math.ceil(Math.random() * roundMax);
        } while ((answer == distractor1) || (answer == distractor2)
                || (answer == distractor3) || (distractor1 == distractor2)
                || (distractor1 == distractor3) || (distractor2 == distractor3));
        // add the correct answer and wrong answers (in string format) to the array list
        optionList.add(String.valueOf(answer));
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
        // Slot k shows list entry optionOrder[k], so index 0, the correct answer, lands in one
        // random slot.
        answer2View.setText(optionList.get(optionOrder[1]));
        answer3View.setText(optionList.get(optionOrder[2]));
        answer4View.setText(optionList.get(optionOrder[3]));
    }
    // generate the equation based on the lesson type
    private void generateQuestion() {
        // generate the addition question if the lesson type variable holds this value
        if (testType.equalsIgnoreCase("ADD_TEST"))
            generateAddition();
            // generate the subtraction question if the lesson type variable holds this value
        else if (testType.equalsIgnoreCase("SUB_TEST"))
            generateSubtraction();
            // a mixed test picks addition or subtraction at random and shows its sign
        else if (testType.equalsIgnoreCase("ALL_TEST")) {
            boolean isAddition = new Random().nextBoolean();
            if (isAddition)
                generateAddition();
            else
                generateSubtraction();
            operationView.setBackgroundResource(isAddition ? R.drawable.addition : R.drawable.substract);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            // Next works even if the current question was left unanswered.
            case R.id.nextIcon:
                questionNo++;
                // questionNo runs from 1 to 10; reaching 11 is rolled back to 10 so the result
                // dialog reports 10 questions.
                if (questionNo == 11) {
                    questionNo--;
                    showResultDialog();
                } else {
                    nextQuestion();
                }
                break;
            case R.id.ans1:
                // Options are disabled before checking, so each question gets exactly one try,
                // whether right or wrong.
                disableAnswers();
                if (answer == Integer.parseInt(answer1View.getText().toString())) {
                    resultView.setText(String.valueOf(answer));
                    resultView.setBackgroundResource(R.drawable.numberbg_top);
                    answer1View.setBackgroundResource(R.drawable.correct);
                    answer2View.setBackgroundResource(R.drawable.wrong);
                    answer3View.setBackgroundResource(R.drawable.wrong);
                    answer4View.setBackgroundResource(R.drawable.wrong);
                    onCorrect();
                } else {
                    answer1View.setBackgroundResource(R.drawable.wrong);
                    answer1View.setEnabled(false);
                    onWrong();
                }
                break;
            case R.id.ans2:
                disableAnswers();
                if (answer == Integer.parseInt(answer2View.getText().toString())) {
                    resultView.setText(String.valueOf(answer));
                    resultView.setBackgroundResource(R.drawable.numberbg_top);
                    answer2View.setBackgroundResource(R.drawable.correct);
                    answer1View.setBackgroundResource(R.drawable.wrong);
                    answer3View.setBackgroundResource(R.drawable.wrong);
                    answer4View.setBackgroundResource(R.drawable.wrong);
                    onCorrect();
                } else {
                    answer2View.setBackgroundResource(R.drawable.wrong);
                    answer2View.setEnabled(false);
                    onWrong();
                }
                break;
            case R.id.ans3:
                disableAnswers();
                if (answer == Integer.parseInt(answer3View.getText().toString())) {
                    resultView.setText(String.valueOf(answer));
                    resultView.setBackgroundResource(R.drawable.numberbg_top);
                    answer3View.setBackgroundResource(R.drawable.correct);
                    answer1View.setBackgroundResource(R.drawable.wrong);
                    answer2View.setBackgroundResource(R.drawable.wrong);
                    answer4View.setBackgroundResource(R.drawable.wrong);
                    onCorrect();
                } else {
                    answer3View.setBackgroundResource(R.drawable.wrong);
                    answer3View.setEnabled(false);
                    onWrong();
                }
                break;
            case R.id.ans4:
                disableAnswers();
                if (answer == Integer.parseInt(answer4View.getText().toString())) {
                    resultView.setText(String.valueOf(answer));
                    resultView.setBackgroundResource(R.drawable.numberbg_top);
                    answer4View.setBackgroundResource(R.drawable.correct);
                    answer2View.setBackgroundResource(R.drawable.wrong);
                    answer3View.setBackgroundResource(R.drawable.wrong);
                    answer1View.setBackgroundResource(R.drawable.wrong);
                    onCorrect();
                } else {
                    answer4View.setBackgroundResource(R.drawable.wrong);
                    answer4View.setEnabled(false);
                    onWrong();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout);

        // get the optional extra passed to this activity
        Bundle bundle = getIntent().getExtras();
        // Set before the question label is written further down in onCreate.
        questionNo = 1;
        // if the extra exists...
        if (bundle != null) {
            // get the lesson type variable
            testType = bundle.getString("TYPE");
        }
        nextButton = findViewById(R.id.nextIcon);
        nextButton.setOnClickListener(this);
        firstNumView = findViewById(R.id.firstQueNo);
        secondNumView = findViewById(R.id.secondQueNo);
        resultView = findViewById(R.id.result);
        operationView = findViewById(R.id.operation);
        answer1View = findViewById(R.id.ans1);
        answer2View = findViewById(R.id.ans2);
        answer3View = findViewById(R.id.ans3);
        answer4View = findViewById(R.id.ans4);
        scoreView = findViewById(R.id.text_score_num);
        studentLevelView = findViewById(R.id.student_level);
        questionCountView = findViewById(R.id.question_count);

        // set initial on click listeners on the answers
        answer1View.setOnClickListener(this);
        answer2View.setOnClickListener(this);
        answer3View.setOnClickListener(this);
        answer4View.setOnClickListener(this);
        score = 0;
        scoreView.setText(String.valueOf(score));
        questionCountView.setText("第"+questionNo+"题");
        honorHelper = new ScoreStore();
        honorHelper.setContext(this);
        // Must run before generateQuestion and generateOptions: with maxNumber at 0 every
        // distractor is 0 and the distinctness loop never ends.
        setDefaultRange();

        // The first question is built directly rather than through nextQuestion; the score and
        // question label were already set above.
        generateQuestion();
        // set the background image for the lesson type
        applyOperationBackground();
        // generate the possible answers
        generateOptions();
        showBannerAd();
    }
}
