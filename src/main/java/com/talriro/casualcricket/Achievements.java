/*
 * Reads saved score and win counters from the private "cc" preferences file, turns each threshold
 * into a done or not-done flag, and shows twelve achievement rows as a list of checkboxes.
 * onCreate sets the layout before displayListView runs, because the list view is looked up in that
 * layout. The inner adapter keeps its own copy of the rows and recycles row views through a holder
 * stored as each view's tag.
 */
package com.talriro.casualcricket;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Achievements extends Activity {
	 
	SharedPreferences data;
	/**
	 * Name of the preferences file holding the counters; being public and static, it is reachable
	 * as Achievements.filename without an instance.
	 */
	public static String filename="cc";
	SharedPreferences.Editor editor;
	MyCustomAdapter dataAdapter = null;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_achievements);
	 
	//Generate list View from ArrayList
	displayListView();
	 
	}
	 
	private void displayListView() {
	boolean ach1=false;
	boolean ach2=false;
	boolean ach3=false;
	boolean ach4=false;
	boolean ach5=false;
	boolean ach6=false;
	boolean ach7=false;
	boolean ach8=false;
	boolean ach9=false;
	boolean ach10=false;
	boolean ach11=false;
	boolean ach12=false;
	// A missing key reads as 0, so on a fresh install every flag below stays false.
	data=getSharedPreferences(filename, Context.MODE_PRIVATE);
	// Score flags ach1 to ach3 come from the easy, normal and insane scores reaching 500; for
	// example, an easy score of 500 sets ach1 and 499 does not.
	if(data.getInt("easy_scr", 0)>=500)
	 {
		 ach1=true;
	 }
	if(data.getInt("nor_scr", 0)>=500)
	 {
		 ach2=true;
	 }
	if(data.getInt("ins_scr", 0)>=500)
	 {
		 ach3=true;
	 }
	// Win tiers are checked independently, so 60 easy wins sets ach4 and ach5 but not ach6.
	if(data.getInt("easy_w", 0)>=10)
	 {
		 ach4=true;
	 }
	if(data.getInt("easy_w", 0)>=50)
	 {
		 ach5=true;
	 }
	if(data.getInt("easy_w", 0)>=100)
	 {
		 ach6=true;
	 }
	if(data.getInt("nor_w", 0)>=10)
	 {
		 ach7=true;
	 }
	if(data.getInt("nor_w", 0)>=50)
	 {
		 ach8=true;
	 }
	if(data.getInt("nor_w", 0)>=100)
	 {
		 ach9=true;
	 }
	if(data.getInt("ins_w", 0)>=10)
	 {
		 ach10=true;
	 }
	if(data.getInt("ins_w", 0)>=50)
	 {
		 ach11=true;
	 }
	if(data.getInt("ins_w", 0)>=100)
	 {
		 ach12=true;
	 }
	
	 
	//Array list of achievements
	ArrayList<States> stateList = new ArrayList<States>();
	// Rows are added in display order, which differs from the flag numbering: the insane-score
	// flag ach3 appears last, as "Unlock Legendary".
	States easyHigh=new States("Get high score of 500 runs in Easy.", ach1);
	stateList.add(easyHigh);
	States easyWins10=new States("Win total of 10 matches in Easy.",ach4);
	stateList.add(easyWins10);
	States easyWins50=new States("Win total of 50 matches in Easy.",ach5);
	stateList.add(easyWins50);
	States easyWins100=new States("Win total of 100 matches in Easy.",ach6);
	stateList.add(easyWins100);
	States normalHigh=new States("Get high score of 500 runs in Normal", ach2);
	stateList.add(normalHigh);
	States normalWins10=new States("Win total of 10 matches in Normal.", ach7);
	stateList.add(normalWins10);
	States normalWins50=new States("Win total of 50 matches in Normal.", ach8);
	stateList.add(normalWins50);
	States normalWins100=new States("Win total of 100 matches in Normal.", ach9);
	stateList.add(normalWins100);
	States insaneWins10=new States("Win total of 10 matches in Insane.", ach10);
	stateList.add(insaneWins10);
	States insaneWins50=new States("Win total of 50 matches in Insane.", ach11);
	stateList.add(insaneWins50);
	States insaneWins100=new States("Win total of 100 matches in Insane.", ach12);
	stateList.add(insaneWins100);
	States unlockLegendary=new States("Unlock Legendary", ach3);
	stateList.add(unlockLegendary);
	States scoreleg = new States("Score more than 200 runs in Legendary", false);
	// getView below inflates state_info itself and fills only the checkbox of each row.
	dataAdapter = new MyCustomAdapter(this, R.layout.state_info, stateList);
	ListView listView = (ListView) findViewById(R.id.listView1);
	listView.setAdapter(dataAdapter);
	 
	}
	 
	private class MyCustomAdapter extends ArrayAdapter<States> {
	 
	private ArrayList<States> stateList;
	 
	public MyCustomAdapter(Context context, int textViewResourceId,
	ArrayList<States> stateList) {
	super(context, textViewResourceId, stateList);
	// The adapter copies the list, so later changes to the caller's list do not reach the rows
	// getView reads, while the base class is handed the caller's list itself.
	this.stateList = new ArrayList<States>();
	this.stateList.addAll(stateList);
	}
	 
	/**
	 * Caches the row's checkbox so that a recycled row skips the findViewById lookup.
	 */
	private class ViewHolder {
	TextView code;
	CheckBox name;
	}
	 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	 
	Log.v("ConvertView", String.valueOf(position));
	 
	ViewHolder holder = null;
	 
	// A null convertView means there is no row to recycle, so a new one is inflated and its holder
	// is attached as the tag; otherwise the holder saved earlier is reused.
	if (convertView == null) {
	LayoutInflater vi = (LayoutInflater)getSystemService(
	Context.LAYOUT_INFLATER_SERVICE);
	convertView = vi.inflate(R.layout.state_info, null);
	 
	holder = new ViewHolder();
	holder.name = (CheckBox) convertView.findViewById(R.id.checkBox1);
	convertView.setTag(holder);
	}
	else {
	holder = (ViewHolder) convertView.getTag();
	}
	 
	// Text, check state and tag are set again for every position, because a recycled view still
	// shows the previous row's values.
	States state= stateList.get(position);
	holder.name.setText(state.getName());
	holder.name.setChecked(state.isSelected());
	// Tagging the checkbox with its row object lets any code holding the checkbox reach the
	// matching row.
	holder.name.setTag(state);
	 
	return convertView;
	 
	}
	 
	}
	 
	 
	}
