/*
 * Provides a time entry view: an hour field and a minute field, each with plus and minus buttons,
 * inflated from one layout. The constructor wires every button to a listener that gets this picker
 * and adds the inflated tree as its only child. In the layout editor nothing is inflated, and the
 * fields stay unset. The four accessors parse and format plain integers with no range check.
 */
package com.dalbenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class GTimePiker extends LinearLayout{

	EditText hourEdit;
	EditText minEdit;
	private Button hoursAddButton; 
	private Button hoursSubButton;
    private Button minAddButton;
    private Button minSubButton;
    
	public GTimePiker(final Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!this.isInEditMode()) {
		    LayoutInflater	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    // Inflated with no root, so the tree joins this view only through the addView call
		    // below.
		    LinearLayout mainView = (LinearLayout) inflater.inflate(R.layout.gtimepicker,null);	   
		    hoursAddButton = mainView.findViewById(R.id.hours_add);
		    hoursSubButton = mainView.findViewById(R.id.hours_sub);
		    minAddButton = mainView.findViewById(R.id.min_add);
		    minSubButton = mainView.findViewById(R.id.min_sub);
		    hourEdit = mainView.findViewById(R.id.et_hour);
		    minEdit = mainView.findViewById(R.id.et_min);
		    
		    hoursAddButton.setOnClickListener(new HourIncrementListener(this));
		    hoursSubButton.setOnClickListener(new HourDecrementListener(this));
		    minAddButton.setOnClickListener(new MinuteIncrementListener(this));
		    minSubButton.setOnClickListener(new MinuteDecrementListener(this));
		    
		    addView(mainView);
		}
	}
	
	/**
	 * An empty field, or one that does not hold an integer, reads as 0.
	 */
	public final int getHour() {
		try {
			return Integer.parseInt(hourEdit.getText().toString());
		} catch (final NumberFormatException e) {
			return 0;
		}
	}
	
	public final void setHour(final Integer hour) {
		// A null argument writes 0, and other values are written as they are, so 25 shows as "25".
		int h = hour == null ? 0 : hour;
		hourEdit.setText(String.valueOf(h));
	}
	
	public final int getMinute() {
		// As with getHour, text with surrounding spaces such as " 5" fails parseInt and reads as
		// 0.
		try {
			return Integer.parseInt(minEdit.getText().toString());
		} catch (final NumberFormatException e) {
			return 0;
		}
	}
	
	public final void setMinute(final Integer minute) {
		int m = minute == null ? 0 : minute;
		minEdit.setText(String.valueOf(m));
	}
}
