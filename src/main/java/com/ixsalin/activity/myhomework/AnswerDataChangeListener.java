/*
 * Rebuilds the stored answer of one homework item whenever one of its editable lines changes. Each
 * edit is keyed by item position, line and type into the item's QuestionItemState trees. All lines
 * are then joined in a sorted copy, and the joined text is handed to
 * MakeHomeWorkAdapter.saveAnswer for the same position.
 */
package com.ixsalin.activity.myhomework;

import com.ixsalin.adapter.OnDataChangeListener;
import com.ixsalin.model.QuestionItemState;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

class AnswerDataChangeListener implements OnDataChangeListener {
  final MakeHomeWorkAdapter adapter;

  AnswerDataChangeListener(MakeHomeWorkAdapter adapter) { this.adapter=adapter; }
  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  public void onDataChange(int position, int line, String content,
    int type) {
    QuestionItemState itemState = adapter.answers.get(position);
    TreeMap dataTree = itemState.getDataList();
    TreeMap nodataTree = itemState.getNodataList();
    dataTree.put(position + "_" + line + "_" + type, content);
    // Only non-empty text reaches the second tree. An emptied line still overwrites its entry in
    // the first tree.
    if (content.length()>0)
      nodataTree.put(position + "_" + line + "_" + type, content);
    // The copy is re-sorted with the shared numeric comparator, because the item's own tree may
    // keep its keys in plain string order.
    TreeMap orderedTree = new TreeMap(QuestionItemState.NUMERIC_KEY_ORDER);
    orderedTree.putAll(dataTree);
    Iterator iterator = orderedTree.entrySet().iterator();
    String answer = "";
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next(); 
      String curAnswer = (String) entry.getValue();

      // Entries are joined in numeric line order, and empty ones still add a separator. Example: "a" and
      // "b" give "a<br/>b" once the trailing tag is cut.
      answer = answer + curAnswer + "<br/>";
    }
    // With no entries the answer stays "" and is saved as empty. Otherwise only the one trailing
    // separator is cut.
    if (answer.length()>0 && answer.endsWith("<br/>"))
      answer = answer.substring(0,answer.lastIndexOf("<br/>"));
    adapter.saveAnswer(answer, position);
  }
}
