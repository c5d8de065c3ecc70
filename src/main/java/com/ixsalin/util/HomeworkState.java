/*
 * Maps homework status codes to a label, an action text and a hex colour. Each constant carries a
 * numeric index, and the static getters scan values() for the matching index, returning null when
 * none matches. Indexes are not ordinal positions: CORRECTED uses 9 and ZREO uses 4. The setters
 * change fields on the shared constants, so changes are seen by every later lookup.
 */
package com.ixsalin.util;

public enum HomeworkState {
    //枚举属性  需要有对应的构造方法
    UNDO(1, "待做", "做题", "#ff622b"),
    SUBMIT(2, "己交", "做题", "#21d00f"),
    COLLECTED(3, "己收", "查看", "#47c3ca"),
    CORRECTED(9, "己批", "查看", "#d439d2"),
    ZREO(4, "白卷", "查看", "#eda200");

    private int index;
    private String name;
    private String state;
    private String color;

    HomeworkState(int index, String name, String state, String color) {
        this.index = index;
        this.name = name;
        this.state = state;
        this.color = color;
    }

    /**
     * For example, getColor(9) returns "#d439d2", while getColor(5) returns null.
     */
    public static String getColor(int index) {
        for (HomeworkState c : HomeworkState.values()) {
            if (c.getIndex() == index) {
                return c.getColor();
            }
        }
        return null;
    }

    /**
     * If two constants ever share an index, the first one in declaration order wins.
     */
    public static String getName(int index) {
        for (HomeworkState c : HomeworkState.values()) {
            if (c.getIndex() == index) {
                return c.getName();
            }
        }
        return null;
    }

    public static String getState(int index) {
        for (HomeworkState c : HomeworkState.values()) {
            if (c.getIndex() == index) {
                return c.getState();
            }
        }
        return null;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
