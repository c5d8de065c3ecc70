/*
 * Builds a tree node: one Knowledge plus a list of child KnowledgeNode objects of the same type,
 * so the structure can nest to any depth.
 */
package com.ixsalin.model;

import java.io.Serializable;
import java.util.ArrayList;

public class KnowledgeNode implements Serializable {
    private Knowledge knowledge;
    private ArrayList<KnowledgeNode> knowledgeDetail;
    /**
     * Typed as Object, so readers must cast each element. Both lists stay null until they are set.
     */
    private ArrayList<Object> knowledgeBaseDetail;

    public Knowledge getKnowledge() {
        return knowledge;
    }

    public ArrayList<Object> getKnowledgeBaseDetail() {
        return knowledgeBaseDetail;
    }

    public ArrayList<KnowledgeNode> getKnowledgeDetail() {
        return knowledgeDetail;
    }

    public void setKnowledge(Knowledge knowledge) {
        this.knowledge = knowledge;
    }

    public void setKnowledgeBaseDetail(ArrayList<Object> knowledgeBaseDetail) {
        this.knowledgeBaseDetail = knowledgeBaseDetail;
    }

    public void setKnowledgeDetail(ArrayList<KnowledgeNode> knowledgeDetail) {
        this.knowledgeDetail = knowledgeDetail;
    }

}
