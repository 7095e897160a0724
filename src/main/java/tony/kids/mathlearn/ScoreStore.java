package tony.kids.mathlearn;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the total score of all tests across runs.
 */
class ScoreStore {
	/**
	 * One level per full 100 points, i.e. per red flower; the last one stays once the points
	 * pass it.
	 */
	static final String[] levelNames = { "幼儿园小朋友", "一年级学生", "二年级学生", "三年级学生",
			"四年级学生", "五年级学生", "六年级学生", "小学毕业生" };
	private static final String PREFS_NAME = "honor";
	private static final String TOTAL_SCORE = "total_score";
	private Context context;

	void setContext(Context ctx) {
		context = ctx;
	}

	int getTotalScore() {
		return prefs().getInt(TOTAL_SCORE, 0);
	}

	void saveTotalScore(int totalScore) {
		prefs().edit().putInt(TOTAL_SCORE, totalScore).commit();
	}

	int getLevelIndex(int totalScore) {
		return Math.min(totalScore / 100, levelNames.length - 1);
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
