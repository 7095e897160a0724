package tony.kids.mathlearn;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class KidsMathLearnActivity extends AdBaseActivity implements View.OnClickListener {
	public static final int OPTION_ONE = 1;
	public static final int OPTION_TWO = 2;
	public static final int OPTION_THREE = 3;
	public static final int OPTION_FOUR = 4;
	public static final int OPTION_FIVE = 5;

	private Button	learnAddButton;
	private Button learnSubButton;
	private Button	addTestButton;
	private Button subTestButton;
	private Button moreSfButton;
	private Button readMeButton;
	private Button honorButton;
	private Button killAdsButton;
    private Button allTestButton;
    @Override
	public void onClick(View v) {

		// The more_sf and kill_ads_btn buttons also use this listener but have no case here, so
		// their clicks do nothing.
		switch (v.getId()) {
		case R.id.learn_add:
			// The TYPE value must match what LearnActivity compares, ignoring case: LEARN_ADD or
			// LEARN_SUB.
			Intent learnAdditionIntent = new Intent(KidsMathLearnActivity.this, LearnActivity.class);
			// pass an optional extra to the next activity indicating that we want the learn addition test
			learnAdditionIntent.putExtra("TYPE", "LEARN_ADD");
			// call the next activity
			startActivity(learnAdditionIntent);
			break;

        // ADD_TEST and SUB_TEST are the values TestActivity checks to choose addition or
        // subtraction questions.
        case R.id.add_test:
		    // create an intent to start the next activity
			Intent additionIntent = new Intent(getApplicationContext(), TestActivity.class);
			// pass an optional extra to the next activity indicating that we want the add test
			additionIntent.putExtra("TYPE", "ADD_TEST");
			// call the next activity
			startActivity(additionIntent);
			break;
		case R.id.learn_sub:
			// create an intent to start the next activity
			Intent intent = new Intent(getApplicationContext(), LearnActivity.class);
			// pass an optional extra to the next activity indicating that we want the learn subtraction test
			intent.putExtra("TYPE", "LEARN_SUB");
			// call the next activity
			startActivity(intent);
			break;
        case R.id.sub_test:
		    // create an intent to start the next activity
			Intent subtractionIntent = new Intent(getApplicationContext(), TestActivity.class);
			// pass an optional extra to the next activity indicating that we want the subtraction test
			subtractionIntent.putExtra("TYPE", "SUB_TEST");
			// call the next activity
			startActivity(subtractionIntent);
			break;
		case R.id.all_test:
            // create an intent to start the next activity
            Intent allTestIntent = new Intent(getApplicationContext(), TestActivity.class);
            // pass an optional extra to the next activity indicating that we want the mixed test
            allTestIntent.putExtra("TYPE", "ALL_TEST");
            // call the next activity
            startActivity(allTestIntent);
            break;
        case R.id.my_honor:
			// A new ScoreStore is made on each click and given this context before the stored
			// total is read.
			ScoreStore honorHelper = new ScoreStore();
			honorHelper.setContext(this);
			int totalScore = honorHelper.getTotalScore();
			int levelIndex = honorHelper.getLevelIndex(totalScore);
			// Integer division gives one red flower per full 100 points, e.g. a total of 250 shows
			// 2 flowers.
			String infoText = "亲爱的小朋友，你目前的荣誉如下:\n\n"
					+ "总分数：" + totalScore
					+ "\n\n小红花：" + totalScore/100 + "朵"
					+ "\n\n学生等级：" + ScoreStore.levelNames[levelIndex]
					+ "\n\n\n希望你继续努力，勇攀高峰!";
			AlertDialog.Builder dlgBuilder = new AlertDialog.Builder(this);
			// Not cancelable, so the dialog closes only through its button, not the back key or a
			// touch outside it.
			dlgBuilder.setTitle("荣誉榜")
					.setCancelable(false)
					.setMessage(infoText)
					.setPositiveButton("我知道了", new KidsCancelListener(this));
			dlgBuilder.create().show();
			break;
		case R.id.read_me:
			AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
			helpBuilder.setTitle("关于").setCancelable(false).setMessage(R.string.help).setPositiveButton("确定", new AboutDialogCancelListener(this));
			helpBuilder.create().show();
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null.
		setContentView(R.layout.main);

		// associate text view objects with corresponding resource ids
		learnAddButton = findViewById(R.id.learn_add);
		learnSubButton = findViewById(R.id.learn_sub);
        addTestButton = findViewById(R.id.add_test);
		subTestButton = findViewById(R.id.sub_test);
		honorButton = findViewById(R.id.my_honor);
		readMeButton = findViewById(R.id.read_me);
		moreSfButton = findViewById(R.id.more_sf);
        killAdsButton = findViewById(R.id.kill_ads_btn);
        allTestButton = findViewById(R.id.all_test);
        // add button click listeners
		learnAddButton.setOnClickListener(this);
		learnSubButton.setOnClickListener(this);
		addTestButton.setOnClickListener(this);
		subTestButton.setOnClickListener(this);
		honorButton.setOnClickListener(this);
		readMeButton.setOnClickListener(this);
		moreSfButton.setOnClickListener(this);
		killAdsButton.setOnClickListener(this);
        allTestButton.setOnClickListener(this);

		// make the easygame image clickable
		ImageView easygameLink = findViewById(R.id.easygame);
		easygameLink.setOnClickListener(new WebsiteClickListener(this));
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
