/*
 * Wraps a single Subject2; with no constructor declared it gets Java's default one, which leaves
 * subject null.
 */
package com.ixsalin.model;

import java.io.Serializable;

public class SubjectDetail implements Serializable {
    private Subject2 subject;

    public Subject2 getSubject() {
        return subject;
    }

    public void setSubject(Subject2 subject) {
        this.subject = subject;
    }
}
