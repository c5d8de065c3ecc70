/*
 * Rebuilds a fill-in question's combined answer whenever one blank changes. The new text goes into
 * the question's QuestionItemState data map, then all stored values are joined in key order with
 * "<br/>" and saved through the adapter.
 */
package com.ixsalin.activity.evaluation;

import com.ixsalin.adapter.OnDataChangeListener;
import com.ixsalin.model.QuestionItemState;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * ClassName : AnswerChangeListener 
 * Function : 答案数据改变监听类
 */

class AnswerChangeListener implements OnDataChangeListener {
	
	final QuestionListAdapter adapter;
	
	/**
	 * Talk : 有参构造器.
	 */
	AnswerChangeListener (QuestionListAdapter adapter) {
		this.adapter = adapter; 
		
	}
	
	@Override
	public void onDataChange(int questionPosition, int position, String text,int index) {
		// answerMap must already hold a state with its maps set, as QuestionItemLoader arranges on
		// first display.
		QuestionItemState state=adapter.answerMap.get(questionPosition);
		TreeMap<String,String>datas= state.getDataList();
		TreeMap<String,String>noDatas=state.getNodataList();
		datas.put(questionPosition+"_"+position+"_"+index, text);
		String sum="";
		TreeMap<String,String>ordered=new TreeMap<String,String>(QuestionItemState.NUMERIC_KEY_ORDER);
		ordered.putAll(datas);
		Iterator<Map.Entry<String, String>>it=ordered.entrySet().iterator();
		while(it.hasNext()){
			Map.Entry<String, String>entry=it.next();
			sum+=entry.getValue()+"<br/>";
		}
		if(text.length()>0)
			noDatas.put(questionPosition+"_"+position+"_"+index, text);
		// Empty values still add separators: "x" and "" give "x<br/><br/>", trimmed to "x<br/>".
		if(sum.length()>0&& sum.endsWith("<br/>")){
			sum=sum.substring(0, sum.lastIndexOf("<br/>"));
		}
		adapter.saveAnswer(sum, questionPosition);
	}
}
