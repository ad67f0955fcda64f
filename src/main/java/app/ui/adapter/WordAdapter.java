package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.LorneTro.kidskalmaseries.GlobalClass;

import java.util.ArrayList;

/**
 * One row per word line of the kalma screen, drawn with the typeface, size, colour and top padding
 * that DetailActivity stores in GlobalClass. The current word (GlobalClass.currentWordIndex, with
 * wordsPerLine words per line) is shown in red.
 */
public class WordAdapter extends ArrayAdapter<String> {
	private final GlobalClass gc;

	public WordAdapter(Context context, ArrayList<String> lines) {
		super(context, 0, lines);
		gc = (GlobalClass) context.getApplicationContext();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = convertView != null ? (TextView) convertView : new TextView(getContext());
		String[] words = getItem(position).split(" ");
		String html = "";
		for (int i = 0; i < words.length; i++) {
			if (position * gc.wordsPerLine + i == gc.currentWordIndex) html += "<font color='#EE0000'>" + words[i] + "</font> ";
			else html += words[i] + " ";
		}
		row.setText(Html.fromHtml(html));
		row.setGravity(Gravity.CENTER);
		row.setTypeface(gc.currentTypeface);
		row.setTextSize(gc.wordListTextSize);
		row.setTextColor(Color.parseColor(gc.wordListTextColor));
		row.setPadding(0, gc.wordListPaddingTop, 0, 0);
		return row;
	}
}
